/*
 * Lets ViewModelProvider build an AttendanceSummaryViewModel, whose constructor needs the activity
 * that is held here and passed to every instance created.
 */
package com.melrivel.personnel.factory.viewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrivel.personnel.viewModel.AttendanceSummaryViewModel;

public class AttendanceSummaryViewModelFactory implements ViewModelProvider.Factory {

    private AppCompatActivity mLifecycleActivity;

    public AttendanceSummaryViewModelFactory(AppCompatActivity lifecycleActivity) {
        mLifecycleActivity = lifecycleActivity;
    }

    /**
     * Compares classes by identity, so only AttendanceSummaryViewModel itself is built; any other
     * class, including a subclass, gets null.
     */
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == AttendanceSummaryViewModel.class) {
            return  (T) new AttendanceSummaryViewModel(mLifecycleActivity);
        } else {
            return null;
        }
    }
}
