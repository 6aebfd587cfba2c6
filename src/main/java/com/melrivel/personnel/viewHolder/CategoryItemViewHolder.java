/*
 * Draws one filter choice and handles taps on it. bind writes the capitalised description and
 * shows the check mark from the item's selected flag. A tap marks the item selected in the
 * adapter's staff data and passes its code to the calendar fragment for its level. It then redraws
 * the whole list so the marks move to the new choice.
 */
package com.melrivel.personnel.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.melrivel.constant.StaffConstant;
import com.melrivel.personnel.R;
import com.melrivel.personnel.adapter.CategoryAdapter;
import com.melrivel.personnel.fragment.CalendarFragment;
import com.melrivel.personnel.model.localmodel.CategoryItem;
import com.melrivel.personnel.util.StringCapUtil;
import com.melrivel.personnel.util.TypeFaceUtil;

/**
 * Child row of the region, team and staff filter. A tap selects the item on its level; choosing a
 * staff member ends the choice and closes the popup, which then reloads the calendar.
 */

public class CategoryItemViewHolder extends ChildViewHolder {

    @BindView(R.id.category_item_name)
    TextView mCategoryItemNameTextView;

    @BindView(R.id.category_item_check)
    ImageView mCategoryItemCheckImageView;

    private CategoryAdapter mCategoryAdapter;

    public CategoryItemViewHolder(CategoryAdapter categoryAdapter, View itemView) {
        super(itemView);
        mCategoryAdapter = categoryAdapter;
        ButterKnife.bind(this, itemView);
        TypeFaceUtil.setTextTypeFace(mCategoryItemNameTextView, "HelveticaNeue.ttf");
    }

    public void bind(CategoryItem categoryItem, int childPosition) {
        mCategoryItemNameTextView.setText(StringCapUtil.CapWords(categoryItem.getDescription()));
        // INVISIBLE rather than GONE keeps the mark's space, so the row's layout does not change
        // with selection.
        mCategoryItemCheckImageView.setVisibility(categoryItem.isSelected() ? View.VISIBLE : View.INVISIBLE);
        // Set anew on each bind, so a recycled row acts on the item it now shows, not the one
        // bound before.
        itemView.setOnClickListener(view -> {
            // Selecting a region also resets team and staff to "All", and a team resets the staff.
            mCategoryAdapter.getStaffDataWrapper().setSelected(categoryItem, true);
            CalendarFragment calendarFragment = mCategoryAdapter.getCalendarFragment();
            switch (categoryItem.getPosition()) {
                case StaffConstant.POSITION_CATEGORY_REGION:
                    calendarFragment.setCurrentRegion(categoryItem.getCode());
                    break;
                case StaffConstant.POSITION_CATEGORY_TEAM:
                    calendarFragment.setCurrentTeam(categoryItem.getCode());
                    break;
                case StaffConstant.POSITION_CATEGORY_STAFF:
                    calendarFragment.setCurrentStaff(categoryItem.getCode());
                    // Stores the raw description, not the capitalised text shown in the row.
                    calendarFragment.setCurrentStaffName(categoryItem.getDescription());
                    mCategoryAdapter.closePopupWindow();
                    break;
            }
            // Runs on every level, also after the popup closes for a staff choice; a position
            // matching no case changes only the selection.
            mCategoryAdapter.notifyDataSetChanged();
        });
    }
}
