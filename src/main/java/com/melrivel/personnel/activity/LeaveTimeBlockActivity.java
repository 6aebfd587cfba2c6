package com.melrivel.personnel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrivel.personnel.R;
import com.melrivel.personnel.adapter.LeaveTimePageAdapter;
import com.melrivel.personnel.api.listener.LeaveTimePagerInitialResponseListener;
import com.melrivel.personnel.api.listener.LeaveTimePagerPreselectTodayResponseListener;
import com.melrivel.personnel.factory.viewModelProvider.LeaveTimeBlockPagerViewModelFactory;
import com.melrivel.personnel.listener.LeaveTimeBlockPageChangeListener;
import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;
import com.melrivel.personnel.repository.LeaveTimeBlockRepository;
import com.melrivel.personnel.service.LeaveTimeBlockService;
import com.melrivel.personnel.uiElement.FontTextView;
import com.melrivel.personnel.viewModel.LeaveTimeBlockActivityViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockPagerViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * First step of a new absence: the user's own shift blocks month by month. The chosen blocks go on
 * to NewLeaveScheduleActivity, which hands its edited rows back here.
 */
public class LeaveTimeBlockActivity extends AppCompatActivity {

    /**
     * Holds one LeaveScheduleModel when a calendar shift opens this screen, and the chosen list on
     * the way to NewLeaveScheduleActivity and back.
     */
    public static final String LEAVE_SCHEDULE_MODELS_EXTRA = "LEAVE_SCHEUDLE_MODELS_EXTRA";
    /**
     * Only results with this code are handled in onActivityResult.
     */
    private static final int NEW_LEAVE_SCHEDULE_REQUEST = 1;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.close)
    ImageView mCancelImageView;
    @BindView(R.id.next)
    TextView mNextBtn;
    @BindView(R.id.date_title)
    FontTextView mDateTitleTextView;
    @BindView(R.id.progress_bar_leave_time_block)
    ProgressBar mProgressBar;
    @BindView(R.id.leave_time_block_view_pager)
    ViewPager mViewPager;

    private LeaveTimeBlockActivityViewModel mViewModel;
    private LeaveTimeBlockPagerViewModel mLeaveTimeBlockPagerViewModel;
    private LeaveTimePageAdapter mLeaveTimePageAdapter;
    private LeaveTimeBlockRepository mLeaveTimeBlockRepository;
    private LeaveTimeBlockService mLeaveTimeBlockService;
    private HashMap<String, ArrayList<LeaveTimeBlockViewModel>> mMonthToLeaveTimeBlockViewModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_leave_time_block, null);
        setContentView(rootView);

        ButterKnife.bind(this, rootView);

        setView();
        setViewModel();
        setListener();
        getMyCalendar();
    }

    private void setView() {

        // The title mixes white and highlighted bold text through inline HTML font tags.
        mTitle.setText(Html.fromHtml(
                "<font color=#ffffff>Select Your </font><b><font color=#f0d05f>Absence </font></b><font color=#ffffff>Date & Time</font>"));
    }

    private void setViewModel() {
        mViewModel = ViewModelProviders.of(this)
                .get(LeaveTimeBlockActivityViewModel.class);

        mLeaveTimeBlockPagerViewModel = ViewModelProviders
                .of(this, new LeaveTimeBlockPagerViewModelFactory(this))
                .get(LeaveTimeBlockPagerViewModel.class);
    }

    private void setListener() {

        mCancelImageView.setOnClickListener(v -> {
            finish();
        });

        // Next hands every chosen block on to the form. Nothing happens while no block is chosen.
        mNextBtn.setOnClickListener(v -> {
            if (mLeaveTimeBlockService.getLeaveScheduleModels().size() > 0) {
                Intent intent = new Intent(this, NewLeaveScheduleActivity.class);
                // The same key brings the edited rows back in onActivityResult.
                intent.putParcelableArrayListExtra(LEAVE_SCHEDULE_MODELS_EXTRA, mLeaveTimeBlockService.getLeaveScheduleModels());
                startActivityForResult(intent, NEW_LEAVE_SCHEDULE_REQUEST);
            }
        });
    }

    private void getMyCalendar() {

        mLeaveTimeBlockPagerViewModel
                .getProgressBarSwitchLiveData()
                .observe(this, progressBarSwitch -> {

                    if (progressBarSwitch)
                        mProgressBar.setVisibility(View.VISIBLE);
                    else
                        mProgressBar.setVisibility(View.GONE);
                });

        // The service keeps its default MULTIPLE_SELECT type, so several blocks can be chosen.
        mLeaveTimeBlockService = new LeaveTimeBlockService();
        mMonthToLeaveTimeBlockViewModels = new HashMap<>();

        mLeaveTimeBlockRepository = new LeaveTimeBlockRepository(this);
        mLeaveTimePageAdapter = new LeaveTimePageAdapter(this, mViewModel,
                mLeaveTimeBlockPagerViewModel, mLeaveTimeBlockRepository,
                mLeaveTimeBlockService,
                mMonthToLeaveTimeBlockViewModels);

        mViewModel.getDateLiveData().observe(this, date -> {

            mViewModel.setDateTitle(date);

        });

        mViewModel.getDateTitleLiveData().observe(this, dateTitle -> {
            mDateTitleTextView.setText(dateTitle);
        });

        // Page 1 is the shown month between its neighbours; all three pages stay alive so their
        // adapters can be refreshed in place.
        mViewPager.setAdapter(mLeaveTimePageAdapter);

        mViewPager.setCurrentItem(1);

        mViewPager.setOffscreenPageLimit(2);

        mViewPager.clearOnPageChangeListeners();

        mViewPager.addOnPageChangeListener(new LeaveTimeBlockPageChangeListener(mViewModel,
                mViewPager,
                mLeaveTimePageAdapter));

        // A shift tapped in the calendar comes already chosen, and its month is loaded with that
        // block highlighted. Otherwise today's month is loaded with today's blocks chosen.
        LeaveScheduleModel leaveScheduleModel = getIntent().getParcelableExtra(LEAVE_SCHEDULE_MODELS_EXTRA);
        if (leaveScheduleModel != null) {
            // Added before the fetch starts, so the selection already holds the block when the
            // reply comes back.
            mLeaveTimeBlockService.addLeaveScheduleModel(leaveScheduleModel);
            mLeaveTimeBlockRepository
                    .getCalendarDataArrayList(leaveScheduleModel.getFromDate(),
                            new LeaveTimePagerInitialResponseListener(this,
                                    mLeaveTimeBlockPagerViewModel,
                                    mLeaveTimeBlockService,
                                    mMonthToLeaveTimeBlockViewModels,
                                    new SimpleDateFormat("yyyy/MM", Locale.ENGLISH).format(leaveScheduleModel.getFromDate()),
                                    mLeaveTimePageAdapter,
                                    leaveScheduleModel));

            // The shown month follows the shift's start, not today, so the title and the arrows
            // start from there.
            mViewModel.setDate(leaveScheduleModel.getFromDate());
        } else {
            mLeaveTimeBlockRepository
                    .getCalendarDataArrayList(Calendar.getInstance().getTime(),
                            new LeaveTimePagerPreselectTodayResponseListener(this, mViewModel,
                                    mLeaveTimeBlockPagerViewModel,
                                    mLeaveTimeBlockService,
                                    mMonthToLeaveTimeBlockViewModels,
                                    mLeaveTimePageAdapter));

            mViewModel.setDate(Calendar.getInstance().getTime());
        }
    }

    /**
     * Moves back one month by rebuilding page 0 with the new date and refreshing all three month
     * adapters, then recentres on page 1 without animation.
     */
    @OnClick(R.id.previous_month_icon)
    public void onClickPreviousMonthIcon(View view) {

        // The date is stepped before it is read back, so page 0 is built for the new month.
        mViewModel.decrementDateByAMonth();

        Calendar dateUpdated = Calendar.getInstance();
        dateUpdated.setTime(mViewModel.getDateLiveData().getValue());

        mLeaveTimePageAdapter
                .changePage(0, dateUpdated);

        mLeaveTimePageAdapter.refresh(mViewPager);
    }

    /**
     * Same as the previous-month step, but rebuilds page 2, the next-month side.
     */
    @OnClick(R.id.next_month_icon)
    public void onClickNextMonthIcon(View view) {

        mViewModel.incrementDateByAMonth();

        Calendar dateUpdated = Calendar.getInstance();
        dateUpdated.setTime(mViewModel.getDateLiveData().getValue());

        mLeaveTimePageAdapter
                .changePage(2, dateUpdated);

        mLeaveTimePageAdapter.refresh(mViewPager);
    }

    /**
     * A saved form closes this screen too, so the calendar reloads. Otherwise the rows the form
     * held, with their edited times, become the selection of the shown month.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != NEW_LEAVE_SCHEDULE_REQUEST)
            return;

        // RESULT_OK is passed on so the screen that opened this one sees the save too.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (data != null) {
            ArrayList<LeaveScheduleModel> leaveScheduleModels = data.getParcelableArrayListExtra(LEAVE_SCHEDULE_MODELS_EXTRA);
            // The service takes the returned rows first. updateSelection then applies them to the
            // shown month's blocks only, and only that month's adapter is notified below.
            mLeaveTimeBlockService.updateLeaveScheduleModelsFromNewLeaveScheduleActivity(leaveScheduleModels);
            mLeaveTimeBlockService.updateSelection(mLeaveTimePageAdapter.getCurrentLeaveTimeBulletinAdapter().getLeaveTimeBlockViewModels());
            // Without this the shown month keeps drawing the old selection.
            mLeaveTimePageAdapter.getCurrentLeaveTimeBulletinAdapter().notifyDataSetChanged();
        }
    }
}
