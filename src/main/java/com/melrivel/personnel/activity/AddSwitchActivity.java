package com.melrivel.personnel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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

import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.android.utillibrary.utils.ToastUtil;
import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.adapter.HighLightSelectionArrayAdapter;
import com.melrivel.personnel.adapter.LeaveTimePageAdapter;
import com.melrivel.personnel.api.listener.BaseApiResponseListener;
import com.melrivel.personnel.api.listener.CTOTApprovalByGroupAndStaffSpinnerResponseListener;
import com.melrivel.personnel.api.listener.CTOTApprovalByGroupSpinnerResponseListener;
import com.melrivel.personnel.api.listener.CTOTApprovalByStaffsSpinnerResponseListener;
import com.melrivel.personnel.api.listener.GetCTOTApprovalByStatusResponseListener;
import com.melrivel.personnel.api.listener.LeaveTimePagerPreselectTodayResponseListener;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.api.response.ResponseStatus;
import com.melrivel.personnel.factory.viewModelProvider.LeaveTimeBlockPagerViewModelFactory;
import com.melrivel.personnel.listener.MyTimeBlockPageChangeListener;
import com.melrivel.personnel.listener.OtherTimeBlockPageChangeListener;
import com.melrivel.personnel.model.localmodel.ApprovalByModel;
import com.melrivel.personnel.model.localmodel.StaffModel;
import com.melrivel.personnel.model.localmodel.StaffsModel;
import com.melrivel.personnel.model.localmodel.StaffsRegionModel;
import com.melrivel.personnel.model.localmodel.StaffsTeamModel;
import com.melrivel.personnel.model.submodel.StaffData;
import com.melrivel.personnel.repository.AddScheduleSwitchRepository;
import com.melrivel.personnel.repository.ApprovalByGroupAndStaffRepository;
import com.melrivel.personnel.repository.ApprovalByGroupRepository;
import com.melrivel.personnel.repository.ApprovalByStaffRepository;
import com.melrivel.personnel.repository.GetApprovalByStatusRepository;
import com.melrivel.personnel.repository.GetStaffsRepository;
import com.melrivel.personnel.repository.LeaveTimeBlockRepository;
import com.melrivel.personnel.service.LeaveTimeBlockService;
import com.melrivel.personnel.uiElement.FontTextView;
import com.melrivel.personnel.viewModel.AddSwitchViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockPagerViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockViewModel;
import com.melrivel.personnel.viewModel.OtherCalendarViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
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

    private Context mContext;
    private AddSwitchViewModel mViewModel;
    // The other pager moves its own date, so it has its own view model instance.
    private OtherCalendarViewModel mOtherCalendarViewModel;

    private LeaveTimeBlockPagerViewModel mLeaveTimeBlockPagerViewModel;
    private LeaveTimeBlockPagerViewModel mOtherLeaveTimeBlockPagerViewModel;
    private Calendar mCurrentDate;
    private LeaveTimePageAdapter mLeaveTimePageAdapter;
    private LeaveTimePageAdapter mOtherLeaveTimePageAdapter;
    private LeaveTimeBlockRepository mLeaveTimeBlockRepository;
    private LeaveTimeBlockService mLeaveTimeBlockService;
    private LeaveTimeBlockService mOtherLeaveTimeBlockService;
    private HashMap<String, ArrayList<LeaveTimeBlockViewModel>> mMonthToLeaveTimeBlockViewModels;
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

        ButterKnife.bind(this, rootView);

        setView();
        setViewModel();
        setListener();
        getMyCalendar();
        getOtherCalendar();

        getDepartments();
        getApprovalBy();

    }

    private void setView() {

        // The title mixes white and highlighted bold text through inline HTML font tags.
        mTitle.setText(Html.fromHtml(
                "<font color=#ffffff>Select Your </font><b><font color=#f0d05f>Switch </font></b><font color=#ffffff>Date & Time</font>"));


    }

    private void setViewModel() {
        mViewModel = ViewModelProviders.of(this)
                .get(AddSwitchViewModel.class);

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
            if (mLeaveTimeBlockService.getLeaveScheduleModels().size() > 0
                    && mOtherLeaveTimeBlockService.getLeaveScheduleModels().size() > 0) {
                repository.addSwitch(new BaseApiResponseListener(mContext) {

                    @Override
                    public void successCallBack(Object response) {
                        // The success callback closes the progress dialog itself, then hands the
                        // result back to the caller.
                        WindowUtil.getInstance().dismissProgressDialog();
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

        // SINGLE_SELECT makes the time-block service keep one selection, which matches Save
        // reading only index 0.
        mLeaveTimeBlockService = new LeaveTimeBlockService();
        mLeaveTimeBlockService.setType("SINGLE_SELECT");
        mMonthToLeaveTimeBlockViewModels
                = new HashMap<>();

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


        // The pager holds three pages: previous, current and next month. Page 1 is the current
        // month and is shown first. The offscreen limit of 2 keeps all three alive, so the
        // adapters can be refreshed in place.
        mViewPager.setAdapter(mLeaveTimePageAdapter);

        mViewPager.setCurrentItem(1);

        mViewPager.setOffscreenPageLimit(2);

        MyTimeBlockPageChangeListener myTimeBlockPageChangeListener
                = new MyTimeBlockPageChangeListener(mViewModel,
                mViewPager,
                (mLeaveTimePageAdapter));




        // Removing earlier page listeners first means only this listener reacts to swipes, even if
        // this method runs again.
        mViewPager.clearOnPageChangeListeners();

        mViewPager.addOnPageChangeListener(myTimeBlockPageChangeListener);



        mCurrentDate = Calendar.getInstance();

        // Loads calendar data for today's month. The listener preselects today in the pager once
        // the data arrives.
        mLeaveTimeBlockRepository
                .getCalendarDataArrayList(mCurrentDate.getTime(),
                        new LeaveTimePagerPreselectTodayResponseListener(this, mViewModel,
                                mLeaveTimeBlockPagerViewModel,
                                mLeaveTimeBlockService,
                                mMonthToLeaveTimeBlockViewModels,
                                mLeaveTimePageAdapter));

        // Setting the date triggers the date observer above, which updates the title text.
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

        mOtherLeaveTimePageAdapter = new LeaveTimePageAdapter(this, mOtherCalendarViewModel,
                mOtherLeaveTimeBlockPagerViewModel, mLeaveTimeBlockRepository,
                mOtherLeaveTimeBlockService,
                mOtherMonthToLeaveTimeBlockViewModels);

        // The other pager's month lives in its own view model; the form keeps it as the other
        // date, which gives the other title text.
        mOtherCalendarViewModel.getDateLiveData().observe(this, date -> {

            mViewModel.setOtherDate(date);

        });

        mViewModel.getOtherDateLiveData().observe(this, date -> {

            mViewModel.setOtherDateTitle(date);

        });

        mViewModel.getOtherDateTitleLiveData().observe(this, dateTitle -> {
            mOtherDateTitleTextView.setText(dateTitle);
        });

        mOtherViewPager.setAdapter(mOtherLeaveTimePageAdapter);

        mOtherViewPager.setCurrentItem(1);

        mOtherViewPager.setOffscreenPageLimit(2);

        OtherTimeBlockPageChangeListener otherTimeBlockPageChangeListener
                = new OtherTimeBlockPageChangeListener(mOtherCalendarViewModel,
                mOtherViewPager,
                (mOtherLeaveTimePageAdapter));

        mOtherViewPager.addOnPageChangeListener(otherTimeBlockPageChangeListener);

        mOtherCalendarViewModel.setDate(mCurrentDate.getTime());
    }

    /**
     * The months fetched and the block picked for the staff member shown before are dropped, then
     * the shown month is fetched for the chosen one with their team, region and staff id.
     */
    private void getOtherStaffCalendar() {
        mOtherCalendarViewModel.setRegion(mViewModel.getRegion().getValue());
        mOtherCalendarViewModel.setTeam(mViewModel.getTeam().getValue());
        mOtherCalendarViewModel.setStaff(mViewModel.getStaff().getValue());

        mOtherMonthToLeaveTimeBlockViewModels.clear();
        mOtherLeaveTimeBlockService.getLeaveScheduleModelDictionary().clear();

        changeOtherPage(0);
    }

    /**
     * Moves back one month by rebuilding page 0 with the new date and refreshing all three month
     * adapters.
     */
    @OnClick(R.id.previous_month_icon)
    public void onClickPreviousMonthIcon(View view) {

        mViewModel.decrementDateByAMonth();

        Calendar dateUpdated = Calendar.getInstance();
        dateUpdated.setTime(mViewModel.getDateLiveData().getValue());

        mLeaveTimePageAdapter
                .changePage(0, dateUpdated);

        refreshPager(mLeaveTimePageAdapter, mViewPager);
    }

    /**
     * Same as the previous-month step, but rebuilds page 2, the next-month side, before
     * recentering on page 1.
     */
    @OnClick(R.id.next_month_icon)
    public void onClickNextMonthIcon(View view) {

        mViewModel.incrementDateByAMonth();

        Calendar dateUpdated = Calendar.getInstance();
        dateUpdated.setTime(mViewModel.getDateLiveData().getValue());

        mLeaveTimePageAdapter
                .changePage(2, dateUpdated);

        refreshPager(mLeaveTimePageAdapter, mViewPager);
    }

    /**
     * The other pager's arrows step its own month the same way, fetching the chosen staff
     * member's blocks for a month not fetched yet.
     */
    @OnClick(R.id.other_previous_month_icon)
    public void onClickOtherPreviousMonthIcon(View view) {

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

        mOtherLeaveTimePageAdapter
                .otherSwitchChangePage(position, dateUpdated,
                        mOtherCalendarViewModel.getTeam().getValue().getTeam_code(),
                        mOtherCalendarViewModel.getRegion().getValue().getRegion_id(),
                        mOtherCalendarViewModel.getStaff().getValue().getStaff_id());

        refreshPager(mOtherLeaveTimePageAdapter, mOtherViewPager);
    }

    /**
     * Refreshes the three month adapters of a pager and recentres it on page 1 without animation,
     * so the middle page always shows the selected month.
     */
    private void refreshPager(LeaveTimePageAdapter leaveTimePageAdapter, ViewPager viewPager) {

        leaveTimePageAdapter
                .getLeftLeaveTimeBulletinAdapter()
                .notifyDataSetChanged();

        leaveTimePageAdapter
                .getRightLeaveTimeBulletinAdapter()
                .notifyDataSetChanged();

        leaveTimePageAdapter
                .getCurrentLeaveTimeBulletinAdapter()
                .notifyDataSetChanged();

        viewPager.setCurrentItem(1, false);

        leaveTimePageAdapter.notifyDataSetChanged();
    }

    /**
     * The staff list is fetched once. A non-OK status or an unexpected response type closes the
     * progress dialog on the UI thread, because the callback may run off it.
     */
    private void getDepartments() {
        new GetStaffsRepository(mContext)
                .getStaffs(new BaseApiResponseListener(mContext) {

                    @SuppressWarnings("unchecked")
                    @Override
                    public void successCallBack(Object response) {
                        if (!(response instanceof BaseResponseData)) {
                            ((AppCompatActivity) mContext).runOnUiThread(() -> {
                                WindowUtil.getInstance().dismissProgressDialog();
                                ToastUtil.showToast(mContext, "response type failed", false);
                            });
                            return;
                        }
                        BaseResponseData baseResponseData = (BaseResponseData) response;
                        if (baseResponseData.getStatus().equals(ResponseStatus.OK)) {

                            ArrayList<StaffModel> staffModels = (ArrayList<StaffModel>) baseResponseData.getData();
                            getStaffsDropdownList(staffModels);
                        } else {
                            ((AppCompatActivity) mContext).runOnUiThread(() -> {
                                WindowUtil.getInstance().dismissProgressDialog();
                                handleExceptionalResponseStatus(baseResponseData);
                            });
                        }
                    }
                });

        // The observer is registered after the request is started. LiveData still delivers the map
        // whenever the callback sets it.
        mViewModel
                .getStaffsRegionModelHashMap()
                .observe(this, this::observeStaffs);
    }

    /**
     * Groups the flat staff list into region, then team, then staff maps, keyed by region id, team
     * code and staff id. Each row adds at most one new region, one new team and one staff entry. A
     * repeated staff id within the same team replaces the earlier entry, so each staff id appears
     * once per team. An empty list gives an empty map, which still reaches the view model and
     * leaves the spinners empty.
     */
    private void getStaffsDropdownList(ArrayList<StaffModel> staffModels) {
        HashMap<String, StaffsRegionModel> staffsRegionModelHashMap = new HashMap<>();

        for (StaffModel item : staffModels) {

            // First row for a region: create the region, its first team and its first staff
            // together, then skip the later branches. That is why the three cases each end in
            // continue.
            if (!staffsRegionModelHashMap.containsKey(item.getRegion_id())) {
                StaffsRegionModel regionModel = new StaffsRegionModel();
                regionModel.setRegion_id(item.getRegion_id());
                regionModel.setRegion_name(item.getRegion_name());

                staffsRegionModelHashMap.put(regionModel.getRegion_id(), regionModel);


                StaffsTeamModel staffsTeamModel = new StaffsTeamModel();
                staffsTeamModel.setTeam_code(item.getTeam_code());
                staffsTeamModel.setTeam_name(item.getTeam_name());
                regionModel.getTeamModels().put(staffsTeamModel.getTeam_code(), staffsTeamModel);

                StaffsModel staffsModels = new StaffsModel();
                staffsModels.setStaff_id(item.getStaff_id());
                staffsModels.setStaff_name(item.getStaff_name());
                staffsTeamModel.getStaffsModels().put(staffsModels.getStaff_id(), staffsModels);

                continue;
            }

            // The region is known but this team is new under it. Team codes are only unique within
            // a region here, because the lookup is on that region's own team map.
            if (!staffsRegionModelHashMap.get(item.getRegion_id()).getTeamModels().containsKey(item.getTeam_code())) {
                StaffsTeamModel staffsTeamModel = new StaffsTeamModel();
                staffsTeamModel.setTeam_code(item.getTeam_code());
                staffsTeamModel.setTeam_name(item.getTeam_name());
                staffsRegionModelHashMap.get(item.getRegion_id())
                        .getTeamModels()
                        .put(staffsTeamModel.getTeam_code(), staffsTeamModel);

                StaffsModel staffsModels = new StaffsModel();
                staffsModels.setStaff_id(item.getStaff_id());
                staffsModels.setStaff_name(item.getStaff_name());
                staffsTeamModel.getStaffsModels().put(staffsModels.getStaff_id(), staffsModels);
                continue;
            }

            // Both the region and the team already exist, so only the staff entry is added under
            // them.
            StaffsModel staffsModels = new StaffsModel();
            staffsModels.setStaff_id(item.getStaff_id());
            staffsModels.setStaff_name(item.getStaff_name());
            staffsRegionModelHashMap.get(item.getRegion_id())
                    .getTeamModels()
                    .get(item.getTeam_code())
                    .getStaffsModels()
                    .put(staffsModels.getStaff_id(), staffsModels);
        }

        // Publishing the map makes observeStaffs rebuild the department spinner. Selecting a
        // department then cascades into the team and staff spinners.
        mViewModel.setStaffsRegionModelHashMap(staffsRegionModelHashMap);
    }

    private void observeStaffs(HashMap<String, StaffsRegionModel> stringStaffsRegionModelHashMap) {

        // The map values have no order, so regions are sorted by name before display. A null
        // region name would make the comparator throw.
        ArrayList<StaffsRegionModel> staffsRegionModels = new ArrayList<>(stringStaffsRegionModelHashMap.values());
        Collections.sort(staffsRegionModels, (staffsRegionModel, t1) -> (staffsRegionModel.getRegion_name().compareTo(t1.getRegion_name())));
        ArrayAdapter<StaffsRegionModel> adapter =
                new HighLightSelectionArrayAdapter<>(mDepartmentSpinner, this, R.layout.spinner_item_header_center_vertical, staffsRegionModels);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        mDepartmentSpinner.setAdapter(adapter);
        mDepartmentSpinner.setDropDownVerticalOffset(getResources().getDimensionPixelSize(R.dimen.spinner_layout_top_margin));
    }

    /**
     * Choosing a department stores it in the view model and refills the team spinner from that
     * region's teams only. The staff spinner keeps its old content until a team is chosen.
     */
    protected void onItemSelectedDepartmentSpinner(AdapterView<?> adapterView, View view, int i, long id) {
        StaffsRegionModel staffsRegionModel = (StaffsRegionModel) adapterView.getItemAtPosition(i);
        mViewModel.setRegion(staffsRegionModel);
        ArrayList<StaffsTeamModel> staffsTeamModels = new ArrayList<>(staffsRegionModel.getTeamModels().values());
        getTeam(staffsTeamModels);
    }

    private void getTeam(ArrayList<StaffsTeamModel> staffsTeamModels) {

        Collections.sort(staffsTeamModels, (staffsRegionModel, t1) -> (staffsRegionModel.getTeam_name().compareTo(t1.getTeam_name())));
        ArrayAdapter<StaffsTeamModel> adapter =
                new HighLightSelectionArrayAdapter<>(mTeamSpinner, this, R.layout.spinner_item_header_center_vertical, staffsTeamModels);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        mTeamSpinner.setAdapter(adapter);
        mTeamSpinner.setDropDownVerticalOffset(getResources().getDimensionPixelSize(R.dimen.spinner_layout_top_margin));
    }

    /**
     * Choosing a team stores it and refills the staff spinner with only that team's staff, sorted
     * by name.
     */
    protected void onItemSelectedTeamSpinner(AdapterView<?> adapterView, View view, int i, long id) {
        StaffsTeamModel staffsTeamModel = (StaffsTeamModel) adapterView.getItemAtPosition(i);
        mViewModel.setTeam(staffsTeamModel);
        ArrayList<StaffsModel> staffsModels = new ArrayList<>(staffsTeamModel.getStaffsModels().values());
        getStaff(staffsModels);
    }

    private void getStaff(ArrayList<StaffsModel> staffsModels) {

        Collections.sort(staffsModels, (staffsRegionModel, t1) -> (staffsRegionModel.getStaff_name().compareTo(t1.getStaff_name())));
        ArrayAdapter<StaffsModel> adapter =
                new HighLightSelectionArrayAdapter<>(mStaffSpinner, this, R.layout.spinner_item_header_center_vertical, staffsModels);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        mStaffSpinner.setAdapter(adapter);
        mStaffSpinner.setDropDownVerticalOffset(getResources().getDimensionPixelSize(R.dimen.spinner_layout_top_margin));
    }

    /**
     * The selected staff member is kept in the view model for the save request, and the other
     * pager shows that staff member's time blocks.
     */
    protected void onItemSelectedStaffSpinner(AdapterView<?> adapterView, View view, int i, long id) {
        StaffsModel staffsModel = (StaffsModel) adapterView.getItemAtPosition(i);
        mViewModel.setStaff(staffsModel);
        getOtherStaffCalendar();
    }

    /**
     * The approver list is reset to empty before the status request. Observers then start from a
     * known empty list rather than stale values.
     */
    private void getApprovalBy() {
        mViewModel.setApprovalBys(new ArrayList<>());
        // The status request's result arrives through getApprovalByStatusLiveData and drives
        // observeApprovalByStatus.
        new GetApprovalByStatusRepository(this)
                .getApprovalByStatus(1, new GetCTOTApprovalByStatusResponseListener(this, mViewModel));

        mViewModel
                .getApprovalBysLiveData()
                .observe(this, this::observeApprovalBys);

        mViewModel.getApprovalByStatusLiveData().observe(this, this::observeApprovalByStatus);
    }

    private void observeApprovalBys(ArrayList<ApprovalByModel> approvalBys) {
        ArrayAdapter<ApprovalByModel> adapter =
                new HighLightSelectionArrayAdapter<>(mApprovalBySpinner,
                        this,
                        R.layout.spinner_item_header,
                        approvalBys);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        mApprovalBySpinner.setAdapter(adapter);
        mApprovalBySpinner.setDropDownVerticalOffset(getResources().getDimensionPixelSize(R.dimen.spinner_layout_top_margin));
    }

    /**
     * The approval mode string decides which approver lookups run and which sections are shown.
     * Any value other than the four cases leaves both sections as laid out and sets no approver.
     */
    private void observeApprovalByStatus(String approvalByStatus) {
        switch (approvalByStatus) {

            // In AUTO mode the approver is the signed-in staff id from shared preferences, falling
            // back to "" when none is stored. Both approver sections are hidden because the user
            // has nothing to choose.
            case "AUTO":
                ApprovalByModel approvalByModel = new ApprovalByModel();
                approvalByModel.setId(SharedPreferenceUtil
                        .getSharedPreferences(this).getString("staff_id", ""));
                mViewModel.setApprovalBy(approvalByModel);

                mApprovalBySection.setVisibility(View.GONE);
                mApprovalByLevelTwoSection.setVisibility(View.GONE);
                break;
            // STAFF and GROUP fill only the first-level spinner through their listeners. The
            // second level stays hidden.
            case "STAFF":
                new ApprovalByStaffRepository(this)
                        .getApprovalByStaffs(new CTOTApprovalByStaffsSpinnerResponseListener(this, mViewModel), "CTOT");
                mApprovalByLevelTwoSection.setVisibility(View.GONE);
                break;
            case "GROUP":
                new ApprovalByGroupRepository(this)
                        .getApprovalByGroups(new CTOTApprovalByGroupSpinnerResponseListener(this, mViewModel), "CTOT");
                mApprovalByLevelTwoSection.setVisibility(View.GONE);
                break;
            // GROUP,STAFF shows a second level whose choices come from the additional data of
            // whichever first-level approver is selected. It is re-observed here, so every new
            // first-level pick rebuilds the level-two spinner.
            case "GROUP,STAFF":
                new ApprovalByGroupAndStaffRepository(this)
                        .getApprovalByGroupAndStaffs(new CTOTApprovalByGroupAndStaffSpinnerResponseListener(this, mViewModel), "CTOT");
                mApprovalByLevelTwoSection.setVisibility(View.VISIBLE);
                mViewModel
                        .getApprovalByLiveData()
                        .observe(this, approvalByModel1 -> observeApprovalBy(approvalByModel1.getAdditionalData()));
                break;
        }
    }

    private void observeApprovalBy(ArrayList<StaffData> approvalByLevelTwo) {

        // An approver without additional data shows an empty level-two spinner. The level-two
        // choice is also cleared so an earlier pick is not sent.
        if (approvalByLevelTwo == null) {
            approvalByLevelTwo = new ArrayList<>();
            mViewModel.setApprovalByLevelTwo(null);
        }

        ArrayAdapter<StaffData> adapter =
                new HighLightSelectionArrayAdapter<>(mApprovalByLevelTwoSpinner, this, R.layout.spinner_item_header, approvalByLevelTwo);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        mApprovalByLevelTwoSpinner.setAdapter(adapter);
        mApprovalByLevelTwoSpinner.setDropDownVerticalOffset(getResources().getDimensionPixelSize(R.dimen.spinner_layout_top_margin));
    }

    protected void onItemClickApprovalBySpinner(AdapterView<?> parent, View view, int position, long id) {
        ApprovalByModel approvalByModel = (ApprovalByModel) parent.getItemAtPosition(position);
        mViewModel.setApprovalBy(approvalByModel);
    }

    protected void onItemClickApprovalByLevelTwoSpinner(AdapterView<?> parent, View view, int position, long id) {
        StaffData staffData = (StaffData) parent.getItemAtPosition(position);
        mViewModel.setApprovalByLevelTwo(staffData);
    }

    @OnTextChanged(value = R.id.reason, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void afterAbsenceReasonChanged(Editable editable) {
        mViewModel.setReason(editable.toString());
    }

    /**
     * On every touch down, the keyboard is hidden when the touch misses the focused text field.
     * The event is always passed on afterwards, so normal clicks still work.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                hideSoftInput(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when an EditText has focus and the touch lies outside it. In that case the
     * focus is cleared first, so the keyboard is not reopened.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                v.clearFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token means no focused window, so there is no keyboard to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
