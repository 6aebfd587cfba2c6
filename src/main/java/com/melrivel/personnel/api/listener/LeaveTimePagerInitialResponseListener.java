/*
 * Turns a list response into LeaveTimeBlockViewModel rows for the pager's current page, scrolls
 * that page to the first selected row and stores the rows in a month map shared with the caller.
 * The service converts the raw list and uses the highlighted leave schedule to mark rows as
 * selected. The pager adapter supplies both the current bulletin adapter and its layout manager.
 * onSuccess lets the base class handle the response first, then dismisses the progress dialog and
 * turns off the pager's progress bar.
 */
package com.melrivel.personnel.api.listener;

import androidx.appcompat.app.AppCompatActivity;

import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.adapter.LeaveTimePageAdapter;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;
import com.melrivel.personnel.service.LeaveTimeBlockService;
import com.melrivel.personnel.viewModel.LeaveTimeBlockPagerViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class LeaveTimePagerInitialResponseListener extends BaseApiResponseListener {

    private AppCompatActivity mLifecycleActivity;

    private LeaveTimeBlockService mLeaveTimeBlockService;
    /**
     * The caller owns this month cache; this listener writes only one entry into it and replaces
     * any earlier list stored under the same key.
     */
    private HashMap<String, ArrayList<LeaveTimeBlockViewModel>> mMonthToLeaveTimeBlockViewModels;
    /**
     * The caller chooses this key, and the rows are stored under it unchanged.
     */
    private String mKey;
    private LeaveTimePageAdapter mLeaveTimePageAdapter;
    /**
     * Handed to the service so that the matching row can come back marked as selected.
     */
    private LeaveScheduleModel mHighlightedLeaveScheduleModel;
    private LeaveTimeBlockPagerViewModel mLeaveTimeBlockPagerViewModel;

    public LeaveTimePagerInitialResponseListener(AppCompatActivity lifecycleActivity,
                                                 LeaveTimeBlockPagerViewModel leaveTimeBlockPagerViewModel,
                                                 LeaveTimeBlockService leaveTimeBlockService,
                                                 HashMap<String, ArrayList<LeaveTimeBlockViewModel>> monthToLeaveTimeBlockViewModels,
                                                 String key,
                                                 LeaveTimePageAdapter leaveTimePageAdapter,
                                                 LeaveScheduleModel highlightedLeaveSchedule) {
        super(lifecycleActivity);
        mLifecycleActivity = lifecycleActivity;
        mLeaveTimeBlockService = leaveTimeBlockService;
        mMonthToLeaveTimeBlockViewModels = monthToLeaveTimeBlockViewModels;
        mKey = key;
        mLeaveTimePageAdapter = leaveTimePageAdapter;
        mHighlightedLeaveScheduleModel = highlightedLeaveSchedule;
        mLeaveTimeBlockPagerViewModel = leaveTimeBlockPagerViewModel;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        // Both indicators are cleared only after the base handling has returned.
        WindowUtil.getInstance().dismissProgressDialog();
        mLeaveTimeBlockPagerViewModel.setProgressBarSwitch(false);
    }

    @Override
    public void successCallBack(Object object) {
        BaseResponseData baseResponseData = (BaseResponseData) object;
        ArrayList<LeaveTimeBlockViewModel> leaveTimeBlockViewModelTempArray = mLeaveTimeBlockService.getLeaveTimeBlockViewModels((ArrayList)baseResponseData.getData(), mHighlightedLeaveScheduleModel);

        // Stays at 0 when no row is selected or the list is empty, so the page then scrolls to the
        // top.
        int selectedTimePosition = 0;
        // The loop stops at the first selected row, so only the earliest selection decides where
        // the page scrolls.
        for (int i = 0; i < leaveTimeBlockViewModelTempArray.size(); i++) {
            LeaveTimeBlockViewModel leaveTimeBlockViewModelTemp = leaveTimeBlockViewModelTempArray.get(i);
            if(leaveTimeBlockViewModelTemp.getSelected()) {
                selectedTimePosition = i;
                break;
            }
        }
        mLeaveTimePageAdapter.getCurrentLeaveTimeBulletinAdapter().setLeaveTimeBlockViewModels(leaveTimeBlockViewModelTempArray);
        // Rounds the index down to a multiple of 3. For example, index 7 gives 7 - 1 = 6, and
        // index 2 gives 2 - 2 = 0.
        mLeaveTimePageAdapter.getCurrentLayoutManager().scrollToPosition(selectedTimePosition - (selectedTimePosition % 3) );

        // The map stores the same list that was just passed to the adapter.
        mMonthToLeaveTimeBlockViewModels.put(mKey, leaveTimeBlockViewModelTempArray);

    }
}
