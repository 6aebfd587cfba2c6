/*
 * Exercises the absence screens through their real views in Robolectric. openAbsence signs a user
 * in, opens the Absence fragment from the History popup and waits until the expected number of
 * rows is bound. rows() renders each row as "type | status | duration", and openDetail searches
 * these strings for a status, clicks the matching row and builds TextAbsenceDetailActivity from
 * the intent the fragment started for result. confirm() presses the dialog's positive button,
 * waits for the detail screen to finish and feeds its result code and data back to the list's
 * activity. The tests share that order: open the list, open the detail, act on it, then confirm.
 */
package com.melrivel.personnel.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.personnel.R;
import com.melrivel.personnel.ServerTestBase;
import com.melrivel.personnel.activity.MainActivity;
import com.melrivel.personnel.activity.TextAbsenceDetailActivity;
import com.melrivel.personnel.uiElement.CancelApproveDialog;
import com.melrivel.personnel.viewModel.AbsenceDetailViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The absence jobs as a user does them from the History tab: the leave list with its search, the
 * balance summary per leave type, and a leave's detail with delete and cancel.
 */
public class AbsenceJobsTest extends ServerTestBase {

    /** Signs in and opens History → Absence once its list has loaded. */
    private static AbsenceFragment openAbsence(String user, int rows) throws Exception {
        MainActivity main = signInToMain(user);
        historyPopup(main).findViewById(R.id.absence_history).performClick();
        // The row count is part of the condition because the fragment can already be shown before
        // its rows are bound. Each caller passes the number of leaves its user has: 3 for one
        // user, 1 for the other.
        waitUntil(() -> shownFragment(main) instanceof AbsenceFragment
                && ((AbsenceFragment) shownFragment(main)).recyclerViewList.getChildCount() == rows);
        return (AbsenceFragment) shownFragment(main);
    }

    /** Each row's type, status and duration as shown. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.list_item_absence_list_type) + " | " + text(row, R.id.list_item_absence_list_status)
                    + " | " + text(row, R.id.list_item_absence_list_duration));
        }
        return rows;
    }

    /** Taps the first row with the status, once shown, and opens the detail screen it starts, once loaded. */
    private static TextAbsenceDetailActivity openDetail(AbsenceFragment absence, String status) throws Exception {
        // The status is matched with its surrounding pipes, so "| Pending |" does not match a "|
        // Cancel Pending |" row. The wait ensures the scan below finds a match, and the scan stops
        // at the first one.
        waitUntil(() -> rows(absence.recyclerViewList).stream().anyMatch(row -> row.contains("| " + status + " |")));
        int row = 0;
        while (!rows(absence.recyclerViewList).get(row).contains("| " + status + " |")) row++;
        absence.recyclerViewList.getChildAt(row).findViewById(R.id.absence_list_item).performClick();
        // Robolectric records the started activity but does not launch it, so the detail screen is
        // built from the recorded intent. Its own getIntent() is later used to route the result
        // back.
        TextAbsenceDetailActivity detail = Robolectric.buildActivity(TextAbsenceDetailActivity.class,
                shadowOf(absence.getActivity()).getNextStartedActivityForResult().intent).setup().get();
        // The cancel button reads the routing, which comes in its own reply.
        waitUntil(() -> !text(detail.getWindow().getDecorView(), R.id.absence_detail_title).isEmpty()
                && ViewModelProviders.of(detail).get(AbsenceDetailViewModel.class).getApprovalByStatusId().getValue() != null);
        return detail;
    }

    /**
     * Lets the dialog be laid out (its spinners report their selections then), confirms it, waits
     * for the detail screen to close and hands its result back to the list.
     */
    private static void confirm(Dialog dialog, TextAbsenceDetailActivity detail, AbsenceFragment absence) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(detail::isFinishing);
        // receiveResult matches the detail's intent to the request the fragment started, so the
        // list gets the result as if the screen had returned normally. Without this call, the list
        // would not reload after a delete or cancel.
        shadowOf(absence.getActivity()).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    @Test
    public void listShowsEachLeaveFiltersByTypeStatusOrDurationAndReloadsOnPull() throws Exception {
        AbsenceFragment absence = openAbsence("jsmith", 3);
        String sick = rows(absence.recyclerViewList).get(1);
        // Row 1 is the pending sick leave, with a date and a time range. The row string is passed
        // as the failure message.
        assertTrue(sick, sick.matches("Sick Leave \\| Pending \\| \\d\\d/\\d\\d/\\d{4} 08:00 - 16:00"));

        // The search matches any of the three fields, whatever the case.
        String[][] searches = {{"SICK", "1"}, {"final approval", "2"}, {sick.substring(sick.length() - 24), "1"}, {"", "3"}};
        for (String[] search : searches) {
            absence.editText.setText(search[0]);
            // The count is waited for instead of read at once, so the filter has time to be
            // applied.
            waitUntil(() -> absence.recyclerViewList.getChildCount() == Integer.parseInt(search[1]));
        }

        // The pending leave is deleted elsewhere; pulling the list down shows it gone.
        post("DeleteLeave", "leave_id", "1002");
        pull(absence.swipeRefreshLayout);
        // Both conditions are needed: the count alone could be read while the refresh is still
        // running.
        waitUntil(() -> absence.recyclerViewList.getChildCount() == 2 && !absence.swipeRefreshLayout.isRefreshing());
        assertTrue(rows(absence.recyclerViewList).stream().noneMatch(row -> row.contains("Pending")));
    }

