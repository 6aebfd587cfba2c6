/*
 * An attendance row that inherits all of its data from AttendanceContentViewModel and differs only
 * in reporting the FirstAttendanceContent type.
 */
package com.melrivel.personnel.viewModel;

public class FirstAttendenceContentViewModel extends AttendanceContentViewModel {

    @Override
    public int getType() {
        return AttendanceSummaryType.FirstAttendanceContent.getValue();
    }
}
