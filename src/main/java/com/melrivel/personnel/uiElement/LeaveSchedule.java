/*
 * Shows one editable leave period as a row that inflates its own layout, binds its child views and
 * displays start and end date-times held by a LeaveScheduleViewModel. setLeaveScheduleViewModel
 * must run before any tap handler or getElapsedTime, because each of them reads
 * mLeaveScheduleViewModel. That call registers LiveData observers on the host activity that
 * refresh the texts and the alert. Tapping the summary expands the row and asks the parent
 * LeaveScheduleContainer to collapse the row expanded before it. Tapping the start or end block
 * fills number pickers whose listeners write the choice back to the view model, which fires the
 * observers again. In CTOT mode each date change also recomputes actual and calculated hours and
 * stores them in the model.
 */
package com.melrivel.personnel.uiElement;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrivel.personnel.R;
import com.melrivel.personnel.listener.datePicker.EndDatePickerListener;
import com.melrivel.personnel.listener.datePicker.EndHourPickerListener;
import com.melrivel.personnel.listener.datePicker.EndMinutePickerListener;
import com.melrivel.personnel.listener.datePicker.StartDatePickerListener;
import com.melrivel.personnel.listener.datePicker.StartHourPickerListener;
import com.melrivel.personnel.listener.datePicker.StartMinutePickerListener;
import com.melrivel.personnel.model.submodel.CTOTypeData;
import com.melrivel.personnel.model.submodel.CallOutRateData;
import com.melrivel.personnel.viewModel.AddCTOTViewModel;
import com.melrivel.personnel.viewModel.LeaveScheduleViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * View class which shows leave schedule.
 * This class inherits from RelativeLayout and works as layout.
 * This class holds children and manages leave time.
 */
public class LeaveSchedule extends RelativeLayout {

    /**
     * Filled by ButterKnife.bind in init from list_item_leave_schedule, so every bound view is
     * null until init has run.
     */
    @BindView(R.id.leave_date_and_time) RelativeLayout mDateTimeRelativeLayout;
    @BindView(R.id.leave_date) FontTextView mLeaveDateTextView;
    @BindView(R.id.leave_time) RelativeLayout mLeaveTimeLayout;
    @BindView(R.id.from_time) FontTextView mFromTimeTextView;
    @BindView(R.id.to_time) FontTextView mToTimeTextView;
    @BindView(R.id.from_hour_picker) NumberPicker mFromHourNumberPicker;
    @BindView(R.id.from_minute_picker) NumberPicker mFromMinuteNumberPicker;
    @BindView(R.id.to_hour_picker) NumberPicker mToHourNumberPicker;
    @BindView(R.id.to_minute_picker) NumberPicker mToMinuteNumberPicker;
    @BindView(R.id.from_date_picker) NumberPicker mFromDateNumberPicker;
    @BindView(R.id.to_date_picker) NumberPicker mToDateNumberPicker;
    @BindView(R.id.start_leave_container) RelativeLayout mStartLeaveContainer;
    @BindView(R.id.end_leave_container) RelativeLayout mEndLeaveContainer;
    @BindView(R.id.from_time_picker_section) RelativeLayout mFromTimePickerSection;
    @BindView(R.id.to_time_picker_section) RelativeLayout mToTimePickerSection;
    @BindView(R.id.start_date) FontTextView mStartDateTextView;
    @BindView(R.id.end_date) FontTextView mEndDateTextView;
    @BindView(R.id.start_time) FontTextView mStartTimeTextView;
    @BindView(R.id.end_time) FontTextView mEndTimeTextView;
    @BindView(R.id.overnight_day) FontTextView mOvernightDayTextView;
    @BindView(R.id.leave_short_description) RelativeLayout mLeaveShortDescriptionRelativeLayout;
    @BindView(R.id.delete_button) ImageView mDeleteImageView;
    @BindView(R.id.alert_leave_schedule) AlertPopup mLeaveScheduleAlertPopup;
    @BindView(R.id.ctot_hrs_section) LinearLayout mCTOThrSection;
    @BindView(R.id.actual_hr) FontTextView mActualHrText;
    @BindView(R.id.cal_hr) FontTextView mCalHrText;

