/*
 * Collects a substitute date and time, a staff member, one or two approvers and a reason, then
 * submits them as one request. onCreate binds the views, creates the view models, wires the close
 * and save handlers and builds a month-paged calendar. It then asks helper spinner classes to load
 * departments and approvers. The calendar's LeaveTimeBlockService runs in single-select mode, and
 * each schedule model it publishes replaces the one row shown in the schedule container. Save
 * sends the first model from the service and the first from the container, plus the choices
 * gathered in AddSubstituteViewModel, and on success returns RESULT_OK and closes.
 */
package com.melrivel.personnel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.melrivel.personnel.model.localmodel.ApprovalByModel;
import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;
import com.melrivel.personnel.model.localmodel.StaffsModel;
import com.melrivel.personnel.model.submodel.StaffData;
import com.melrivel.personnel.repository.AddScheduleSubstituteRepository;
import com.melrivel.personnel.repository.LeaveTimeBlockRepository;
import com.melrivel.personnel.service.LeaveTimeBlockService;
import com.melrivel.personnel.uiElement.CTOTApprovalBySpinners;
import com.melrivel.personnel.uiElement.StaffSpinners;
import com.melrivel.personnel.uiElement.FontTextView;
import com.melrivel.personnel.uiElement.LeaveSchedule;
import com.melrivel.personnel.uiElement.LeaveScheduleContainer;
import com.melrivel.personnel.viewModel.AddSubstituteViewModel;
import com.melrivel.personnel.viewModel.LeaveScheduleViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockPagerViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class AddSubstituteActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.date_title)
    FontTextView mDateTitleTextView;
    @BindView(R.id.approval_by_spinner)
    Spinner mApprovalBySpinner;

    @BindView(R.id.approval_by_level_two_spinner)
    Spinner mApprovalByLevelTwoSpinner;

    /**
     * Holds this activity; the save callback casts it back to Activity to set the result and
     * finish.
     */
    private Context mContext;
    private AddSubstituteViewModel mViewModel;
    private StaffSpinners mStaffSpinners;

    private LeaveTimeBlockPagerViewModel mLeaveTimeBlockPagerViewModel;
    private Calendar mCurrentDate;
    private LeaveTimePageAdapter mLeaveTimePageAdapter;
    private LeaveTimeBlockRepository mLeaveTimeBlockRepository;
    private LeaveTimeBlockService mLeaveTimeBlockService;
    /**
     * Shared with the page adapter and the calendar response listener, so pages and loaded data
     * use one map of block view models per string key.
     */
    private HashMap<String, ArrayList<LeaveTimeBlockViewModel>> mMonthToLeaveTimeBlockViewModels;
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

    @BindView(R.id.close)
    ImageView mCancelImageView;
    @BindView(R.id.save)
    TextView mSaveBtn;
    @BindView(R.id.ctot_time_container)
    LeaveScheduleContainer mCtotTimeContainer;
    @BindView(R.id.add_datetime)
    ImageView mAddDateTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned first because the save handler and its callback read it.
        mContext = this;

        // Inflated with no parent so the returned root is the layout itself, which ButterKnife
        // then binds.
        View rootView = getLayoutInflater().inflate(R.layout.activity_add_substitute, null);
        setContentView(rootView);

        ButterKnife.bind(this, rootView);

        // Order matters: setViewModel must run before getMyCalendar and the spinner helpers, which
        // all take mViewModel. setListener can come before mLeaveTimeBlockService is assigned
        // because the save lambda only reads that field when clicked.
        setView();
        setViewModel();
        setListener();
        getMyCalendar();

        // Kept in a field because the department and team selection handlers below forward to it;
        // the approval helper is not kept.
        mStaffSpinners = new StaffSpinners(this, mViewModel, mDepartmentSpinner, mTeamSpinner, mStaffSpinner);
        mStaffSpinners.getDepartments();
        new CTOTApprovalBySpinners(this, mViewModel, mApprovalBySpinner, mApprovalByLevelTwoSpinner,
                mApprovalBySection, mApprovalByLevelTwoSection).getApprovalBy();

    }

    private void setView() {

        mTitle.setText(Html.fromHtml(
                "<font color=#ffffff>Select Your </font><b><font color=#f0d05f>Substitute </font></b><font color=#ffffff>Date & Time</font>"));


    }

    private void setViewModel() {
        // Activity-scoped, so the adapter, page listener and schedule rows given mViewModel all
        // share one instance.
        mViewModel = ViewModelProviders.of(this)
                .get(AddSubstituteViewModel.class);

        // Built through a factory that receives this activity.
        mLeaveTimeBlockPagerViewModel = ViewModelProviders
                .of(this, new LeaveTimeBlockPagerViewModelFactory(this))
                .get(LeaveTimeBlockPagerViewModel.class);

    }

    private void setListener() {

        mCancelImageView.setOnClickListener(v -> {
            finish();
        });

        mAddDateTime.setOnClickListener(v -> {
        });

        mSaveBtn.setOnClickListener(v -> {
            AddScheduleSubstituteRepository repository = new AddScheduleSubstituteRepository(mContext);
            // Submits only when the service holds at least one selected schedule; otherwise the
            // click does nothing.
            if (mLeaveTimeBlockService.getLeaveScheduleModels().size() > 0) {
                repository.addSubstitute(new BaseApiResponseListener(mContext) {

                    @Override
                    public void successCallBack(Object response) {
                        // Closes the progress dialog before leaving; RESULT_OK lets the caller
                        // know the substitute was added.
                        WindowUtil.getInstance().dismissProgressDialog();
                        Activity hostAct = (Activity) mContext;
                        hostAct.setResult(Activity.RESULT_OK);
                        hostAct.finish();
                    }
                }, mViewModel, mLeaveTimeBlockService.getLeaveScheduleModels().get(0), mCtotTimeContainer.getLeaveScheduleModels().get(0));
            }
        });

    }

    private void getMyCalendar() {

        // Shows the progress bar while the pager view model reports true and removes it from
        // layout on false.
        mLeaveTimeBlockPagerViewModel
                .getProgressBarSwitchLiveData()
                .observe(this, progressBarSwitch -> {

                    if (progressBarSwitch)
                        mProgressBar.setVisibility(View.VISIBLE);
                    else
                        mProgressBar.setVisibility(View.GONE);
                });

        mLeaveTimeBlockService = new LeaveTimeBlockService();
        // SINGLE_SELECT mode pairs with the save handler, which reads only the first of the
        // service's schedule models.
        mLeaveTimeBlockService.setType("SINGLE_SELECT");
        mMonthToLeaveTimeBlockViewModels
                = new HashMap<>();

        mLeaveTimeBlockRepository = new LeaveTimeBlockRepository(this);
        mLeaveTimePageAdapter = new LeaveTimePageAdapter(this, mViewModel,
                mLeaveTimeBlockPagerViewModel, mLeaveTimeBlockRepository,
                mLeaveTimeBlockService,
                mMonthToLeaveTimeBlockViewModels);

        // Each date change recomputes the title in the view model, and the next observer pushes
        // that title into the header.
        mViewModel.getDateLiveData().observe(this, date -> {

            mViewModel.setDateTitle(date);

        });

        mViewModel.getDateTitleLiveData().observe(this, dateTitle -> {
            mDateTitleTextView.setText(dateTitle);
        });


        mViewPager.setAdapter(mLeaveTimePageAdapter);

        // The pager uses three pages with today's month in the middle at index 1. The month icons
        // rebuild page 0 or page 2 with the new month.
        mViewPager.setCurrentItem(1);

        // A limit of 2 keeps both neighbours of the middle page alive, so they need not be
        // recreated on each swipe.
        mViewPager.setOffscreenPageLimit(2);

        MyTimeBlockPageChangeListener myTimeBlockPageChangeListener
                = new MyTimeBlockPageChangeListener(mViewModel,
                mViewPager,
                (mLeaveTimePageAdapter));




        // Clearing first leaves exactly one page-change listener attached.
        mViewPager.clearOnPageChangeListeners();

        mViewPager.addOnPageChangeListener(myTimeBlockPageChangeListener);



        mCurrentDate = Calendar.getInstance();

        // Loads calendar data around the current date. The listener receives the same view models,
        // service, cache and adapter, so it fills them when the data arrives.
        mLeaveTimeBlockRepository
                .getCalendarDataArrayList(mCurrentDate.getTime(),
                        new LeaveTimePagerPreselectTodayResponseListener(this, mViewModel,
                                mLeaveTimeBlockPagerViewModel,
                                mLeaveTimeBlockService,
                                mMonthToLeaveTimeBlockViewModels,
                                mLeaveTimePageAdapter));

        // Setting the date fires the observers above, which produce the header title.
        mViewModel.setDate(mCurrentDate.getTime());
        mLeaveTimeBlockService.getAddLeaveScheduleModel().observe(this, leaveScheduleModel -> {
            // The container is emptied before each add, so it holds at most one row, which is the
            // one save reads with get(0).
            mCtotTimeContainer.removeAllViews();
            addDateTime(leaveScheduleModel);
        });

    }

    @OnClick(R.id.prev_month_icon)
    public void onClickPreviousMonthIcon(View view) {

        // The shifted date is read straight back from the LiveData to rebuild page 0. For example,
        // a date in March puts February on page 0.
        mViewModel.decrementDateByAMonth();

        Calendar dateUpdated = Calendar.getInstance();
        dateUpdated.setTime(mViewModel.getDateLiveData().getValue());

        mLeaveTimePageAdapter
                .changePage(0, dateUpdated);

        // Refreshes the pager so the rebuilt page is shown.
        mLeaveTimePageAdapter.refresh(mViewPager);
    }

    @OnClick(R.id.next_month_icon)
    public void onClickNextMonthIcon(View view) {

        // Mirrors the previous-month handler, but rebuilds page 2. For example, a date in March
        // puts April on page 2.
        mViewModel.incrementDateByAMonth();

        Calendar dateUpdated = Calendar.getInstance();
        dateUpdated.setTime(mViewModel.getDateLiveData().getValue());

        mLeaveTimePageAdapter
                .changePage(2, dateUpdated);

        mLeaveTimePageAdapter.refresh(mViewPager);
    }

    /**
     * Department and team picks go to StaffSpinners, which loads the lists that depend on them.
     * The staff pick below is stored directly on the view model.
     */
    protected void onItemSelectedDepartmentSpinner(AdapterView<?> adapterView, View view, int i, long id) {
        mStaffSpinners.onItemSelectedDepartmentSpinner(adapterView, view, i, id);
    }

    protected void onItemSelectedTeamSpinner(AdapterView<?> adapterView, View view, int i, long id) {
        mStaffSpinners.onItemSelectedTeamSpinner(adapterView, view, i, id);
    }

    protected void onItemSelectedStaffSpinner(AdapterView<?> adapterView, View view, int i, long id) {
        // The cast relies on the staff spinner's adapter holding StaffsModel items.
        StaffsModel staffsModel = (StaffsModel) adapterView.getItemAtPosition(i);
        mViewModel.setStaff(staffsModel);
    }

    private void addDateTime(LeaveScheduleModel leaveScheduleModel) {
        LeaveSchedule leaveSchedule = new LeaveSchedule(this, false, false);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leaveSchedule.setLayoutParams(param);
        LeaveScheduleViewModel leaveScheduleViewModel = new LeaveScheduleViewModel(leaveScheduleModel);

        // Elapsed time is computed before binding, so the row shows it as soon as it is added.
        leaveScheduleViewModel.updateElapsedTime(this);
        leaveSchedule.setLeaveScheduleViewModel(leaveScheduleViewModel, mViewModel);
        mCtotTimeContainer.addView(leaveSchedule);
    }

    protected void onItemClickApprovalBySpinner(AdapterView<?> parent, View view, int position, long id) {
        // First-level approver items are ApprovalByModel and second-level items are StaffData, so
        // each handler casts to its own type.
        ApprovalByModel approvalByModel = (ApprovalByModel) parent.getItemAtPosition(position);
        mViewModel.setApprovalBy(approvalByModel);
    }

    protected void onItemClickApprovalByLevelTwoSpinner(AdapterView<?> parent, View view, int position, long id) {
        StaffData staffData = (StaffData) parent.getItemAtPosition(position);
        mViewModel.setApprovalByLevelTwo(staffData);
    }

    @OnTextChanged(value = R.id.reason, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void afterAbsenceReasonChanged(Editable editable) {
        // Stored after every edit, so the view model always holds the current reason when save is
        // pressed.
        mViewModel.setReason(editable.toString());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before super, so any touch outside collapses an expanded schedule row and hides the
        // keyboard while the event still reaches the views.
        mCtotTimeContainer.collapseExpandedLeaveScheduleOnTouchOutside(ev);
        WindowUtil.getInstance().hideSoftInputOnTouchOutside(this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
