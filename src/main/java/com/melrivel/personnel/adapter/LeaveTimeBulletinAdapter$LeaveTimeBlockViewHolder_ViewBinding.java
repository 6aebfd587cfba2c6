/*
 * Looks up a leave block row's five text views and its container layout inside the inflated row
 * view and stores them in the view holder's fields. It also sends debounced clicks on the
 * container to the holder's onClickLeaveBlock. unbind undoes this: it clears each field it set and
 * detaches the click listener, and it can only run once per binding.
 */
package com.melrivel.personnel.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;
import com.melrivel.personnel.uiElement.FontTextView;

public class LeaveTimeBulletinAdapter$LeaveTimeBlockViewHolder_ViewBinding implements Unbinder {
    private LeaveTimeBulletinAdapter.LeaveTimeBlockViewHolder target;

    /**
     * Keeps the container view that got the click listener, so unbind can still detach it after
     * the holder's own field has been nulled.
     */
    private View view2131296579;

    public LeaveTimeBulletinAdapter$LeaveTimeBlockViewHolder_ViewBinding(
            final LeaveTimeBulletinAdapter.LeaveTimeBlockViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at once if the id is missing or the view has another type,
        // and the quoted text names the field in that error.
        target.mDateOfLeaveBlockTextView = Utils.findRequiredViewAsType(source, R.id.date_of_leave_block,
                "field 'mDateOfLeaveBlockTextView'", FontTextView.class);
        target.mFromTimeOfLeaveBlockTextView = Utils.findRequiredViewAsType(source, R.id.from_time_of_leave_block,
                "field 'mFromTimeOfLeaveBlockTextView'", FontTextView.class);
        target.mToTimeOfLeaveBlockTextView = Utils.findRequiredViewAsType(source, R.id.to_time_of_leave_block,
                "field 'mToTimeOfLeaveBlockTextView'", FontTextView.class);
        target.mDashTimeOfLeaveBlockTextView = Utils.findRequiredViewAsType(source, R.id.dash_time_of_leave_block,
                "field 'mDashTimeOfLeaveBlockTextView'", FontTextView.class);
        target.mOvernightDayTextView = Utils.findRequiredViewAsType(source, R.id.overnight_day,
                "field 'mOvernightDayTextView'", FontTextView.class);
        // The container is looked up once as a plain View because it serves both the field and the
        // click handler; castView then narrows it to LinearLayout.
        view = Utils.findRequiredView(source, R.id.leave_block,
                "field 'mLeaveBlockLinearLayout' and method 'onClickLeaveBlock'");
        target.mLeaveBlockLinearLayout = Utils.castView(view, R.id.leave_block, "field 'mLeaveBlockLinearLayout'",
                LinearLayout.class);
        view2131296579 = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps doesn't toggle the
        // block's selection several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLeaveBlock(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copy to a local first so the holder's fields can still be cleared after this.target is
        // nulled; a second call finds null and throws.
        LeaveTimeBulletinAdapter.LeaveTimeBlockViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDateOfLeaveBlockTextView = null;
        target.mFromTimeOfLeaveBlockTextView = null;
        target.mToTimeOfLeaveBlockTextView = null;
        target.mDashTimeOfLeaveBlockTextView = null;
        target.mOvernightDayTextView = null;
        target.mLeaveBlockLinearLayout = null;

        // Removing the listener drops the anonymous class's reference to the holder, so the row
        // view no longer keeps the holder reachable.
        view2131296579.setOnClickListener(null);
        view2131296579 = null;
    }
}
