package com.example.chinaconsultation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.chinaconsultation.activity.LoginActivity;
import com.example.chinaconsultation.server.ContentServer;

import org.junit.Before;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app's screens under Robolectric against the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class JobTestBase {
    protected static final String PHONE = "13800000000", PWD = "123456";

    @Before
    public void startServer() throws Exception {
        ContentServer.start();
        ContentServer.reset();
        // a ButterKnife click whose re-enable post was dropped with an earlier test's looper would swallow the next click
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Idles the main looper until no request has reached the server for 400 ms (at most 10 s). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10000, quiet = System.currentTimeMillis();
        for (int seen = -1; System.currentTimeMillis() < end && System.currentTimeMillis() - quiet < 400; ) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (ContentServer.requests() != seen) {
                seen = ContentServer.requests();
                quiet = System.currentTimeMillis();
            }
        }
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    /** Opens the screen that {@code from} started last, as Android would. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class of the screen {@code from} started last, or null. */
    protected static String nextScreen(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Logs the seed user in through the login screen. */
    protected static void login() {
        login(PHONE, PWD);
    }

    protected static LoginActivity login(String phone, String pwd) {
        LoginActivity a = open(LoginActivity.class, null);
        ((EditText) a.findViewById(R.id.loagin_shoujihao)).setText(phone);
        ((EditText) a.findViewById(R.id.loagin_mima)).setText(pwd);
        a.findViewById(R.id.loagin_denglv).performClick();
        settle();
        return a;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first shown TextView under {@code v} whose text contains {@code text}, or null. */
    protected static TextView findText(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
