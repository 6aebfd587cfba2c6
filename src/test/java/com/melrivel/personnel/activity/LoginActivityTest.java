package com.melrivel.personnel.activity;

import android.content.Intent;

import com.melrivel.personnel.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in through the launcher against the stand-in server.
 */
public class LoginActivityTest extends ServerTestBase {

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
