/*
 * Shows a public holiday's name in an attendance summary list row. The constructor binds the row's
 * views, bindViewModel accepts only a HolidayViewModel, and bindUI must come after it. bindUI
 * observes the holiday name LiveData and copies each value into the text view while the given
 * lifecycle owner is active.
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
import com.melrivel.personnel.viewModel.HolidayViewModel;

/**
 * This viewHolder is use to display public holiday infomation.
 */

public class HolidayViewHolder extends BaseAttendanceSummaryViewHolder {

    @BindView(R.id.holiday_name)
    TextView mHolidayTextView;

    private HolidayViewModel mHolidayViewModel;

    public HolidayViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Runs after ButterKnife.bind because the text view field is null until binding.
        TypeFaceUtil.setTextTypeFace(mHolidayTextView, "HelveticaNeue.ttf");
    }

    @Override
    public void bindViewModel(BaseAttendanceSummaryViewModel attendanceSummaryViewModel) throws Exception {
        if (!(attendanceSummaryViewModel instanceof HolidayViewModel)) {
            // Any other view model type is rejected here instead of failing later on the cast.
            throw new Exception("Incompatible BaseAttendanceSummaryViewModel is given!");
        }
        mHolidayViewModel = (HolidayViewModel) attendanceSummaryViewModel;
    }

    @Override
    public void bindUI(LifecycleOwner lifecycleOwner) {
        mHolidayViewModel.getHolidayLiveData().observe(lifecycleOwner, holidayName -> {
            mHolidayTextView.setText(holidayName);
        });
    }
}
