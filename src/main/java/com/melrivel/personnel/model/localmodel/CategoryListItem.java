/*
 * Wraps a parent CategoryItem and its child items so that an expandable RecyclerView adapter from
 * the bignerdranch library can show them as one collapsible group.
 */
package com.melrivel.personnel.model.localmodel;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

public class CategoryListItem implements ParentListItem {
    private CategoryItem mItem;
    private List<CategoryItem> mChildItems;

    public CategoryListItem(CategoryItem item, List<CategoryItem> childItems) {
        mItem = item;
        mChildItems = childItems;
    }

    public CategoryItem getItem() {
        return mItem;
    }

    public void setItem(CategoryItem item) {
        this.mItem = item;
    }

    public List<CategoryItem> getChildItems() {
        return mChildItems;
    }

    public void setChildItems(List<CategoryItem> childItems) {
        this.mChildItems = childItems;
    }

    /**
     * Returns the same list object held in mChildItems, so a later setChildItems call, or a change
     * made to that list, shows up here as well.
     */
    @Override
    public List<?> getChildItemList() {
        return mChildItems;
    }

    /**
     * Always false, so every group starts collapsed.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }


}
