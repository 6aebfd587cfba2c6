/*
 * Inherits all state and behaviour from AddSwitchViewModel, adding nothing.
 */
package com.melrivel.personnel.viewModel;

public class OtherCalendarViewModel extends AddSwitchViewModel {
}
