/*
 * Checks the calendar tab on a 400dp by 1600dp screen by building expected strings from today's
 * date and comparing them with strings read from the views. grid() and roster() compute the
 * expected month cells and day rows from HOLIDAYS, BLACKOUTS and the Monday-to-Friday 08:00-16:00
 * shift. shownGrid() and text() render what is on screen in the same format. openCalendar runs
 * before each test and leaves the fragment and CurrentMonthViewModel in fields for the helpers.
 * click, tap, filter and swipe each idle the main looper afterwards, and assertSoon polls until
 * the expected value appears, because data arrives from background calls.
 */
package com.melrivel.personnel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.melrivel.personnel.R;
import com.melrivel.personnel.ServerTestBase;
import com.melrivel.personnel.activity.AddCTOTActivity;
import com.melrivel.personnel.activity.AddSubstituteActivity;
import com.melrivel.personnel.activity.AddSwitchActivity;
import com.melrivel.personnel.activity.LeaveTimeBlockActivity;
import com.melrivel.personnel.activity.MainActivity;
import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;
import com.melrivel.personnel.model.submodel.CalendarData;
import com.melrivel.personnel.model.submodel.EventData;
import com.melrivel.personnel.model.submodel.StaffData;
import com.melrivel.personnel.service.CalendarDataService;
import com.melrivel.personnel.viewModel.BaseAttendanceSummaryViewModel;
import com.melrivel.personnel.viewModel.CurrentMonthViewModel;
import com.melrivel.personnel.viewModel.ScheduleHeaderViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Supplier;

