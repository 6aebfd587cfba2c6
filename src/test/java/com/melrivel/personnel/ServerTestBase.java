package com.melrivel.personnel;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrivel.constant.Constants;
import com.melrivel.personnel.activity.LoginActivity;
import com.melrivel.personnel.activity.MainActivity;
import com.melrivel.stubserver.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in server that the app's API center points at, with the
 * steps a user takes to get signed in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected StandInServer mServer;

    @Before
    public void startServer() throws Exception {
        // The view-model factory keeps the first test's application, and so its preferences, in a
        // static.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        mServer = StandInServer.start();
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
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((TextView) activity.findViewById(R.id.username_box)).setText(user);
        ((TextView) activity.findViewById(R.id.password_box)).setText(password);
        ((TextView) activity.findViewById(R.id.auth_box)).setText(authCode);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    /**
     * Signs in as the given seeded user and opens the main screen the login screen starts, once
     * the staff list has loaded and the calendar tab shows.
     */
    protected static MainActivity signInToMain(String user) throws InterruptedException {
        LoginActivity login = signIn(user, "secret", "DEMO");
        waitUntil(login::isFinishing);
        Intent main = shadowOf(login).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        waitUntil(() -> shownFragment(activity) != null);
        return activity;
    }

    protected static Fragment shownFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** Runs the main looper until done holds, as replies arrive from the server's threads. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
