/*
 * Defines the row kinds shown in the attendance summary list, each pairing a fixed integer value
 * with the layout resource used to draw it. Each concrete row ViewModel reports its kind through
 * getType, so a list adapter can map an integer back to its kind and layout.
 */
package com.melrivel.personnel.viewModel;

import androidx.lifecycle.ViewModel;

import com.melrivel.personnel.R;

public abstract class BaseAttendanceSummaryViewModel extends ViewModel {
    public enum AttendanceSummaryType {
        DateHeader(0, R.layout.recycler_view_date_header),
        ScheduleHeader(1, R.layout.recycler_view_schedule_header),
        BlackoutContent(2, R.layout.recycler_view_blackout_content),
        WorkContent(3, R.layout.recycler_view_work_content),
        FirstAttendanceContent(4, R.layout.recycler_view_first_attendance_content),
        AttendanceContent(5, R.layout.recycler_view_attendance_content),
        Holiday(6, R.layout.recycler_view_holiday),
        TrainingScheduleHeader(7, R.layout.recycler_view_training_schedule_header),
        ;

        private int mValue;
        private int mLayout;
        AttendanceSummaryType(int value, int layout){
            this.mValue = value;
            this.mLayout = layout;
        }

        public int getValue() {
            return mValue;
        }

        public int getLayout() {
            return mLayout;
        }

        /**
         * Linear search over the constants in declaration order. Returns null when no constant has
         * the given value, for example 8 or -1, so callers must check the result before calling
         * getLayout.
         */
        public static AttendanceSummaryType getType(int value) {
            for (AttendanceSummaryType type : AttendanceSummaryType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Subclasses return the integer value of their AttendanceSummaryType constant, not the
     * constant itself.
     */
    public abstract int getType();
}
