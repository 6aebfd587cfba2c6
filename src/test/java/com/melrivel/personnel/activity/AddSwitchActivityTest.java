package com.melrivel.personnel.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.constant.Constants;
import com.melrivel.personnel.R;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.CTOTModel;
import com.melrivel.personnel.repository.GetSwitchHistoryRepository;
import com.melrivel.stubserver.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static com.melrivel.personnel.activity.LoginActivityTest.signIn;
import static com.melrivel.personnel.activity.LoginActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A switch of one of my shifts with a shift of another staff member reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSwitchActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        Constants.API_CENTER = server.apiCenterUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The first time block shown in a pager; only the middle month is filled on opening. */
    private static View firstBlock(View view) {
        if (view.getId() == R.id.leave_block) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstBlock(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static int indexOf(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++)
            if (spinner.getItemAtPosition(i).toString().equals(name)) return i;
        return -1;
    }

    @Test
    public void theSwitchIsSavedAndListedInTheSwitchHistory() throws Exception {
        LoginActivity login = signIn("jsmith", "secret", "DEMO");
        waitUntil(login::isFinishing);

        AddSwitchActivity activity = Robolectric.buildActivity(AddSwitchActivity.class).setup().get();

        waitUntil(() -> firstBlock(activity.mViewPager) != null);
        firstBlock(activity.mViewPager).performClick();

        // North District and Patrol A come first; choosing Baker fetches his shifts into the
        // other pager.
        waitUntil(() -> indexOf(activity.mStaffSpinner, "Baker, Bruce") >= 0);
        activity.mStaffSpinner.setSelection(indexOf(activity.mStaffSpinner, "Baker, Bruce"));
        waitUntil(() -> activity.mOtherProgressBar.getVisibility() == View.VISIBLE);
        waitUntil(() -> activity.mOtherProgressBar.getVisibility() == View.GONE && firstBlock(activity.mOtherViewPager) != null);
        firstBlock(activity.mOtherViewPager).performClick();

        // jsmith's approval routing is GROUP,STAFF: the first group and its first staff stay chosen.
        waitUntil(() -> activity.mApprovalByLevelTwoSpinner.getSelectedItem() != null);
        ((EditText) activity.findViewById(R.id.reason)).setText("Family event");
        activity.mSaveBtn.performClick();
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        AtomicReference<Object> reply = new AtomicReference<>();
        new GetSwitchHistoryRepository(activity).getSwitchHistory(new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                reply.set(result);
            }

            @Override
            public void onFail(String message) {
                reply.set(message);
            }

            @Override
            public void onCancel() {
            }
        });
        waitUntil(() -> reply.get() != null);
        @SuppressWarnings("unchecked")
        ArrayList<CTOTModel> history = (ArrayList<CTOTModel>) ((BaseResponseData) reply.get()).getData();
        assertEquals(1, history.size());
        assertEquals("BAKER, BRUCE", history.get(0).getName());
    }
}
