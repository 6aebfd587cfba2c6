/*
 * Handles a response for the current month and pre-selects every calendar interval that starts
 * today before it builds that month's rows. The service splits the raw list into calendar
 * intervals and blackout intervals. Each calendar interval that starts on today's date becomes a
 * LeaveScheduleModel, which is registered with the service and also passed to the row builder as
 * pre-selected. The resulting rows go to the current bulletin adapter, the page scrolls to the
 * first selected row, and the list is stored in the shared map under today's year/month key.
 */
package com.melrivel.personnel.api.listener;

import androidx.appcompat.app.AppCompatActivity;

import com.melrivel.personnel.adapter.LeaveTimePageAdapter;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;
import com.melrivel.personnel.model.localmodel.TimeIntervalModel;
import com.melrivel.personnel.service.LeaveTimeBlockService;
import com.melrivel.personnel.viewModel.AddSwitchViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockActivityViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockPagerViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class LeaveTimePagerPreselectTodayResponseListener extends BaseApiResponseListener {

    private LeaveTimeBlockService mLeaveTimeBlockService;
    private HashMap<String, ArrayList<LeaveTimeBlockViewModel>> mMonthToLeaveTimeBlockViewModels;
    private LeaveTimePageAdapter mLeaveTimePageAdapter;
    private LeaveTimeBlockPagerViewModel mLeaveTimeBlockPagerViewModel;
    /**
     * Only one of these two view models is set, depending on which constructor ran; the other
     * stays null.
     */
    AddSwitchViewModel mAddSwitchViewModel;
    LeaveTimeBlockActivityViewModel mLeaveTimeBlockActivityViewModel;

    /**
     * Produces a four-digit year, a slash and a two-digit month. Locale.ENGLISH keeps the digits
     * the same on every device locale, so these keys match the ones written by the other pager
     * listener that uses the same pattern.
     */
    private static final SimpleDateFormat sDateKeyFormat = new SimpleDateFormat("yyyy/MM", Locale.ENGLISH);

    public LeaveTimePagerPreselectTodayResponseListener(AppCompatActivity lifecycleActivity,
                                                        LeaveTimeBlockActivityViewModel leaveTimeBlockActivityViewModel,
                                                        LeaveTimeBlockPagerViewModel leaveTimeBlockPagerViewModel,
                                                 LeaveTimeBlockService leaveTimeBlockService,
                                                 HashMap<String, ArrayList<LeaveTimeBlockViewModel>> monthToLeaveTimeBlockViewModels,
                                                 LeaveTimePageAdapter leaveTimePageAdapter) {
        super(lifecycleActivity);
        mLeaveTimeBlockActivityViewModel = leaveTimeBlockActivityViewModel;
        mLeaveTimeBlockService = leaveTimeBlockService;
        mMonthToLeaveTimeBlockViewModels = monthToLeaveTimeBlockViewModels;
        mLeaveTimeBlockPagerViewModel = leaveTimeBlockPagerViewModel;
        mLeaveTimePageAdapter = leaveTimePageAdapter;
    }

    public LeaveTimePagerPreselectTodayResponseListener(AppCompatActivity lifecycleActivity,
                                                        AddSwitchViewModel addSwitchViewModel,
                                                        LeaveTimeBlockPagerViewModel leaveTimeBlockPagerViewModel,
                                                        LeaveTimeBlockService leaveTimeBlockService,
                                                        HashMap<String, ArrayList<LeaveTimeBlockViewModel>> monthToLeaveTimeBlockViewModels,
                                                        LeaveTimePageAdapter leaveTimePageAdapter) {
        super(lifecycleActivity);
        mAddSwitchViewModel = addSwitchViewModel;
        mLeaveTimeBlockService = leaveTimeBlockService;
        mMonthToLeaveTimeBlockViewModels = monthToLeaveTimeBlockViewModels;
        mLeaveTimeBlockPagerViewModel = leaveTimeBlockPagerViewModel;
        mLeaveTimePageAdapter = leaveTimePageAdapter;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        // Only the pager's progress bar is turned off here; unlike the initial listener, this one
        // does not dismiss a progress dialog.
        mLeaveTimeBlockPagerViewModel.setProgressBarSwitch(false);
    }

    @Override
    public void successCallBack(Object object) {
        BaseResponseData baseResponseData = (BaseResponseData) object;

        // Captured once, so every same-day check and the cache key all use the same instant.
        Date now = Calendar.getInstance().getTime();

        // Both lists come from the same raw payload; the service decides which entries count as
        // calendar intervals and which count as blackouts.
        ArrayList<TimeIntervalModel> calenderTimeIntervals = mLeaveTimeBlockService.getCalendarTimeIntervalModels((ArrayList)baseResponseData.getData());
        ArrayList<TimeIntervalModel> blackOutTimeIntervals = mLeaveTimeBlockService.getBlackoutTimeIntervalModels((ArrayList)baseResponseData.getData());

        ArrayList<LeaveScheduleModel> preSelectedLeaveScheduleModels = new ArrayList<>();

        // Only calendar intervals are checked, so a blackout that starts today is never
        // pre-selected.
        for (TimeIntervalModel calenderTimeInterval : calenderTimeIntervals) {
            // Compares the interval's original start date only, so an interval that began on an
            // earlier day and runs through today is not pre-selected.
            if (isSameDay(calenderTimeInterval.getOriginalFromDate(), now)) {
                LeaveScheduleModel leaveScheduleModel = new LeaveScheduleModel(calenderTimeInterval.getOriginalFromDate(), calenderTimeInterval.getOriginalToDate());
                leaveScheduleModel.setId(calenderTimeInterval.getId());
                preSelectedLeaveScheduleModels.add(leaveScheduleModel);
                // Handed to the service in addition to being collected in the local list that goes
                // to the row builder below.
                mLeaveTimeBlockService.addLeaveScheduleModel(leaveScheduleModel);
            }

        }

        ArrayList<LeaveTimeBlockViewModel> leaveTimeBlockViewModelArrayList = mLeaveTimeBlockService.getLeaveTimeBlockViewModels(calenderTimeIntervals, blackOutTimeIntervals,
                preSelectedLeaveScheduleModels);
        // The cache key is built from today's date, not from anything in the response data.
        String key = sDateKeyFormat.format(now);

        // Defaults to the first row when no row is selected or the list is empty.
        int selectedTimePosition = 0;
        for (int i = 0; i < leaveTimeBlockViewModelArrayList.size(); i++) {
            LeaveTimeBlockViewModel leaveTimeBlockViewModelTemp = leaveTimeBlockViewModelArrayList.get(i);
            if(leaveTimeBlockViewModelTemp.getSelected()) {
                selectedTimePosition = i;
                break;
            }
        }
        mLeaveTimePageAdapter.getCurrentLeaveTimeBulletinAdapter().setLeaveTimeBlockViewModels(leaveTimeBlockViewModelArrayList);
        // Rounds down to a multiple of 3. For example, a selected index of 5 scrolls to 5 - 2 = 3.
        mLeaveTimePageAdapter.getCurrentLayoutManager().scrollToPosition(selectedTimePosition - (selectedTimePosition % 3) );

        // Replaces any list already cached for the current month.
        mMonthToLeaveTimeBlockViewModels.put(key, leaveTimeBlockViewModelArrayList);

    }

    /**
     * Compares year and day-of-year in the default time zone. Two times a few minutes apart on
     * either side of midnight are therefore different days. Both dates must be non-null, and the
     * result is a boxed Boolean.
     */
    private Boolean isSameDay(Date date1, Date date2) {
        Calendar calendar1, calendar2;

        calendar1 = Calendar.getInstance();
        calendar2 = Calendar.getInstance();
        calendar1.setTime(date1);
        calendar2.setTime(date2);

        // The year must match as well, because the same day-of-year number, for example day 40,
        // occurs in every year.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);

    }

}
