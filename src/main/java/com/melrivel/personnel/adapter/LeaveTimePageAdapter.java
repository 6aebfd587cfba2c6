/*
 * Shows leave time blocks one month per page in a three-page pager: page 0 holds the month before
 * the selected one, page 1 the selected month and page 2 the month after. Each page's
 * LeaveTimeBulletin is wired in instantiateItem to one of three LeaveTimeBulletinAdapter objects
 * that are built in the constructor and kept for the adapter's life. When the pager settles on an
 * edge page, changePage or otherSwitchChangePage refills all three adapters from the month-keyed
 * map and starts a repository fetch only when the centre month is missing. refresh then notifies
 * the three adapters and snaps the pager back to page 1. The two constructors differ only in which
 * view model they keep and in the type string that picks the listener used for fetches.
 */
package com.melrivel.personnel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melrivel.personnel.R;
import com.melrivel.personnel.api.listener.LeaveTimePagerResponseListener;
import com.melrivel.personnel.repository.LeaveTimeBlockRepository;
import com.melrivel.personnel.service.LeaveTimeBlockService;
import com.melrivel.personnel.uiElement.LeaveTimeBulletin;
import com.melrivel.personnel.viewModel.AddSwitchViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockActivityViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockPagerViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class LeaveTimePageAdapter extends PagerAdapter {

    /**
     * The three adapters are only ever refilled, never replaced, so each page keeps the same
     * adapter after the pager is recentred; only their contents move between months.
     */
    private LeaveTimeBulletinAdapter mRightLeaveTimeBulletinAdapter;
    private LeaveTimeBulletinAdapter mLeftLeaveTimeBulletinAdapter;
    private LeaveTimeBulletinAdapter mCurrentLeaveTimeBulletinAdapter;
    
    private LeaveTimeBlockRepository mLeaveTimeBlockRepository;
    /**
     * These views are assigned only in instantiateItem and stay null until the pager has built
     * that position, which getCurrentLayoutManager depends on for the centre one.
     */
    private LeaveTimeBulletin mRightLeaveTimeBulletin;
    private LeaveTimeBulletin mLeftLeaveTimeBulletin;
    private LeaveTimeBulletin mCurrentLeaveTimeBulletin;
    private LeaveTimeBlockPagerViewModel mLeaveTimeBlockPagerViewModel;
    private LeaveTimeBlockService mLeaveTimeBlockService;
    /**
     * Builds the map keys, e.g. March 2024 gives "2024/03"; every lookup in the change methods
     * must use this format to match the keys in mMonthToLeaveTimeBlockViewModels, and the fixed
     * locale keeps the key text from varying with the device locale.
     */
    private SimpleDateFormat mDateKeyFormat = new SimpleDateFormat("yyyy/MM", Locale.ENGLISH);
    /**
     * Fixed window of previous, selected and next month, returned by getCount and matched by the
     * three cases in instantiateItem.
     */
    private final int NUM_PAGES = 3;

    /**
     * The caller's map is kept by reference and handed on to every LeaveTimePagerResponseListener,
     * so the caller, this adapter and those listeners all work on one cache of months.
     */
    private HashMap<String, ArrayList<LeaveTimeBlockViewModel>> mMonthToLeaveTimeBlockViewModels;
    /**
     * Defaults to "Switch"; only the second constructor sets "Leave", and the change method checks
     * it case-insensitively, so any value other than "Switch" selects the leave view model for
     * fetches.
     */
    private String type = "Switch";
    private AppCompatActivity mLifecycleActivity;
    /**
     * Only one of these two view models is set, depending on which constructor ran; the other
     * stays null.
     */
    private AddSwitchViewModel mAddSwitchViewModel;
    private LeaveTimeBlockActivityViewModel mLeaveTimeBlockActivityViewModel;

    /**
     * Switch-mode constructor: keeps the AddSwitchViewModel, leaves type as "Switch" and
     * mLeaveTimeBlockActivityViewModel null.
     */
    public LeaveTimePageAdapter(AppCompatActivity lifecycleActivity,
                                AddSwitchViewModel addSwitchViewModel,
                                LeaveTimeBlockPagerViewModel leaveTimeBlockPagerViewModel,
                                LeaveTimeBlockRepository leaveTimeBlockRepository,
                                LeaveTimeBlockService leaveTimeBlockService,
                                HashMap<String, ArrayList<LeaveTimeBlockViewModel>> monthToLeaveTimeBlockViewModels){

        this.mLifecycleActivity = lifecycleActivity;
        this.mAddSwitchViewModel = addSwitchViewModel;
        this.mLeaveTimeBlockService = leaveTimeBlockService;
        this.mMonthToLeaveTimeBlockViewModels = monthToLeaveTimeBlockViewModels;
        this.mLeaveTimeBlockRepository = leaveTimeBlockRepository;
        this.mLeaveTimeBlockPagerViewModel = leaveTimeBlockPagerViewModel;

        // All three adapters share the same activity and service; they start empty and are filled
        // later by the change methods.
        this.mRightLeaveTimeBulletinAdapter = new LeaveTimeBulletinAdapter(this.mLifecycleActivity, this.mLeaveTimeBlockService);
        this.mLeftLeaveTimeBulletinAdapter = new LeaveTimeBulletinAdapter(this.mLifecycleActivity, this.mLeaveTimeBlockService);
        this.mCurrentLeaveTimeBulletinAdapter = new LeaveTimeBulletinAdapter(this.mLifecycleActivity, this.mLeaveTimeBlockService);
    }

    /**
     * Leave-mode constructor: sets type to "Leave" and keeps the activity view model, leaving
     * mAddSwitchViewModel null.
     */
    public LeaveTimePageAdapter(AppCompatActivity lifecycleActivity,
                                LeaveTimeBlockActivityViewModel leaveTimeBlockActivityViewModel,
                                LeaveTimeBlockPagerViewModel leaveTimeBlockPagerViewModel,
                                LeaveTimeBlockRepository leaveTimeBlockRepository,
                                LeaveTimeBlockService leaveTimeBlockService,
                                HashMap<String, ArrayList<LeaveTimeBlockViewModel>> monthToLeaveTimeBlockViewModels){


        this.type = "Leave";
        this.mLifecycleActivity = lifecycleActivity;
        this.mLeaveTimeBlockActivityViewModel = leaveTimeBlockActivityViewModel;
        this.mLeaveTimeBlockService = leaveTimeBlockService;
        this.mMonthToLeaveTimeBlockViewModels = monthToLeaveTimeBlockViewModels;
        this.mLeaveTimeBlockRepository = leaveTimeBlockRepository;
        this.mLeaveTimeBlockPagerViewModel = leaveTimeBlockPagerViewModel;

        this.mRightLeaveTimeBulletinAdapter = new LeaveTimeBulletinAdapter(this.mLifecycleActivity, this.mLeaveTimeBlockService);
        this.mLeftLeaveTimeBulletinAdapter = new LeaveTimeBulletinAdapter(this.mLifecycleActivity, this.mLeaveTimeBlockService);
        this.mCurrentLeaveTimeBulletinAdapter = new LeaveTimeBulletinAdapter(this.mLifecycleActivity, this.mLeaveTimeBlockService);
    }


    /**
     * Inflates a fresh page for each position and binds its leave_time_block view to the adapter
     * for that slot: 0 left, 1 centre, 2 right; getCount of 3 keeps position inside those cases.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = mLifecycleActivity.getLayoutInflater();
        View layout = null;

        layout = inflater.inflate(R.layout.page_test, null);
        switch (position){
            case 0: mLeftLeaveTimeBulletin = layout.findViewById(R.id.leave_time_block);
                mLeftLeaveTimeBulletin.setAdapter(mLeftLeaveTimeBulletinAdapter);
                break;
            case 1: mCurrentLeaveTimeBulletin = layout.findViewById(R.id.leave_time_block);
                mCurrentLeaveTimeBulletin.setAdapter(mCurrentLeaveTimeBulletinAdapter);
                break;
            case 2: mRightLeaveTimeBulletin = layout.findViewById(R.id.leave_time_block);
                mRightLeaveTimeBulletin.setAdapter(mRightLeaveTimeBulletinAdapter);
                break;
        }

        // The page must be added to the container here, and the returned view itself is the key
        // object the pager hands back to isViewFromObject and destroyItem.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so the cast always holds for pages
        // made by this adapter.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return NUM_PAGES;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check works because instantiateItem uses the page view itself as the key
        // object.
        return view == object;
    }

    /**
     * Called after the pager settles on an edge page; only position 0 or 2 does anything, and any
     * other value leaves all three adapters untouched. currentAdapterDate is the month the centre
     * page should show; the other two adapters are loaded with its neighbours so the pager can be
     * recentred on page 1.
     */
    public void changePage(int position, Calendar currentAdapterDate){
        // adjust ui

        Calendar rightAdapterDate =  Calendar.getInstance();
        // Copies the time rather than the Calendar so the add below never shifts the caller's
        // currentAdapterDate, which is still used for the key and the fetch.
        rightAdapterDate.setTime(currentAdapterDate.getTime());
        // One month after the given date, e.g. 2024/01 gives 2024/02; this feeds
        // mRightLeaveTimeBulletinAdapter.
        rightAdapterDate.add(Calendar.MONTH, 1);

        // One month before the given date; Calendar rolls the year, e.g. 2024/01 gives 2023/12 for
        // mLeftLeaveTimeBulletinAdapter.
        Calendar leftAdapterDate =  Calendar.getInstance();
        leftAdapterDate.setTime(currentAdapterDate.getTime());
        leftAdapterDate.add(Calendar.MONTH, -1);

        // Key for the centre month, looked up in both branches to decide between using the cache
        // and fetching.
        String currentAdapterDateKey = mDateKeyFormat.format(currentAdapterDate.getTime());

        // Left edge reached: refill right, centre, then left.
        if(position == 0){
            String rightAdapterDateKey = mDateKeyFormat.format(rightAdapterDate.getTime());
            // A missing right month becomes an empty list with no fetch; only the centre month
            // ever triggers a request.
            if (mMonthToLeaveTimeBlockViewModels.containsKey(rightAdapterDateKey)){
                mRightLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(mMonthToLeaveTimeBlockViewModels.get(rightAdapterDateKey));
            }
            else{
                mRightLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(new  ArrayList<LeaveTimeBlockViewModel>());
            }

            // A cached centre month is shown directly and no progress bar or request is started.
            if (mMonthToLeaveTimeBlockViewModels.containsKey(currentAdapterDateKey)){
                mCurrentLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(mMonthToLeaveTimeBlockViewModels.get(currentAdapterDateKey));
            }
            else{
                // The progress bar is turned on before the request, and the cleared centre list
                // and the bar are both handed over to the listener.
                mLeaveTimeBlockPagerViewModel.setProgressBarSwitch(true);
                mCurrentLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(new  ArrayList<LeaveTimeBlockViewModel>());

                // Picks the listener constructor matching the mode: the add-switch view model for
                // "Switch", the activity view model otherwise.
                if(type.equalsIgnoreCase("Switch")){
                    // The listener gets the map, the month's date and the centre adapter, so the
                    // fetched result is tied to the month requested here.
                    mLeaveTimeBlockRepository.getCalendarDataArrayList(
                            currentAdapterDate.getTime(),
                            new LeaveTimePagerResponseListener(
                                    mLifecycleActivity,
                                    mAddSwitchViewModel,
                                    mLeaveTimeBlockPagerViewModel,
                                    mLeaveTimeBlockService,
                                    mMonthToLeaveTimeBlockViewModels,
                                    currentAdapterDate.getTime(),
                                    mCurrentLeaveTimeBulletinAdapter
                            ));
                } else{

                    mLeaveTimeBlockRepository.getCalendarDataArrayList(
                            currentAdapterDate.getTime(),
                            new LeaveTimePagerResponseListener(
                                    mLifecycleActivity,
                                    mLeaveTimeBlockActivityViewModel,
                                    mLeaveTimeBlockPagerViewModel,
                                    mLeaveTimeBlockService,
                                    mMonthToLeaveTimeBlockViewModels,
                                    currentAdapterDate.getTime(),
                                    mCurrentLeaveTimeBulletinAdapter
                            ));
                }
            }



            // Left gets the month before the centre, cached or empty, the same rule as the right
            // side.
            String leftAdapterDateKey = mDateKeyFormat.format(leftAdapterDate.getTime());
            if (mMonthToLeaveTimeBlockViewModels.containsKey(leftAdapterDateKey)){
                mLeftLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(mMonthToLeaveTimeBlockViewModels.get(leftAdapterDateKey));
            }
            else{
                mLeftLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(new  ArrayList<LeaveTimeBlockViewModel>());
            }


        }
        else if (position == 2){

            // Right edge reached: the same three refills as position 0, done in the order left,
            // centre, right.
            String leftAdapterDateKey = mDateKeyFormat.format(leftAdapterDate.getTime());
            if (mMonthToLeaveTimeBlockViewModels.containsKey(leftAdapterDateKey)){
                mLeftLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(mMonthToLeaveTimeBlockViewModels.get(leftAdapterDateKey));

            }
            else{
                mLeftLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(new  ArrayList<LeaveTimeBlockViewModel>());
            }

            // Same cache-or-fetch rule as position 0 for the centre month.
            if (mMonthToLeaveTimeBlockViewModels.containsKey(currentAdapterDateKey)){
                mCurrentLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(mMonthToLeaveTimeBlockViewModels.get(currentAdapterDateKey));
            }
            else{

                // As at position 0, the centre list is cleared before the fetch so the previous
                // month's rows are not shown as this month's while loading.
                mLeaveTimeBlockPagerViewModel.setProgressBarSwitch(true);
                mCurrentLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(new  ArrayList<LeaveTimeBlockViewModel>());
                // Same mode switch as position 0 picks the view model passed to the listener.
                if(type.equalsIgnoreCase("Switch")) {
                    mLeaveTimeBlockRepository.getCalendarDataArrayList(
                            currentAdapterDate.getTime(),
                            new LeaveTimePagerResponseListener(
                                    mLifecycleActivity,
                                    mAddSwitchViewModel,
                                    mLeaveTimeBlockPagerViewModel,
                                    mLeaveTimeBlockService,
                                    mMonthToLeaveTimeBlockViewModels,
                                    currentAdapterDate.getTime(),
                                    mCurrentLeaveTimeBulletinAdapter
                            ));
                } else{
                    mLeaveTimeBlockRepository.getCalendarDataArrayList(
                            currentAdapterDate.getTime(),
                            new LeaveTimePagerResponseListener(
                                    mLifecycleActivity,
                                    mLeaveTimeBlockActivityViewModel,
                                    mLeaveTimeBlockPagerViewModel,
                                    mLeaveTimeBlockService,
                                    mMonthToLeaveTimeBlockViewModels,
                                    currentAdapterDate.getTime(),
                                    mCurrentLeaveTimeBulletinAdapter
                            ));
                }
            }


            // Right gets the month after the centre, cached or empty.
            String rightAdapterDateKey = mDateKeyFormat.format(rightAdapterDate.getTime());
            if (mMonthToLeaveTimeBlockViewModels.containsKey(rightAdapterDateKey)){
                mRightLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(mMonthToLeaveTimeBlockViewModels.get(rightAdapterDateKey));
            }
            else{
                mRightLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(new  ArrayList<LeaveTimeBlockViewModel>());
            }


        }
    }


    /**
     * Same paging as changePage, but each centre fetch always uses the add-switch view model
     * whatever the type, and the repository overload also receives emp_id, division_id and job_id;
     * results still go into the same month-keyed map.
     */
    public void otherSwitchChangePage(int position,
                                      Calendar currentAdapterDate,
                                      String emp_id, String division_id, String job_id){
        // adjust ui

        Calendar rightAdapterDate =  Calendar.getInstance();
        // Copied from currentAdapterDate's time so the add leaves the caller's Calendar unchanged.
        rightAdapterDate.setTime(currentAdapterDate.getTime());
        rightAdapterDate.add(Calendar.MONTH, 1);

        Calendar leftAdapterDate =  Calendar.getInstance();
        leftAdapterDate.setTime(currentAdapterDate.getTime());
        leftAdapterDate.add(Calendar.MONTH, -1);

        // Centre key in the shared "yyyy/MM" format, e.g. "2024/05".
        String currentAdapterDateKey = mDateKeyFormat.format(currentAdapterDate.getTime());

        // Left edge: right, centre, then left, as in changePage.
        if(position == 0){
            String rightAdapterDateKey = mDateKeyFormat.format(rightAdapterDate.getTime());
            if (mMonthToLeaveTimeBlockViewModels.containsKey(rightAdapterDateKey)){
                mRightLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(mMonthToLeaveTimeBlockViewModels.get(rightAdapterDateKey));
            }
            else{
                mRightLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(new  ArrayList<LeaveTimeBlockViewModel>());
            }

            if (mMonthToLeaveTimeBlockViewModels.containsKey(currentAdapterDateKey)){
                mCurrentLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(mMonthToLeaveTimeBlockViewModels.get(currentAdapterDateKey));
            }
            else{
                // Progress bar on and centre cleared before the fetch, as in changePage.
                mLeaveTimeBlockPagerViewModel.setProgressBarSwitch(true);
                mCurrentLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(new  ArrayList<LeaveTimeBlockViewModel>());
                // Five-argument overload: the three ids travel with the month to the repository.
                mLeaveTimeBlockRepository.getCalendarDataArrayList(
                        currentAdapterDate.getTime(),
                        new LeaveTimePagerResponseListener(
                                mLifecycleActivity,
                                mAddSwitchViewModel,
                                mLeaveTimeBlockPagerViewModel,
                                mLeaveTimeBlockService,
                                mMonthToLeaveTimeBlockViewModels,
                                currentAdapterDate.getTime(),
                                mCurrentLeaveTimeBulletinAdapter
                        ), emp_id, division_id, job_id);
            }

            // The month before the centre, cached or empty, with no fetch.
            String leftAdapterDateKey = mDateKeyFormat.format(leftAdapterDate.getTime());
            if (mMonthToLeaveTimeBlockViewModels.containsKey(leftAdapterDateKey)){
                mLeftLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(mMonthToLeaveTimeBlockViewModels.get(leftAdapterDateKey));
            }
            else{
                mLeftLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(new  ArrayList<LeaveTimeBlockViewModel>());
            }


        }
        else if (position == 2){

            // Right edge: left, centre, then right.
            String leftAdapterDateKey = mDateKeyFormat.format(leftAdapterDate.getTime());
            if (mMonthToLeaveTimeBlockViewModels.containsKey(leftAdapterDateKey)){
                mLeftLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(mMonthToLeaveTimeBlockViewModels.get(leftAdapterDateKey));

            }
            else{
                mLeftLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(new  ArrayList<LeaveTimeBlockViewModel>());
            }

            // Centre month from the cache when present, otherwise fetched with the ids below.
            if (mMonthToLeaveTimeBlockViewModels.containsKey(currentAdapterDateKey)){
                mCurrentLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(mMonthToLeaveTimeBlockViewModels.get(currentAdapterDateKey));
            }
            else{

                mLeaveTimeBlockPagerViewModel.setProgressBarSwitch(true);
                mCurrentLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(new  ArrayList<LeaveTimeBlockViewModel>());
                // Same request as the position 0 branch, with the same three ids.
                mLeaveTimeBlockRepository.getCalendarDataArrayList(
                        currentAdapterDate.getTime(),
                        new LeaveTimePagerResponseListener(
                                mLifecycleActivity,
                                mAddSwitchViewModel,
                                mLeaveTimeBlockPagerViewModel,
                                mLeaveTimeBlockService,
                                mMonthToLeaveTimeBlockViewModels,
                                currentAdapterDate.getTime(),
                                mCurrentLeaveTimeBulletinAdapter
                        ), emp_id, division_id, job_id);
            }


            // The month after the centre, cached or empty, with no fetch.
            String rightAdapterDateKey = mDateKeyFormat.format(rightAdapterDate.getTime());
            if (mMonthToLeaveTimeBlockViewModels.containsKey(rightAdapterDateKey)){
                mRightLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(mMonthToLeaveTimeBlockViewModels.get(rightAdapterDateKey));
            }
            else{
                mRightLeaveTimeBulletinAdapter.setLeaveTimeBlockViewModelsWithoutUIUpdate(new  ArrayList<LeaveTimeBlockViewModel>());
            }


        }
    }


    /**
     * The getters return the live instances, so whatever a caller puts in them appears on the
     * pages after refresh.
     */
    public LeaveTimeBulletinAdapter getRightLeaveTimeBulletinAdapter(){
        return  this.mRightLeaveTimeBulletinAdapter;
    }
    public LeaveTimeBulletinAdapter getLeftLeaveTimeBulletinAdapter(){
        return  this.mLeftLeaveTimeBulletinAdapter;
    }
    public LeaveTimeBulletinAdapter getCurrentLeaveTimeBulletinAdapter(){
        return this.mCurrentLeaveTimeBulletinAdapter;
    }

    /**
     * Refreshes the three month adapters and recentres the pager on page 1 without animation, so
     * the middle page always shows the selected month.
     */
    public void refresh(ViewPager viewPager) {
        // The change methods fill the adapters through setLeaveTimeBlockViewModelsWithoutUIUpdate,
        // and refresh is where notifyDataSetChanged is called on all three.
        mLeftLeaveTimeBulletinAdapter.notifyDataSetChanged();
        mRightLeaveTimeBulletinAdapter.notifyDataSetChanged();
        mCurrentLeaveTimeBulletinAdapter.notifyDataSetChanged();
        // Since the change methods already moved the landed month into the centre adapter, jumping
        // from page 0 or 2 back to page 1 shows the same month.
        viewPager.setCurrentItem(1, false);
        notifyDataSetChanged();
    }

    /**
     * Requires page 1 to have been instantiated, because mCurrentLeaveTimeBulletin is set only in
     * instantiateItem.
     */
    public RecyclerView.LayoutManager getCurrentLayoutManager(){
        return this.mCurrentLeaveTimeBulletin.getLayoutManager();
    }

}
