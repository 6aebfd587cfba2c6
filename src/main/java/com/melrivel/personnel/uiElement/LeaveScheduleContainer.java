/*
 * Holds LeaveSchedule rows in a LinearLayout and remembers which row is expanded; each row
 * registers itself on tap, and the host forwards touches so this container can collapse that row
 * on a touch outside it. It also collects the rows' models and sums their elapsed times, in child
 * order. Every child must be a LeaveSchedule for the casts to succeed.
 */
package com.melrivel.personnel.uiElement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;

import java.util.ArrayList;

public class LeaveScheduleContainer extends LinearLayout {

    /**
     * The row whose editors are open, or null when none; set by a row's tap and cleared here when
     * it is collapsed.
     */
    private LeaveSchedule mExpandedLeaveSchedule;

    public LeaveScheduleContainer(Context context) {
        super(context);
    }

    public LeaveScheduleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeaveScheduleContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LeaveScheduleContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Builds a new list on each call; any child that is not a LeaveSchedule makes the cast throw
     * ClassCastException.
     */
    public ArrayList<LeaveSchedule> getLeaveSchedules() {
        ArrayList<LeaveSchedule> leaveSchedules = new ArrayList<>();

        for (int i = 0; i < getChildCount(); ++i)
            leaveSchedules.add((LeaveSchedule)getChildAt(i));

        return leaveSchedules;
    }

    /**
     * Each row needs its view model set, or reading the model throws.
     */
    public ArrayList<LeaveScheduleModel> getLeaveScheduleModels() {
        ArrayList<LeaveSchedule> leaveSchedules = getLeaveSchedules();
        ArrayList<LeaveScheduleModel> models = new ArrayList<>();

        for (LeaveSchedule schedule : leaveSchedules)
            models.add(schedule.getLeaveScheduleViewModel().getLeaveScheduleModel());

        return models;
    }

    public void setExpandedLeaveSchedule(LeaveSchedule expandedLeaveSchedule) {
        mExpandedLeaveSchedule = expandedLeaveSchedule;
    }

    public LeaveSchedule getExpandedLeaveSchedule() {
        return mExpandedLeaveSchedule;
    }

    /**
     * On a touch down outside the expanded row, edges included as inside, that row collapses to
     * its short description.
     */
    public void collapseExpandedLeaveScheduleOnTouchOutside(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN || mExpandedLeaveSchedule == null) return;

        // Row bounds come from its screen position plus its size: a row at (0, 300) of size
        // 1080×200 spans y 300 to 500, so a touch at y 520 collapses it while y 500 does not.
        int[] location = new int[2];
        mExpandedLeaveSchedule.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int w = mExpandedLeaveSchedule.getWidth();
        int h = mExpandedLeaveSchedule.getHeight();
        if (event.getX() < x || event.getX() > x + w || event.getY() < y || event.getY() > y + h) {
            mExpandedLeaveSchedule.showShortDescriptionMode();
            mExpandedLeaveSchedule = null;
        }
    }

    /**
     * Adds each row's elapsed time in hours; with no rows the total is 0.
     */
    public double calculateTotalElapsedTime() {
        ArrayList<LeaveSchedule> schedules = getLeaveSchedules();
        double totalElapsedTime = 0;

        for (LeaveSchedule s : schedules)
            totalElapsedTime += s.getElapsedTime();

        return totalElapsedTime;
    }
}
