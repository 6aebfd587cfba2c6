/*
 * Signs in, picks the first free future leave block in the month pager, and follows it through the
 * leave form to the server. The block screen's started intent is captured and used to build the
 * form, which is filled in with Vacation and a reason and then saved. Its result is fed back into
 * the block screen, which must close with RESULT_OK. A fresh absence list read from the server
 * then has to hold a pending vacation starting on the chosen day.
 */
package com.melrivel.personnel.activity;

import android.app.Activity;
import android.view.View;

import com.melrivel.personnel.R;
import com.melrivel.personnel.ServerTestBase;
import com.melrivel.personnel.adapter.LeaveTimeBulletinAdapter;
import com.melrivel.personnel.model.localmodel.AbsenceListModel;
import com.melrivel.personnel.uiElement.LeaveTimeBulletin;
import com.melrivel.personnel.viewModel.AbsenceViewModel;
import com.melrivel.personnel.viewModel.LeaveTimeBlockViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A leave request: a block chosen in the month pager, the form filled in and saved to the server.
 */
public class LeaveTimeBlockActivityTest extends ServerTestBase {

    @Test
    public void leaveSaveReachesServerAndClosesForm() throws Exception {
        LoginActivity login = signIn("jsmith", "secret", "DEMO");
        waitUntil(login::isFinishing);

        // The first block still to come that is not chosen yet, in this month or the next.
        LeaveTimeBlockActivity blocks = Robolectric.setupActivity(LeaveTimeBlockActivity.class);
        // block stays null and position ends at the item count when a month has no match, so the
        // loop moves to the next month.
        LeaveTimeBlockViewModel block = null;
        int position = -1;
        for (int month = 0; block == null && month < 2; month++) {
            if (month == 1)
                blocks.findViewById(R.id.next_month_icon).performClick();
            waitUntil(() -> shownMonth(blocks) != null);
            LeaveTimeBulletinAdapter adapter = (LeaveTimeBulletinAdapter) shownMonth(blocks).getAdapter();
            for (position = 0; position < adapter.getItemCount(); position++) {
                LeaveTimeBlockViewModel candidate = adapter.getLeaveTimeBlockViewModels().get(position);
                // Blocks already chosen and blocks whose start is not after the current time are
                // both skipped.
                if (!candidate.getSelected() && candidate.getLeaveScheduleModel().getFromDate().after(new Date())) {
                    block = candidate;
                    break;
                }
            }
        }
        LeaveTimeBulletin bulletin = shownMonth(blocks);
        // Scrolling first lets the list bind the row, since findViewHolderForAdapterPosition gives
        // null for a position with no bound view.
        bulletin.scrollToPosition(position);
        // position is reassigned inside the loops, so the lambda needs this effectively final
        // copy.
        int chosen = position;
        waitUntil(() -> bulletin.findViewHolderForAdapterPosition(chosen) != null);
        bulletin.findViewHolderForAdapterPosition(chosen).itemView.findViewById(R.id.leave_block).performClick();
        // This uses the same MM/dd/yyyy pattern the absence durations begin with, so the check at
        // the end can match them by prefix.
        String day = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(block.getLeaveScheduleModel().getFromDate());

        blocks.findViewById(R.id.next).performClick();
        ShadowActivity.IntentForResult toForm = shadowOf(blocks).getNextStartedActivityForResult();
        NewLeaveScheduleActivity form = Robolectric.buildActivity(NewLeaveScheduleActivity.class, toForm.intent).setup().get();
        assertTrue(form.mLeaveScheduleContainer.getChildCount() > 0);

        // Vacation, the first group and its first staff member as approvers, and a reason.
        waitUntil(() -> form.mPaidTimeOffSection.getVisibility() == View.VISIBLE && form.mApprovalByLevelTwoSpinner.getCount() > 0);
        // The first type's figure is kept so that the wait below only ends once switching to
        // Vacation has reloaded it; saving earlier could race that reload.
        String firstTypePaidTimeOff = form.mPaidTimeOffTextView.getText().toString();
        // The loop has no break, so if several items read "Vacation" the last one stays selected.
        for (int i = 0; i < form.mAbsenceTypeSpinner.getCount(); i++)
            if (form.mAbsenceTypeSpinner.getItemAtPosition(i).toString().equals("Vacation"))
                form.mAbsenceTypeSpinner.setSelection(i);
        form.mAbsenceReasonEditText.setText("Dentist");
        waitUntil(() -> !form.mPaidTimeOffTextView.getText().toString().equals(firstTypePaidTimeOff));

        form.mSaveButton.performClick();
        waitUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The block screen only closes once the form's result reaches it, and it passes on
        // RESULT_OK.
        shadowOf(blocks).receiveResult(toForm.intent, Activity.RESULT_OK, null);
        assertTrue(blocks.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(blocks).getResultCode());

        AbsenceViewModel absenceViewModel = new AbsenceViewModel();
        absenceViewModel.refreshAbsenceList(blocks, false);
        waitUntil(() -> absenceViewModel.getListAbsenceList().getValue() != null);
        // Any one absence that matches sets saved, because |= keeps it true. For example, a
        // duration "03/05/2024 …" matches a day of "03/05/2024".
        boolean saved = false;
        for (AbsenceListModel absence : absenceViewModel.getListAbsenceList().getValue())
            saved |= absence.getAbsenceDuration().startsWith(day) && absence.getAbsenceType().equals("VACATION")
                    && absence.getAbsenceStatus().equals("PENDING");
        assertTrue(saved);
    }
}
