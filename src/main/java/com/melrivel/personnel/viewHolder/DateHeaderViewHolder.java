/*
 * Shows the date title row. bindViewModel accepts only a DateHeaderViewModel and keeps it, and
 * bindUI sets the header text from the model's title LiveData whenever it changes while the owner
 * is active.
 */
package com.melrivel.personnel.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivel.personnel.R;
import com.melrivel.personnel.util.TypeFaceUtil;
import com.melrivel.personnel.viewModel.BaseAttendanceSummaryViewModel;
import com.melrivel.personnel.viewModel.DateHeaderViewModel;

/**
 * This viewHolder is used to display the date title above the day's entries.
 */

public class DateHeaderViewHolder extends BaseAttendanceSummaryViewHolder {

    @BindView(R.id.date_header)
    TextView mDateHeaderTextView;

    private DateHeaderViewModel mDateHeaderViewModel;

    public DateHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Uses the medium weight, unlike the content rows; ButterKnife must have bound the view
        // first.
        TypeFaceUtil.setTextTypeFace(mDateHeaderTextView, "HelveticaNeue-Medium.ttf");
    }

    @Override
    public void bindViewModel(BaseAttendanceSummaryViewModel attendanceSummaryViewModel) throws Exception {
        if (!(attendanceSummaryViewModel instanceof DateHeaderViewModel)) {
            // Thrown before the cast below, which would otherwise fail with a ClassCastException.
            throw new Exception("Incompatible BaseAttendanceSummaryViewModel is given!");
        }
        mDateHeaderViewModel = (DateHeaderViewModel) attendanceSummaryViewModel;
    }

    @Override
    public void bindUI(LifecycleOwner lifecycleOwner) {
        // Needs bindViewModel to have run, since the model field starts null.
        mDateHeaderViewModel.getTitleLiveData().observe(lifecycleOwner, title -> {
            mDateHeaderTextView.setText(title);
        });
    }
}
