/*
 * Drives the leave-block screen and the absence form against the server. It covers a refused save,
 * paid time off per absence type, the approver routings, and rows that travel to the form and
 * back. Two further tests run a single form row on a bare host activity and the block service on
 * fixed JSON, with no sign-in. The helpers share one pattern: wait for the current month's blocks,
 * tap rows through the recycler views, idle the main looper so posted LiveData work lands, and
 * build the form from the intent the block screen started.
 */
package com.melrivel.personnel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrivel.personnel.R;
import com.melrivel.personnel.ServerTestBase;
import com.melrivel.personnel.adapter.LeaveTimeBulletinAdapter;
import com.melrivel.personnel.adapter.LeaveTimePageAdapter;
import com.melrivel.personnel.api.listener.BaseApiResponseListener;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.AbsenceListModel;
import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;
import com.melrivel.personnel.model.submodel.CalendarData;
import com.melrivel.personnel.model.submodel.LeaveBalanceData;
import com.melrivel.personnel.model.submodel.LeaveTypeData;
import com.melrivel.personnel.repository.LeaveBalanceRepository;
import com.melrivel.personnel.service.LeaveTimeBlockService;
import com.melrivel.personnel.uiElement.LeaveSchedule;
import com.melrivel.personnel.uiElement.LeaveTimeBulletin;
import com.melrivel.personnel.viewModel.AbsenceViewModel;
import com.melrivel.personnel.viewModel.LeaveScheduleViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockViewModel;
import com.melrivel.personnel.viewModel.NewLeaveScheduleActivityViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The absence form: a refused save, paid time off, the row pickers, the approver routings, and
 * the chosen blocks going to the form and back.
 */
public class NewLeaveScheduleActivityTest extends ServerTestBase {

    /**
     * Used to parse the fixture date and to compare block days with absence durations, which begin
     * with MM/dd/yyyy.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
    /**
     * Gives the weekday plus 24-hour time, such as "Mon 23:00", so the row test's steps read
     * across midnight.
     */
    private static final SimpleDateFormat TIME = new SimpleDateFormat("EEE HH:mm", Locale.ENGLISH);

    private static LeaveTimePageAdapter pages(Activity blocks) {
        return (LeaveTimePageAdapter) ((ViewPager) blocks.findViewById(R.id.leave_time_block_view_pager)).getAdapter();
    }

    private static ArrayList<LeaveTimeBlockViewModel> shownBlocks(Activity blocks) throws InterruptedException {
        // The wait ends only when loading has finished and the shown month holds blocks, so a
        // month with no blocks never satisfies it.
        waitUntil(() -> blocks.findViewById(R.id.progress_bar_leave_time_block).getVisibility() == View.GONE
                && pages(blocks).getCurrentLeaveTimeBulletinAdapter().getItemCount() > 0);
        return pages(blocks).getCurrentLeaveTimeBulletinAdapter().getLeaveTimeBlockViewModels();
    }

    /** Taps the block at the position in the month on screen. */
    private static void choose(Activity blocks, int position) throws InterruptedException {
        // The pager keeps neighbouring month pages as children as well, so only the page whose
        // adapter is the current one gets tapped.
        LeaveTimeBulletinAdapter adapter = pages(blocks).getCurrentLeaveTimeBulletinAdapter();
        ViewGroup pager = blocks.findViewById(R.id.leave_time_block_view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            LeaveTimeBulletin bulletin = pager.getChildAt(i).findViewById(R.id.leave_time_block);
            if (bulletin.getAdapter() != adapter)
                continue;
            bulletin.scrollToPosition(position);
            waitUntil(() -> bulletin.findViewHolderForAdapterPosition(position) != null);
            bulletin.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.leave_block).performClick();
        }
        // Runs the work that the click posted, so callers see the block's new selection right
        // away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first block of the month on screen that is not chosen yet (today's come chosen). */
    private static int firstFree(Activity blocks) throws InterruptedException {
        // Each step calls shownBlocks again. If every block is already chosen, get runs past the
        // end and throws.
        int position = 0;
        while (shownBlocks(blocks).get(position).getSelected())
            position++;
        return position;
    }

