package com.melrivel.personnel.activity;

import com.melrivel.constant.Constants;
import com.melrivel.personnel.R;
import com.melrivel.personnel.ServerTestBase;
import com.melrivel.personnel.fragment.CalendarFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in through the launcher against the stand-in server.
 */
public class LoginActivityTest extends ServerTestBase {

    @Test
    public void loginOpensMainActivityOnTheCalendarTab() throws Exception {
        assertTrue(shownFragment(signInToMain("jsmith")) instanceof CalendarFragment);
    }

    /** A wrong password and an unknown auth code each show the server's message and stay. */
    @Test
    public void signInErrorsShowTheServersMessageAndStay() throws Exception {
        // Each case is a password, an auth code and the toast text the server is expected to send
        // back.
        String[][] cases = {{"wrong", "DEMO", "Invalid login ID or password"}, {"secret", "NOPE", "Invalid authorization code"}};
        for (String[] c : cases) {
            // Clears the previous case's toast, so the wait below sees only this attempt's
            // message.
            ShadowToast.reset();
            LoginActivity activity = signIn("jsmith", c[0], c[1]);
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            // No activity was started, so the user stays on the login screen.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    /** An API center that answers with an error page (HTTP 404) fails the sign-in as no connection does. */
    @Test
    public void anErrorPageShowsTheConnectionFailureAndStays() throws Exception {
        // Only the path changes; host and port stay those of the server, which answers with an
        // error page.
        Constants.API_CENTER = mServer.apiCenterUrl().replace("/center/", "/missing/");
        LoginActivity activity = signIn("jsmith", "secret", "DEMO");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The same string resource as when the server cannot be reached at all.
        assertEquals(activity.getString(R.string.text_fail_to_connect_to_server), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
