package com.melrivel.personnel.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.adapter.HighLightSelectionArrayAdapter;
import com.melrivel.personnel.api.listener.BaseApiResponseListener;
import com.melrivel.personnel.api.listener.GetCTOTSourceResponseListener;
import com.melrivel.personnel.api.listener.GetCTOTTypeResponseListener;
import com.melrivel.personnel.api.listener.SaveAddCTOTResponseListener;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.ApprovalByModel;
import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;
import com.melrivel.personnel.model.localmodel.TimeByHoursModel;
import com.melrivel.personnel.model.submodel.CTOTSourceData;
import com.melrivel.personnel.model.submodel.CTOTypeData;
import com.melrivel.personnel.model.submodel.StaffData;
import com.melrivel.personnel.repository.AddOvertimeOrComptimeRepository;
import com.melrivel.personnel.repository.GetCTOTSourceRepository;
import com.melrivel.personnel.repository.GetCTOTTypeRepository;
import com.melrivel.personnel.repository.GetTimeByHoursRepository;
import com.melrivel.personnel.uiElement.CTOTApprovalBySpinners;
import com.melrivel.personnel.uiElement.LeaveSchedule;
import com.melrivel.personnel.uiElement.LeaveScheduleContainer;
import com.melrivel.personnel.viewModel.AddCTOTViewModel;
import com.melrivel.personnel.viewModel.LeaveScheduleViewModel;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Form for one CTOT request: type, source, callout, one or more dated rows, approvers and a
 * reason, saved in a single request. The type decides whether rows carry clock times, or dates
 * with a time-by-hours option.
 */
public class AddCTOTActivity extends AppCompatActivity {

    @BindView(R.id.close)
    ImageView mCancelImageView;
    @BindView(R.id.type_spinner)
    Spinner mCTOTTypeSpinner;
    @BindView(R.id.source_spinner)
    Spinner mCTOTSourceSpinner;
    @BindView(R.id.ct_rate)
    TextView mCTRateText;
    @BindView(R.id.callout_spinner)
    Spinner mCallOutSpinner;
    @BindView(R.id.ctot_time_container)
    LeaveScheduleContainer mCtotTimeContainer;
    @BindView(R.id.add_datetime)
    ImageView mAddDateTime;
    @BindView(R.id.approval_by_section)
    RelativeLayout mApprovalBySection;
    @BindView(R.id.approval_by_spinner)
    Spinner mApprovalBySpinner;
    @BindView(R.id.approval_by_level_two_section)
    RelativeLayout mApprovalByLevelTwoSection;
    @BindView(R.id.approval_by_level_two_spinner)
    Spinner mApprovalByLevelTwoSpinner;
    @BindView(R.id.timebyhrs_section)
    RelativeLayout mTimeByHrsSection;
    @BindView(R.id.timebyhrs_spinner)
    Spinner mTimeByHrsSpinner;
    @BindView(R.id.save)
    TextView mSaveBtn;

    private Context mContext;
    private AddCTOTViewModel mViewModel;

    /**
     * True while the chosen type offers time-by-hours options. Its rows then take dates only, and
     * the save sends the chosen option instead of clock times.
     */
    private boolean mIsNotFixedWKD;
    /**
     * Set only by the time-by-hours spinner and read only while mIsNotFixedWKD is true. It can
     * still hold an option of an earlier type after a type without options loads.
     */
    private TimeByHoursModel mTimeByHoursModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        View rootView = getLayoutInflater().inflate(R.layout.activity_add_ctot, null);
        setContentView(rootView);

        ButterKnife.bind(this, rootView);

        setView();
        // The view model must exist before getCTOTType and the approval spinners, which observe it
        // or write to it.
        setViewModel();
        setListener();

