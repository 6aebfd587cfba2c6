/*
 * Builds a leave request from the time blocks passed in the intent and sends it, or returns the
 * edited blocks on cancel. onCreate binds the views, wires observers on the activity-scoped
 * NewLeaveScheduleActivityViewModel, adds one row per block, then requests the leave types and the
 * approval mode. The response listeners write their results into that same view model. The
 * observers here turn those results into spinner contents, visible sections and totals. Spinner
 * picks and the reason text are written back into the view model, and Save sends it together with
 * the rows currently in the container.
 */
package com.melrivel.personnel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.adapter.HighLightSelectionArrayAdapter;
import com.melrivel.personnel.api.listener.ApprovalByGroupAndStaffsSpinnerResponseListener;
import com.melrivel.personnel.api.listener.ApprovalByGroupsSpinnerResponseListener;
import com.melrivel.personnel.api.listener.ApprovalByStaffsSpinnerResponseListener;
import com.melrivel.personnel.api.listener.GetApprovalByStatusResponseListener;
import com.melrivel.personnel.api.listener.LeaveBalanceResponseListener;
import com.melrivel.personnel.api.listener.LeaveTypeSpinnerResponseListener;
import com.melrivel.personnel.api.listener.SaveLeaveScheduleResponseListener;
import com.melrivel.personnel.model.localmodel.ApprovalByModel;
import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;
import com.melrivel.personnel.model.submodel.LeaveTypeData;
import com.melrivel.personnel.model.submodel.StaffData;
import com.melrivel.personnel.repository.AbsenceTypeRepository;
import com.melrivel.personnel.repository.ApprovalByGroupAndStaffRepository;
import com.melrivel.personnel.repository.ApprovalByGroupRepository;
import com.melrivel.personnel.repository.ApprovalByStaffRepository;
import com.melrivel.personnel.repository.GetApprovalByStatusRepository;
import com.melrivel.personnel.repository.LeaveBalanceRepository;
import com.melrivel.personnel.repository.SaveLeaveScheduleRepository;
import com.melrivel.personnel.uiElement.AlertPopup;
import com.melrivel.personnel.uiElement.FontTextView;
import com.melrivel.personnel.uiElement.LeaveSchedule;
import com.melrivel.personnel.uiElement.LeaveScheduleContainer;
import com.melrivel.personnel.viewModel.LeaveScheduleViewModel;
import com.melrivel.personnel.viewModel.NewLeaveScheduleActivityViewModel;

import java.util.ArrayList;

/**
 * The absence form for the blocks chosen in LeaveTimeBlockActivity: one editable row per block,
 * the leave type with its balance, the approver and the reason.
 */
public class NewLeaveScheduleActivity extends AppCompatActivity {

    /**
     * ButterKnife binds these to the inflated root in onCreate, and they are null until then.
     */
    @BindView(R.id.new_absence_cancel_image_view)
    ImageView mCancelImageView;
    @BindView(R.id.new_absence_save_button)
    FontTextView mSaveButton;
    @BindView(R.id.absence_type_spinner)
    Spinner mAbsenceTypeSpinner;
    @BindView(R.id.leave_schedule_container)
    LeaveScheduleContainer mLeaveScheduleContainer;
    @BindView(R.id.elapsed_time)
    FontTextView mElapsedTimeTextView;
    @BindView(R.id.paid_time_off)
    FontTextView mPaidTimeOffTextView;
    @BindView(R.id.absence_reason)
    EditText mAbsenceReasonEditText;
    @BindView(R.id.approval_by_section)
    RelativeLayout mApprovalBySection;
    @BindView(R.id.approval_by_spinner)
    Spinner mApprovalBySpinner;
    @BindView(R.id.approval_by_level_two_section)
    RelativeLayout mApprovalByLevelTwoSection;
    @BindView(R.id.approval_by_level_two_spinner)
    Spinner mApprovalByLevelTwoSpinner;
    @BindView(R.id.paid_time_off_section)
    RelativeLayout mPaidTimeOffSection;
    @BindView(R.id.paid_time_off_divider)
    View mPaidTimeOffDivider;
    @BindView(R.id.alert_paid_time_off)
    AlertPopup mPaidTimeOffAlertPopup;

