package com.melrivel.personnel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrivel.android.httpmanager.HttpManager;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.constant.Constants;
import com.melrivel.personnel.activity.LoginActivity;
import com.melrivel.personnel.activity.MainActivity;
import com.melrivel.personnel.uiElement.LeaveTimeBulletin;
import com.melrivel.stubserver.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in server that the app's API center points at, with the
 * steps a user takes to get signed in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    /**
     * Each test gets its own server, started in startServer and stopped in stopServer.
     */
    protected StandInServer mServer;

    @Before
    public void startServer() throws Exception {
        // The view-model factory keeps the first test's application, and so its preferences, in a
        // static.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Clearing the static makes the factory be built again, on this test's application.
        instance.set(null, null);
        mServer = StandInServer.start();
        // Set after start and before any activity is set up, so the app talks to this test's
        // server.
        Constants.API_CENTER = mServer.apiCenterUrl();
    }

    @After
    public void stopServer() {
        // ButterKnife drops clicks until the main looper runs after one; that state is static.
        shadowOf(Looper.getMainLooper()).idle();
        mServer.stop();
    }

    /** Types user id, password and auth code into the login screen and taps login. */
    protected static LoginActivity signIn(String user, String password, String authCode) {
        // setupActivity runs the screen through create, start and resume, so the boxes exist to
        // type into.
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((TextView) activity.findViewById(R.id.username_box)).setText(user);
        ((TextView) activity.findViewById(R.id.password_box)).setText(password);
        ((TextView) activity.findViewById(R.id.auth_box)).setText(authCode);
        // The click only starts the sign-in; callers wait on isFinishing to learn that it went
        // through.
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    /**
     * Signs in as the given seeded user and opens the main screen the login screen starts, once
     * the staff list has loaded and the calendar tab shows.
     */
    protected static MainActivity signInToMain(String user) throws InterruptedException {
        // jsmith's password and auth code, which every seeded user here signs in with.
        LoginActivity login = signIn(user, "secret", "DEMO");
        waitUntil(login::isFinishing);
        // Robolectric records the started intent but does not launch it, so main is built from
        // that intent by hand.
        Intent main = shadowOf(login).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        waitUntil(() -> shownFragment(activity) != null);
        return activity;
    }

    protected static Fragment shownFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** Taps the History tab and gives the popup it opens. */
    protected static View historyPopup(MainActivity main) {
        main.findViewById(R.id.textView_mainActivity_history).performClick();
        // The tab opens a popup window outside the activity's view tree, so it is read from the
        // application's latest popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The block list of a time block pager's month on screen, once it has loaded. */
    protected static LeaveTimeBulletin shownMonth(Activity activity) {
        ViewGroup pager = activity.findViewById(R.id.leave_time_block_view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            LeaveTimeBulletin bulletin = pager.getChildAt(i).findViewById(R.id.leave_time_block);
            // The page on screen is the one whose left edge equals the pager's scroll offset. It
            // counts only once its list has items and the progress bar is gone.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX() && bulletin.getAdapter().getItemCount() > 0
                    && activity.findViewById(R.id.progress_bar_leave_time_block).getVisibility() == View.GONE)
                return bulletin;
        }
        // Null while the month is still loading, so this works as a waitUntil condition.
        return null;
    }

    /**
     * Pulls the list down: starts the reload the swipe layout was given. (The pull's own settling
     * animation only ends when frames are drawn, which Robolectric doesn't do.)
     */
    protected static void pull(SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        // The listener sits in SwipeRefreshLayout's private field mListener and is read by
        // reflection, so a rename of that field breaks this.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    /** Sends an action to the server as the signed-in user, as another device of theirs would. */
    protected static void post(String action, String... keysAndValues) throws Exception {
        // Token, staff id and URL come from what sign-in stored, so call this only after signing
        // in.
        SharedPreferences p = SharedPreferenceUtil.getSharedPreferences(RuntimeEnvironment.getApplication());
        FormBody.Builder form = new FormBody.Builder().add("action", action)
                .add("token", p.getString("token", "")).add("staff_id", p.getString("staff_id", ""));
        // Arguments go key, value, key, value. An odd count throws on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) form.add(keysAndValues[i], keysAndValues[i + 1]);
        // execute() blocks this thread, so the server has acted before this returns.
        String reply = new OkHttpClient().newCall(new Request.Builder().url(p.getString(Constants.URL, ""))
                .post(form.build()).build()).execute().body().string();
        // The reply is the failure message, so a refusal shows the server's answer.
        assertTrue(reply, reply.contains("\"status\":\"200\""));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) items.add(spinner.getItemAtPosition(i).toString());
        return items;
    }

    /** No request of the app is still waiting for the server's reply. */
    protected static boolean noCallInFlight() {
        // The app's shared client, read by reflection from HttpManager's static field
        // sOkHttpClient.
        OkHttpClient client = ReflectionHelpers.getStaticField(HttpManager.class, "sOkHttpClient");
        // Counts running calls only; calls still queued in the dispatcher are not included.
        return client.dispatcher().runningCallsCount() == 0;
    }

    /** Runs the main looper until done holds, as replies arrive from the server's threads. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds. Each advances the main looper's clock by 10 ms and sleeps 10 ms so
        // server threads can reply, about 10 seconds in all.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Checked once more so a condition still false after the last round fails the test.
        assertTrue(done.getAsBoolean());
    }
}