    private static NewLeaveScheduleActivity next(LeaveTimeBlockActivity blocks) throws InterruptedException {
        blocks.findViewById(R.id.next).performClick();
        NewLeaveScheduleActivity form = Robolectric.buildActivity(NewLeaveScheduleActivity.class,
                shadowOf(blocks).getNextStartedActivityForResult().intent).setup().get();
        // The test waits for both spinners to load so that callers can save or change selections
        // straight away.
        waitUntil(() -> form.mAbsenceTypeSpinner.getCount() > 0 && form.mApprovalBySpinner.getCount() > 0);
        return form;
    }

    /** The intent as another activity gets it: parcelled, so the models it carries are copies. */
    private static Intent delivered(Intent intent) {
        // Writing and then reading back through a Parcel gives the receiving side new model
        // objects, not the sender's instances.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read has to start from the beginning; the position sits at the end after writing.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    /** Turns a wheel to the value as a user's scroll does, telling its listener. */
    private static void wheel(View row, int picker, int value) {
        // Idling first lets pending work from opening the container finish before the wheel is
        // turned.
        shadowOf(Looper.getMainLooper()).idle();
        // NumberPicker.setValue does not notify its OnValueChangeListener, whereas this internal
        // call with true does, as a user scroll would.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, row.findViewById(picker), "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
        // Lets the listener's updates settle before the caller reads the model.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LeaveTimeBlockActivity signedInBlocks(String user) throws InterruptedException {
        LoginActivity login = signIn(user, "secret", "DEMO");
        waitUntil(login::isFinishing);
        return Robolectric.setupActivity(LeaveTimeBlockActivity.class);
    }

    @Test
    public void aDayAlreadyAskedForIsRefusedWithTheServersMessageAndTheFormStays() throws Exception {
        LeaveTimeBlockActivity blocks = signedInBlocks("jsmith");
        AbsenceViewModel absences = new AbsenceViewModel();
        absences.refreshAbsenceList(blocks, false);
        waitUntil(() -> absences.getListAbsenceList().getValue() != null);
        // Ends as the duration of the last PENDING absence in the list; the steps after it rely on
        // one existing.
        String pending = null;
        for (AbsenceListModel absence : absences.getListAbsenceList().getValue())
            if (absence.getAbsenceStatus().equals("PENDING"))
                pending = absence.getAbsenceDuration();

        // The block of that pending leave, in this month or the next.
        ArrayList<LeaveTimeBlockViewModel> shown = shownBlocks(blocks);
        // Compares the month digits, for example "03" from "03/05/2024", and moves to the next
        // month when the pending leave lies there.
        if (!DAY.format(shown.get(0).getLeaveScheduleModel().getFromDate()).substring(0, 2).equals(pending.substring(0, 2))) {
            blocks.findViewById(R.id.next_month_icon).performClick();
            shown = shownBlocks(blocks);
        }
        // There is no break, so every block starting on the pending day gets chosen.
        for (int i = 0; i < shown.size(); i++)
            if (DAY.format(shown.get(i).getLeaveScheduleModel().getFromDate()).equals(pending.substring(0, 10)))
                choose(blocks, i);
        NewLeaveScheduleActivity form = next(blocks);
        form.mSaveButton.performClick();

        // A one-slot array lets the lambda assign the found view.
        TextView[] alert = {null};
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                if (dialog.isShowing() && dialog.findViewById(R.id.alert_message) != null)
                    alert[0] = dialog.findViewById(R.id.alert_message);
            return alert[0] != null;
        });
        // The expected message is the fixed prefix followed by the pending absence's duration
        // string exactly as the list gave it.
        assertEquals("A request already exists: " + pending, alert[0].getText().toString());
        assertFalse(form.isFinishing());
    }

    @Test
    public void paidTimeOffIsTheBalanceLessTheElapsedHoursOfALimitedTypeOnly() throws Exception {
        LeaveTimeBlockActivity blocks = signedInBlocks("jsmith");
        // firstFree is evaluated again after the first tap, so the second call picks the next
        // unchosen block.
        choose(blocks, firstFree(blocks));
        choose(blocks, firstFree(blocks));
        NewLeaveScheduleActivity form = next(blocks);

        // Deleting a row leaves the others' hours as the elapsed time.
        form.mLeaveScheduleContainer.getChildAt(1).findViewById(R.id.delete_button).performClick();
        // Each remaining row adds its length in hours, so 08:00–16:00 adds 28800000 ms / 3600000 =
        // 8.0.
        double elapsed = 0;
        for (LeaveScheduleModel row : form.mLeaveScheduleContainer.getLeaveScheduleModels())
            elapsed += (row.getToDate().getTime() - row.getFromDate().getTime()) / 3600000.0;
        for (int i = 0; i < form.mAbsenceTypeSpinner.getCount(); i++) {
            LeaveBalanceData[] balance = {null};
            // The balance for each type is fetched directly before selecting it, so the expected
            // value comes from the same server answer.
            new LeaveBalanceRepository(form).getLeaveBalance(((LeaveTypeData) form.mAbsenceTypeSpinner.getItemAtPosition(i)).getLeave_type_id(),
                    new BaseApiResponseListener(form) {
                        @Override
                        public void successCallBack(Object object) {
                            balance[0] = (LeaveBalanceData) ((BaseResponseData) object).getData();
                        }
                    });
            form.mAbsenceTypeSpinner.setSelection(i);
            waitUntil(() -> balance[0] != null);
            // For a limited type the expected value is the balance less the elapsed hours, such as
            // 40 − 8 → "32.00". Any other type expects the section hidden.
            String expected = balance[0].getHasLimited() ? String.format("%.2f", balance[0].getBalance() - elapsed) : "hidden";
            // The form's own balance request must have come back too, or it could land after the next one.
            waitUntil(() -> noCallInFlight() && (form.mPaidTimeOffSection.getVisibility() == View.GONE
                    ? "hidden" : form.mPaidTimeOffTextView.getText().toString()).equals(expected));
        }
        // The elapsed figure is formatted to two decimals, like the paid time off.
        assertEquals(String.format("%.2f", elapsed), form.mElapsedTimeTextView.getText().toString());
    }

    @Test
    public void rowPickersKeepTheStartBeforeTheEndWithinTheBlockAndCountItsHours() throws Exception {
        // A plain activity is enough to host one row, without the form.
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // A night block from Monday 22:00 to Tuesday 06:00.
        long monday = DAY.parse("03/04/2024").getTime();
        LeaveScheduleViewModel model = new LeaveScheduleViewModel(
                new LeaveScheduleModel(new Date(monday + 22 * 3600000L), new Date(monday + 30 * 3600000L)));
        LeaveSchedule row = new LeaveSchedule(host, false, false);
        model.updateElapsedTime(host);
        row.setLeaveScheduleViewModel(model);
        ArrayList<String> steps = new ArrayList<>();
        // Records the start, the end and the elapsed hours after each wheel turn, for comparison
        // at the end.
        Runnable step = () -> steps.add(TIME.format(model.getFromDateLiveData().getValue()) + "-"
                + TIME.format(model.getToDateLiveData().getValue()) + " " + model.getElapsedTimeLiveData().getValue());

        // Opening the start container shows the from pickers that the wheels below turn.
        row.findViewById(R.id.start_leave_container).performClick();
        // Per the expected steps, 23:00 stays inside the block: the start moves and the span drops
        // to 7.0 hours.
        wheel(row, R.id.from_hour_picker, 23);
        step.run();
        // An hour of 21:00 lies before the block's 22:00 start, and the expected step shows the
        // start unchanged.
        wheel(row, R.id.from_hour_picker, 21);
        step.run();
        // Date index 1 is Tuesday, and the start becomes Tue 00:00, leaving 6.0 hours.
        wheel(row, R.id.from_date_picker, 1);
        step.run();
        row.findViewById(R.id.end_leave_container).performClick();
        // 07:00 lies past the block's 06:00 end, and the end stays at 06:00.
        wheel(row, R.id.to_hour_picker, 7);
        step.run();
        // Monday as the end date would fall before the start, and the expected step shows the end
        // pulled onto the start, giving 0.0 hours.
        wheel(row, R.id.to_date_picker, 0);
        step.run();
        assertEquals("[Mon 23:00-Tue 06:00 7.0, Mon 23:00-Tue 06:00 7.0, Tue 00:00-Tue 06:00 6.0,"
                + " Tue 00:00-Tue 06:00 6.0, Tue 00:00-Tue 00:00 0.0]", steps.toString());
        // After that last step, with zero hours, the row's alert is shown.
        assertEquals(View.VISIBLE, row.findViewById(R.id.alert_leave_schedule).getVisibility());
    }

    @Test
    public void eachRoutingAsksForItsOwnApprovers() throws Exception {
        ArrayList<String> seen = new ArrayList<>();
        for (String user : new String[]{"jsmith", "aadams", "bbaker", "cclark"}) {
            LoginActivity login = signIn(user, "secret", "DEMO");
            waitUntil(login::isFinishing);
            // The form opens directly with an empty list of rows; loading the approvers does not
            // need any chosen blocks.
            Intent intent = new Intent(login, NewLeaveScheduleActivity.class)
                    .putParcelableArrayListExtra(LeaveTimeBlockActivity.LEAVE_SCHEDULE_MODELS_EXTRA, new ArrayList<>());
            NewLeaveScheduleActivity form = Robolectric.buildActivity(NewLeaveScheduleActivity.class, intent).setup().get();
            NewLeaveScheduleActivityViewModel model = ViewModelProviders.of(form).get(NewLeaveScheduleActivityViewModel.class);
            waitUntil(() -> model.getApprovalByLiveData().getValue() != null);
            String routing = model.getApprovalByStatusLiveData().getValue();
            // Each entry records the user, the routing, the visibility of both approver sections,
            // the first spinner's items (except under AUTO) and the chosen approver's id.
            seen.add(user + " " + routing + " " + visible(form.mApprovalBySection) + "/" + visible(form.mApprovalByLevelTwoSection)
                    + (routing.equals("AUTO") ? "" : " " + items(form.mApprovalBySpinner)) + " " + model.getApprovalByLiveData().getValue().getId());
            // Under GROUP,STAFF the second spinner offers the staff of the group chosen.
            for (int group = 0; routing.equals("GROUP,STAFF") && group < 2; group++) {
                int chosen = group;
                form.mApprovalBySpinner.setSelection(chosen);
                // The test waits until the view model holds the very spinner item (by identity)
                // and its level-two choice belongs to that group's additional data, so the staff
                // list has been refreshed.
                waitUntil(() -> model.getApprovalByLiveData().getValue() == form.mApprovalBySpinner.getItemAtPosition(chosen)
                        && model.getApprovalByLiveData().getValue().getAdditionalData().contains(model.getApprovalByLevelTwoLiveData().getValue()));
                seen.add(model.getApprovalByLiveData().getValue().getId() + " " + items(form.mApprovalByLevelTwoSpinner)
                        + " " + model.getApprovalByLevelTwoLiveData().getValue().getStaff_id());
            }
        }
        // The expected entries show that only GROUP,STAFF shows both sections, STAFF and GROUP
        // show just the first, and AUTO shows neither.
        assertEquals("[jsmith GROUP,STAFF shown/shown [SERGEANTS, LIEUTENANTS] L1, L1 [Kemp, Kenneth, Lopez, Linda] 1000015,"
                + " L2 [Nash, Nora] 1000017, aadams AUTO hidden/hidden 1000006,"
                + " bbaker STAFF shown/hidden [Kemp, Kenneth, Lopez, Linda, Nash, Nora] 1000015,"
                + " cclark GROUP shown/hidden [SERGEANTS, LIEUTENANTS] L1]", seen.toString());
    }

    /**
     * INVISIBLE and GONE both count as hidden.
     */
    private static String visible(View view) {
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }

    @Test
    public void blocksChosenInTwoMonthsGoToTheFormAndItsEditedRowsComeBack() throws Exception {
        LeaveTimeBlockActivity blocks = signedInBlocks("jsmith");
        int free = firstFree(blocks);
        Date thisMonth = shownBlocks(blocks).get(free).getLeaveScheduleModel().getFromDate();
        choose(blocks, free);
        blocks.findViewById(R.id.next_month_icon).performClick();
        // The first block of the next month is taken whatever its state.
        Date nextMonth = shownBlocks(blocks).get(0).getLeaveScheduleModel().getFromDate();
        choose(blocks, 0);
        blocks.findViewById(R.id.next).performClick();
        ShadowActivity.IntentForResult toForm = shadowOf(blocks).getNextStartedActivityForResult();
        // Going through a Parcel means the form edits copies, so changes can only reach the block
        // screen through the result intent.
        NewLeaveScheduleActivity form = Robolectric.buildActivity(NewLeaveScheduleActivity.class, delivered(toForm.intent)).setup().get();
        ArrayList<Date> rows = new ArrayList<>();
        for (LeaveScheduleModel row : form.mLeaveScheduleContainer.getLeaveScheduleModels())
            rows.add(row.getFromDate());
        assertTrue(rows.contains(thisMonth) && rows.contains(nextMonth));

        // The next month's row starts an hour later, the other rows are deleted, and the form is
        // left with Cancel.
        for (LeaveSchedule row : form.mLeaveScheduleContainer.getLeaveSchedules()) {
            // Rows are matched to the next month's block by start time. That row is edited and
            // every other row is deleted, idling so that each removal completes.
            if (row.getLeaveScheduleViewModel().getLeaveScheduleModel().getFromDate().equals(nextMonth)) {
                row.findViewById(R.id.start_leave_container).performClick();
                wheel(row, R.id.from_hour_picker, ((NumberPicker) row.findViewById(R.id.from_hour_picker)).getValue() + 1);
            } else {
                row.findViewById(R.id.delete_button).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        form.clickCancelButton();
        // The result comes back parcelled, and with RESULT_CANCELED, yet its rows still have to
        // update the blocks.
        shadowOf(blocks).receiveResult(toForm.intent, Activity.RESULT_CANCELED, delivered(shadowOf(form).getResultIntent()));

        // The hour added on the wheel, in milliseconds.
        Date later = new Date(nextMonth.getTime() + 3600000L);
        // The pager still shows the next month, so block 0 is the edited one, still chosen and now
        // starting an hour later.
        LeaveTimeBlockViewModel block = shownBlocks(blocks).get(0);
        assertEquals(true + " " + later, block.getSelected() + " " + block.getLeaveScheduleModel().getFromDate());
        NewLeaveScheduleActivity again = next(blocks);
        // Only the edited row remains after the deletions.
        assertEquals(1, again.mLeaveScheduleContainer.getChildCount());
        assertEquals(later, again.mLeaveScheduleContainer.getLeaveScheduleModels().get(0).getFromDate());
    }

    @Test
    public void aShiftUnderAWholeBlackoutIsNotOfferedEvenWhenItIsTheMonthsFirst() {
        // The first day's blackout from 00:00 to 23:59 covers its 08:00–16:00 shift; the second
        // day has no blackout.
        String first = "{\"date\":\"03/04/2024 12:00:00 AM\",\"blackout_data\":[{\"from_time\":\"00:00\",\"to_time\":\"23:59\"}],"
                + "\"event_data\":[{\"from_date\":\"03/04/2024\",\"from_time\":\"08:00\",\"to_date\":\"03/04/2024\",\"to_time\":\"16:00\",\"staffs\":[]}]}";
        String second = "{\"date\":\"03/05/2024 12:00:00 AM\",\"blackout_data\":[],"
                + "\"event_data\":[{\"from_date\":\"03/05/2024\",\"from_time\":\"08:00\",\"to_date\":\"03/05/2024\",\"to_time\":\"16:00\",\"staffs\":[]}]}";
        String last = "{\"date\":\"03/06/2024 12:00:00 AM\",\"blackout_data\":[],\"event_data\":[]}";
        // Only the unblacked Tuesday shift is offered, written as the block's date and start time.
        assertEquals("[Tue 5 08:00]", offered("[" + first + "," + second + "," + last + "]"));
        // With the blacked-out day as the only shift, nothing is offered.
        assertEquals("[]", offered("[" + first + "," + last + "]"));
    }

    private static String offered(String month) {
        // A TypeToken keeps the generic list type that Gson needs to build CalendarData items.
        ArrayList<CalendarData> days = new Gson().fromJson(month, new TypeToken<ArrayList<CalendarData>>() {}.getType());
        ArrayList<String> blocks = new ArrayList<>();
        for (LeaveTimeBlockViewModel block : new LeaveTimeBlockService().getLeaveTimeBlockViewModels(days, null))
            blocks.add(block.getDate() + " " + block.getFromTime());
        return blocks.toString();
    }
}
