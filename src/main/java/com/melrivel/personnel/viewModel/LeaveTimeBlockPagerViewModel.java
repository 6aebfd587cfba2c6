package com.melrivel.personnel.viewModel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LeaveTimeBlockPagerViewModel extends ViewModel {

    private AppCompatActivity mLifecycleActivity;
    private MutableLiveData<Boolean> mProgressBarSwitchLiveData;

    public LeaveTimeBlockPagerViewModel(AppCompatActivity lifecycleActivity) {
        mLifecycleActivity = lifecycleActivity;
        mProgressBarSwitchLiveData = new MutableLiveData<>();
        mProgressBarSwitchLiveData.setValue(true);
    }

    public LiveData<Boolean> getProgressBarSwitchLiveData() {
        return mProgressBarSwitchLiveData;
    }

    public void setProgressBarSwitch(Boolean progressBarSwitch) {
        mLifecycleActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressBarSwitchLiveData.setValue(progressBarSwitch);
            }
        });
    }
}
