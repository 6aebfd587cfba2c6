/*
 * Shows a schedule header row with a time interval, a people count and a portrait icon.
 * bindViewModel stores a ScheduleHeaderViewModel and refuses any other type. bindUI needs that
 * call first; it observes the two string LiveData values and writes each update into its text
 * view. The portrait is shown or hidden once per bindUI call, from the count's value at that
 * moment.
 */
package com.melrivel.personnel.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivel.android.utillibrary.utils.StringUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.util.TypeFaceUtil;
import com.melrivel.personnel.viewModel.BaseAttendanceSummaryViewModel;
import com.melrivel.personnel.viewModel.ScheduleHeaderViewModel;

/**
 * This viewHolder is used to display Time Interval and LeaveDeparture People total Information
 */

public class ScheduleHeaderViewHolder extends BaseAttendanceSummaryViewHolder {

    @BindView(R.id.num_people)
    TextView mNumPeopleTextView;

    @BindView(R.id.time_interval)
    TextView mTimeIntervalTextView;

    @BindView(R.id.portrait_image)
    ImageView mPortraitImageView;

    private ScheduleHeaderViewModel mScheduleHeaderViewModel;

    public ScheduleHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        TypeFaceUtil.setTextTypeFace(mNumPeopleTextView, "HelveticaNeue.ttf");
        // Fonts are set after ButterKnife.bind, once the text view fields are filled.
        TypeFaceUtil.setTextTypeFace(mTimeIntervalTextView, "HelveticaNeue.ttf");
    }

    @Override
    public void bindViewModel(BaseAttendanceSummaryViewModel attendanceSummaryViewModel) throws Exception {
        if (!(attendanceSummaryViewModel instanceof ScheduleHeaderViewModel)) {
            throw new Exception("Incompatible BaseAttendanceSummaryViewModel is given!");
        }
        mScheduleHeaderViewModel = (ScheduleHeaderViewModel) attendanceSummaryViewModel;
    }

    @Override
    public void bindUI(LifecycleOwner lifecycleOwner) {
        mScheduleHeaderViewModel.getTimeIntervalLiveData().observe(lifecycleOwner, timeIntervalString -> {
            mTimeIntervalTextView.setText(timeIntervalString);
        });
        mScheduleHeaderViewModel.getNumPeopleLiveData().observe(lifecycleOwner, numPeopleString -> {
            mNumPeopleTextView.setText(numPeopleString);
        });
        // This reads the current value instead of observing it, so a later count change updates
        // the text but not the portrait. A null or empty count, as when no value is set yet, hides
        // the image with GONE so it takes no space.
        if (StringUtil.isNullorEmpty(mScheduleHeaderViewModel.getNumPeopleLiveData().getValue())) {
            mPortraitImageView.setVisibility(View.GONE);
        } else {
            mPortraitImageView.setVisibility(View.VISIBLE);
        }
    }
}
