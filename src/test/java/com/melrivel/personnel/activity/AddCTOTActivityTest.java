/*
 * Saves a CT/OT request through the form, reads it back through the history repository, and then
 * checks the hours a time row computes from a type's JSON settings. The form test signs in first
 * so the form has a session. It waits for the spinners the server fills, then compares the saved
 * row's times and hours with the server's history record. calculatedHours builds the view model
 * and a LeaveSchedule row off-screen, so the hours rule runs without the server.
 */
package com.melrivel.personnel.activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melrivel.personnel.R;
import com.melrivel.personnel.ServerTestBase;
import com.melrivel.personnel.api.listener.BaseApiResponseListener;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.CTOTModel;
import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;
import com.melrivel.personnel.model.submodel.CTOTypeData;
import com.melrivel.personnel.repository.GetOvertimeOrComptimeHistoryRepository;
import com.melrivel.personnel.uiElement.LeaveSchedule;
import com.melrivel.personnel.viewModel.AddCTOTViewModel;
import com.melrivel.personnel.viewModel.LeaveScheduleViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The CT/OT form against the stand-in server, and the hours rule its rows rest on.
 */
public class AddCTOTActivityTest extends ServerTestBase {

    @Test
    public void savedRequestReachesTheServerAndTheFormClosesWithOk() throws Exception {
        LoginActivity login = signIn("jsmith", "secret", "DEMO");
        waitUntil(login::isFinishing);

        // The first type (comp time, which has no time-by-hours options) comes chosen with its first
        // source and approvers; its rows take clock times.
        AddCTOTActivity form = Robolectric.setupActivity(AddCTOTActivity.class);
        // The source and level-two approver lists both come from the server; saving before they
        // fill would leave them without a choice.
        waitUntil(() -> form.mCTOTSourceSpinner.getCount() > 0 && form.mApprovalByLevelTwoSpinner.getCount() > 0);
        form.mCallOutSpinner.setSelection(1);
        // Idling lets the spinner's selection listener run before the first save.
        shadowOf(Looper.getMainLooper()).idle();
        // Without a time row the server refuses the request, and the form shows why and stays.
        form.mSaveBtn.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.alert_message) != null);
        assertEquals("Choose at least one date", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.alert_message));
        assertFalse(form.isFinishing());
        // This adds one time row; with a reason also filled in, the second save is accepted.
        form.mAddDateTime.performClick();
        ((EditText) form.findViewById(R.id.absence_reason)).setText("Court hearing");
        form.mSaveBtn.performClick();
        waitUntil(form::isFinishing);
        // RESULT_OK tells the calling screen that the request was saved.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        ArrayList<CTOTModel> history = new ArrayList<>();
        new GetOvertimeOrComptimeHistoryRepository(form).getCTOTHistory(new BaseApiResponseListener(form) {
            @SuppressWarnings("unchecked")
            @Override
            public void successCallBack(Object object) {
                // The request just saved is expected to come first in the history list.
                history.addAll((ArrayList<CTOTModel>) ((BaseResponseData) object).getData());
            }
        });
        waitUntil(() -> !history.isEmpty());
        LeaveScheduleModel row = form.mCtotTimeContainer.getLeaveScheduleModels().get(0);
        // The expected line is type COMP TIME, name COURT, status PENDING, the row's from and to
        // times, and 3.00 computed hours.
        assertEquals("COMP TIME COURT PENDING " + row.getFromTime() + " - " + row.getToTime() + " 3.00", history.get(0).getType()
                + " " + history.get(0).getName() + " " + history.get(0).getStatus() + " " + history.get(0).getTime() + " " + row.getCalHr());
    }

    /**
     * Builds a row that starts at the epoch and runs for the given hours across a one-day date
     * span, binds it with the type and call-out flag, and returns the row's formatted computed
     * hours.
     */
    private static String calculatedHours(AppCompatActivity host, String type, boolean callout, double hours) {
        AddCTOTViewModel form = new AddCTOTViewModel();
        form.setCallout(callout);
        form.setCTOTTypeData(new Gson().fromJson(type, CTOTypeData.class));
        Date from = new Date(0);
        // For 2.5 hours, (long)(2.5 * 3600000) gives an end of 9,000,000 ms after the start.
        LeaveScheduleModel row = new LeaveScheduleModel(from, new Date((long) (hours * 3600000)), from, new Date(86400000));
        new LeaveSchedule(host, true, false).setLeaveScheduleViewModel(new LeaveScheduleViewModel(row), form);
        return row.getCalHr();
    }

    @Test
    public void overtimeCountsAsWorkedCompTimeAtItsRateAndCallOutsByBracket() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // Gson's fromJson(String) is lenient, so unquoted keys and single-quoted values parse.
        String ot = "{comp_time_rate:'1.5',time_format:'OT'}";
        // Two call-out brackets: 0 to 2 worked hours count as 3, and 2 to 4 count as 5.
        String ct = "{comp_time_rate:'1.5',time_format:'CT',call_out_rate:[{callout_from_hour:0,callout_to_hour:2,callout_hour:3},"
                + "{callout_from_hour:2,callout_to_hour:4,callout_hour:5}]}";
        // OT counts 2.5 worked hours as 2.50; CT multiplies by the rate, so 2.5 × 1.5 = 3.75. With
        // call-out, 1 h and 2 h fall in the first bracket (3.00), 2.5 h falls in the second
        // (5.00), and 4.5 h is past both, so it stays 4.50.
        assertEquals("2.50 3.75", calculatedHours(host, ot, false, 2.5) + " " + calculatedHours(host, ct, false, 2.5));
        // Each bracket holds its upper bound; past the last one the worked hours count.
        assertEquals("3.00 3.00 5.00 4.50", calculatedHours(host, ct, true, 1) + " " + calculatedHours(host, ct, true, 2)
                + " " + calculatedHours(host, ct, true, 2.5) + " " + calculatedHours(host, ct, true, 4.5));
    }
}
