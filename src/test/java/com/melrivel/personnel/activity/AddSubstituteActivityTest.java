/*
 * Covers the substitute form from end to end and three of its rules on their own. The first test
 * goes from the main screen's add button to the form, picks next month's first shift, moves its
 * start with the hour wheel, saves, and reads the request back through the substitute history
 * repository. The second checks how the department, team and staff spinners narrow one another.
 * The rest build the block service or a LeaveSchedule row directly, at times that at() places on
 * one fixed date. click idles the main looper after each tap. turn replays a user's wheel change,
 * since NumberPicker.setValue alone does not notify the listener.
 */
package com.melrivel.personnel.activity;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.melrivel.personnel.R;
import com.melrivel.personnel.ServerTestBase;
import com.melrivel.personnel.adapter.LeaveTimeBulletinAdapter;
import com.melrivel.personnel.api.listener.BaseApiResponseListener;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.CTOTModel;
import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;
import com.melrivel.personnel.model.localmodel.TimeIntervalModel;
import com.melrivel.personnel.repository.GetSubstituteHistoryRepository;
import com.melrivel.personnel.service.LeaveTimeBlockService;
import com.melrivel.personnel.uiElement.LeaveSchedule;
import com.melrivel.personnel.uiElement.LeaveTimeBulletin;
import com.melrivel.personnel.viewModel.AddSubstituteViewModel;
import com.melrivel.personnel.viewModel.LeaveScheduleViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A substitute request for part of one's own shift, and the rules the form rests on.
 */
public class AddSubstituteActivityTest extends ServerTestBase {

    /**
     * Idling lets the work posted by the click run before the next step reads the screen.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns a wheel as a user does: the value moves, then its listener hears old and new. */
    private static void turn(NumberPicker picker, int to) {
        int from = picker.getValue();
        picker.setValue(to);
        // The listener gets the old and new values in the same way a scroll of the wheel would
        // deliver them.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, from, to);
    }

    @Test
    public void partOfAShiftGoesToTheChosenStaffAndTheFormClosesWithOk() throws Exception {
        MainActivity main = signInToMain("jsmith");
        click(main.findViewById(R.id.imageView_calendar_fragment_add));
        click(main.findViewById(R.id.button_calendar_fragment_add_substitute));
        // The form is started for a result, and its intent is built here into a real activity.
        ShadowActivity.IntentForResult toForm = shadowOf(main).getNextStartedActivityForResult();
        AddSubstituteActivity form = Robolectric.buildActivity(AddSubstituteActivity.class, toForm.intent).setup().get();
        // The shown month's blocks, the staff list and the approvers all load from the server, so
        // the test waits for all three.
        waitUntil(() -> shownMonth(form) != null && form.mStaffSpinner.getCount() > 0 && form.mApprovalByLevelTwoSpinner.getCount() > 0);

        // jsmith works 08:00-16:00 on weekdays: today's shift, if any, comes chosen.
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // This depends on the current weekday: a weekend leaves no preselected row.
        boolean worksToday = weekday != Calendar.SATURDAY && weekday != Calendar.SUNDAY;
        assertEquals(worksToday ? 1 : 0, form.mCtotTimeContainer.getChildCount());

        // The first shift of next month instead, its start narrowed to 09:00 with the hour wheel.
        click(form.findViewById(R.id.next_month_icon));
        waitUntil(() -> shownMonth(form) != null);
        LeaveTimeBulletin bulletin = shownMonth(form);
        // The first block of next month is kept so its date and end time can be compared with the
        // history record later.
        LeaveTimeBlockViewModel block = ((LeaveTimeBulletinAdapter) bulletin.getAdapter()).getLeaveTimeBlockViewModels().get(0);
        // Scrolling binds a holder for position 0, and the wait below ensures it exists before it
        // is tapped.
        bulletin.scrollToPosition(0);
        waitUntil(() -> bulletin.findViewHolderForAdapterPosition(0) != null);
        click(bulletin.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.leave_block));
        View row = form.mCtotTimeContainer.getChildAt(0);
        // Opening the row's editor and then its start section brings up the from-hour wheel.
        click(row.findViewById(R.id.leave_date_and_time));
        click(row.findViewById(R.id.start_leave_container));
        // Only the hour changes, so the 08:00 start becomes 09:00.
        turn(row.findViewById(R.id.from_hour_picker), 9);

