/*
 * Boots the app under Robolectric and follows it screen by screen. After ContentServer starts,
 * WelcomActivity is set up. The main looper then runs until server traffic goes quiet. While the
 * current screen is finishing and has started another, that next screen is built from its own
 * intent and the wait repeats. Whatever screen is current at the end is reported and drawn.
 */
package com.example.chinaconsultation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.chinaconsultation.activity.WelcomActivity;
import com.example.chinaconsultation.server.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a person would: the content server stand-in, then the launcher activity; prints what the
 * foreground activity shows and draws its screen to target/screen.png.
 * Run: mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        ContentServer.start();
        Activity a = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        // Follows at most three screen changes: hops 0 to 2 may build a new activity and hop 3
        // always stops, so a chain of redirects cannot loop forever.
        for (int hop = 0; ; hop++) {
            // idle the main looper until no request has reached the server for a second (at most 10 s)
            long end = System.currentTimeMillis() + 10000, quiet = System.currentTimeMillis();
            // Starting seen at -1 makes the first idle pass record the request count and restart
            // the quiet timer, unless the count happens to be -1. Each new request restarts the
            // one-second timer again.
            for (int seen = -1; System.currentTimeMillis() < end && System.currentTimeMillis() - quiet < 1000; ) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                if (ContentServer.requests() != seen) {
                    seen = ContentServer.requests();
                    quiet = System.currentTimeMillis();
                }
            }
            Intent next = shadowOf(a).getNextStartedActivity();
            // Stops when nothing was started, or when the current screen stays open, since a
            // screen opened over a live one is not followed, or after the third hop.
            if (next == null || !a.isFinishing() || hop == 3) break;
            a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("foreground activity: " + a.getClass().getName());
        View decor = a.getWindow().getDecorView();
        printTexts(decor);
        // 1080 × 1920 px is the configured 360 × 640 dp screen at xxhdpi's 3× density. Measure and
        // layout must run first so the decor has a size when it is drawn.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }

    private static void printTexts(View v) {
        // isShown also checks every ancestor's visibility, so texts inside hidden containers are
        // skipped, as are empty ones; EditTexts are TextViews and print too.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
