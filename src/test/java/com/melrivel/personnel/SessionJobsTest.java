/*
 * Drives the app in Robolectric against the server that ServerTestBase starts. Each test signs in
 * through the login screen, or opens MainActivity with a saved intent, and then checks shared
 * preferences, the Realm store, toasts, dialogs and the activities that were started. Several
 * tests overwrite the stored token with a value the server does not know. The resulting 401
 * replies must clear the session and send the user back to LoginActivity.
 */
package com.melrivel.personnel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.constant.Constants;
import com.melrivel.personnel.activity.LoginActivity;
import com.melrivel.personnel.activity.MainActivity;
import com.melrivel.personnel.fragment.ProfileFragment;
import com.melrivel.personnel.model.datawrapper.StaffDataWrapper;
import com.melrivel.personnel.model.realm.RegionRealmItem;
import com.melrivel.personnel.model.realm.StaffRealmItem;
import com.melrivel.personnel.model.realm.TeamRealmItem;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in, push token, staff directory, profile, logout and token expiry against the stand-in server.
 */
public class SessionJobsTest extends ServerTestBase {

    /**
     * This is the same preference file the app writes through SharedPreferenceUtil, so the
     * assertions see the app's stored session.
     */
    private static SharedPreferences prefs() {
        return SharedPreferenceUtil.getSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so a later call sees the
     * next intent, or null if there is none.
     */
    private static void assertOpened(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Waits until the frame holds a ProfileFragment whose view exists, because the profile fields
     * are read from that view.
     */
    private static View openProfile(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.textView_mainActivity_profile).performClick();
        waitUntil(() -> shownFragment(main) instanceof ProfileFragment && shownFragment(main).getView() != null);
        return shownFragment(main).getView();
    }

    @Test
    public void signInStoresTheSession() throws Exception {
        signInToMain("jsmith");
        // The stored URL is the API center URL with "/center/" replaced by "/api".
        assertEquals(mServer.apiCenterUrl().replace("/center/", "/api"), prefs().getString(Constants.URL, ""));
        assertFalse(prefs().getString("token", "").isEmpty());
        assertEquals("1000005", prefs().getString("staff_id", ""));
        assertEquals("102000-SO-030", prefs().getString("team_code", ""));
        assertEquals("102000", prefs().getString("region_id", ""));
        assertTrue(prefs().getString("user_data", "").contains("\"staff_name\":\"SMITH, JOHN\""));
        // Sign-in must store the session without the password.
        assertFalse(prefs().contains("password"));
    }

    /** A password box left untouched is sent empty; the refusal shows and clears the stored user. */
    @Test
    public void anUntouchedPasswordIsSentEmptyAndTheServersAnswerShows() throws Exception {
        // user_data is seeded first, so its absence later shows that the refusal removed it rather
        // than that it was never written.
        SharedPreferenceUtil.putSharedPreferencesValue(RuntimeEnvironment.getApplication(), "user_data", "{}");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((TextView) login.findViewById(R.id.username_box)).setText("jsmith");
        ((TextView) login.findViewById(R.id.auth_box)).setText("DEMO");
        login.findViewById(R.id.login_button).performClick();
        // The refusal appears only as a toast, so the test waits on the toast text.
        waitUntil(() -> "Invalid login ID or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prefs().contains("user_data"));
        // The login screen stays open so the user can try again.
        assertFalse(login.isFinishing());
    }

    @Test
    public void mainScreenRegistersThePushToken() throws Exception {
        signInToMain("jsmith");
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The server records the push token for each staff id, and polling until it matches shows
        // that the main screen sent it.
        waitUntil(() -> token.equals(mServer.pushTokenOf("1000005")));
        assertEquals(token, prefs().getString("fcm_token", ""));
    }

    @Test
    public void staffDirectoryFillsTheStoreAndSelectsTheUser() throws Exception {
        // Emptying the store first makes the counts of 9 staff, 3 teams and 2 regions reflect only
        // this sign-in's directory load.
        StaffDataWrapper.deleteAll(RuntimeEnvironment.getApplication());
        signInToMain("aadams");
        Realm realm = Realm.getDefaultInstance();
        assertEquals(9, realm.where(StaffRealmItem.class).findAll().size());
        assertEquals(3, realm.where(TeamRealmItem.class).findAll().size());
        assertEquals(2, realm.where(RegionRealmItem.class).findAll().size());
        realm.close();
        // With aadams signed in, the calendar selection defaults to that user's own id, team,
        // region and name.
        assertEquals("1000006", prefs().getString("calendar_select_staff_id", ""));
        assertEquals("102000-SO-030", prefs().getString("calendar_select_team", ""));
        assertEquals("102000", prefs().getString("calendar_select_region", ""));
        assertEquals("ADAMS, ALICE", prefs().getString("calendar_select_staff_name", ""));
    }

    /** GetStaffs answered 401 (a token the server doesn't know), then not answered at all. */
    @Test
    public void staffDirectoryRefusedOrUnreachableReturnsToLogin() throws Exception {
        LoginActivity login = signIn("jsmith", "secret", "DEMO");
        waitUntil(login::isFinishing);
        Intent intent = shadowOf(login).getNextStartedActivity();
        // The token is replaced after login but before MainActivity starts, so its first GetStaffs
        // call is answered 401.
        SharedPreferenceUtil.putSharedPreferencesValue(login, "token", "unknown-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitUntil(main::isFinishing);
        assertOpened(main, LoginActivity.class);
        // user_data is blanked rather than removed; the null default tells the two apart.
        assertEquals("", prefs().getString("user_data", null));

        // With the server stopped, the same intent gets no reply at all and must also lead back to
        // login.
        mServer.stop();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitUntil(offline::isFinishing);
        assertOpened(offline, LoginActivity.class);
    }

    @Test
    public void profileShowsTheStoredUser() throws Exception {
        View profile = openProfile(signInToMain("jsmith"));
        // The stored name "SMITH, JOHN" is expected to show as "Smith, John".
        assertEquals("Smith, John", text(profile, R.id.textView_profile_fragment_name));
        assertEquals("12 Elm Street, Northtown", text(profile, R.id.textView_profile_fragment_address));
        assertEquals("555-0105", text(profile, R.id.textView_profile_fragment_phone));
        assertEquals("jsmith@example.com", text(profile, R.id.textView_profile_fragment_email));
        assertEquals("Version 3.6.0", text(profile, R.id.textView_profile_fragment_version));
    }

    @Test
    public void logoutAfterConfirmClearsTheUserAndCancelKeepsThem() throws Exception {
        MainActivity main = signInToMain("jsmith");
        View logout = openProfile(main).findViewById(R.id.textView_profile_fragment_logout);

        // Going by the assertions, the positive button leaves the user signed in, and the negative
        // button clears the credentials and returns to login.
        logout.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets any work posted by the click run before the test checks that nothing
        // changed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        assertEquals("jsmith", prefs().getString("username", ""));

        logout.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitUntil(main::isFinishing);
        assertOpened(main, LoginActivity.class);
        // Cleared values are empty strings; the null default makes a missing key fail the check.
        assertEquals("", prefs().getString("username", null));
        assertEquals("", prefs().getString("password", null));
        assertEquals("", prefs().getString("user_data", null));
    }

    /** A form-family list (CT/OT history, BaseApiResponseListener) answered 401. */
    @Test
    public void expiredTokenOnAHistoryListReturnsToLogin() throws Exception {
        MainActivity main = signInToMain("jsmith");
        // The token is replaced only after sign-in, so only the history request is refused.
        SharedPreferenceUtil.putSharedPreferencesValue(main, "token", "unknown-token");
        main.findViewById(R.id.textView_mainActivity_history).performClick();
        // The History tab opens a popup, and its ctot_history item starts the CT/OT history
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ctot_history).performClick();
        waitUntil(main::isFinishing);
        assertEquals("Token has expired!\nPlease login again!", ShadowToast.getTextOfLatestToast());
        assertOpened(main, LoginActivity.class);
        // On this path the token and staff_id keys are removed entirely, unlike the blanking of
        // user_data on other paths.
        assertFalse(prefs().contains("token"));
        assertFalse(prefs().contains("staff_id"));
    }

    /** The calendar's three reads (ApiResponseListener) all answered 401: one return to login. */
    @Test
    public void expiredTokenOnTheCalendarReturnsToLoginOnce() throws Exception {
        MainActivity main = signInToMain("jsmith");
        // Moving to the profile first makes the calendar tap reload the calendar and send its
        // reads with the bad token.
        openProfile(main);
        SharedPreferenceUtil.putSharedPreferencesValue(main, "token", "unknown-token");
        main.findViewById(R.id.textView_mainActivity_calendar).performClick();
        // Each of the three refused reads shows a toast, so the test waits for at least three.
        waitUntil(() -> ShadowToast.shownToastCount() >= 3);
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("user_data", null));
        assertOpened(main, LoginActivity.class);
        // assertOpened took the one LoginActivity intent, and an empty queue shows that three 401
        // replies did not start login three times.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
