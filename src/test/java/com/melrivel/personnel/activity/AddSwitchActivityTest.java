package com.melrivel.personnel.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProviders;

import com.melrivel.personnel.R;
import com.melrivel.personnel.ServerTestBase;
import com.melrivel.personnel.api.listener.BaseApiResponseListener;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.CTOTModel;
import com.melrivel.personnel.repository.GetSwitchHistoryRepository;
import com.melrivel.personnel.viewModel.OtherCalendarViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A switch of one of my shifts with a shift of another staff member reaches the server.
 */
public class AddSwitchActivityTest extends ServerTestBase {

    /** The first time block shown in a pager; only the middle month is filled on opening. */
    private static View firstBlock(View view) {
        // Depth-first search in child order, so the result is the earliest leave_block in the view
        // tree; null while the pager has nothing filled yet, which is what the waits below poll
        // for.
        if (view.getId() == R.id.leave_block) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstBlock(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Returns -1 when no item's text equals the name, so callers must check for >= 0 before
     * selecting.
     */
    private static int indexOf(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++)
            if (spinner.getItemAtPosition(i).toString().equals(name)) return i;
        return -1;
    }

    @Test
    public void theSwitchIsSavedAndListedInTheSwitchHistory() throws Exception {
        LoginActivity login = signIn("jsmith", "secret", "DEMO");
        // The login screen finishing marks the sign-in as done, so everything below runs as
        // jsmith.
        waitUntil(login::isFinishing);

        AddSwitchActivity activity = Robolectric.buildActivity(AddSwitchActivity.class).setup().get();

        // The pager fills after the activity starts, so a block can only be clicked once one
        // exists.
        waitUntil(() -> firstBlock(activity.mViewPager) != null);
        firstBlock(activity.mViewPager).performClick();

        // North District and Patrol A come first, and Adams's shifts fill the other pager; once
        // they are in, choosing Baker fetches his shifts in their place.
        OtherCalendarViewModel other = ViewModelProviders.of(activity).get(OtherCalendarViewModel.class);
        // All three must hold before selecting Baker; selecting earlier could race with the first
        // staff's shifts still loading.
        waitUntil(() -> indexOf(activity.mStaffSpinner, "Baker, Bruce") >= 0 && other.getStaff().getValue() != null
                && activity.mOtherProgressBar.getVisibility() == View.GONE);
        activity.mStaffSpinner.setSelection(indexOf(activity.mStaffSpinner, "Baker, Bruce"));
        // The staff value alone is not enough: the call for Baker's shifts must have returned and
        // the other pager refilled, or the click lands on a block of the previous staff.
        waitUntil(() -> String.valueOf(other.getStaff().getValue()).equals("Baker, Bruce")
                && noCallInFlight() && activity.mOtherProgressBar.getVisibility() == View.GONE && firstBlock(activity.mOtherViewPager) != null);
        firstBlock(activity.mOtherViewPager).performClick();

        // jsmith's approval routing is GROUP,STAFF: the first group and its first staff stay chosen.
        waitUntil(() -> activity.mApprovalByLevelTwoSpinner.getSelectedItem() != null);
        ((EditText) activity.findViewById(R.id.reason)).setText("Family event");
        activity.mSaveBtn.performClick();
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        ArrayList<CTOTModel> history = new ArrayList<>();
        // The history is read through the repository, apart from the activity, so it shows what
        // the server kept.
        new GetSwitchHistoryRepository(activity).getSwitchHistory(new BaseApiResponseListener(activity) {
            @SuppressWarnings("unchecked")
            @Override
            public void successCallBack(Object object) {
                history.addAll((ArrayList<CTOTModel>) ((BaseResponseData) object).getData());
            }
        });
        // The callback arrives later; exactly one entry means only this save produced a switch.
        // The history lists names in upper case, unlike the spinner.
        waitUntil(() -> !history.isEmpty());
        assertEquals(1, history.size());
        assertEquals("BAKER, BRUCE", history.get(0).getName());
    }
}
