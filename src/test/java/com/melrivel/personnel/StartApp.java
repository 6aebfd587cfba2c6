/*
 * Starts the server, points Constants.API_CENTER at it, opens LoginActivity, prints every visible
 * text or hint on its window and saves a PNG of the decor view. Native graphics mode makes drawing
 * produce real pixels, and the qualifier fixes the screen at 360x640 dp in xhdpi. The server is
 * stopped at the end of the run.
 */
package com.melrivel.personnel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrivel.constant.Constants;
import com.melrivel.personnel.activity.LoginActivity;
import com.melrivel.stubserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: starts the stand-in server, points the app's API center at it and
 * opens the launcher, LoginActivity, in Robolectric; prints what the screen holds and saves a
 * screenshot to target/login-screen.png. Not part of the test suite (run with -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        // This must be set before the activity is created, so that its requests go to this server.
        Constants.API_CENTER = server.apiCenterUrl();
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        View screen = activity.getWindow().getDecorView();

        System.out.println("Stand-in server: " + server.apiCenterUrl());
        System.out.println("Sign in with user id jsmith, password secret, auth code DEMO.");
        System.out.println("LoginActivity shows:");
        printTexts(screen);

        // The bitmap takes the decor view's laid-out size, which setupActivity has already
        // measured.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // target does not exist.
        try (FileOutputStream out = new FileOutputStream("target/login-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/login-screen.png");
        server.stop();
    }

    /**
     * A depth-first walk: a view that is not VISIBLE is skipped along with its whole subtree, and
     * an empty TextView prints its hint, so blank input boxes still appear.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
}