    @Test
    public void summaryShowsTheChosenTypesTotalsAndMonthsWithZeroBalancesMarked() throws Exception {
        AbsenceFragment absence = openAbsence("jsmith", 3);
        // Tapping the summary switches the fragment from the leave list to the balance view.
        absence.textViewSummary.performClick();
        // The first type comes chosen: sick leave, 16 h carried and 96 h earned.
        waitUntil(() -> absence.recyclerViewSummary.getChildCount() > 0);
        assertEquals(4, absence.spinnerType.getCount());
        // The total is carried plus earned: 16.00 + 96.00 = 112.00 h.
        assertEquals("16.00 h 96.00 h 112.00 h", absence.textViewLastYear.getText() + " " + absence.textViewCurrentYear.getText()
                + " " + absence.textViewTotal.getText());
        // The first month row is January, with 8.00 h earned, and its balance uses the non-zero
        // colour.
        View january = absence.recyclerViewSummary.getChildAt(0);
        assertEquals("JANUARY 8.00", text(january, R.id.list_item_summary_month) + " " + text(january, R.id.list_item_summary_earned));
        int notZero = ContextCompat.getColor(absence.getContext(), R.color.colorTextBalanceNotZero);
        assertEquals(notZero, ((TextView) january.findViewById(R.id.list_item_summary_balance)).getCurrentTextColor());

        // Unpaid leave earns nothing: every balance is 0.00, shown in the zero colour.
        absence.spinnerType.setSelection(3);
        // Both the header total and the first month row are waited for, so neither is read before
        // the new type's figures reach it.
        waitUntil(() -> absence.textViewTotal.getText().toString().equals("0.00 h")
                && text(absence.recyclerViewSummary.getChildAt(0), R.id.list_item_summary_balance).equals("0.00"));
        TextView zero = absence.recyclerViewSummary.getChildAt(0).findViewById(R.id.list_item_summary_balance);
        assertEquals(ContextCompat.getColor(absence.getContext(), R.color.colorTextBalanceZero), zero.getCurrentTextColor());
    }

    @Test
    public void detailShowsThePendingLeaveAndDeleteTakesItOffTheList() throws Exception {
        AbsenceFragment absence = openAbsence("jsmith", 3);
        TextAbsenceDetailActivity detail = openDetail(absence, "Pending");
        View screen = detail.getWindow().getDecorView();
        String shown = "";
        // The detail fields are read in display order and joined with " | ", each followed by a
        // separator, which is why the expected string ends in " | ".
        for (int id : new int[]{R.id.absence_detail_title, R.id.absence_type, R.id.time_section, R.id.elapsed_time,
                R.id.absence_reason, R.id.approval_by, R.id.approval_by_second})
            shown += text(screen, id) + " | ";
        // The elapsed time of 08:00 - 16:00 shows as 8.0 hours. The approval fields show a group
        // and a staff name.
        assertEquals("Pending | Sick Leave | 08:00 - 16:00 | 8.0 | Medical appointment | SERGEANTS | KEMP, KENNETH | ", shown);
        // The date is an abbreviated month, the day without padding, and a four-digit year.
        assertTrue(text(screen, R.id.date_section).matches("[A-Z][a-z]{2} \\d{1,2}, \\d{4}"));
        // For a pending leave only delete is offered: the delete button is VISIBLE and the cancel
        // button is GONE.
        assertEquals(View.VISIBLE + " " + View.GONE, screen.findViewById(R.id.action_delete_button).getVisibility() + " "
                + screen.findViewById(R.id.action_cancel_button).getVisibility());

        screen.findViewById(R.id.action_delete_button).performClick();
        // The dialog being confirmed is the latest one, which the delete button opened.
        confirm(ShadowDialog.getLatestDialog(), detail, absence);
        assertEquals("Deleted successfully.", ShadowToast.getTextOfLatestToast());
        // The list reloads from the result passed back by confirm, going from three rows to two.
        waitUntil(() -> absence.recyclerViewList.getChildCount() == 2);
        assertTrue(rows(absence.recyclerViewList).stream().noneMatch(row -> row.contains("Pending")));
    }

