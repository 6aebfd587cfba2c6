/*
 * Drives an expandable staff list in which each parent row is a category and its children are the
 * items under it. ExpandableRecyclerAdapter tracks which parents are expanded and maps positions
 * to parents and children. Both kinds of view holder receive this adapter, so they reach the
 * owning CalendarFragment only through it, to close its popup and read its staff data.
 */
package com.melrivel.personnel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.melrivel.personnel.R;
import com.melrivel.personnel.fragment.CalendarFragment;
import com.melrivel.personnel.model.datawrapper.StaffDataWrapper;
import com.melrivel.personnel.model.localmodel.CategoryItem;
import com.melrivel.personnel.model.localmodel.CategoryListItem;
import com.melrivel.personnel.viewHolder.CategoryItemViewHolder;
import com.melrivel.personnel.viewHolder.CategoryViewHolder;

import java.util.List;

public class CategoryAdapter extends ExpandableRecyclerAdapter<CategoryViewHolder, CategoryItemViewHolder> {

    private LayoutInflater mInflater;
    private CalendarFragment mCalendarFragment;

    public CategoryAdapter(Context context, CalendarFragment calendarFragment, @NonNull List<? extends ParentListItem> parentItemList) {
        super(parentItemList);

        mInflater = LayoutInflater.from(context);
        mCalendarFragment = calendarFragment;
    }

    @Override
    public CategoryViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        View categoryView = mInflater.inflate(R.layout.list_item_staff_category, viewGroup, false);
        return new CategoryViewHolder(this, categoryView);
    }

    @Override
    public CategoryItemViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View itemView = mInflater.inflate(R.layout.list_item_staff_category_child, viewGroup, false);
        return new CategoryItemViewHolder(this, itemView);
    }

    @Override
    public void onBindParentViewHolder(CategoryViewHolder categoryViewHolder, int parentPosition, ParentListItem parentListItem) {
        // The parent list given to the constructor must hold CategoryListItem objects. Any other
        // ParentListItem type throws ClassCastException here.
        CategoryListItem categoryListItem = (CategoryListItem)parentListItem;
        categoryViewHolder.bind(categoryListItem.getItem(), parentPosition);
    }

    @Override
    public void onBindChildViewHolder(CategoryItemViewHolder categoryItemViewHolder, int childPosition, Object childObject) {
        // In the same way, every child object must be a CategoryItem or this cast throws.
        CategoryItem categoryItem = (CategoryItem)childObject;
        categoryItemViewHolder.bind(categoryItem, childPosition);
    }

    /**
     * Delegates to the fragment, so holders need no fragment reference of their own.
     */
    public void closePopupWindow() {
        mCalendarFragment.closePopupWindow();
    }

    public StaffDataWrapper getStaffDataWrapper() {
        return mCalendarFragment.getStaffDataWrapper();
    }

    public CalendarFragment getCalendarFragment() {
        return mCalendarFragment;
    }
}
