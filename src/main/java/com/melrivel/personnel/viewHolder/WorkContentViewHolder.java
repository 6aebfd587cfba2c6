/*
 * Shows the worker names of a work content row and, on a tap, may open LeaveTimeBlockActivity for
 * that row's dates. bindViewModel keeps a WorkContentViewModel and refuses other types. bindUI
 * observes its worker names text, and the click handler reads the same view model, so both rely on
 * bindViewModel having run first.
 */
package com.melrivel.personnel.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrivel.personnel.R;
import com.melrivel.personnel.activity.LeaveTimeBlockActivity;
import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;
import com.melrivel.personnel.viewModel.BaseAttendanceSummaryViewModel;
import com.melrivel.personnel.viewModel.WorkContentViewModel;

/**
 * Clicking on this viewHolder opens time block view. If clickable flag is set true in WorkContentViewModel.
 */

public class WorkContentViewHolder extends BaseAttendanceSummaryViewHolder {

    @BindView(R.id.worker_names)
    TextView mWorkerNamesTextView;

    @BindView(R.id.work_content_container)
    LinearLayout mWorkContentContainer;

    /**
     * Package-visible, and null until bindViewModel succeeds.
     */
    WorkContentViewModel mWorkContentViewModel;

    public WorkContentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindViewModel(BaseAttendanceSummaryViewModel attendanceSummaryViewModel) throws Exception {
        if (!(attendanceSummaryViewModel instanceof WorkContentViewModel)) {
            throw new Exception("Incompatible BaseAttendanceSummaryViewModel is given!");
        }
        mWorkContentViewModel = (WorkContentViewModel) attendanceSummaryViewModel;
    }

    @Override
    public void bindUI(LifecycleOwner lifecycleOwner) {
        mWorkContentViewModel.getWorkerNamesLiveData().observe(lifecycleOwner, workerNames -> {
            mWorkerNamesTextView.setText(workerNames);
        });
    }

    @OnClick(R.id.work_content_container)
    protected void onClickWorkContentContainer(View view) {
        Context context = view.getContext();
        // Taps on rows whose view model is not clickable do nothing.
        if (mWorkContentViewModel.isClickable()) {
            Intent intent = new Intent(context, LeaveTimeBlockActivity.class);
            // The from and to dates go into one LeaveScheduleModel sent under the activity's extra
            // key, so that type must be Serializable or Parcelable for putExtra to accept it.
            intent.putExtra(LeaveTimeBlockActivity.LEAVE_SCHEDULE_MODELS_EXTRA, new LeaveScheduleModel(mWorkContentViewModel.getFromDate(), mWorkContentViewModel.getToDate()));
            context.startActivity(intent);
        }
    }

}
