package com.melrivel.personnel.viewModel;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Starts with the progress bar on, so loading shows until something switches it off.
 */
public class LeaveTimeBlockPagerViewModel extends ViewModel {

    private MutableLiveData<Boolean> mProgressBarSwitchLiveData;

    /**
     * The activity is not kept: this model outlives it across configuration changes.
     */
    public LeaveTimeBlockPagerViewModel(AppCompatActivity lifecycleActivity) {
        mProgressBarSwitchLiveData = new MutableLiveData<>();
        mProgressBarSwitchLiveData.setValue(true);
    }

    public LiveData<Boolean> getProgressBarSwitchLiveData() {
        return mProgressBarSwitchLiveData;
    }

    public void setProgressBarSwitch(Boolean progressBarSwitch) {
        // Set at once on the main thread and posted to it from any other.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mProgressBarSwitchLiveData.setValue(progressBarSwitch);
        } else {
            // A posted value arrives later. If several are posted before delivery, only the last
            // is applied.
            mProgressBarSwitchLiveData.postValue(progressBarSwitch);
        }
    }
}