    @Test
    public void cancelIsConfirmedWithAutoRoutingElseRoutedToTheChosenGroupsStaff() throws Exception {
        // AUTO: a plain confirm, and the leave is cancelled at once.
        AbsenceFragment absence = openAbsence("aadams", 1);
        // This user's leave is routed automatically, so the cancel button asks only for a plain
        // confirmation.
        TextAbsenceDetailActivity detail = openDetail(absence, "Final Approval");
        detail.findViewById(R.id.action_cancel_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to cancel this absence?", text(dialog.getWindow().getDecorView(), android.R.id.message));
        confirm(dialog, detail, absence);
        // Row 0 is this user's only leave, which now reads Cancelled.
        waitUntil(() -> rows(absence.recyclerViewList).get(0).contains("| Cancelled |"));

        // GROUP,STAFF: the staff offered are those of the chosen group.
        AbsenceFragment routed = openAbsence("jsmith", 3);
        TextAbsenceDetailActivity approved = openDetail(routed, "Final Approval");
        approved.findViewById(R.id.action_cancel_button).performClick();
        // Confirmed before the approver lists have come back, nothing is sent and the leave stays.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test waits until no call is in flight and then idles the looper for a second, so any
        // send would have finished. The detail screen not finishing shows that nothing was sent.
        waitUntil(ServerTestBase::noCallInFlight);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(approved.isFinishing());
        // The cancel dialog is opened again, this time with the approver lists already loaded.
        approved.findViewById(R.id.action_cancel_button).performClick();
        Dialog approvers = ShadowDialog.getLatestDialog();
        Spinner groups = approvers.findViewById(R.id.assign_to_group_spinner), staffs = approvers.findViewById(R.id.assign_to_staff_spinner);
        // The first group offers two staff. Choosing group 1 narrows the list to one, which is
        // selected automatically.
        waitUntil(() -> staffs.getCount() == 2);
        groups.setSelection(1);
        waitUntil(() -> staffs.getCount() == 1 && staffs.getSelectedItem().toString().equals("Nash, Nora"));
        confirm(approvers, approved, routed);
        // The cancelled leave now reads "Cancel Pending", with the chosen group and staff as its
        // approvers, in upper case.
        TextAbsenceDetailActivity after = openDetail(routed, "Cancel Pending");
        assertEquals("LIEUTENANTS NASH, NORA", text(after.getWindow().getDecorView(), R.id.approval_by) + " "
                + text(after.getWindow().getDecorView(), R.id.approval_by_second));
    }

    @Test
    public void cancelDialogAsksOnlyForTheGroupOrOnlyForTheStaffTheRoutingNames() throws Exception {
        // Each case gives the user, that user's row count, the routing mode passed to the dialog,
        // and the approver name expected afterwards.
        String[][] cases = {{"jsmith", "3", "GROUP", "SERGEANTS"}, {"aadams", "1", "STAFF", "Kemp, Kenneth"}};
        for (String[] c : cases) {
            AbsenceFragment absence = openAbsence(c[0], Integer.parseInt(c[1]));
            TextAbsenceDetailActivity detail = openDetail(absence, "Final Approval");
            // The dialog is built directly with the routing mode instead of through the cancel
            // button, so each mode is tested with a user chosen for it.
            new CancelApproveDialog(detail, c[2]).show();
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean group = c[2].equals("GROUP");
            Spinner asked = dialog.findViewById(group ? R.id.assign_to_group_spinner : R.id.assign_to_staff_spinner);
            // The test waits for the asked spinner to have a selection, so confirm sends a real
            // value and not an empty one.
            waitUntil(() -> asked.getSelectedItem() != null);
            assertEquals(View.GONE, dialog.findViewById(group ? R.id.assign_to_staff_section : R.id.assign_to_group_section).getVisibility());
            confirm(dialog, detail, absence);
            // The one not asked for is sent empty, so the cancellation goes to the chosen one alone.
            View after = openDetail(absence, "Cancel Pending").getWindow().getDecorView();
            // Only the chosen approver shows; the second approval line is GONE.
            assertEquals(c[3] + " " + View.GONE, text(after, R.id.approval_by) + " " + after.findViewById(R.id.approval_by_second).getVisibility());
        }
    }
}
