/*
 * Shows a training schedule header row with a time interval and a training type. The holder takes
 * only a TrainingScheduleHeaderViewModel in bindViewModel. bindUI depends on that call having been
 * made; it observes two LiveData values and writes each update to its text view for the lifetime
 * of the given owner.
 */
package com.melrivel.personnel.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivel.personnel.R;
import com.melrivel.personnel.uiElement.FontTextView;
import com.melrivel.personnel.util.TypeFaceUtil;
import com.melrivel.personnel.viewModel.BaseAttendanceSummaryViewModel;
import com.melrivel.personnel.viewModel.TrainingScheduleHeaderViewModel;

/**
 * This ViewHolder is used to show the Training Schedule Leave Approval Info
 */

public class TrainingScheduleHeaderViewHolder extends BaseAttendanceSummaryViewHolder {

    @BindView(R.id.time_interval)
    TextView mTimeIntervalTextView;

    @BindView(R.id.training_type)
    FontTextView mTrainingTypeTextView;

    private TrainingScheduleHeaderViewModel mTrainingScheduleHeaderViewModel;

    public TrainingScheduleHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Only the interval view gets this font; the type view is a FontTextView and is left as it
        // is.
        TypeFaceUtil.setTextTypeFace(mTimeIntervalTextView, "HelveticaNeue.ttf");
    }

    @Override
    public void bindViewModel(BaseAttendanceSummaryViewModel attendanceSummaryViewModel) throws Exception {
        if (!(attendanceSummaryViewModel instanceof TrainingScheduleHeaderViewModel)) {
            throw new Exception("Incompatible BaseAttendanceSummaryViewModel is given!");
        }
        mTrainingScheduleHeaderViewModel = (TrainingScheduleHeaderViewModel) attendanceSummaryViewModel;
    }

    @Override
    public void bindUI(LifecycleOwner lifecycleOwner) {
        mTrainingScheduleHeaderViewModel.getTimeIntervalLiveData().observe(lifecycleOwner, timeInterval -> {
            mTimeIntervalTextView.setText(timeInterval);
        });

        mTrainingScheduleHeaderViewModel.getTypeLiveData().observe(lifecycleOwner, type -> {
            // Wraps the type in parentheses with inner spaces, so a type of Practical shows as (
            // Practical ).
            mTrainingTypeTextView.setText("( " + type + " )");
        });
    }

}