        ((EditText) form.findViewById(R.id.reason)).setText("Court date");
        click(form.mSaveBtn);
        waitUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        ArrayList<CTOTModel> history = new ArrayList<>();
        new GetSubstituteHistoryRepository(form).getSubstituteHistory(new BaseApiResponseListener(form) {
            @SuppressWarnings("unchecked")
            @Override
            public void successCallBack(Object object) {
                history.addAll((ArrayList<CTOTModel>) ((BaseResponseData) object).getData());
            }
        });
        waitUntil(() -> !history.isEmpty());
        // The date is formatted as MM/dd/yyyy in English to match the date field of the history
        // record.
        String day = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(block.getLeaveScheduleModel().getFromDate());
        // No staff member is picked, so the staff spinner's default choice, ADAMS, ALICE, is
        // expected, along with the block's own end time.
        assertEquals("ADAMS, ALICE PENDING " + day + " 09:00 - " + block.getToTime(), history.get(0).getName() + " "
                + history.get(0).getStatus() + " " + history.get(0).getDate() + " " + history.get(0).getTime());
    }

    @Test
    public void eachDepartmentOffersOnlyItsTeamsAndEachTeamOnlyItsStaff() throws Exception {
        // Signing in without opening the main screen still gives the form a session.
        waitUntil(signIn("jsmith", "secret", "DEMO")::isFinishing);
        AddSubstituteActivity form = Robolectric.setupActivity(AddSubstituteActivity.class);
        waitUntil(() -> form.mStaffSpinner.getCount() > 0);
        // ViewModelProviders.of(form) returns the activity-scoped view model the form itself uses,
        // so getStaff shows the form's selection.
        AddSubstituteViewModel viewModel = ViewModelProviders.of(form).get(AddSubstituteViewModel.class);
        // On opening, the first department's teams and the first team's staff are listed.
        assertEquals("[North District, South District] [Patrol A, Patrol B] [Adams, Alice, Baker, Bruce, Kemp, Kenneth, Smith, John]",
                items(form.mDepartmentSpinner) + " " + items(form.mTeamSpinner) + " " + items(form.mStaffSpinner));

        // Choosing the second team swaps in only that team's staff.
        form.mTeamSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Clark, Carol, Davis, Diana, Lopez, Linda]", items(form.mStaffSpinner).toString());

        // The second department has one team, Dispatch; choosing its second staff member puts id
        // 1000017 in the view model.
        form.mDepartmentSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        form.mStaffSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Dispatch] [Moore, Mike, Nash, Nora] 1000017", items(form.mTeamSpinner) + " "
                + items(form.mStaffSpinner) + " " + viewModel.getStaff().getValue().getStaff_id());
    }

    @Test
    public void piecesOfAShiftSplitByABlackoutKeepTheShiftIdAsTodaysPreselectedPieceDoes() {
        // 08:00-16:00 with a 12:00-13:00 blackout, chosen whole on opening as today's shift is.
        TimeIntervalModel shift = new TimeIntervalModel(at(8, 0), at(16, 0));
        shift.setId("1000005-20240305");
        ArrayList<TimeIntervalModel> shifts = new ArrayList<>(List.of(shift));
        ArrayList<TimeIntervalModel> blackouts = new ArrayList<>(List.of(new TimeIntervalModel(at(12, 0), at(13, 0))));
        // Today's preselected row copies the shift's times and id, as the form does when it opens.
        LeaveScheduleModel today = new LeaveScheduleModel(shift.getFromDate(), shift.getToDate());
        today.setId(shift.getId());
        LeaveTimeBlockService service = new LeaveTimeBlockService();
        service.setType("SINGLE_SELECT");
        service.addLeaveScheduleModel(today);

        List<String> ids = new ArrayList<>();
        // The 12:00 to 13:00 blackout splits 08:00 to 16:00 into two pieces; with the preselected
        // model's id, that makes three ids, all expected to equal the shift's.
        for (LeaveTimeBlockViewModel piece : service.getLeaveTimeBlockViewModels(shifts, blackouts, new ArrayList<>(List.of(today))))
            ids.add(piece.getLeaveScheduleModel().getId());
        ids.add(service.getLeaveScheduleModels().get(0).getId());
        assertEquals("[1000005-20240305, 1000005-20240305, 1000005-20240305]", ids.toString());
    }

    /**
     * at() builds the time in the default time zone on a fixed date, with seconds and milliseconds
     * zeroed so values compare exactly.
     */
    private static Date at(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, 5, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    @Test
    public void wheelsKeepTheStartBeforeTheEndWithinTheShiftFallingBackAsTheListenersSayAndHoursFollow() {
        // The row of a chosen 08:30-16:00 block, set up as the form sets it up.
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // The row spans 08:30 to 16:00.
        LeaveScheduleViewModel shift = new LeaveScheduleViewModel(new LeaveScheduleModel(at(8, 30), at(16, 0)));
        LeaveSchedule row = new LeaveSchedule(host, false, false);
        shift.updateElapsedTime(host);
        row.setLeaveScheduleViewModel(shift, new AddSubstituteViewModel());
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        List<String> states = new ArrayList<>();
        // Each recorded state is the row's from and to times followed by a detail.
        Consumer<String> state = detail -> states.add(time.format(shift.getFromDateLiveData().getValue()) + "-"
                + time.format(shift.getToDateLiveData().getValue()) + " " + detail);

        click(row.findViewById(R.id.start_leave_container));
        turn(row.findViewById(R.id.from_hour_picker), 17);   // past the end even at 17:00: the wheel goes back
        turn(row.findViewById(R.id.from_hour_picker), 9);
        turn(row.findViewById(R.id.from_minute_picker), 10);
        turn(row.findViewById(R.id.from_hour_picker), 8);    // 08:10 is before the shift: 08:59 of that hour
        turn(row.findViewById(R.id.from_minute_picker), 20); // 08:20 is too: the wheel goes back
        // Start at 08:30: 17 is refused, 9 gives 09:30, minute 10 gives 09:10, hour 8 gives 08:10
        // and falls to 08:59, and minute 20 is refused, so the wheels read 8:59.
        state.accept(wheels(row, R.id.from_hour_picker, R.id.from_minute_picker));
        click(row.findViewById(R.id.end_leave_container));
        turn(row.findViewById(R.id.to_minute_picker), 30);   // 16:30 is past the shift: the wheel goes back
        turn(row.findViewById(R.id.to_hour_picker), 7);      // 07:59 is before the start too: back to 16
        // The minute wheel returns to 0 and the hour wheel to 16, so the end stays 16:00.
        state.accept(wheels(row, R.id.to_hour_picker, R.id.to_minute_picker));
        View alert = row.findViewById(R.id.alert_leave_schedule);
        // An end equal to the start gives 0.0 hours and shows the alert.
        turn(row.findViewById(R.id.to_hour_picker), 8);      // 08:59 meets the start
        state.accept(shift.getElapsedTimeLiveData().getValue() + " " + (alert.getVisibility() == View.VISIBLE));
        // An end of 10:59 gives 2.0 hours, and the alert hides.
        turn(row.findViewById(R.id.to_hour_picker), 10);
        state.accept(shift.getElapsedTimeLiveData().getValue() + " " + (alert.getVisibility() == View.VISIBLE));
        assertEquals("[08:59-16:00 8:59, 08:59-16:00 16:0, 08:59-08:59 0.0 true, 08:59-10:59 2.0 false]", states.toString());
    }

    /**
     * The wheel values are joined without zero-padding, which is why the states read "8:59" and
     * "16:0".
     */
    private static String wheels(View row, int hour, int minute) {
        return ((NumberPicker) row.findViewById(hour)).getValue() + ":" + ((NumberPicker) row.findViewById(minute)).getValue();
    }
}