    /**
     * Handed to every response listener below, so listener results and this activity's observers
     * meet in one activity-scoped instance.
     */
    private NewLeaveScheduleActivityViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The root is kept so that ButterKnife can bind against it directly.
        View rootView = getLayoutInflater().inflate(R.layout.activity_new_leave_schedule, null);
        setContentView(rootView);

        ButterKnife.bind(this, rootView);

        // Order matters here. The view model must exist before the rows are built, because row
        // observers write the total into it. It must also exist before the two requests, whose
        // listeners receive it.
        setView();
        setViewModel();
        setLeaveSchedules();

        getLeaveTypes();
        getApprovalBy();
    }

    private void setView() {
        // Only the text is set here; whether the popup shows is decided by the paid time off
        // observer.
        mPaidTimeOffAlertPopup.setMessage("Paid time off is not enough.");
    }

    /**
     * Elapsed time, balance and the limited flag all feed paid time off, which is balance minus
     * elapsed hours for a limited leave type and 0 otherwise.
     */
    private void setViewModel() {
        mViewModel = ViewModelProviders.of(this)
                .get(NewLeaveScheduleActivityViewModel.class);

        // String.format uses the default locale, so a total of 7.5 shows as 7.50, or as 7,50 where
        // a comma is the decimal separator.
        mViewModel.getElapsedTimeLiveData().observe(this, elapsedTime -> {
            mElapsedTimeTextView.setText(String.format("%.2f", elapsedTime));
            // All three inputs recompute the same value, so paid time off follows whichever
            // arrived last. With a limited type, a balance of 16 and 7.5 hours elapsed give 8.50.
            // Adding a 9-hour row makes it -0.50, which shows the alert.
            mViewModel.setPaidTimeOffLiveData(mViewModel.calculatePaidTimeOff());
        });

        mViewModel.getLeaveBalanceLiveData().observe(this, leaveBalance ->
                mViewModel.setPaidTimeOffLiveData(mViewModel.calculatePaidTimeOff()));

        // Only a limited leave type shows the paid time off section.
        mViewModel.getHasLimitedLiveData().observe(this, hasLimited -> {
            mPaidTimeOffSection.setVisibility(hasLimited ? View.VISIBLE : View.GONE);
            mPaidTimeOffDivider.setVisibility(hasLimited ? View.VISIBLE : View.GONE);
            mViewModel.setPaidTimeOffLiveData(mViewModel.calculatePaidTimeOff());
        });

        // A negative balance left after this absence shows the alert.
        mViewModel.getPaidTimeOffLiveData().observe(this, paidTimeOff -> {
            mPaidTimeOffTextView.setText(String.format("%.2f", paidTimeOff));
            mPaidTimeOffAlertPopup.setVisibility(paidTimeOff < 0 ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * One row per chosen block. Every change of a row's elapsed time, including the 0 a deleted row
     * reports, recomputes the total from the rows left in the container.
     */
    private void setLeaveSchedules() {
        // The caller must supply this extra; without it the loop fails here.
        ArrayList<LeaveScheduleModel> leaveScheduleModels = getIntent().getParcelableArrayListExtra(LeaveTimeBlockActivity.LEAVE_SCHEDULE_MODELS_EXTRA);

        for (LeaveScheduleModel leaveScheduleModel : leaveScheduleModels) {
            LeaveSchedule leaveSchedule = new LeaveSchedule(this, false, false);
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            leaveSchedule.setLayoutParams(param);
            LeaveScheduleViewModel leaveScheduleViewModel = new LeaveScheduleViewModel(leaveScheduleModel);

            leaveScheduleViewModel.updateElapsedTime(this);
            leaveSchedule.setLeaveScheduleViewModel(leaveScheduleViewModel);
            mLeaveScheduleContainer.addView(leaveSchedule);

            // Observers registered during onCreate get their first value only once the activity
            // starts, after every row has been added. So the first total computed below already
            // covers all rows.
            leaveScheduleViewModel.getElapsedTimeLiveData().observe(this, elapsedTime ->
                    mViewModel.setElapsedTime(mLeaveScheduleContainer.calculateTotalElapsedTime()));
        }
    }

    private void getLeaveTypes() {
        // The reply arrives later. Its listener stores the list in the view model, and the
        // observer below builds the spinner from it.
        new AbsenceTypeRepository(this)
                .getLeaveTypes(new LeaveTypeSpinnerResponseListener(this, mViewModel));

        mViewModel
                .getLeaveTypeDatasLiveData()
                .observe(this, this::observeLeaveTypes);
    }

    private void observeLeaveTypes(ArrayList<LeaveTypeData> leaveTypeDatas) {
        // A fresh adapter replaces the old one on each new list. Once it holds items, the spinner
        // reports its first item as selected. That runs onItemClickAbsenceTypeSpinner and fetches
        // that type's balance without a tap.
        ArrayAdapter<LeaveTypeData> adapter =
                new HighLightSelectionArrayAdapter<>(mAbsenceTypeSpinner,
                        this,
                        R.layout.spinner_item_header,
                        leaveTypeDatas);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        mAbsenceTypeSpinner.setAdapter(adapter);
        mAbsenceTypeSpinner.setDropDownVerticalOffset(getResources().getDimensionPixelSize(R.dimen.spinner_layout_top_margin));
    }

    /**
     * Choosing a leave type fetches its balance and whether it is limited.
     */
    @OnItemSelected(R.id.absence_type_spinner)
    protected void onItemClickAbsenceTypeSpinner(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds LeaveTypeData, so the cast matches what the spinner shows.
        LeaveTypeData leaveTypeData = (LeaveTypeData) parent.getItemAtPosition(position);
        mViewModel.setAbsenceType(leaveTypeData);
        // Each selection starts its own balance request, keyed by the type's leave_type_id. The
        // listener updates the view model, whose observers then recompute paid time off.
        new LeaveBalanceRepository(this)
                .getLeaveBalance(leaveTypeData.getLeave_type_id(), new LeaveBalanceResponseListener(this, mViewModel));
    }

    /**
     * The approver list is reset to empty before the status request. Leave asks with request type
     * 1, and its approvers are looked up with approve state "Leave".
     */
    private void getApprovalBy() {
        mViewModel.setApprovalBys(new ArrayList<>());
        new GetApprovalByStatusRepository(this)
                .getApprovalByStatus(1, new GetApprovalByStatusResponseListener(this, mViewModel));

        mViewModel
                .getApprovalBysLiveData()
                .observe(this, this::observeApprovalBys);

        // The mode arrives through the status request started above and decides which approver
        // lookup follows.
        mViewModel.getApprovalByStatusLiveData().observe(this, this::observeApprovalByStatus);
    }

    private void observeApprovalBys(ArrayList<ApprovalByModel> approvalBys) {
        // Approver lists from all three lookups land here. A non-empty list makes the spinner
        // select its first approver, so an approver is set without a tap. In GROUP,STAFF mode that
        // pick also fills the level-two spinner.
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
     * The approval mode decides which approver lookup runs and which sections are shown, as in
     * AddSubstituteActivity.
     */
    private void observeApprovalByStatus(String approvalByStatus) {
        // Any value other than the four cases starts no lookup and leaves both sections as laid
        // out.
        switch (approvalByStatus) {

            // In AUTO mode the approver is the signed-in staff id, and both sections are hidden.
            case "AUTO":
                ApprovalByModel approvalByModel = new ApprovalByModel();
                approvalByModel.setId(SharedPreferenceUtil
                        .getSharedPreferences(this).getString("staff_id", ""));
                mViewModel.setApprovalBy(approvalByModel);

                mApprovalBySection.setVisibility(View.GONE);
                mApprovalByLevelTwoSection.setVisibility(View.GONE);
                break;
            case "STAFF":
                // The staff lookup fills the same approver list as the group lookups, so one
                // spinner serves every mode; only the level-two section is hidden.
                new ApprovalByStaffRepository(this)
                        .getApprovalByStaffs(new ApprovalByStaffsSpinnerResponseListener(this, mViewModel), "Leave");
                mApprovalByLevelTwoSection.setVisibility(View.GONE);
                break;
            case "GROUP":
                new ApprovalByGroupRepository(this)
                        .getApprovalByGroups(new ApprovalByGroupsSpinnerResponseListener(this, mViewModel), "Leave");
                mApprovalByLevelTwoSection.setVisibility(View.GONE);
                break;
            // GROUP,STAFF offers, on a second level, the staff of whichever group is chosen.
            case "GROUP,STAFF":
                new ApprovalByGroupAndStaffRepository(this)
                        .getApprovalByGroupAndStaffs(new ApprovalByGroupAndStaffsSpinnerResponseListener(this, mViewModel), "Leave");
                mApprovalByLevelTwoSection.setVisibility(View.VISIBLE);
                // This observer is added only in this mode. Each approver picked at level one
                // passes its additional staff list to observeApprovalBy.
                mViewModel
                        .getApprovalByLiveData()
                        .observe(this, approvalBy -> observeApprovalBy(approvalBy.getAdditionalData()));
                break;
        }
    }

    private void observeApprovalBy(ArrayList<StaffData> approvalByLevelTwo) {

        // A group without staff shows an empty level-two spinner and clears an earlier pick.
        if (approvalByLevelTwo == null) {
            approvalByLevelTwo = new ArrayList<>();
            mViewModel.setApprovalByLevelTwo(null);
        }

        // A new list resets the level-two spinner. When the list has staff, the spinner selects
        // the first one and replaces the earlier level-two pick. When it is empty no selection
        // fires, which is why the pick is cleared by hand above.
        ArrayAdapter<StaffData> adapter =
                new HighLightSelectionArrayAdapter<>(mApprovalByLevelTwoSpinner, this, R.layout.spinner_item_header, approvalByLevelTwo);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        mApprovalByLevelTwoSpinner.setAdapter(adapter);
        mApprovalByLevelTwoSpinner.setDropDownVerticalOffset(getResources().getDimensionPixelSize(R.dimen.spinner_layout_top_margin));
    }

    @OnItemSelected(R.id.approval_by_spinner)
    protected void onItemClickApprovalBySpinner(AdapterView<?> parent, View view, int position, long id) {
        ApprovalByModel approvalByModel = (ApprovalByModel) parent.getItemAtPosition(position);
        // Setting the approver here also feeds the GROUP,STAFF observer, which rebuilds the
        // level-two list.
        mViewModel.setApprovalBy(approvalByModel);
    }

    @OnItemSelected(R.id.approval_by_level_two_spinner)
    protected void onItemClickApprovalByLevelTwoSpinner(AdapterView<?> parent, View view, int position, long id) {
        StaffData staffData = (StaffData) parent.getItemAtPosition(position);
        mViewModel.setApprovalByLevelTwo(staffData);
    }

    @OnTextChanged(value = R.id.absence_reason, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void afterAbsenceReasonChanged(Editable editable) {
        // Stores the whole text after each edit, so the view model holds the reason exactly as
        // shown.
        mViewModel.setAbsenceReason(editable.toString());
    }

    @OnClick(R.id.alert_paid_time_off)
    protected void onClickAlertPaidTimeOff(View view) {
        // Tapping the alert hides it only until paid time off changes again, when its observer
        // sets the visibility anew.
        mPaidTimeOffAlertPopup.setVisibility(View.GONE);
    }

    /**
     * Cancel hands the rows, with their edited times, back to LeaveTimeBlockActivity.
     */
    @OnClick(R.id.new_absence_cancel_image_view)
    protected void clickCancelButton() {
        Intent intent = new Intent();
        // The models are read from the container at the moment of cancel. They are returned even
        // though the result is RESULT_CANCELED.
        intent.putParcelableArrayListExtra(LeaveTimeBlockActivity.LEAVE_SCHEDULE_MODELS_EXTRA, mLeaveScheduleContainer.getLeaveScheduleModels());
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    /**
     * SaveLeaveScheduleResponseListener closes the form with RESULT_OK once the server accepts it.
     */
    @OnClick(R.id.new_absence_save_button)
    protected void clickSaveButton() {
        // The view model carries the type, approvers and reason, and the rows are read from the
        // container at the moment of the tap.
        new SaveLeaveScheduleRepository(this)
                .getSaveLeaveSchedule(mViewModel, mLeaveScheduleContainer.getLeaveScheduleModels(), new SaveLeaveScheduleResponseListener(this));
    }

    /**
     * On every touch down, an expanded schedule row collapses when the touch falls outside it, and
     * the keyboard is hidden when the touch misses the focused text field. The event is always
     * passed on afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Both checks run before normal dispatch, so the touched view receives the event after any
        // collapse or keyboard change.
        mLeaveScheduleContainer.collapseExpandedLeaveScheduleOnTouchOutside(ev);
        WindowUtil.getInstance().hideSoftInputOnTouchOutside(this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
