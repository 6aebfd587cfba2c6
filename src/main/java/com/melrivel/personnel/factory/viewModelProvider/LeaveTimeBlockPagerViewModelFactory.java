/*
 * Lets ViewModelProvider build a LeaveTimeBlockPagerViewModel, whose constructor needs the
 * activity that is held here and passed to every instance created.
 */
package com.melrivel.personnel.factory.viewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrivel.personnel.viewModel.LeaveTimeBlockPagerViewModel;

public class LeaveTimeBlockPagerViewModelFactory implements ViewModelProvider.Factory {

    AppCompatActivity mLifecycleActivity;

    public LeaveTimeBlockPagerViewModelFactory(AppCompatActivity lifecycleActivity) {
        mLifecycleActivity = lifecycleActivity;
    }

    /**
     * Compares classes by identity, so only LeaveTimeBlockPagerViewModel itself is built; any
     * other class, including a subclass, gets null.
     */
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == LeaveTimeBlockPagerViewModel.class) {
            return  (T) new LeaveTimeBlockPagerViewModel(mLifecycleActivity);
        } else {
            return null;
        }
    }
}
