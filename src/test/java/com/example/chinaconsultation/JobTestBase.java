package com.example.chinaconsultation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.activity.LoginActivity;
import com.example.chinaconsultation.activity.TuiJianXiangQiangActivity;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.server.ContentServer;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app's screens under Robolectric against the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class JobTestBase {
    /**
     * These must match the seed account on the server.
     */
    protected static final String PHONE = "13800000000", PWD = "123456";
    /** What the app threw on the main thread where a phone would have closed it (RxJava hands such errors there). */
    private static final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        ContentServer.start();
        // Failures and data changed by an earlier test are cleared before each test.
        ContentServer.reset();
        crashes.clear();
        // Uncaught errors on this thread are recorded instead of ending the run. noCrash then
        // fails the test with the first one.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        // a ButterKnife click whose re-enable post was dropped with an earlier test's looper would swallow the next click
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null target.
        enabled.set(null, true);
    }

    @After
    public void noCrash() {
        if (!crashes.isEmpty()) throw new AssertionError("the app crashed", crashes.get(0));
    }

    /** Idles the main looper until no request has reached the server for 400 ms (at most 10 s). */
    protected static void settle() {
        // Returns after 10 s even if requests never stop; it never fails on its own.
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

    /** Runs the main looper 100 ms on (animations, layout). */
    protected static void frame() {
        // idleFor moves the clock on, so delayed posts run too; idle() alone runs only tasks
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs the screen through create, start and resume. settle then waits for the
        // requests it makes.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    /** Opens the screen that {@code from} started last, as Android would. */
    protected static Activity follow(Activity from) {
        // This takes the intent off the started list. It throws if nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class of the screen {@code from} started last, or null. */
    protected static String nextScreen(Activity from) {
        // The intent is left on the list for a later follow or assertStarted.
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Takes the screen {@code from} started last off the list, asserts its class and returns its intent. */
    protected static Intent assertStarted(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** The screen {@code from} started last must be the detail of article {@code id}. */
    protected static void assertDetail(Activity from, String id) {
        assertEquals(id, assertStarted(from, TuiJianXiangQiangActivity.class).getStringExtra("id"));
    }

    /** What the user did elsewhere in the app (read, bought, favoured), sent through the app's model with the saved login. */
    protected static void post(String url, String... kv) {
        Map<String, Object> m = new HashMap<>();
        // kv alternates key and value; an odd length throws.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        new TestIModel().postData(new IView() {
            public void onSuccess(int code, Object... r) {
                // A call counts as done only if the body contains "status":200.
                assertTrue((String) r[0], ((String) r[0]).contains("\"status\":200"));
            }

            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        }, 0, url, m);
        settle();
    }

    /**
     * 18 of the user's 20 points are spent elsewhere while these pay popups show 20: the server refuses each pay, its
     * message shows, the popup closes and nothing opens.
     */
    protected static void payRefused(PopupWindow... popups) {
        post(contents.CHONGZHI, "pay_type", "3", "content_id", "15");
        post(contents.CHONGZHI, "pay_type", "3", "content_id", "5");
        // Earlier screens' intents are dropped, so the null check below sees only what these pay
        // taps start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (PopupWindow w : popups) {
            w.getContentView().findViewById(R.id.pay).performClick();
            settle();
            assertEquals("学点不足，请充值", toast());
            assertFalse(w.isShowing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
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
        // If no new toast appeared, this is still the previous one's text.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first shown TextView under {@code v} whose text contains {@code text}, or null. */
    protected static TextView findText(View v, String text) {
        // isShown requires the view and all its ancestors to be visible and attached.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        // Throws if the id is missing under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Selects main tab {@code tab} (0 home, 1 library, 2 and 3 the channel tabs, 4 my) and settles. */
    protected static MainActivity selectTab(MainActivity main, int tab) {
        ((XTabLayout) main.findViewById(R.id.tab)).getTabAt(tab).select();
        settle();
        return main;
    }

    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<? extends T> type) {
        // Returns the first match in the manager's list order.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type);
    }

    /** Clicks the nearest view at or above {@code v} that has a click listener, then settles. */
    protected static void tapClickable(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** A finger drag over {@code v} by dy pixels, in small moves. */
    protected static void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Steps are capped at 100 px. For example, dy = -250 moves to -100, -200, then -250, so d
        // lands exactly on dy. With dy = 0 only down and up are sent.
        for (int d = 0; d != dy; ) {
            d += Math.max(-100, Math.min(100, dy - d));
            // Each move is stamped 10 ms after the one before it.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y + d, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
        frame();
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
