package com.melrivel.personnel.activity;

import android.content.Intent;
import android.os.Looper;

import com.melrivel.constant.Constants;
import com.melrivel.stubserver.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in through the launcher against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StandInServer.start();
        Constants.API_CENTER = mServer.apiCenterUrl();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** Types the three boxes and taps login, as a user does. */
    static LoginActivity signIn(String user, String password, String authCode) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.usernameBox.setText(user);
        activity.passwordBox.setText(password);
        activity.auth.setText(authCode);
        activity.loginButton.performClick();
        return activity;
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void loginOpensMainActivity() throws Exception {
        LoginActivity activity = signIn("jsmith", "secret", "DEMO");
        waitUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        LoginActivity activity = signIn("jsmith", "wrong", "DEMO");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid login ID or password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
