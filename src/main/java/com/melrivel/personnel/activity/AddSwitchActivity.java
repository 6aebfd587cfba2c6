/*
 * Lets the user pick one of their own time blocks and one block of another staff member, then
 * submits both as a schedule switch. Two three-page month pagers do the picking: mine is driven by
 * AddSwitchViewModel's date, the other by OtherCalendarViewModel's date, which is mirrored into
 * AddSwitchViewModel as the other date for its title. Each pager has its own single-select
 * LeaveTimeBlockService and its own month cache, but both share one LeaveTimeBlockRepository.
 * onCreate must build the view models before either calendar, and getMyCalendar before
 * getOtherCalendar, because the other side reuses the repository and start date made there.
 * Choosing a staff member is what loads the other pager's blocks.
 */
package com.melrivel.personnel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.adapter.LeaveTimePageAdapter;
import com.melrivel.personnel.api.listener.BaseApiResponseListener;
import com.melrivel.personnel.api.listener.LeaveTimePagerPreselectTodayResponseListener;
import com.melrivel.personnel.factory.viewModelProvider.LeaveTimeBlockPagerViewModelFactory;
import com.melrivel.personnel.listener.MyTimeBlockPageChangeListener;
import com.melrivel.personnel.listener.OtherTimeBlockPageChangeListener;
import com.melrivel.personnel.model.localmodel.ApprovalByModel;
import com.melrivel.personnel.model.localmodel.StaffsModel;
import com.melrivel.personnel.model.submodel.StaffData;
import com.melrivel.personnel.repository.AddScheduleSwitchRepository;
import com.melrivel.personnel.repository.LeaveTimeBlockRepository;
import com.melrivel.personnel.service.LeaveTimeBlockService;
import com.melrivel.personnel.uiElement.CTOTApprovalBySpinners;
import com.melrivel.personnel.uiElement.StaffSpinners;
import com.melrivel.personnel.uiElement.FontTextView;
import com.melrivel.personnel.viewModel.AddSwitchViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockPagerViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockViewModel;
import com.melrivel.personnel.viewModel.OtherCalendarViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class AddSwitchActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.date_title)
    FontTextView mDateTitleTextView;
    @BindView(R.id.other_date_title)
    FontTextView mOtherDateTitleTextView;
    @BindView(R.id.approval_by_spinner)
    Spinner mApprovalBySpinner;

    @BindView(R.id.approval_by_level_two_spinner)
    Spinner mApprovalByLevelTwoSpinner;

    /**
     * Kept so the anonymous save listener can reach this activity, set its result and close it.
     */
    private Context mContext;
    private AddSwitchViewModel mViewModel;
    private StaffSpinners mStaffSpinners;
    // The other pager moves its own date, so it has its own view model instance.
    private OtherCalendarViewModel mOtherCalendarViewModel;

    private LeaveTimeBlockPagerViewModel mLeaveTimeBlockPagerViewModel;
    private LeaveTimeBlockPagerViewModel mOtherLeaveTimeBlockPagerViewModel;
    /**
     * Set once in getMyCalendar and reused by getOtherCalendar, so both pagers open on the same
     * month.
     */
    private Calendar mCurrentDate;
    private LeaveTimePageAdapter mLeaveTimePageAdapter;
    private LeaveTimePageAdapter mOtherLeaveTimePageAdapter;
    private LeaveTimeBlockRepository mLeaveTimeBlockRepository;
    private LeaveTimeBlockService mLeaveTimeBlockService;
    private LeaveTimeBlockService mOtherLeaveTimeBlockService;
    /**
     * Cache of time block view models per month for my pager, handed to its adapter and to the
     * response listener that fills it.
     */
    private HashMap<String, ArrayList<LeaveTimeBlockViewModel>> mMonthToLeaveTimeBlockViewModels;
    /**
     * The other pager's cache, cleared whenever a different staff member is chosen so the previous
     * person's blocks are not shown again.
     */
    private HashMap<String, ArrayList<LeaveTimeBlockViewModel>> mOtherMonthToLeaveTimeBlockViewModels;
    @BindView(R.id.department_spinner)
    Spinner mDepartmentSpinner;
    @BindView(R.id.staff_spinner)
    Spinner mStaffSpinner;
    @BindView(R.id.team_spinner)
    Spinner mTeamSpinner;
    @BindView(R.id.approval_by_section)
    RelativeLayout mApprovalBySection;
    @BindView(R.id.approval_by_level_two_section)
    RelativeLayout mApprovalByLevelTwoSection;

    @BindView(R.id.progress_bar_leave_time_block)
    ProgressBar mProgressBar;
    @BindView(R.id.leave_time_block_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.other_progress_bar_leave_time_block)
    ProgressBar mOtherProgressBar;
    @BindView(R.id.other_leave_time_block_view_pager)
    ViewPager mOtherViewPager;

    @BindView(R.id.close)
    ImageView mCancelImageView;
    @BindView(R.id.save)
    TextView mSaveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        View rootView = getLayoutInflater().inflate(R.layout.activity_add_switch, null);
        setContentView(rootView);

        // Binding must follow setContentView and precede setView, which writes to the bound
        // mTitle.
        ButterKnife.bind(this, rootView);

        setView();
        setViewModel();
        setListener();
        getMyCalendar();
        getOtherCalendar();

        // Created after setViewModel because it writes the chosen department, team and staff into
        // mViewModel, which getOtherStaffCalendar reads.
        mStaffSpinners = new StaffSpinners(this, mViewModel, mDepartmentSpinner, mTeamSpinner, mStaffSpinner);
        mStaffSpinners.getDepartments();
        new CTOTApprovalBySpinners(this, mViewModel, mApprovalBySpinner, mApprovalByLevelTwoSpinner,
                mApprovalBySection, mApprovalByLevelTwoSection).getApprovalBy();

    }

    private void setView() {

        // Inline font colours style the title, with Switch in bold and a different colour.
        mTitle.setText(Html.fromHtml(
                "<font color=#ffffff>Select Your </font><b><font color=#f0d05f>Switch </font></b><font color=#ffffff>Date & Time</font>"));


    }

    private void setViewModel() {
        // Scoped to this activity, so the staff and approval spinner helpers and the adapters all
        // share this one instance.
        mViewModel = ViewModelProviders.of(this)
                .get(AddSwitchViewModel.class);

        // OtherCalendarViewModel is a separate class, so it gets its own instance under the
        // default key.
        mOtherCalendarViewModel = ViewModelProviders.of(this)
                .get(OtherCalendarViewModel.class);

        mLeaveTimeBlockPagerViewModel = ViewModelProviders
                .of(this, new LeaveTimeBlockPagerViewModelFactory(this))
                .get(LeaveTimeBlockPagerViewModel.class);

        // A second key gives the other pager its own progress bar switch.
        mOtherLeaveTimeBlockPagerViewModel = ViewModelProviders
                .of(this, new LeaveTimeBlockPagerViewModelFactory(this))
                .get("other", LeaveTimeBlockPagerViewModel.class);

    }

    private void setListener() {

        mCancelImageView.setOnClickListener(v -> {
            finish();
        });

        // Save sends my selected time block and the other staff member's selected time block.
        // Nothing is sent while either side has no block selected. The result is reported as
        // RESULT_OK before the activity closes.
        mSaveBtn.setOnClickListener(v -> {
            AddScheduleSwitchRepository repository = new AddScheduleSwitchRepository(mContext);
            // Each service must hold at least one chosen block; with single select the chosen
            // block is the one at index 0 that gets sent.
            if (mLeaveTimeBlockService.getLeaveScheduleModels().size() > 0
                    && mOtherLeaveTimeBlockService.getLeaveScheduleModels().size() > 0) {
                repository.addSwitch(new BaseApiResponseListener(mContext) {

                    @Override
                    public void successCallBack(Object response) {
                        // Only the success path is handled here; other outcomes are left to
                        // BaseApiResponseListener.
                        WindowUtil.getInstance().dismissProgressDialog();
                        // mContext is this activity, so the cast always holds.
                        Activity hostAct = (Activity) mContext;
                        hostAct.setResult(Activity.RESULT_OK);
                        hostAct.finish();
                    }
                }, mViewModel, mLeaveTimeBlockService.getLeaveScheduleModels().get(0), mOtherLeaveTimeBlockService.getLeaveScheduleModels().get(0));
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

        mLeaveTimeBlockService = new LeaveTimeBlockService();
        // Single select keeps my side to one chosen block, the one the save sends.
        mLeaveTimeBlockService.setType("SINGLE_SELECT");
        mMonthToLeaveTimeBlockViewModels
                = new HashMap<>();

        mLeaveTimeBlockRepository = new LeaveTimeBlockRepository(this);
        // Built from mViewModel, so this pager's pages follow my date, not the other pager's.
        mLeaveTimePageAdapter = new LeaveTimePageAdapter(this, mViewModel,
                mLeaveTimeBlockPagerViewModel, mLeaveTimeBlockRepository,
                mLeaveTimeBlockService,
                mMonthToLeaveTimeBlockViewModels);

        // Each date change produces a new title, which the next observer puts on screen.
        mViewModel.getDateLiveData().observe(this, date -> {

            mViewModel.setDateTitle(date);

        });

        mViewModel.getDateTitleLiveData().observe(this, dateTitle -> {
            mDateTitleTextView.setText(dateTitle);
        });


        mViewPager.setAdapter(mLeaveTimePageAdapter);

        // Page 1 is the shown month, with pages 0 and 2 as its neighbours.
        mViewPager.setCurrentItem(1);

        // A limit of 2 keeps all three pages alive, so the month arrows can refresh them in place.
        mViewPager.setOffscreenPageLimit(2);

        MyTimeBlockPageChangeListener myTimeBlockPageChangeListener
                = new MyTimeBlockPageChangeListener(mViewModel,
                mViewPager,
                (mLeaveTimePageAdapter));




        // Ensures this listener is the only page change listener on my pager.
        mViewPager.clearOnPageChangeListeners();

        mViewPager.addOnPageChangeListener(myTimeBlockPageChangeListener);



        mCurrentDate = Calendar.getInstance();

        // Fetches the current month for my own calendar; the response listener fills
        // mMonthToLeaveTimeBlockViewModels and the adapter.
        mLeaveTimeBlockRepository
                .getCalendarDataArrayList(mCurrentDate.getTime(),
                        new LeaveTimePagerPreselectTodayResponseListener(this, mViewModel,
                                mLeaveTimeBlockPagerViewModel,
                                mLeaveTimeBlockService,
                                mMonthToLeaveTimeBlockViewModels,
                                mLeaveTimePageAdapter));

        // Setting the date runs the observers above, so the title shows before the fetch returns.
        mViewModel.setDate(mCurrentDate.getTime());

    }

    /**
     * Sets up the second pager, which shows the chosen staff member's time blocks. Its months are
     * only fetched once a staff member is chosen (see getOtherStaffCalendar).
     */
    private void getOtherCalendar() {

        mOtherLeaveTimeBlockPagerViewModel
                .getProgressBarSwitchLiveData()
                .observe(this, progressBarSwitch -> {

                    if (progressBarSwitch)
                        mOtherProgressBar.setVisibility(View.VISIBLE);
                    else
                        mOtherProgressBar.setVisibility(View.GONE);
                });

        // One block of the other staff member is switched with mine, so this side is single
        // select too.
        mOtherLeaveTimeBlockService = new LeaveTimeBlockService();
        mOtherLeaveTimeBlockService.setType("SINGLE_SELECT");
        mOtherMonthToLeaveTimeBlockViewModels
                = new HashMap<>();

        // Reuses the repository made in getMyCalendar, which must already have run or this would
        // pass null.
        mOtherLeaveTimePageAdapter = new LeaveTimePageAdapter(this, mOtherCalendarViewModel,
                mOtherLeaveTimeBlockPagerViewModel, mLeaveTimeBlockRepository,
                mOtherLeaveTimeBlockService,
                mOtherMonthToLeaveTimeBlockViewModels);

        // The other pager's month lives in its own view model; the form keeps it as the other
        // date, which gives the other title text.
        mOtherCalendarViewModel.getDateLiveData().observe(this, date -> {

            mViewModel.setOtherDate(date);

        });

        // Second step of the chain: other date to other title text.
        mViewModel.getOtherDateLiveData().observe(this, date -> {

            mViewModel.setOtherDateTitle(date);

        });

        mViewModel.getOtherDateTitleLiveData().observe(this, dateTitle -> {
            mOtherDateTitleTextView.setText(dateTitle);
        });

        mOtherViewPager.setAdapter(mOtherLeaveTimePageAdapter);

        // Same three-page layout as my pager: page 1 shown, all pages kept alive.
        mOtherViewPager.setCurrentItem(1);

        mOtherViewPager.setOffscreenPageLimit(2);

        OtherTimeBlockPageChangeListener otherTimeBlockPageChangeListener
                = new OtherTimeBlockPageChangeListener(mOtherCalendarViewModel,
                mOtherViewPager,
                (mOtherLeaveTimePageAdapter));

        mOtherViewPager.addOnPageChangeListener(otherTimeBlockPageChangeListener);

        // No staff is chosen yet, so this only sets the month and its title; nothing is fetched.
        mOtherCalendarViewModel.setDate(mCurrentDate.getTime());
    }

    /**
     * The months fetched and the block picked for the staff member shown before are dropped, then
     * the shown month is fetched for the chosen one with their team, region and staff id.
     */
    private void getOtherStaffCalendar() {
        // changeOtherPage reads region, team and staff from the other view model and dereferences
        // them, so they are copied here before the first fetch.
        mOtherCalendarViewModel.setRegion(mViewModel.getRegion().getValue());
        mOtherCalendarViewModel.setTeam(mViewModel.getTeam().getValue());
        mOtherCalendarViewModel.setStaff(mViewModel.getStaff().getValue());

        mOtherMonthToLeaveTimeBlockViewModels.clear();
        // Drops the block chosen for the previous staff member, so the save cannot send it for the
        // new one.
        mOtherLeaveTimeBlockService.getLeaveScheduleModelDictionary().clear();

        changeOtherPage(0);
    }

    /**
     * Moves back one month by rebuilding page 0 with the new date and refreshing all three month
     * adapters.
     */
    @OnClick(R.id.previous_month_icon)
    public void onClickPreviousMonthIcon(View view) {

        // Steps only my date; the other pager's month is untouched. For example, viewing March,
        // this moves to February and page 0 is rebuilt for February.
        mViewModel.decrementDateByAMonth();

        Calendar dateUpdated = Calendar.getInstance();
        // The date is read back from the view model so the page is built from the month after the
        // step.
        dateUpdated.setTime(mViewModel.getDateLiveData().getValue());

        mLeaveTimePageAdapter
                .changePage(0, dateUpdated);

        mLeaveTimePageAdapter.refresh(mViewPager);
    }

    @OnClick(R.id.next_month_icon)
    public void onClickNextMonthIcon(View view) {

        // Viewing March, this moves to April and page 2 is rebuilt for April.
        mViewModel.incrementDateByAMonth();

        Calendar dateUpdated = Calendar.getInstance();
        dateUpdated.setTime(mViewModel.getDateLiveData().getValue());

        mLeaveTimePageAdapter
                .changePage(2, dateUpdated);

        mLeaveTimePageAdapter.refresh(mViewPager);
    }

    /**
     * The other pager's arrows step its own month the same way, fetching the chosen staff
     * member's blocks for a month not fetched yet.
     */
    @OnClick(R.id.other_previous_month_icon)
    public void onClickOtherPreviousMonthIcon(View view) {

        // The step happens first so changeOtherPage reads the new month from the view model.
        mOtherCalendarViewModel.decrementDateByAMonth();

        changeOtherPage(0);
    }

    @OnClick(R.id.other_next_month_icon)
    public void onClickOtherNextMonthIcon(View view) {

        mOtherCalendarViewModel.incrementDateByAMonth();

        changeOtherPage(2);
    }

    /**
     * Refills the other pager around its view model's month with the chosen staff member's blocks.
     * Pages 0 and 2 fill the same three adapters, so page 0 also serves a fresh load.
     */
    private void changeOtherPage(int position) {

        Calendar dateUpdated = Calendar.getInstance();
        dateUpdated.setTime(mOtherCalendarViewModel.getDateLiveData().getValue());

        // Fetches with the team code, region id and staff id held in the other view model; each
        // must be set, which getOtherStaffCalendar does when a staff member is chosen.
        mOtherLeaveTimePageAdapter
                .otherSwitchChangePage(position, dateUpdated,
                        mOtherCalendarViewModel.getTeam().getValue().getTeam_code(),
                        mOtherCalendarViewModel.getRegion().getValue().getRegion_id(),
                        mOtherCalendarViewModel.getStaff().getValue().getStaff_id());

        // Refreshes the other pager's three month adapters in place, as the kept-alive pages
        // allow.
        mOtherLeaveTimePageAdapter.refresh(mOtherViewPager);
    }

    protected void onItemSelectedDepartmentSpinner(AdapterView<?> adapterView, View view, int i, long id) {
        // Department and team selections are forwarded to the helper that owns the department,
        // team and staff chain.
        mStaffSpinners.onItemSelectedDepartmentSpinner(adapterView, view, i, id);
    }

    protected void onItemSelectedTeamSpinner(AdapterView<?> adapterView, View view, int i, long id) {
        mStaffSpinners.onItemSelectedTeamSpinner(adapterView, view, i, id);
    }

    /**
     * The selected staff member is kept in the view model for the save request, and the other
     * pager shows that staff member's time blocks.
     */
    protected void onItemSelectedStaffSpinner(AdapterView<?> adapterView, View view, int i, long id) {
        // Staff spinner items are StaffsModel, unlike the level-two approval items, which are
        // StaffData.
        StaffsModel staffsModel = (StaffsModel) adapterView.getItemAtPosition(i);
        mViewModel.setStaff(staffsModel);
        // Each pick, including the same person again, clears the other side and fetches again.
        getOtherStaffCalendar();
    }

    protected void onItemClickApprovalBySpinner(AdapterView<?> parent, View view, int position, long id) {
        ApprovalByModel approvalByModel = (ApprovalByModel) parent.getItemAtPosition(position);
        mViewModel.setApprovalBy(approvalByModel);
    }

    protected void onItemClickApprovalByLevelTwoSpinner(AdapterView<?> parent, View view, int position, long id) {
        // Level-two approver items are StaffData, while level-one items are ApprovalByModel.
        StaffData staffData = (StaffData) parent.getItemAtPosition(position);
        mViewModel.setApprovalByLevelTwo(staffData);
    }

    @OnTextChanged(value = R.id.reason, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void afterAbsenceReasonChanged(Editable editable) {
        // Stored after every edit, so the save sends the latest text of the reason field.
        mViewModel.setReason(editable.toString());
    }

    /**
     * On every touch down, the keyboard is hidden when the touch misses the focused text field.
     * The event is always passed on afterwards, so normal clicks still work.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        WindowUtil.getInstance().hideSoftInputOnTouchOutside(this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
