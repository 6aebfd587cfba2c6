package com.melrivel.personnel.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.melrivel.personnel.R;
import com.melrivel.personnel.adapter.CategoryAdapter;
import com.melrivel.personnel.model.localmodel.CategoryItem;
import com.melrivel.personnel.util.StringCapUtil;
import com.melrivel.personnel.util.TypeFaceUtil;

/**
 * Parent row of the region, team and staff filter: shows the item currently chosen on its level.
 * A tap on the row expands or collapses the choices below it.
 */

public class CategoryViewHolder extends ParentViewHolder {

    @BindView(R.id.category_name)
    TextView mCategoryNameTextView;

    public CategoryViewHolder(CategoryAdapter categoryAdapter, View itemView) {
        super(itemView);
        // The bound fields stay null until this call, so it must come before the typeface is set.
        ButterKnife.bind(this, itemView);
        TypeFaceUtil.setTextTypeFace(mCategoryNameTextView, "HelveticaNeue-Medium.ttf");
    }

    public void bind(CategoryItem categoryItem, int parentPosition) {
        // Shows the description capitalised word by word, with the same length as the raw text.
        mCategoryNameTextView.setText(StringCapUtil.CapWords(categoryItem.getDescription()));
    }
}
