/*
 * Drives the History screens of the main activity under Robolectric. Requests are posted to the
 * server first, then a history list is opened from the History popup. Its rows and the detail
 * screen a row starts are read as "|"-joined texts and compared with expected strings. openHistory
 * must finish before rows are read, because it waits for the fragment swap and for the refresh to
 * end. openDetail reads the intent a row tap started and builds that activity from it. The last
 * test drives HistoryViewModel directly, with no views.
 */
package com.melrivel.personnel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.personnel.R;
import com.melrivel.personnel.ServerTestBase;
import com.melrivel.personnel.activity.CTOTDetailActivity;
import com.melrivel.personnel.activity.MainActivity;
import com.melrivel.personnel.activity.SubstituteDetailActivity;
import com.melrivel.personnel.activity.SwitchDetailActivity;
import com.melrivel.personnel.model.localmodel.CTOTModel;
import com.melrivel.personnel.viewModel.HistoryViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The CT/OT, switch and substitute histories (one fragment, three types) and their detail screens,
 * against the stand-in server, and the search rule of the list.
 */
public class HistoryJobsTest extends ServerTestBase {

    /**
     * TemporalAdjusters.next always moves past today, so this is the Monday of the coming week,
     * even when the test runs on a Monday.
     */
    private static final LocalDate MONDAY = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));

    /** A comp time row of 17:00-19:00 to two approvers and an overtime "4 HOURS" row to one. */
    private static void storeCompTimeAndOvertime() throws Exception {
        // Type 1 with a group and a staff approver. The detail test expects the group as first
        // approver and the staff member as second, and callout "Yes" from call_out true.
        post("AddOvertimeOrComptime", "type_id", "1", "source_id", "11", "call_out", "true", "assign_to_group_id", "C1",
                "assign_to_staff_id", "1000015", "reason", "Court hearing", "dates", "[{\"date_from\":\"03/05/2024\","
                        + "\"date_to\":\"03/05/2024\",\"time_from\":\"17:00\",\"time_to\":\"19:00\",\"actual_hour\":\"2.0\",\"calculated_hour\":\"3.00\"}]");
        // Type 2 with an empty group and ass_info in place of times. The detail shows "-" for the
        // time, "4 HOURS" by hours, and one approver.
        post("AddOvertimeOrComptime", "type_id", "2", "source_id", "21", "call_out", "false", "assign_to_group_id", "",
                "assign_to_staff_id", "1000017", "reason", "Parade", "dates", "[{\"date_from\":\"03/06/2024\","
                        + "\"date_to\":\"03/06/2024\",\"ass_info\":\"41\",\"actual_hour\":\"4.0\",\"calculated_hour\":\"4.00\"}]");
    }

    /** Taps the History tab and the entry in its popup, and waits for the list to load. */
    private static RecyclerView openHistory(MainActivity main, int entry) throws InterruptedException {
        // Kept by reference so the wait below can tell when the popup entry has replaced it with a
        // new fragment.
        Object before = shownFragment(main);
        historyPopup(main).findViewById(entry).performClick();
        // A null view means the new fragment has not built its layout yet, so finding the list
        // would fail.
        waitUntil(() -> shownFragment(main) != before && shownFragment(main).getView() != null);
        // The rows are filled only once the refresh spinner stops. The cast holds only for entries
        // that open a HistoryFragment.
        waitUntil(() -> !((HistoryFragment) shownFragment(main)).swipeRefreshLayout.isRefreshing());
        return shownFragment(main).getView().findViewById(R.id.list);
    }

    /** The shown texts of the views, "|"-joined; a view that does not show gives "hidden". */
    private static String texts(View root, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            View v = root.findViewById(id);
            // The separator goes in only after the first text. isShown is false when the view or
            // any ancestor is hidden. Every id passed must be a TextView when shown.
            s.append(s.length() == 0 ? "" : "|").append(v.isShown() ? ((TextView) v).getText() : "hidden");
        }
        return s.toString();
    }

    private static String row(RecyclerView list, int position) {
        // This gives null for a row that is not laid out yet, which is why the tests wait on
        // position 1 before reading it.
        return texts(list.findViewHolderForAdapterPosition(position).itemView, R.id.item_title, R.id.status, R.id.date, R.id.time);
    }

    /** Taps the row, checks it starts the screen, and opens that screen once its detail has loaded. */
    private static <T extends Activity> T openDetail(MainActivity main, RecyclerView list, int position, Class<T> screen)
            throws InterruptedException {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Taking the intent removes it from the shadow's queue. If the tap started nothing it is
        // null, and the next line throws.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), detail.getComponent().getClassName());
        // setup runs create, start and resume, and the same intent carries the row's extras to the
        // screen.
        T activity = Robolectric.buildActivity(screen, detail).setup().get();
        // Used as the sign that the detail has loaded. Every request posted here has a non-empty
        // reason.
        waitUntil(() -> ((TextView) activity.findViewById(R.id.absence_reason)).length() > 0);
        return activity;
    }

    @Test
    public void ctotHistoryShowsNewRequestsOnPullToRefreshAndSearches() throws Exception {
        MainActivity main = signInToMain("jsmith");
        RecyclerView list = openHistory(main, R.id.ctot_history);
        View screen = shownFragment(main).getView();
        // Title and count are joined into one string so a single assertion checks both. The list
        // is empty before any request is stored.
        assertEquals("CT/OT 0", texts(screen, R.id.fragment_title) + " " + list.getAdapter().getItemCount());

        storeCompTimeAndOvertime();
        // The list was loaded before the two requests were stored, so they only appear after
        // pull-to-refresh.
        pull(screen.findViewById(R.id.swipe_refresh_layout));
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // The later-stored overtime row is expected at position 0, with its by-hours text in the
        // time column.
        assertEquals("Overtime|Pending|03/06/2024|4 HOURS", row(list, 0));
        assertEquals("Comp Time|Pending|03/05/2024|17:00 - 19:00", row(list, 1));

        ((TextView) screen.findViewById(R.id.search)).setText("17:00");
        assertEquals(1, list.getAdapter().getItemCount());
        ((TextView) screen.findViewById(R.id.search)).setText("");
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void ctotDetailShowsTheRequestHidingAnEmptyTimeByHoursAndSecondApprover() throws Exception {
        MainActivity main = signInToMain("jsmith");
        // Stored before the history opens, so the first load already holds both rows.
        storeCompTimeAndOvertime();
        RecyclerView list = openHistory(main, R.id.ctot_history);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        int[] fields = {R.id.type, R.id.source, R.id.ct_rate, R.id.callout, R.id.date, R.id.time, R.id.timebyhrs,
                R.id.actual_hr, R.id.calculated_hr, R.id.absence_reason, R.id.approval_by, R.id.approval_by_level_two};

        Activity compTime = openDetail(main, list, 1, CTOTDetailActivity.class);
        // The by-hours field is hidden because this request has a time range. The group name fills
        // the first approver and the staff member the second.
        assertEquals("Comp Time|Court|1.5|Yes|Mar 5, 2024|17:00-19:00|hidden|2.0|3.00|Court hearing|SHIFT SUPERVISORS|Kemp, Kenneth",
                texts(compTime.getWindow().getDecorView(), fields));
        compTime.findViewById(R.id.back).performClick();
        assertTrue(compTime.isFinishing());

        Activity overtime = openDetail(main, list, 0, CTOTDetailActivity.class);
        // Without a group, the single staff approver fills the first field and the second stays
        // hidden.
        assertEquals("Overtime|Special Event|1.0|No|Mar 6, 2024|-|4 HOURS|4.0|4.00|Parade|Nash, Nora|hidden",
                texts(overtime.getWindow().getDecorView(), fields));
    }

    @Test
    public void switchAndSubstituteHistoriesListTheirOwnKindAndOpenTheirDetails() throws Exception {
        MainActivity main = signInToMain("jsmith");
        // Three date forms: the list's MM/dd/yyyy, the detail's English month name (fixed locale,
        // so it does not follow the device), and the shift id of staff number, dash, yyyyMMdd.
        String day = MONDAY.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        String shown = MONDAY.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH));
        String myShift = "1000005-" + MONDAY.format(DateTimeFormatter.BASIC_ISO_DATE);
        post("AddScheduleSwitch", "from_data_id", myShift, "to_staff_id", "1000007", "to_data_id", "1000007-"
                + MONDAY.format(DateTimeFormatter.BASIC_ISO_DATE), "assign_to_group_id", "", "assign_to_staff_id", "1000015", "reason", "Swap");
        post("AddScheduleSubstitute", "from_data_id", myShift, "to_staff_id", "1000006", "substitute_time", "{\"date_from\":\"" + day
                + "\",\"date_to\":\"" + day + "\",\"time_from\":\"08:00\",\"time_to\":\"12:00\"}", "assign_to_group_id", "C1",
                "assign_to_staff_id", "1000015", "reason", "Dentist");
        int[] fields = {R.id.from_date, R.id.from_time, R.id.to_date, R.id.to_time, R.id.department, R.id.team, R.id.staff,
                R.id.approval_by, R.id.approval_by_level_two, R.id.absence_reason};

        RecyclerView switches = openHistory(main, R.id.switch_history);
        // Title, count and row go into one list, so a failure prints all three side by side.
        assertEquals(Arrays.asList("Switch", 1, "Baker, Bruce|Pending|" + day + "|08:00 - 16:00"), Arrays.asList(
                texts(shownFragment(main).getView(), R.id.fragment_title), switches.getAdapter().getItemCount(), row(switches, 0)));
        Activity switchDetail = openDetail(main, switches, 0, SwitchDetailActivity.class);
        // The switch shows the signed-in staff's 08:00-16:00 shift against the other staff's
        // 16:00-00:00 one. The level-two approver is hidden since no group was given.
        assertEquals(String.join("|", shown, "08:00 - 16:00", shown, "16:00 - 00:00", "North District", "PATROL A",
                "Baker, Bruce", "Kemp, Kenneth", "hidden", "Swap"), texts(switchDetail.getWindow().getDecorView(), fields));

        RecyclerView substitutes = openHistory(main, R.id.substitute_history);
        assertEquals(Arrays.asList("Substitute", 1, "Adams, Alice|Pending|" + day + "|08:00 - 12:00"), Arrays.asList(
                texts(shownFragment(main).getView(), R.id.fragment_title), substitutes.getAdapter().getItemCount(), row(substitutes, 0)));
        Activity substituteDetail = openDetail(main, substitutes, 0, SubstituteDetailActivity.class);
        // Unlike the switch, the substitute's "to" time is the requested 08:00-12:00 span.
        assertEquals(String.join("|", shown, "08:00 - 16:00", shown, "08:00 - 12:00", "North District", "PATROL A",
                "Adams, Alice", "SHIFT SUPERVISORS", "Kemp, Kenneth", "Dentist"), texts(substituteDetail.getWindow().getDecorView(), fields));
    }

    /**
     * Only the five fields the search looks at are set.
     */
    private static CTOTModel entry(String name, String type, String date, String time, String status) {
        CTOTModel model = new CTOTModel();
        model.setName(name);
        model.setType(type);
        model.setDate(date);
        model.setTime(time);
        model.setStatus(status);
        return model;
    }

    @Test
    public void searchMatchesAnyShownFieldIgnoringCase() {
        HistoryViewModel history = new HistoryViewModel();
        ArrayList<CTOTModel> list = new ArrayList<>(Arrays.asList(entry("COURT", "COMP TIME", "03/05/2024", "17:00 - 19:00", "PENDING"),
                entry("SPECIAL EVENT", "OVERTIME", "03/06/2024", "4 HOURS", "FINAL APPROVAL")));
        history.setHistoryList(list);
        // Each query hits a different field of the second entry in a different case. Passing all
        // five shows the search covers name, type, date, time and status and ignores case.
        for (String query : new String[]{"special", "Overtime", "03/06", "4 hours", "final"}) {
            history.setSearchText(query);
            assertEquals(query, "OVERTIME", history.getCTOTShowList().getValue().get(0).getType());
            assertEquals(query, 1, history.getCTOTShowList().getValue().size());
        }
        // An empty query brings back the full list.
        history.setSearchText("");
        assertEquals(2, history.getCTOTShowList().getValue().size());
    }
}
