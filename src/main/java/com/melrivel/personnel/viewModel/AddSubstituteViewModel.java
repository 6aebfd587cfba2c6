/*
 * Reuses every AddSwitchViewModel field and method, adding nothing.
 */
package com.melrivel.personnel.viewModel;

public class AddSubstituteViewModel extends AddSwitchViewModel {

}
