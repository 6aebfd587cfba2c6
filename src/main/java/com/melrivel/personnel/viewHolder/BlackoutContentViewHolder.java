/*
 * Shows a blackout row from a BlackoutContentViewModel. bindViewModel checks and keeps the model,
 * then bindUI mirrors its position name and time interval LiveData into the two text views while
 * the given owner is active.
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
import com.melrivel.personnel.viewModel.BlackoutContentViewModel;

/**
 * This viewHolder is used to display a blackout: the time interval and the position it holds.
 */

public class BlackoutContentViewHolder extends BaseAttendanceSummaryViewHolder {

    @BindView(R.id.position_name)
    TextView mPositionNameTextView;

    @BindView(R.id.time_interval)
    TextView mTimeIntervalTextView;

    private BlackoutContentViewModel mBlackoutContentViewModel;

    public BlackoutContentViewHolder(View itemView) {
        super(itemView);
        // Binds the annotated views first, because the font calls below need them set;
        // TypeFaceUtil loads each font file once and reuses it.
        ButterKnife.bind(this, itemView);
        TypeFaceUtil.setTextTypeFace(mPositionNameTextView, "HelveticaNeue.ttf");
        TypeFaceUtil.setTextTypeFace(mTimeIntervalTextView, "HelveticaNeue.ttf");
    }

    @Override
    public void bindViewModel(BaseAttendanceSummaryViewModel attendanceSummaryViewModel) throws Exception {
        if (!(attendanceSummaryViewModel instanceof BlackoutContentViewModel)) {
            // Thrown before the cast below, so a wrong kind of model never reaches the field and
            // it keeps its earlier value.
            throw new Exception("Incompatible BaseAttendanceSummaryViewModel is given!");
        }
        mBlackoutContentViewModel = (BlackoutContentViewModel) attendanceSummaryViewModel;
    }

    @Override
    public void bindUI(LifecycleOwner lifecycleOwner) {
        // Must follow bindViewModel, or the still-null model field throws here.
        mBlackoutContentViewModel.getPositionNameLiveData().observe(lifecycleOwner, positionName -> {
            mPositionNameTextView.setText(positionName);
        });
        mBlackoutContentViewModel.getTimeIntervalLiveData().observe(lifecycleOwner, timeInterval -> {
            mTimeIntervalTextView.setText(timeInterval);
        });
    }
}
