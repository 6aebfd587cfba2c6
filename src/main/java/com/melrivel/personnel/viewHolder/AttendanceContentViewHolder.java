/*
 * Shows an attendance row from an AttendanceContentViewModel. The constructor styles the two text
 * views, bindViewModel keeps the model after a type check, and bindUI copies the model's name and
 * status text into the views as its LiveData changes.
 */
package com.melrivel.personnel.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivel.personnel.R;
import com.melrivel.personnel.util.TypeFaceUtil;
import com.melrivel.personnel.viewModel.AttendanceContentViewModel;
import com.melrivel.personnel.viewModel.BaseAttendanceSummaryViewModel;

/**
 * This viewHolder is used to display one attendee with the status of their leave, overtime or
 * other entry. The first row of a group and the following rows differ only by layout.
 */

public class AttendanceContentViewHolder extends BaseAttendanceSummaryViewHolder {

    @BindView(R.id.attendee_name)
    TextView mAttendeeNameTextView;

    @BindView(R.id.leave_status_reason)
    TextView mLeaveStatusReasonTextView;

    private AttendanceContentViewModel mAttendanceContentViewModel;

    public AttendanceContentViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields; it must run before the typeface calls below, which would
        // otherwise get null views.
        ButterKnife.bind(this, itemView);
        TypeFaceUtil.setTextTypeFace(mAttendeeNameTextView, "HelveticaNeue.ttf");
        TypeFaceUtil.setTextTypeFace(mLeaveStatusReasonTextView, "HelveticaNeue.ttf");
    }

    @Override
    public void bindViewModel(BaseAttendanceSummaryViewModel attendanceSummaryViewModel) throws Exception {
        // FirstAttendenceContentViewModel extends AttendanceContentViewModel, so both are accepted.
        if (!(attendanceSummaryViewModel instanceof AttendanceContentViewModel)) {
            // The caller gets a checked exception, and the field keeps whatever model it held
            // before.
            throw new Exception("Incompatible BaseAttendanceSummaryViewModel is given!");
        }
        mAttendanceContentViewModel = (AttendanceContentViewModel) attendanceSummaryViewModel;
    }

    @Override
    public void bindUI(LifecycleOwner lifecycleOwner) {
        // Relies on bindViewModel having run, since the field starts null and this line would
        // throw. Text updates only while lifecycleOwner is at least started, and the latest value
        // arrives when it becomes so.
        mAttendanceContentViewModel.getAttendeeNameLiveData().observe(lifecycleOwner, attendeeName -> {
            mAttendeeNameTextView.setText(attendeeName);
        });
        mAttendanceContentViewModel.getLeaveStatusReasonLiveData().observe(lifecycleOwner, leaveStatusReason -> {
            mLeaveStatusReasonTextView.setText(leaveStatusReason);
        });
    }
}