import static android.os.Looper.getMainLooper;
import static java.time.temporal.ChronoUnit.DAYS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The calendar tab of the signed-in jsmith (PATROL A, Monday to Friday 08:00-16:00) against the
 * stand-in server: the month grid and its swipes, a day's roster, the region/team/staff filter,
 * the calendar types with the CT/OT badge, and the "+" menu.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class CalendarJobsTest extends ServerTestBase {

    // Seeded days (seed.json), as offsets from today.
    private static final Map<Long, String> HOLIDAYS = Map.of(-11L, "HERITAGE DAY", 4L, "FOUNDERS DAY", 18L, "CIVIC DAY");
    /**
     * Each value is the blackout's roster row without the date, in the form "group|time range",
     * which roster() appends as it is.
     */
    private static final Map<Long, String> BLACKOUTS = Map.of(-5L, "OFFICER|12:00 - 13:00", 2L, "OFFICER|12:00 - 13:00",
            9L, "DISPATCHER|10:00 - 14:00");
    /**
     * All offsets in the maps and helpers are measured from this one date, which is taken when the
     * class loads.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Formats a date as weekday, month name and day of the month, matching the first field of the
     * day's roster sheet.
     */
    private static final DateTimeFormatter HEADER = DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.ENGLISH);

    private MainActivity mMain;
    private CalendarFragment mCalendar;
    private CurrentMonthViewModel mMonth;

    @Before
    public void openCalendar() throws Exception {
        mMain = signInToMain("jsmith");
        mCalendar = (CalendarFragment) shownFragment(mMain);
        // The view model comes from the activity's store. names(), eventDays() and gridStart()
        // read the grid data from it instead of from the views.
        mMonth = ViewModelProviders.of(mMain).get(CurrentMonthViewModel.class);
        // Setup waits for two things: the first month load, which holds only the signed-in user's
        // own events, and today's date shown at the head of the roster sheet.
        assertSoon("[SMITH, JOHN]", () -> names().toString());
        assertSoon(TODAY.format(HEADER), () -> text(R.id.recyclerView_calendar_fragment_summary).split("\\|")[0]);
    }

    @Test
    public void theGridMarksEachDayAndSwipesLoadOtherMonthsAcrossTheYear() throws Exception {
        assertSoon(grid(TODAY), this::shownGrid);
        ViewPager pager = mCalendar.getView().findViewById(R.id.viewPager_calendar_fragment);
        // On to February of next year, then back over the new year.
        LocalDate month = TODAY.withDayOfMonth(1);
        // The loop swipes forward until the month is February of next year. Example: starting in
        // November it swipes three times (Dec, Jan, Feb). Starting in February it swipes twelve
        // times, because January of next year still has a month value below 2.
        while (month.getYear() == TODAY.getYear() || month.getMonthValue() < 2) {
            swipe(pager, 1);
            month = month.plusMonths(1);
            assertSoon(grid(month), this::shownGrid);
        }
        // Two swipes back from February reach December, so the year boundary is also crossed going
        // backwards.
        for (int back = 0; back < 2; back++) {
            swipe(pager, -1);
            month = month.minusMonths(1);
            assertSoon(grid(month), this::shownGrid);
        }
    }

    @Test
    public void tappingADayListsItsRowsAndTheOwnShiftOpensTheAbsenceBlocks() throws Exception {
        // One of each pair of seeded days always falls in the month shown.
        LocalDate blackout = inMonth(TODAY.plusDays(2)) ? TODAY.plusDays(2) : TODAY.minusDays(5);
        LocalDate holiday = inMonth(TODAY.plusDays(4)) ? TODAY.plusDays(4) : TODAY.minusDays(11);
        // The first Wednesday on or after the 1st is always in the month shown and is always a
        // workday with the shift.
        LocalDate workday = TODAY.withDayOfMonth(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY));
        for (LocalDate day : new LocalDate[]{blackout, holiday, workday}) {
            tap(day);
            assertSoon(roster(day), () -> text(R.id.recyclerView_calendar_fragment_summary));
        }

        // The user's own name is red, and their shift opens the absence blocks with it chosen.
        TextView workers = mCalendar.getView().findViewById(R.id.worker_names);
        // The signed-in user's name has a foreground colour span. The first span must be this red.
        ForegroundColorSpan[] red = ((Spanned) workers.getText()).getSpans(0, workers.length(), ForegroundColorSpan.class);
        assertEquals(Color.parseColor("#FD5238"), red[0].getForegroundColor());
        // The last day tapped was the workday, so its shift goes into the LeaveTimeBlockActivity
        // extra, running from 08:00 to 16:00 on that day.
        click(workers);
        Intent started = shadowOf(mMain).getNextStartedActivity();
        LeaveScheduleModel shift = started.getParcelableExtra(LeaveTimeBlockActivity.LEAVE_SCHEDULE_MODELS_EXTRA);
        assertEquals(LeaveTimeBlockActivity.class.getName() + " " + workday.atTime(8, 0) + " " + workday.atTime(16, 0),
                started.getComponent().getClassName() + " " + local(shift.getFromDate()) + " " + local(shift.getToDate()));
    }

    @Test
    public void eachFilterChoiceReloadsTheGridAndTheDayForItsScope() throws Exception {
        // On Wednesdays all nine seeded staff work.
        tap(TODAY.withDayOfMonth(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY)));

        // Arguments are header and item: the North District level is opened and all its sections
        // are chosen. The whole seeded staff then appears in the data.
        filter("North District", "All Region Sections");
        assertSoon("[ADAMS, ALICE, BAKER, BRUCE, CLARK, CAROL, DAVIS, DIANA, KEMP, KENNETH, LOPEZ, LINDA, MOORE, MIKE, NASH, NORA, SMITH, JOHN]",
                () -> names().toString());
        // The selector reads "region|/|team|staff" once all its shown texts are joined.
        assertEquals("All Region Sections|/|All Team|All Staff", text(R.id.relativeLayout_calendar_fragment_selector));

        // A new region alone, team and staff staying "All", is a change too.
        filter("All Region Sections", "South District");
        assertSoon("[MOORE, MIKE, NASH, NORA]", () -> names().toString());
        // The roster shows the region's two staff, in the order the sheet lists them.
        assertSoon("Nash, Nora|Moore, Mike", () -> texts(mCalendar.getView(), R.id.worker_names));
        assertEquals("South District|/|All Team|All Staff", text(R.id.relativeLayout_calendar_fragment_selector));

        // Choosing one staff member keeps the region, leaves the team at "All Team", and narrows
        // the data to that person.
        filter("All Staff", "Nash, Nora");
        assertSoon("[NASH, NORA]", () -> names().toString());
        assertEquals("South District|/|All Team|Nash, Nora", text(R.id.relativeLayout_calendar_fragment_selector));

        View popup = openFilter();
        // Each level lists its entries by name, after its "All" entry.
        assertEquals("All Staff|Moore, Mike|Nash, Nora", texts(popup.findViewById(R.id.recyclerView_staff), R.id.category_item_name));
        ((EditText) popup.findViewById(R.id.editText_staff_search)).setText("kemp");
        // Idling lets the search text filter the list before the result row is looked up.
        idle();
        // Search results show the staff member's team in parentheses. Choosing one moves the
        // selector to that person's region and team.
        click(find(popup, R.id.textView_list_item_search_staff, "Kemp, Kenneth ( PATROL A )"));
        assertSoon("[KEMP, KENNETH]", () -> names().toString());
        assertSoon("Kemp, Kenneth", () -> texts(mCalendar.getView(), R.id.worker_names));
        assertEquals("North District|/|PATROL A|Kemp, Kenneth", text(R.id.relativeLayout_calendar_fragment_selector));
    }

    @Test
    public void aCalendarTypeReloadsTheGridWithItsEventsAndTheDayListsThemPerPerson() throws Exception {
        // Choosing the Leave tab reloads the grid with leave events.
        click(find(mCalendar.getView(), R.id.textView_list_item_calendar_type, "Leave"));
        // jsmith's seeded leaves, on his 3rd workday before today and 3rd and 6th after it.
        Map<LocalDate, String> leaves = Map.of(workday(-3), "A - PERSONAL LEAVE", workday(3), "P - SICK LEAVE", workday(6), "A - VACATION");
        Set<LocalDate> shown = new TreeSet<>();
        // The grid also covers the leading and trailing days of the neighbouring months, from
        // gridStart to gridStart plus the data size minus one. Only leave days inside that range
        // can carry events.
        for (LocalDate day : leaves.keySet())
            if (!day.isBefore(gridStart()) && !day.isAfter(gridStart().plusDays(mMonth.getListCalendarData().getValue().size() - 1)))
                shown.add(day);
        // The days with events must be exactly those leave days, no more and no fewer.
        assertSoon(shown, this::eventDays);
        for (LocalDate day : shown) {
            // Only days of the shown month are tapped, even though the grid also holds cells for
            // the neighbouring months.
            if (!inMonth(day)) continue;
            tap(day);
            // On a leave day, the plain shift row is replaced by the name in upper case followed
            // by the leave's label.
            assertSoon(roster(day).replace("|08:00 - 16:00|1|Smith, John", "|08:00 - 16:00|SMITH, JOHN|" + leaves.get(day)),
                    () -> text(R.id.recyclerView_calendar_fragment_summary));
        }
    }

    @Test
    public void theTrainingOnCallAndAssignmentTabsListTheirDaysRows() throws Exception {
        // One of each pair of seeded days always falls in the month shown.
        boolean soon = inMonth(TODAY.plusDays(1));
        LocalDate training = soon ? TODAY.plusDays(1) : TODAY.minusDays(6), onCall = inMonth(TODAY.plusDays(2)) ? TODAY.plusDays(2) : TODAY.minusDays(4);
        LocalDate switched = inMonth(workday(1)) ? workday(1) : workday(-1);
        // A schedule switch is posted for the chosen workday. The data ids are the staff id, a
        // dash, and the date as yyyyMMdd (BASIC_ISO_DATE).
        post("AddScheduleSwitch", "to_staff_id", "1000015", "from_data_id", "1000005-" + switched.format(DateTimeFormatter.BASIC_ISO_DATE),
                "to_data_id", "1000015-" + switched.format(DateTimeFormatter.BASIC_ISO_DATE));
        String shift = "|08:00 - 16:00|1|Smith, John";
        // Each entry holds the tab label, the day to tap, the row expected at the end of that
        // day's roster, and the calendar_type_name its events carry in the data.
        Object[][] tabs = {{"Training", training, (soon ? "|09:00 - 12:00|( FIRST AID )" : "|13:00 - 16:00|( FIREARMS )") + "|Smith, John", "Training"},
                {"On Call", onCall, "|On Call|1|Smith, John", "OnCall"}, {"Assignment", switched, "|08:00 - 16:00|SMITH, JOHN|P - Switch", "Assignment"}};
        for (Object[] tab : tabs) {
            ((RecyclerView) mCalendar.getView().findViewById(R.id.recyclerView_calendar_fragment)).scrollToPosition(5);
            idle();
            click(find(mCalendar.getView(), R.id.textView_list_item_calendar_type, (String) tab[0]));
            // The grid has the tab's events, and the selected day's own reloads are in.
            waitUntil(() -> mMonth.getListCalendarData().getValue().get((int) DAYS.between(gridStart(), (LocalDate) tab[1])).getEvent_data()
                    .stream().anyMatch(event -> event.getCalendar_type_name().equals(tab[3])) && noCallInFlight());
            idle();
            tap((LocalDate) tab[1]);
            // The expected roster drops the plain shift row and appends the tab's own row.
            assertSoon(roster((LocalDate) tab[1]).replace(shift, "") + tab[2], () -> text(R.id.recyclerView_calendar_fragment_summary));
        }
    }

    /** Each on-call duty of a day gets its own header, counting its own staff. */
    @Test
    public void eachOnCallHeaderCountsTheStaffOfItsOwnDuty() {
        String duty = "{calendar_type_id:'6',calendar_type_name:'OnCall',from_date:'03/05/2024',from_time:'16:00',"
                + "to_date:'03/06/2024',to_time:'08:00',staffs:[{staff_id:1000005,staff_name:'SMITH, JOHN'}%s]}";
        // Builds one day with two OnCall duties. The format argument adds a second staff member to
        // the second duty only, so the duties have one and two staff.
        CalendarData day = new Gson().fromJson("{date:'03/05/2024 12:00:00 AM',is_holiday:false,blackout_data:[],event_data:[" + String.format(duty, "")
                + "," + String.format(duty, ",{staff_id:1000006,staff_name:'ADAMS, ALICE'}") + "]}", CalendarData.class);
        CalendarDataService service = new CalendarDataService(mMain);
        service.setCalendarData(day);
        List<String> counts = new ArrayList<>();
        // Only header rows are counted. "1" and "2" show that each header counts its own duty and
        // not the day's total of three.
        for (BaseAttendanceSummaryViewModel row : service.getAttendanceSummaryContentViewModels())
            if (row instanceof ScheduleHeaderViewModel) counts.add(((ScheduleHeaderViewModel) row).getNumPeopleLiveData().getValue());
        assertEquals(Arrays.asList("1", "2"), counts);
    }

    @Test
    public void theAddMenuOpensEachRequestAndOneSavedReloadsTheGridAndTheBadge() throws Exception {
        click(find(mCalendar.getView(), R.id.textView_list_item_calendar_type, "CT/OT"));
        // The CT/OT tab starts with no events, so no names are loaded and no badge is shown.
        assertSoon("[]", () -> names().toString());
        assertEquals("CT/OT|Work|Leave|Training|Assignment|On Call", badgeAndTabs());

        click(mCalendar.getView().findViewById(R.id.imageView_calendar_fragment_add));
        Object[][] menu = {{R.id.button_calendar_fragment_add_absence, LeaveTimeBlockActivity.class},
                {R.id.button_calendar_fragment_add_switch, AddSwitchActivity.class},
                {R.id.button_calendar_fragment_add_substitute, AddSubstituteActivity.class}};
        // Each menu button starts its screen for result. A RESULT_CANCELED with no data is fed
        // back, and the menu must still be VISIBLE afterwards.
        for (Object[] item : menu) {
            click(mCalendar.getView().findViewById((int) item[0]));
            Intent started = shadowOf(mMain).getNextStartedActivityForResult().intent;
            assertEquals(((Class<?>) item[1]).getName(), started.getComponent().getClassName());
            // Leaving without saving keeps the menu open.
            shadowOf(mMain).receiveResult(started, Activity.RESULT_CANCELED, null);
            assertEquals(View.VISIBLE, mCalendar.getView().findViewById(R.id.add_event_layout).getVisibility());
        }

        click(mCalendar.getView().findViewById(R.id.button_calendar_fragment_add_ctot));
        Intent started = shadowOf(mMain).getNextStartedActivityForResult().intent;
        AddCTOTActivity form = Robolectric.buildActivity(AddCTOTActivity.class, started).setup().get();
        // The form is filled only after both spinners have entries, so the save includes a source
        // and an approver.
        waitUntil(() -> ((Spinner) form.findViewById(R.id.source_spinner)).getCount() > 0
                && ((Spinner) form.findViewById(R.id.approval_by_level_two_spinner)).getCount() > 0);
        form.findViewById(R.id.add_datetime).performClick();
        ((EditText) form.findViewById(R.id.absence_reason)).setText("Court hearing");
        form.findViewById(R.id.save).performClick();
        waitUntil(form::isFinishing);
        // Passing the form's result back is what triggers the reload checked below.
        shadowOf(mMain).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());

        assertSoon("[SMITH, JOHN]", () -> names().toString());
        // After the save the badge shows "1" ahead of the tabs, CT/OT is still the chosen tab, and
        // the menu is GONE.
        assertSoon("1|CT/OT|Work|Leave|Training|Assignment|On Call", this::badgeAndTabs);
        assertEquals(View.GONE, mCalendar.getView().findViewById(R.id.add_event_layout).getVisibility());
    }

    /** The day cells of the month of the day, as the grid should show them: "-" dims, E event, B blackout, H holiday, T today, S selected. */
    private static String grid(LocalDate inMonth) {
        // The cells run from the Sunday on or before the 1st to the Saturday on or after the last
        // day. The title is the upper-case month name, two spaces, then the year.
        LocalDate first = inMonth.withDayOfMonth(1), last = inMonth.with(TemporalAdjusters.lastDayOfMonth());
        StringBuilder cells = new StringBuilder(first.getMonth() + "  " + first.getYear());
        for (LocalDate day = first.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
             !day.isAfter(last.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY))); day = day.plusDays(1)) {
            long offset = DAYS.between(TODAY, day);
            // Days of other months get only "-". A day in the month gets E when it is a weekday
            // (the shift is an event), then B, H, and "TS" for today, which is also the selected
            // day. Example: a Wednesday four days ahead, falling on the 12th, reads "12EH".
            cells.append(' ').append(day.getDayOfMonth()).append(day.getMonth() != first.getMonth() ? "-" : (weekday(day) ? "E" : "")
                    + (BLACKOUTS.containsKey(offset) ? "B" : "") + (HOLIDAYS.containsKey(offset) ? "H" : "") + (offset == 0 ? "TS" : ""));
        }
        return cells.toString();
    }

    private String shownGrid() {
        RecyclerView days = currentMonth().findViewById(R.id.recyclerView_day_month_fragment);
        StringBuilder cells = new StringBuilder(title());
        for (int i = 0; i < days.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder cell = days.findViewHolderForAdapterPosition(i);
            // A cell without a bound holder ends the string with " ?", which never equals the
            // expected grid, so assertSoon keeps polling until every cell is bound.
            if (cell == null) return cells.append(" ?").toString();
            TextView date = cell.itemView.findViewById(R.id.textView_list_item_calendar_date);
            // Any date colour other than white counts as dimmed, the same as the "-" that grid()
            // gives to days of other months.
            cells.append(' ').append(date.getText()).append(date.getCurrentTextColor() != Color.WHITE ? "-" : "");
            int[] marks = {R.id.imageView_list_item_calendar_date_event, R.id.imageView_list_item_calendar_date_blackout,
                    R.id.imageView_list_item_calendar_date_holiday, R.id.imageView_list_item_calendar_date_today,
                    R.id.imageView_list_item_calendar_date_selected_day};
            // The marks are checked in the order of the ids, and each visible one appends its
            // letter from "EBHTS".
            for (int m = 0; m < marks.length; m++)
                if (cell.itemView.findViewById(marks[m]).getVisibility() == View.VISIBLE) cells.append("EBHTS".charAt(m));
        }
        return cells.toString();
    }

    /** The rows the bottom sheet should list for the day in jsmith's own scope. */
    private static String roster(LocalDate day) {
        long offset = DAYS.between(TODAY, day);
        // The rows are in the order the sheet shows them: date header, holiday, blackout, then the
        // shift on weekdays.
        return day.format(HEADER) + (HOLIDAYS.containsKey(offset) ? "|" + HOLIDAYS.get(offset) : "")
                + (BLACKOUTS.containsKey(offset) ? "|" + BLACKOUTS.get(offset) : "") + (weekday(day) ? "|08:00 - 16:00|1|Smith, John" : "");
    }

    private static boolean weekday(LocalDate day) {
        // DayOfWeek values run from Monday (1) to Sunday (7), so values 1 to 5 are Monday to
        // Friday.
        return day.getDayOfWeek().getValue() <= 5;
    }

    /** jsmith's nth workday from today, before it when negative. */
    private static LocalDate workday(int n) {
        LocalDate day = TODAY;
        // The loop steps one day at a time in the sign's direction and counts only weekdays.
        // Example: from a Friday, workday(1) is Monday and workday(-1) is Thursday. workday(0)
        // returns today.
        for (int found = 0; found < Math.abs(n); ) {
            day = day.plusDays(Integer.signum(n));
            if (weekday(day)) found++;
        }
        return day;
    }

    private static boolean inMonth(LocalDate day) {
        return day.getMonth() == TODAY.getMonth() && day.getYear() == TODAY.getYear();
    }

    private static LocalDateTime local(Date date) {
        // Converts to local time in the system zone so it can be compared with
        // workday.atTime(...).
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    private View currentMonth() {
        // Returns the view of the first child fragment that is a CurrentMonthFragment, or null
        // when there is none.
        for (androidx.fragment.app.Fragment page : mCalendar.getChildFragmentManager().getFragments())
            if (page instanceof CurrentMonthFragment) return page.getView();
        return null;
    }

    private String title() {
        return ((TextView) currentMonth().findViewById(R.id.textView_month_fragment)).getText().toString();
    }

    private LocalDate gridStart() {
        // Position i of the grid data and of the day adapter is gridStart plus i days. tap(),
        // eventDays() and the index in the tab test all rely on this.
        return LocalDate.parse(mMonth.getStartDate().getValue(), DateTimeFormatter.ofPattern("yyyy/MM/dd"));
    }

    /** Taps the day in the grid and lets the bottom sheet lay out its rows. */
    private void tap(LocalDate day) throws InterruptedException {
        RecyclerView days = currentMonth().findViewById(R.id.recyclerView_day_month_fragment);
        RecyclerView summary = mCalendar.getView().findViewById(R.id.recyclerView_calendar_fragment_summary);
        // The adapter position is the day count from gridStart. The cell must be bound, or the
        // call throws.
        days.findViewHolderForAdapterPosition((int) DAYS.between(gridStart(), day)).itemView.performClick();
        // Waiting until the summary has no pending adapter updates lets the sheet bind the tapped
        // day's rows before they are read.
        waitUntil(() -> !summary.hasPendingAdapterUpdates());
    }

    /** Staff on the events of the grid's days, as the server sent them. */
    private Set<String> names() {
        // A TreeSet sorts and de-duplicates the names, so the toString() comparisons are stable
        // whatever the event order.
        Set<String> names = new TreeSet<>();
        for (CalendarData day : mMonth.getListCalendarData().getValue())
            for (EventData event : day.getEvent_data())
                for (StaffData staff : event.getStaffs()) names.add(staff.getStaff_name());
        return names;
    }

    private Set<LocalDate> eventDays() {
        Set<LocalDate> days = new TreeSet<>();
        // A day is included when its entry in the grid data has at least one event. Its date is
        // gridStart plus its index.
        for (int i = 0; i < mMonth.getListCalendarData().getValue().size(); i++)
            if (!mMonth.getListCalendarData().getValue().get(i).getEvent_data().isEmpty()) days.add(gridStart().plusDays(i));
        return days;
    }

    /** The CT/OT badge, if shown, then the calendar type tabs, the chosen one first. */
    private String badgeAndTabs() {
        RecyclerView tabs = mCalendar.getView().findViewById(R.id.recyclerView_calendar_fragment);
        String badge = texts(tabs, R.id.textView_otct_badge), chosen = "", others = "";
        for (int i = 0; i < tabs.getChildCount(); i++) {
            String name = ((TextView) tabs.getChildAt(i).findViewById(R.id.textView_list_item_calendar_type)).getText().toString();
            // The chosen tab is the one whose indicator view is VISIBLE. It is put first, and the
            // other tabs follow in list order.
            if (tabs.getChildAt(i).findViewById(R.id.view_list_item_calendar_type).getVisibility() == View.VISIBLE) chosen = name;
            else others += "|" + name;
        }
        return (badge.isEmpty() ? "" : badge + "|") + chosen + others;
    }

    private View openFilter() {
        click(mCalendar.getView().findViewById(R.id.relativeLayout_calendar_fragment_selector));
        // The filter opens as a PopupWindow, so its content is found through the application's
        // latest popup and not in the fragment's views.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Picks the item in the filter, scrolled to its end, opening the level whose header shows the
     * text first if need be, then closes the filter.
     */
    private void filter(String header, String item) {
        View popup = openFilter();
        RecyclerView levels = popup.findViewById(R.id.recyclerView_staff);
        // Scrolling to the end makes the last entries bound, so find() can see them.
        levels.scrollToPosition(levels.getAdapter().getItemCount() - 1);
        idle();
        // If the item is not bound, the level under the header is opened first and the list is
        // scrolled to its new end.
        if (find(popup, R.id.category_item_name, item) == null) {
            click(find(popup, R.id.category_name, header));
            levels.scrollToPosition(levels.getAdapter().getItemCount() - 1);
            idle();
        }
        click(find(popup, R.id.category_item_name, item));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing some entries leaves the popup open. In that case, tapping the transparent
        // overlay closes it.
        if (window.isShowing()) click(mCalendar.getView().findViewById(R.id.view_calendar_fragment_transparent));
    }

    /** Taps the view where it takes taps: itself or the nearest parent with a listener. */
    private static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static TextView find(View root, int id, String text) {
        // The search is depth-first and returns the first view with both the id and the exact
        // text, or null.
        if (root.getId() == id && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), id, text);
            if (found != null) return found;
        }
        return null;
    }

    private String text(int id) {
        // An id of 0 collects the text of every visible TextView under the view.
        return texts(mCalendar.getView().findViewById(id), 0);
    }

    /** The shown non-empty texts under the view (of views with the id, or all if 0), joined by "|". */
    private static String texts(View view, int id) {
        // An INVISIBLE or GONE view contributes nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) return "";
        String texts = view instanceof TextView && (id == 0 || view.getId() == id) ? ((TextView) view).getText().toString() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String more = texts(((ViewGroup) view).getChildAt(i), id);
            // Empty parts are skipped, so "|" appears only between non-empty texts. Example: "A",
            // "" and "B" give "A|B".
            texts += texts.isEmpty() || more.isEmpty() ? more : "|" + more;
        }
        return texts;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Swipes the month pager one page on (1) or back (-1) with a finger, until it settles. */
    private static void swipe(ViewPager pager, int direction) {
        pager.beginFakeDrag();
        // A negative drag moves the finger to the left, which goes to the next page. The drag is
        // 60% of the page width.
        pager.fakeDragBy(-direction * pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        // 100 frames of 16 ms, about 1.6 s, each followed by computeScroll(), let the pager finish
        // settling on the new page.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    /** Runs the main looper until the value is the one expected, then compares them. */
    private static void assertSoon(Object expected, Supplier<Object> actual) throws InterruptedException {
        // At most 1000 tries, each idling the looper for 10 ms and sleeping for 10 ms, about 20 s
        // in all. The sleep gives background calls time to deliver their replies.
        for (int i = 0; i < 1000 && !expected.equals(actual.get()); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // The last comparison runs even after a timeout, so a failure reports the expected and
        // actual values.
        assertEquals(expected, actual.get());
    }
}