    /**
     * Shared by every row; the month is spelled out, the day has no padding and the year has four
     * digits.
     */
    private static final SimpleDateFormat sDateFormat
                                    = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH);
    /**
     * 24-hour time with two-digit hour and minute, so 9:05 pm shows as 21:05.
     */
    private static final SimpleDateFormat sTimeFormat
                                    = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

    /**
     * Serves as the lifecycle owner for every observer, the source of the layout inflater and the
     * theme for drawables; init casts the context, so a non-AppCompatActivity context throws
     * ClassCastException.
     */
    private AppCompatActivity mLifecycleActivity;
    private LeaveScheduleViewModel mLeaveScheduleViewModel;
    private View mRootView;
    /**
     * Only the three-argument constructor sets this; otherwise it stays false and the observers
     * skip the hour calculation.
     */
    private boolean mIsCTOT = false;

    public LeaveSchedule(Context context) {
        super(context);
        init(context);
    }

    public LeaveSchedule(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LeaveSchedule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LeaveSchedule(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Must call init before touching views, since they are bound there. isCTOT shows the actual
     * and calculated hours section; isNotFixedWKD hides the start and end time texts, the four
     * hour and minute pickers and the collapsed time layout, leaving only dates visible.
     */
    public LeaveSchedule(Context context, boolean isCTOT, boolean isNotFixedWKD) {
        super(context);
        init(context);

        mIsCTOT = isCTOT;

        if (isCTOT)
            mCTOThrSection.setVisibility(VISIBLE);
        else
            mCTOThrSection.setVisibility(GONE);

        if (isNotFixedWKD) {
            mStartTimeTextView.setVisibility(GONE);
            mEndTimeTextView.setVisibility(GONE);
            mFromHourNumberPicker.setVisibility(GONE);
            mFromMinuteNumberPicker.setVisibility(GONE);
            mToHourNumberPicker.setVisibility(GONE);
            mToMinuteNumberPicker.setVisibility(GONE);
            mLeaveTimeLayout.setVisibility(GONE);
        }
    }

    /**
     * With attachToRoot true, inflate returns the root, so mRootView is this row and
     * mRootView.getParent() is the row's own parent.
     */
    private void init(Context context) {
        mLifecycleActivity = (AppCompatActivity) context;
        LayoutInflater inflater = mLifecycleActivity.getLayoutInflater();
        mRootView = inflater.inflate(R.layout.list_item_leave_schedule, this, true);
        ButterKnife.bind(this, mRootView);

        // This text is the only message set on the popup; the elapsed-time observer shows it
        // whenever the elapsed time is zero or below.
        mLeaveScheduleAlertPopup.setMessage("Start time and end time must be different.");
    }

    @OnClick(R.id.delete_button)
    protected void onClickDeleteButton(View view) {
        // The row must sit directly inside a LeaveScheduleContainer, or the cast throws.
        LeaveScheduleContainer container = (LeaveScheduleContainer) mRootView.getParent();
        container.removeView(mRootView);

        // This fires the elapsed-time observer with 0, so the alert shows on the removed view. It
        // also needs setLeaveScheduleViewModel to have been called first. The removed row's
        // observers are then dropped, so the activity no longer holds or updates it.
        mLeaveScheduleViewModel.setElapsedTime(0.0);
        // removeObservers with the activity drops every observer tied to that owner on each
        // LiveData, not only the ones this row added.
        mLeaveScheduleViewModel.getFromDateLiveData().removeObservers(mLifecycleActivity);
        mLeaveScheduleViewModel.getToDateLiveData().removeObservers(mLifecycleActivity);
        mLeaveScheduleViewModel.getElapsedTimeLiveData().removeObservers(mLifecycleActivity);
    }

    @OnClick(R.id.leave_date_and_time)
    protected void onClickDateAndTime(View view) {
        // Expands the row: the summary hides and both start and end blocks show, while the pickers
        // stay hidden until one block is tapped.
        mLeaveShortDescriptionRelativeLayout.setVisibility(GONE);
        mStartLeaveContainer.setVisibility(VISIBLE);
        mEndLeaveContainer.setVisibility(VISIBLE);

        LeaveScheduleContainer container = (LeaveScheduleContainer) mRootView.getParent();
        // Collapses the previously expanded row and records this one, so the container can
        // collapse it on a touch outside.
        LeaveSchedule prevExpandedView = container.getExpandedLeaveSchedule();
        if (prevExpandedView != null)
            prevExpandedView.showShortDescriptionMode();
        container.setExpandedLeaveSchedule(this);
    }

    @OnClick(R.id.start_leave_container)
    protected void onClickStartLeaveContainer(View view) {
        // Copies the selectable date labels into an array, so picker value i displays label i.
        ArrayList<String> availableDates = mLeaveScheduleViewModel.getCanSelectedDates();
        String[] arr = new String[availableDates.size()];
        for (int i = 0; i < arr.length; ++i)
            arr[i] = availableDates.get(i);

        mFromDateNumberPicker.setMinValue(0);
        mFromDateNumberPicker.setMaxValue(arr.length - 1);
        mFromDateNumberPicker.setDisplayedValues(arr);
        // Starts the date picker at the list position of the current from-date, as given by
        // getSelectedDatesIndex.
        mFromDateNumberPicker.setValue(mLeaveScheduleViewModel.getSelectedDatesIndex(mLeaveScheduleViewModel.getFromDateLiveData().getValue()));
        mFromDateNumberPicker.setOnValueChangedListener(new StartDatePickerListener(mLeaveScheduleViewModel, mFromDateNumberPicker, mFromHourNumberPicker, mFromMinuteNumberPicker));

        mFromHourNumberPicker.setMinValue(0);
        mFromHourNumberPicker.setMaxValue(LeaveScheduleViewModel.sHours.length - 1);
        mFromHourNumberPicker.setDisplayedValues(LeaveScheduleViewModel.sHours);
        // The hour of day and minute are used directly as picker indexes, so a start of 14:30
        // selects index 14 of sHours and index 30 of sMinutes.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mLeaveScheduleViewModel.getFromDateLiveData().getValue());
        mFromHourNumberPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        mFromHourNumberPicker.setOnValueChangedListener(new StartHourPickerListener(mLeaveScheduleViewModel, mFromHourNumberPicker, mFromMinuteNumberPicker));

        mFromMinuteNumberPicker.setMinValue(0);
        mFromMinuteNumberPicker.setMaxValue(LeaveScheduleViewModel.sMinutes.length - 1);
        mFromMinuteNumberPicker.setDisplayedValues(LeaveScheduleViewModel.sMinutes);
        mFromMinuteNumberPicker.setValue(calendar.get(Calendar.MINUTE));
        mFromMinuteNumberPicker.setOnValueChangedListener(new StartMinutePickerListener(mLeaveScheduleViewModel, mFromMinuteNumberPicker));

        // Only one picker section is open at a time; the start texts take the active color and the
        // end texts the neutral one used when collapsed.
        mFromTimePickerSection.setVisibility(VISIBLE);
        mToTimePickerSection.setVisibility(GONE);

        mStartTimeTextView.setTextColor(Color.parseColor("#FD5238"));
        mStartDateTextView.setTextColor(Color.parseColor("#FD5238"));
        mEndTimeTextView.setTextColor(Color.parseColor("#4A4A4A"));
        mEndDateTextView.setTextColor(Color.parseColor("#4A4A4A"));
    }

    @OnClick(R.id.alert_leave_schedule)
    protected void onClickAlertPopup(View view) {
        // Hides the alert until the next elapsed-time update of zero or less, or a call to
        // showAlert.
        mLeaveScheduleAlertPopup.setVisibility(GONE);
    }

    /**
     * Mirrors onClickStartLeaveContainer for the end side, reading the to-date and opening only
     * the end picker section.
     */
    @OnClick(R.id.end_leave_container)
    protected void onClickEndLeaveContainer(View view) {
        ArrayList<String> availableDates = mLeaveScheduleViewModel.getCanSelectedDates();
        String[] arr = new String[availableDates.size()];
        for (int i = 0; i < arr.length; ++i)
            arr[i] = availableDates.get(i);

        mToDateNumberPicker.setMinValue(0);
        mToDateNumberPicker.setMaxValue(arr.length - 1);
        mToDateNumberPicker.setValue(mLeaveScheduleViewModel.getSelectedDatesIndex(mLeaveScheduleViewModel.getToDateLiveData().getValue()));
        mToDateNumberPicker.setDisplayedValues(arr);
        mToDateNumberPicker.setOnValueChangedListener(new EndDatePickerListener(mLeaveScheduleViewModel, mToDateNumberPicker, mToHourNumberPicker, mToMinuteNumberPicker));

        mToHourNumberPicker.setMinValue(0);
        mToHourNumberPicker.setMaxValue(LeaveScheduleViewModel.sHours.length - 1);
        mToHourNumberPicker.setDisplayedValues(LeaveScheduleViewModel.sHours);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mLeaveScheduleViewModel.getToDateLiveData().getValue());
        mToHourNumberPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        mToHourNumberPicker.setOnValueChangedListener(new EndHourPickerListener(mLeaveScheduleViewModel, mToHourNumberPicker, mToMinuteNumberPicker));

        mToMinuteNumberPicker.setMinValue(0);
        mToMinuteNumberPicker.setMaxValue(LeaveScheduleViewModel.sMinutes.length - 1);
        mToMinuteNumberPicker.setDisplayedValues(LeaveScheduleViewModel.sMinutes);
        mToMinuteNumberPicker.setValue(calendar.get(Calendar.MINUTE));
        mToMinuteNumberPicker.setOnValueChangedListener(new EndMinutePickerListener(mLeaveScheduleViewModel, mToMinuteNumberPicker));

        mToTimePickerSection.setVisibility(VISIBLE);
        mFromTimePickerSection.setVisibility(GONE);

        mStartTimeTextView.setTextColor(Color.parseColor("#4A4A4A"));
        mStartDateTextView.setTextColor(Color.parseColor("#4A4A4A"));
        mEndTimeTextView.setTextColor(Color.parseColor("#FD5238"));
        mEndDateTextView.setTextColor(Color.parseColor("#FD5238"));
    }

    /**
     * Each call adds another set of observers, so it is meant to be called once per row. The from
     * observer refreshes both the collapsed summary (date and from time) and the expanded start
     * texts; the to observer refreshes only times and the end texts, so the summary date always
     * follows the start date.
     */
    public void setLeaveScheduleViewModel(LeaveScheduleViewModel leaveScheduleViewModel) {
        mLeaveScheduleViewModel = leaveScheduleViewModel;

        mLeaveScheduleViewModel.getFromDateLiveData().observe(mLifecycleActivity, date -> {
            mLeaveDateTextView.setText(sDateFormat.format(date));
            mFromTimeTextView.setText(sTimeFormat.format(date));
            mStartDateTextView.setText(sDateFormat.format(date));
            mStartTimeTextView.setText(sTimeFormat.format(date));
            mOvernightDayTextView.setText(mLeaveScheduleViewModel.getOvernightDay());
        });

        mLeaveScheduleViewModel.getToDateLiveData().observe(mLifecycleActivity, date -> {
            mToTimeTextView.setText(sTimeFormat.format(date));
            mEndDateTextView.setText(sDateFormat.format(date));
            mEndTimeTextView.setText(sTimeFormat.format(date));
            mOvernightDayTextView.setText(mLeaveScheduleViewModel.getOvernightDay());
        });

        // Zero or negative elapsed time, such as an end equal to or before the start, shows the
        // alert and the alert background on the summary; a positive value hides it and restores
        // the plain background.
        mLeaveScheduleViewModel.getElapsedTimeLiveData().observe(mLifecycleActivity, elapsedTime-> {
            if (elapsedTime <= 0) {
                mLeaveScheduleAlertPopup.setVisibility(VISIBLE);

                mLeaveShortDescriptionRelativeLayout.setBackground(getResources().getDrawable(R.drawable.alert_leave_schedule_short_description_background, mLifecycleActivity.getTheme()));
            } else {
                mLeaveScheduleAlertPopup.setVisibility(GONE);

                mLeaveShortDescriptionRelativeLayout.setBackgroundColor(Color.parseColor("#4effffff"));
            }
        });
    }

    /**
     * Same wiring as the single-argument overload, plus a recomputation of CTOT hours on each
     * start or end change when mIsCTOT is set; the lambdas keep addCTOTViewModel for later
     * updates.
     */
    public void setLeaveScheduleViewModel(LeaveScheduleViewModel leaveScheduleViewModel, AddCTOTViewModel addCTOTViewModel) {
        mLeaveScheduleViewModel = leaveScheduleViewModel;

        mLeaveScheduleViewModel.getFromDateLiveData().observe(mLifecycleActivity, date -> {
            mLeaveDateTextView.setText(sDateFormat.format(date));
            mFromTimeTextView.setText(sTimeFormat.format(date));
            mStartDateTextView.setText(sDateFormat.format(date));
            mStartTimeTextView.setText(sTimeFormat.format(date));
            mOvernightDayTextView.setText(mLeaveScheduleViewModel.getOvernightDay());

            if (mIsCTOT)
                setCTOTHr(addCTOTViewModel);
        });

        mLeaveScheduleViewModel.getToDateLiveData().observe(mLifecycleActivity, date -> {
            mToTimeTextView.setText(sTimeFormat.format(date));
            mEndDateTextView.setText(sDateFormat.format(date));
            mEndTimeTextView.setText(sTimeFormat.format(date));
            mOvernightDayTextView.setText(mLeaveScheduleViewModel.getOvernightDay());

            if (mIsCTOT)
                setCTOTHr(addCTOTViewModel);
        });

        mLeaveScheduleViewModel.getElapsedTimeLiveData().observe(mLifecycleActivity, elapsedTime-> {
            if (elapsedTime <= 0) {
                mLeaveScheduleAlertPopup.setVisibility(VISIBLE);

                mLeaveShortDescriptionRelativeLayout.setBackground(getResources().getDrawable(R.drawable.alert_leave_schedule_short_description_background, mLifecycleActivity.getTheme()));
            } else {
                mLeaveScheduleAlertPopup.setVisibility(GONE);

                mLeaveShortDescriptionRelativeLayout.setBackgroundColor(Color.parseColor("#4effffff"));
            }
        });
    }

    /**
     * Called by another row when it expands and by the container on a touch outside; hides both
     * blocks and both picker sections and resets all four date and time texts to the neutral
     * color.
     */
    public void showShortDescriptionMode() {
        mLeaveShortDescriptionRelativeLayout.setVisibility(VISIBLE);
        mStartLeaveContainer.setVisibility(GONE);
        mEndLeaveContainer.setVisibility(GONE);
        mFromTimePickerSection.setVisibility(GONE);
        mToTimePickerSection.setVisibility(GONE);

        mStartTimeTextView.setTextColor(Color.parseColor("#4A4A4A"));
        mStartDateTextView.setTextColor(Color.parseColor("#4A4A4A"));
        mEndTimeTextView.setTextColor(Color.parseColor("#4A4A4A"));
        mEndDateTextView.setTextColor(Color.parseColor("#4A4A4A"));
    }

    //getters
    public double getElapsedTime() {
        // Unboxes the Double held by the elapsed-time LiveData; the container sums these values.
        return mLeaveScheduleViewModel.getElapsedTimeLiveData().getValue();
    }

    public LeaveScheduleViewModel getLeaveScheduleViewModel() {
        return mLeaveScheduleViewModel;
    }

    /**
     * Lets a caller show the alert whatever the current elapsed time.
     */
    public void showAlert() {
        mLeaveScheduleAlertPopup.setVisibility(VISIBLE);
    }

    /**
     * Hours come from the millisecond difference divided by 3,600,000, so 09:00 to 13:30 gives
     * 16,200,000 ms, or 4.5 h. The actual hours are stored unrounded through String.valueOf
     * ("4.5") while the text shows "4.50"; the calculated hours are shown and stored as the same
     * two-decimal string.
     */
    private void setCTOTHr(AddCTOTViewModel vm) {
        boolean isCallout = vm.getCallout().getValue();
        double rate = Double.parseDouble(vm.getCTOTTypeData().getValue().getComp_time_rate());
        String timeFormat = vm.getCTOTTypeData().getValue().getTime_format();
        Date fromDate = mLeaveScheduleViewModel.getFromDateLiveData().getValue();
        Date toDate = mLeaveScheduleViewModel.getToDateLiveData().getValue();

        double hrs = ((toDate.getTime() - fromDate.getTime()) / (double)(60 * 60 * 1000));

        mActualHrText.setText(convertDoubleString(hrs));
        mLeaveScheduleViewModel.getLeaveScheduleModel().setActualHr(String.valueOf(hrs));

        double calHr;
        // A callout uses the band table; a time format of "OT" in any letter case counts hours one
        // to one; any other format multiplies by the parsed comp time rate, so 4.5 h at rate 1.5
        // gives 6.75.
        if (isCallout)
            calHr = getCalHrFromCallOutRate(hrs, vm.getCTOTTypeData().getValue().getCall_out_rate());
        else if (timeFormat.equalsIgnoreCase("OT"))
            calHr = hrs;
        else
            calHr = hrs * rate;

        mCalHrText.setText(convertDoubleString(calHr));
        mLeaveScheduleViewModel.getLeaveScheduleModel().setCalHr(convertDoubleString(calHr));
    }

    /**
     * Scans bands in list order and returns the fixed callout_hour of the first band with from <
     * actualHr <= to. With bands (0,2]→3 and (2,4]→5, 1.5 h gives 3, 3 h gives 5, and 6 h, past
     * the last band's upper bound, returns the actual 6. A value no band covers below that bound,
     * or an empty list, returns 0.
     */
    private double getCalHrFromCallOutRate(double actualHr, ArrayList<CallOutRateData> data) {
        double calHr = 0;

        for (int i = 0; i < data.size(); i++) {
            CallOutRateData callOutRateData = data.get(i);

            if (actualHr > callOutRateData.getCallout_from_hour() && actualHr <= callOutRateData.getCallout_to_hour()) {
                calHr = callOutRateData.getCallout_hour();
                break;
            }

            if (i == data.size() - 1 && actualHr > callOutRateData.getCallout_to_hour())
                calHr = actualHr;
        }

        return calHr;
    }

    private String convertDoubleString(double doubleTime) {
        // English digits keep the decimal point whatever the device's locale, since the same
        // string is stored via setCalHr.
        return String.format(Locale.ENGLISH, "%.2f", doubleTime);
    }
}