        getCTOTType();
        new CTOTApprovalBySpinners(this, mViewModel, mApprovalBySpinner, mApprovalByLevelTwoSpinner,
                mApprovalBySection, mApprovalByLevelTwoSection).getApprovalBy();
    }

    private void setView() {

        // The callout answer maps to the view model's flag by position: 0 is No, 1 is Yes.
        ArrayAdapter<String> adapter =
                new HighLightSelectionArrayAdapter<>(mCallOutSpinner, this, R.layout.spinner_item_header, new String[]{"No", "Yes"});
        adapter.setDropDownViewResource(R.layout.spinner_item);
        mCallOutSpinner.setAdapter(adapter);
        mCallOutSpinner.setDropDownVerticalOffset(getResources().getDimensionPixelSize(R.dimen.spinner_layout_top_margin));
    }

    private void setViewModel() {
        mViewModel = ViewModelProviders.of(this)
                .get(AddCTOTViewModel.class);
    }

    private void setListener() {

        mCancelImageView.setOnClickListener(v -> {
            finish();
        });

        mAddDateTime.setOnClickListener(v -> {
            addDateTime();
        });

        // Every row in the container is sent. The listener closes the screen with RESULT_OK on
        // success and shows the server's message on a bad request.
        mSaveBtn.setOnClickListener(v -> {
            AddOvertimeOrComptimeRepository repository = new AddOvertimeOrComptimeRepository(mContext);
            // mIsNotFixedWKD is false until a type's options arrive, so a save made before that
            // goes down the clock-time path.
            if (mIsNotFixedWKD)
                repository.addOCCT(new SaveAddCTOTResponseListener(mContext), mViewModel,
                        mCtotTimeContainer.getLeaveScheduleModels(), mTimeByHoursModel);
            else
                repository.addOvertimeOrComptime(new SaveAddCTOTResponseListener(mContext), mViewModel,
                        mCtotTimeContainer.getLeaveScheduleModels());
        });

    }

    /**
     * The type list fills the type spinner. Its first item is selected when the adapter is set,
     * which loads that type's sources and time-by-hours options.
     */
    private void getCTOTType() {
        new GetCTOTTypeRepository(this)
                .getCTOTType(new GetCTOTTypeResponseListener(this, mViewModel));

        mViewModel.getCTOTTypeDatas().observe(this, ctotTypeDatas -> {
            ArrayAdapter<CTOTypeData> adapter =
                    new HighLightSelectionArrayAdapter<>(mCTOTTypeSpinner, this, R.layout.spinner_item_header, ctotTypeDatas);
            adapter.setDropDownViewResource(R.layout.spinner_item);
            mCTOTTypeSpinner.setAdapter(adapter);
            mCTOTTypeSpinner.setDropDownVerticalOffset(getResources().getDimensionPixelSize(R.dimen.spinner_layout_top_margin));
        });

        mViewModel.getCTOTSourceDatas().observe(this, ctotSourceDatas -> {
            ArrayAdapter<CTOTSourceData> adapter =
                    new HighLightSelectionArrayAdapter<>(mCTOTSourceSpinner, this, R.layout.spinner_item_header, ctotSourceDatas);
            adapter.setDropDownViewResource(R.layout.spinner_item);
            mCTOTSourceSpinner.setAdapter(adapter);
            mCTOTSourceSpinner.setDropDownVerticalOffset(getResources().getDimensionPixelSize(R.dimen.spinner_layout_top_margin));
        });
    }

    /**
     * A new type shows its CT rate and resets the callout to No, where only a type that can be a
     * call-out lets it change. The rows are dropped, because their hours were computed under the
     * old type. The sources and time-by-hours options of the type are then fetched.
     */
    protected void onItemClickCTOTTypeSpinner(AdapterView<?> parent, View view, int position, long id) {
        CTOTypeData ctotTypeData = (CTOTypeData) parent.getItemAtPosition(position);
        mViewModel.setCTOTTypeData(ctotTypeData);
        mCTRateText.setText(ctotTypeData.getComp_time_rate());

        // A spinner sends no selection event when position 0 is already selected, so the rows are
        // removed below directly instead of through a callout change.
        mCallOutSpinner.setSelection(0);
        mCallOutSpinner.setEnabled(ctotTypeData.isCan_be_call_out());
        mCtotTimeContainer.removeAllViews();

        new GetCTOTSourceRepository(this)
                .getCTOTSource(new GetCTOTSourceResponseListener(this, mViewModel), ctotTypeData.getType_id());
        // mIsNotFixedWKD keeps the previous type's value until this reply comes, so a row added in
        // between takes the previous type's mode.
        getTimeByHours(ctotTypeData.getType_id());
    }

    /**
     * The section shows only when the type has options. Rows added from then on are date-only,
     * and the first option is selected when the adapter is set.
     */
    private void getTimeByHours(String typeId) {
        new GetTimeByHoursRepository(this)
                .getTimeByHours(new BaseApiResponseListener(this) {

                    @SuppressWarnings("unchecked")
                    @Override
                    public void successCallBack(Object response) {
                        ArrayList<TimeByHoursModel> timeByHoursModels =
                                (ArrayList<TimeByHoursModel>) ((BaseResponseData) response).getData();
                        // An empty list hides the section and switches new rows back to clock
                        // times. Any option left in mTimeByHoursModel is then not sent, because
                        // save reads it only in the time-by-hours path.
                        mIsNotFixedWKD = !timeByHoursModels.isEmpty();
                        mTimeByHrsSection.setVisibility(mIsNotFixedWKD ? View.VISIBLE : View.GONE);

                        ArrayAdapter<TimeByHoursModel> adapter =
                                new HighLightSelectionArrayAdapter<>(mTimeByHrsSpinner, mContext, R.layout.spinner_item_header, timeByHoursModels);
                        adapter.setDropDownViewResource(R.layout.spinner_item);
                        mTimeByHrsSpinner.setAdapter(adapter);
                        mTimeByHrsSpinner.setDropDownVerticalOffset(getResources().getDimensionPixelSize(R.dimen.spinner_layout_top_margin));
                    }
                }, typeId);
    }

    protected void onItemClickCTOTSourceSpinner(AdapterView<?> parent, View view, int position, long id) {
        CTOTSourceData ctotSourceData = (CTOTSourceData) parent.getItemAtPosition(position);
        mViewModel.setCTOTSourceData(ctotSourceData);
    }

    /**
     * The rows are dropped here as well, because a call-out credits hours by the type's call-out
     * brackets instead of its rate.
     */
    protected void onItemClickCallOutSpinner(AdapterView<?> parent, View view, int position, long id) {
        // Position 1 is Yes in the adapter built in setView. Any other position counts as No.
        mViewModel.setCallout(position == 1);
        mCtotTimeContainer.removeAllViews();
    }

    protected void onItemClickTimeByHrs(AdapterView<?> parent, View view, int position, long id) {
        mTimeByHoursModel = (TimeByHoursModel) parent.getItemAtPosition(position);
    }

    /**
     * A new row covers the current hour. Its start and end can move anywhere from the first day of
     * the previous month to the last day of the next month, the three months the calendar pages
     * through. Its actual and calculated hours follow every change of either end.
     */
    private void addDateTime() {
        // The row starts on the whole hour. At 14:37:12.500 it runs from 14:00 to 15:00, and from
        // 23:00 the end rolls over to 00:00 of the next day.
        Calendar from = Calendar.getInstance();
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.HOUR_OF_DAY, 1);

        // Day 1 is set before a month is subtracted, so the range always starts on a month's first
        // day. From the 15th at 14:00 this gives the 1st of the previous month at 00:00.
        Calendar earliest = (Calendar) from.clone();
        earliest.set(Calendar.HOUR_OF_DAY, 0);
        earliest.set(Calendar.DATE, 1);
        earliest.add(Calendar.MONTH, -1);
        // Three months after that start, less one minute, is the last minute of the next month.
        // When today is in January, earliest is 1 December of the previous year and latest is
        // 23:59 on the last day of February.
        Calendar latest = (Calendar) earliest.clone();
        latest.add(Calendar.MONTH, 3);
        latest.add(Calendar.MINUTE, -1);

        // The mode is fixed per row when the row is created. Later type changes drop the rows
        // instead of converting them.
        LeaveSchedule leaveSchedule = new LeaveSchedule(this, true, mIsNotFixedWKD);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leaveSchedule.setLayoutParams(param);
        LeaveScheduleViewModel leaveScheduleViewModel = new LeaveScheduleViewModel(
                new LeaveScheduleModel(from.getTime(), to.getTime(), earliest.getTime(), latest.getTime()));

        leaveScheduleViewModel.updateElapsedTime(this);
        leaveSchedule.setLeaveScheduleViewModel(leaveScheduleViewModel, mViewModel);
        mCtotTimeContainer.addView(leaveSchedule);
    }

    protected void onItemClickApprovalBySpinner(AdapterView<?> parent, View view, int position, long id) {
        ApprovalByModel approvalByModel = (ApprovalByModel) parent.getItemAtPosition(position);
        mViewModel.setApprovalBy(approvalByModel);
    }

    protected void onItemClickApprovalByLevelTwoSpinner(AdapterView<?> parent, View view, int position, long id) {
        StaffData staffData = (StaffData) parent.getItemAtPosition(position);
        mViewModel.setApprovalByLevelTwo(staffData);
    }

    @OnTextChanged(value = R.id.absence_reason, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void afterAbsenceReasonChanged(Editable editable) {
        mViewModel.setReason(editable.toString());
    }

    /**
     * On every touch down, an expanded schedule row collapses when the touch falls outside it. The
     * keyboard is hidden when the touch misses the focused text field. The event is always passed
     * on afterwards, so normal clicks still work.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mCtotTimeContainer.collapseExpandedLeaveScheduleOnTouchOutside(ev);
        WindowUtil.getInstance().hideSoftInputOnTouchOutside(this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
