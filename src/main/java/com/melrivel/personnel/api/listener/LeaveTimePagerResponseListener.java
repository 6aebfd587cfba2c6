/*
 * Handles the response for one month of the leave-time pager; the month is identified by the date
 * given at construction. The rows are built with no highlighted schedule. They are shown in the
 * given bulletin adapter only when the date currently open in the screen's view model falls in the
 * same month, and they are always stored in the shared map under that month's key. Which view
 * model supplies the open date depends on the constructor: the Leave variant reads the leave-time
 * activity view model, and the Switch variant reads AddSwitchViewModel. onSuccess turns off the
 * pager's progress bar after the base handling.
 */
package com.melrivel.personnel.api.listener;

import androidx.appcompat.app.AppCompatActivity;

import com.melrivel.personnel.adapter.LeaveTimeBulletinAdapter;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.service.LeaveTimeBlockService;
import com.melrivel.personnel.viewModel.AddSwitchViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockActivityViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockPagerViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class LeaveTimePagerResponseListener extends BaseApiResponseListener {

    /**
     * Decides which view model successCallBack reads; the second constructor changes this value to
     * Switch.
     */
    String type = "Leave";

    private AppCompatActivity mLifecycleActivity;

    private LeaveTimeBlockService mLeaveTimeBlockService;
    private HashMap<String, ArrayList<LeaveTimeBlockViewModel>> mMonthToLeaveTimeBlockViewModels;
    /**
     * Any date inside the month this response belongs to, because only its year and month are
     * used.
     */
    private Date mKeyDate;
    private LeaveTimeBlockPagerViewModel mLeaveTimeBlockPagerViewModel;

    /**
     * This adapter is updated only when this month is still the open one.
     */
    private LeaveTimeBulletinAdapter mCurrentLeaveTimeBulletinAdapter;
    AddSwitchViewModel mAddSwitchViewModel;
    LeaveTimeBlockActivityViewModel mLeaveTimeBlockActivityViewModel;

    /**
     * Uses the same pattern as the preselect listener, so the keys written by both listeners
     * agree.
     */
    private static final SimpleDateFormat sDateKeyFormat = new SimpleDateFormat("yyyy/MM", Locale.ENGLISH);

    public LeaveTimePagerResponseListener(AppCompatActivity lifecycleActivity,
                                          LeaveTimeBlockActivityViewModel leaveTimeBlockActivityViewModel,
                                          LeaveTimeBlockPagerViewModel leaveTimeBlockPagerViewModel,
                                          LeaveTimeBlockService leaveTimeBlockService,
                                          HashMap<String, ArrayList<LeaveTimeBlockViewModel>> monthToLeaveTimeBlockViewModels,
                                          Date keyDate,
                                          LeaveTimeBulletinAdapter currentLeaveTimeBulletinAdapter) {
        super(lifecycleActivity);
        mLifecycleActivity = lifecycleActivity;
        mLeaveTimeBlockActivityViewModel = leaveTimeBlockActivityViewModel;
        mLeaveTimeBlockService = leaveTimeBlockService;
        mMonthToLeaveTimeBlockViewModels = monthToLeaveTimeBlockViewModels;
        mKeyDate = keyDate;
        mCurrentLeaveTimeBulletinAdapter = currentLeaveTimeBulletinAdapter;
        mLeaveTimeBlockPagerViewModel = leaveTimeBlockPagerViewModel;
    }

    public LeaveTimePagerResponseListener(AppCompatActivity lifecycleActivity,
                                          AddSwitchViewModel addSwitchViewModel,
                                          LeaveTimeBlockPagerViewModel leaveTimeBlockPagerViewModel,
                                          LeaveTimeBlockService leaveTimeBlockService,
                                          HashMap<String, ArrayList<LeaveTimeBlockViewModel>> monthToLeaveTimeBlockViewModels,
                                          Date keyDate,
                                          LeaveTimeBulletinAdapter currentLeaveTimeBulletinAdapter) {
        super(lifecycleActivity);
        type = "Switch";
        mLifecycleActivity = lifecycleActivity;
        mAddSwitchViewModel = addSwitchViewModel;
        mLeaveTimeBlockService = leaveTimeBlockService;
        mMonthToLeaveTimeBlockViewModels = monthToLeaveTimeBlockViewModels;
        mKeyDate = keyDate;
        mCurrentLeaveTimeBulletinAdapter = currentLeaveTimeBulletinAdapter;
        mLeaveTimeBlockPagerViewModel = leaveTimeBlockPagerViewModel;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        // Only the pager's progress bar is cleared here; no progress dialog is dismissed.
        mLeaveTimeBlockPagerViewModel.setProgressBarSwitch(false);
    }

    @Override
    public void successCallBack(Object object) {
        BaseResponseData baseResponseData = (BaseResponseData) object;

        // Passing null means no schedule is highlighted, so the rows carry only the selection
        // state the service assigns on its own.
        ArrayList<LeaveTimeBlockViewModel> leaveTimeBlockViewModelArrayList = mLeaveTimeBlockService.getLeaveTimeBlockViewModels((ArrayList)baseResponseData.getData(), null);
        Date fragmentOpenDate;
        // Any type value other than Switch, in any letter case, falls through to the leave view
        // model.
        if(type.equalsIgnoreCase("Switch")) {
            // LiveData.getValue returns null before a value has been set, and formatting a null
            // date below would then throw.
            fragmentOpenDate = mAddSwitchViewModel.getDateLiveData().getValue();
        } else {
            fragmentOpenDate = mLeaveTimeBlockActivityViewModel.getDateLiveData().getValue();
        }

        // Compares the formatted year/month strings, so any two dates in the same month match. For
        // example, the 3rd and the 28th of one month produce the same key. When the keys differ,
        // the rows are only cached and not shown.
        if(sDateKeyFormat.format(fragmentOpenDate).equals(sDateKeyFormat.format(mKeyDate))) {
            mCurrentLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModels(leaveTimeBlockViewModelArrayList);
        }
        // Cached in every case, replacing any earlier list stored for that month.
        mMonthToLeaveTimeBlockViewModels.put(sDateKeyFormat.format(mKeyDate), leaveTimeBlockViewModelArrayList);

    }
}
