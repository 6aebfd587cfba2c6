/*
 * Turns one day's calendar data into the ordered list of row view models for an attendance
 * summary. setCalendarData stores the day and rebuilds the parsed event and blackout lists. It
 * must run before getAttendanceSummaryContentViewModels, which reads those lists. The summary
 * holds a date header, an optional holiday row, one row per blackout, then event rows whose layout
 * is chosen from the first event's calendar type. Date, holiday and blackout rows come from an
 * activity-scoped provider, so later calls reuse and overwrite those instances, while each event
 * row is a new object.
 */
package com.melrivel.personnel.service;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.android.utillibrary.utils.StringUtil;
import com.melrivel.personnel.model.localmodel.BlackoutModel;
import com.melrivel.personnel.model.localmodel.EventModel;
import com.melrivel.personnel.model.submodel.BlackoutData;
import com.melrivel.personnel.model.submodel.CalendarData;
import com.melrivel.personnel.model.submodel.EventData;
import com.melrivel.personnel.model.submodel.StaffData;
import com.melrivel.personnel.util.StringCapUtil;
import com.melrivel.personnel.viewModel.AttendanceContentViewModel;
import com.melrivel.personnel.viewModel.BaseAttendanceSummaryViewModel;
import com.melrivel.personnel.viewModel.BlackoutContentViewModel;
import com.melrivel.personnel.viewModel.DateHeaderViewModel;
import com.melrivel.personnel.viewModel.FirstAttendenceContentViewModel;
import com.melrivel.personnel.viewModel.HolidayViewModel;
import com.melrivel.personnel.viewModel.ScheduleHeaderViewModel;
import com.melrivel.personnel.viewModel.TrainingScheduleHeaderViewModel;
import com.melrivel.personnel.viewModel.WorkContentViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class CalendarDataService {

    /**
     * Parses the day's date string, which is in month/day/year form.
     */
    private SimpleDateFormat mCalendarDateFormat;
    /**
     * Formats the header title as the full weekday name, the full month name and the day of the
     * month without a leading zero.
     */
    private SimpleDateFormat mDateHeaderTitleFormat;
    private CalendarData mCalendarData;
    private AppCompatActivity mLifecycleActivity;
    private ViewModelProvider mViewModelProvider;
    private ArrayList<EventModel> mEventModels;
    private ArrayList<BlackoutModel> mBlackoutModels;
    private Comparator<EventModel> mEventModelComparator;

    public CalendarDataService(AppCompatActivity appCompatActivity) {
        this.mLifecycleActivity = appCompatActivity;
        // The provider is tied to the activity, so get returns the same instance for the same
        // class or key for as long as the activity's store lives.
        mViewModelProvider = ViewModelProviders.of(mLifecycleActivity);
        mCalendarDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        mDateHeaderTitleFormat = new SimpleDateFormat("EEEE, MMMM d", Locale.ENGLISH);
        mEventModelComparator = new CalendarDataService.EventModelComparator();
    }

    public void setCalendarData(CalendarData calendarData) {
        this.mCalendarData = calendarData;
        internalStructure();
    }

    /**
     * Replaces both lists on every call. An event or blackout that fails to parse is logged and
     * skipped, so the lists can be shorter than the input.
     */
    private void internalStructure() {

        mEventModels = new ArrayList<>();
        mBlackoutModels = new ArrayList<>();

        for (EventData ed : mCalendarData.getEvent_data()) {
            try {
                EventModel eventModel = new EventModel(ed);
                mEventModels.add(eventModel);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The grouping methods below add a header whenever the interval changes from the previous
        // event, so this start-then-end order decides how events fall into groups.
        Collections.sort(mEventModels, mEventModelComparator);

        for (BlackoutData bd : mCalendarData.getBlackout_data()) {
            try {
                // Each blackout is parsed together with the day's date string.
                BlackoutModel blackoutModel = new BlackoutModel(bd, mCalendarData.getDate());
                mBlackoutModels.add(blackoutModel);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public ArrayList<BaseAttendanceSummaryViewModel> getAttendanceSummaryContentViewModels() {
        ArrayList<BaseAttendanceSummaryViewModel> baseAttendanceSummaryViewModels = new ArrayList<>();
        baseAttendanceSummaryViewModels.add(createDateHeaderViewModel());

        if (mCalendarData.is_holiday()) {
            baseAttendanceSummaryViewModels.add(createHolidayViewModel(mCalendarData.getHoliday_name()));
        }

        for (BlackoutModel bm : mBlackoutModels) {
            baseAttendanceSummaryViewModels.add(createBlackoutContentViewModel(bm));
        }

        // With no events, the list ends after the header, holiday and blackout rows.
        if (mEventModels.size() == 0) {
            return baseAttendanceSummaryViewModels;
        }

        // Only the first event's type picks the layout, and every event is then rendered that way.
        // A type that matches none of these cases adds no event rows.
        switch (mEventModels.get(0).getCalendarTypeName()) {
            case "Assignment":
            case "Leave":
            case "Overtime":
                addAttendanceContentEventModels(baseAttendanceSummaryViewModels);
                break;
            case "OnCall":
                addOnCallContentEventModels(baseAttendanceSummaryViewModels);
                break;
            case "Work":
                addWorkContentEventModels(baseAttendanceSummaryViewModels);
                break;
            case "Training":
                addTrainingContentEventModels(baseAttendanceSummaryViewModels);
                break;
        }

        return baseAttendanceSummaryViewModels;
    }

    /**
     * Each training event with a non-empty interval gets its own header, with no grouping across
     * events. Its row is built non-clickable.
     */
    private void addTrainingContentEventModels(ArrayList<BaseAttendanceSummaryViewModel> baseAttendanceSummaryViewModels) {
        for (EventModel evm : mEventModels) {

            if (!"".equals(evm.getTimeInterval())) {
                baseAttendanceSummaryViewModels.add(createTrainingScheduleHeaderViewModel(evm));
            }

            WorkContentViewModel workContentViewModel = createWorkContentViewModel(evm, false);
            baseAttendanceSummaryViewModels.add(workContentViewModel);
        }
    }

    private void addWorkContentEventModels(ArrayList<BaseAttendanceSummaryViewModel> baseAttendanceSummaryViewModels) {
        // Starts empty, so an event whose interval is empty gets no header before it. A new header
        // with a staff count appears each time the interval differs from the previous event's.
        String intervalCheck = "";

        for (EventModel evm : mEventModels) {
            if (!intervalCheck.equals(evm.getTimeInterval())) {
                intervalCheck = evm.getTimeInterval();
                ScheduleHeaderViewModel scheduleHeaderViewModel = createScheduleHeaderViewModel(evm, true);
                baseAttendanceSummaryViewModels.add(scheduleHeaderViewModel);
            }
            WorkContentViewModel workContentViewModel = createWorkContentViewModel(evm, true);
            baseAttendanceSummaryViewModels.add(workContentViewModel);
        }
    }

    private void addOnCallContentEventModels(ArrayList<BaseAttendanceSummaryViewModel> baseAttendanceSummaryViewModels) {
        for (EventModel evm : mEventModels) {
            // Overwrites the event model's own interval with "On Call". Every on-call event then
            // gets its own header and a clickable row.
            evm.setTimeInterval("On Call");
            ScheduleHeaderViewModel scheduleHeaderViewModel = createScheduleHeaderViewModel(evm, true);
            baseAttendanceSummaryViewModels.add(scheduleHeaderViewModel);

            WorkContentViewModel workContentViewModel = createWorkContentViewModel(evm, true);
            baseAttendanceSummaryViewModels.add(workContentViewModel);
        }
    }

    private void addAttendanceContentEventModels(ArrayList<BaseAttendanceSummaryViewModel> baseAttendanceSummaryViewModels) {
        // Uses the same interval grouping as the work layout, but the headers carry no staff count
        // and each event becomes an attendance row.
        String intervalCheck = "";
        for (EventModel evm : mEventModels) {
            if (!intervalCheck.equals(evm.getTimeInterval())) {
                intervalCheck = evm.getTimeInterval();
                ScheduleHeaderViewModel scheduleHeaderViewModel = createScheduleHeaderViewModel(evm, false);
                baseAttendanceSummaryViewModels.add(scheduleHeaderViewModel);
            }

            AttendanceContentViewModel attendanceContentViewModel = createAttendanceContentViewModel(evm);
            baseAttendanceSummaryViewModels.add(attendanceContentViewModel);
        }
    }

    private DateHeaderViewModel createDateHeaderViewModel() {
        DateHeaderViewModel dateHeaderViewModel = mViewModelProvider.get(DateHeaderViewModel.class);
        try {
            // On a parse failure this returns null, and the caller adds that null as the first
            // list entry.
            Date date = mCalendarDateFormat.parse(mCalendarData.getDate());
            dateHeaderViewModel.setTitle(mDateHeaderTitleFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return dateHeaderViewModel;
    }

    private HolidayViewModel createHolidayViewModel(String holiday_name) {
        HolidayViewModel holidayViewModel = mViewModelProvider.get(HolidayViewModel.class);
        holidayViewModel.setHolidayLiveData(holiday_name);
        return holidayViewModel;
    }

    private TrainingScheduleHeaderViewModel createTrainingScheduleHeaderViewModel(EventModel evm) {
        TrainingScheduleHeaderViewModel trainingScheduleHeaderViewModel = new TrainingScheduleHeaderViewModel();
        trainingScheduleHeaderViewModel.setTimeInterval(evm.getTimeIntervalWithoutWeek());

        // An empty status shows the type alone, and Final Approval in any letter case becomes "A -
        // type". Any other status is cut to its first character, so "Pending" with type "Course"
        // reads "P - Course".
        if (evm.getStatus().equals("")) {
            trainingScheduleHeaderViewModel.setType(evm.getType());
        } else if (evm.getStatus().equalsIgnoreCase("Final Approval")) {
            trainingScheduleHeaderViewModel.setType("A - " + evm.getType());
        } else {
            trainingScheduleHeaderViewModel.setType(evm.getStatus().charAt(0) + " - " + evm.getType());
        }
        return trainingScheduleHeaderViewModel;
    }

    private ScheduleHeaderViewModel createScheduleHeaderViewModel(EventModel evm, boolean isFullDate) {
        // Each header is its own instance, so headers with the same interval keep their own count.
        ScheduleHeaderViewModel scheduleHeaderViewModel = new ScheduleHeaderViewModel();

        if (isFullDate) {
            // The staff count is turned into text, so three staff give "3". Without a full date
            // the count is left blank.
            scheduleHeaderViewModel.setNumPeople(evm.getStaffs().size() + "");
        } else {
            scheduleHeaderViewModel.setNumPeople("");
        }
        scheduleHeaderViewModel.setTimeInterval(evm.getTimeInterval());
        return scheduleHeaderViewModel;
    }

    private WorkContentViewModel createWorkContentViewModel(EventModel evm, boolean isClickable) {
        WorkContentViewModel workContentViewModel;

        SharedPreferences sharedPreferences = SharedPreferenceUtil.getSharedPreferences(mLifecycleActivity);

        // The stored staff id must be an integer string, because parseInt throws on the empty
        // default.
        int selfStaffId = Integer.parseInt(sharedPreferences.getString("staff_id", ""));

        workContentViewModel = new WorkContentViewModel();
        workContentViewModel.setFromDate(evm.getFromDate());
        workContentViewModel.setToDate(evm.getToDate());

        String staffNameList = "";
        // Character ranges of the current user's name within the joined staff names
        ArrayList<Pair<Integer, Integer>> indexRanges = new ArrayList<>();
        if (evm.getStaffs().size() > 0){

            if (evm.getStaffs().get(0).getStaff_id() == selfStaffId) {
                indexRanges.add(new Pair<>(0, 0 + evm.getStaffs().get(0).getStaff_name().length()));
            }

            staffNameList = StringCapUtil.CapWords(evm.getStaffs().get(0).getStaff_name());
            // Names are joined with a five-character separator: two spaces, an ampersand and two
            // spaces. A highlight range starts at the joined length before the name is appended,
            // so with a 3-character first name a matching second staff member starts at 8. The
            // range end uses the raw name length, while the text gets the CapWords form.
            for (StaffData staff : evm.getStaffs().subList(1, evm.getStaffs().size())) {
                staffNameList = staffNameList + "  " + "&" + "  ";
                if (staff.getStaff_id() == selfStaffId) {
                    indexRanges.add(new Pair<>(staffNameList.length(), staffNameList.length() + staff.getStaff_name().length()));
                }
                staffNameList = staffNameList + StringCapUtil.CapWords(staff.getStaff_name());
            }
        }

        SpannableString styledString = new SpannableString(staffNameList);

        // setClickable is called only when the current user is among the staff; otherwise the row
        // keeps the view model's own default.
        if (indexRanges.size() > 0) {
            workContentViewModel.setClickable(isClickable);
        }
        // Every matched range is colored. SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at a
        // range's start take the color, while text inserted at its end does not.
        for (Pair<Integer, Integer> indexRange : indexRanges) {
            styledString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#FD5238")),
                    indexRange.first,
                    indexRange.second,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        workContentViewModel.setWorkerNames(styledString);
        return workContentViewModel;
    }

    /**
     * Shows only the first staff member's name, so the event must have at least one staff entry.
     */
    private AttendanceContentViewModel createAttendanceContentViewModel(EventModel evm) {
        AttendanceContentViewModel attendanceContentViewModel = new AttendanceContentViewModel();
        attendanceContentViewModel.setAttendeeName(evm.getStaffs().get(0).getStaff_name());

        String status = "";

        String reason = evm.getType();

        // An empty type or an Overtime event is labelled "CT/OT". The status becomes "A" for Final
        // Approval, its first letter for anything else, or nothing when empty, so an empty status
        // with type "Sick" gives " - Sick".
        if (evm.getType().equalsIgnoreCase("") || evm.getCalendarTypeName().equalsIgnoreCase("Overtime")) {
            reason = "CT/OT";
        } else {
            reason = evm.getType();
        }

        if (evm.getStatus().equalsIgnoreCase("Final Approval")) {
            status = "A";
        } else if (!evm.getStatus().equalsIgnoreCase("")) {
            status = evm.getStatus().substring(0, 1);
        }

        attendanceContentViewModel.setLeaveStatusReason(status + " - " + reason);
        return attendanceContentViewModel;
    }

    /**
     * Uses the same status rules as the attendance row, except that a null status counts as empty
     * and the type is never replaced by "CT/OT".
     */
    private FirstAttendenceContentViewModel createFirstAttendanceContentViewModel(EventModel evm) {
        FirstAttendenceContentViewModel firstAttendenceContentViewModel = new FirstAttendenceContentViewModel();
        firstAttendenceContentViewModel.setAttendeeName(evm.getStaffs().get(0).getStaff_name());

        if (StringUtil.isNullorEmpty(evm.getStatus())) {
            firstAttendenceContentViewModel.setLeaveStatusReason(" - " + evm.getType());
        } else if (evm.getStatus().equalsIgnoreCase("Final Approval")) {
            firstAttendenceContentViewModel.setLeaveStatusReason("A - " + evm.getType());
        } else {
            firstAttendenceContentViewModel.setLeaveStatusReason(evm.getStatus().charAt(0) + " - " + evm.getType());
        }

        return firstAttendenceContentViewModel;
    }

    private BlackoutContentViewModel createBlackoutContentViewModel(BlackoutModel blackoutModel) {
        // Keyed by the blackout's key, so each distinct key gets its own instance, while blackouts
        // that share a key share and overwrite one instance.
        BlackoutContentViewModel blackoutContentViewModel = mViewModelProvider.get(blackoutModel.getKey(), BlackoutContentViewModel.class);
        blackoutContentViewModel.setTimeInterval(blackoutModel.getFromTime() + " - " + blackoutModel.getToTime());
        blackoutContentViewModel.setPositionName(blackoutModel.getStaffCategory());
        return blackoutContentViewModel;
    }


    /**
     * Orders events by start date, then end date. Events equal on both keep their input order
     * because Collections.sort is stable.
     */
    private class EventModelComparator implements Comparator<EventModel> {
        @Override
        public int compare(EventModel eventModel1, EventModel eventModel2) {
            int ret = eventModel1.getFromDate().compareTo(eventModel2.getFromDate());
            if (ret != 0) {
                return ret;
            }
            return eventModel1.getToDate().compareTo(eventModel2.getToDate());
        }
    }
}
