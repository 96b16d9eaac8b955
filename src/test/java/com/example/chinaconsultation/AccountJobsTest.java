/*
 * Runs the account flows end to end under Robolectric: the start guide, splash, login,
 * registration, password reset, settings and logout, phone binding, nickname change and the about
 * pages. Each test drives real activities through the helpers of JobTestBase and reads
 * verification codes from ContentServer. Results are checked through toasts, started intents and
 * the preferences the app writes, mostly in the zidong file.
 */
package com.example.chinaconsultation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.chinaconsultation.activity.AboutUsRatActivity;
import com.example.chinaconsultation.activity.ChangeBindingPhoneActivity;
import com.example.chinaconsultation.activity.ChangeLoginPasswordActivity;
import com.example.chinaconsultation.activity.ChangeNameActivity;
import com.example.chinaconsultation.activity.ChangeNewPwdActivity;
import com.example.chinaconsultation.activity.LoginActivity;
import com.example.chinaconsultation.activity.RegisterActivity;
import com.example.chinaconsultation.activity.SettingActivity;
import com.example.chinaconsultation.activity.SplashActivity;
import com.example.chinaconsultation.activity.WelcomActivity;
import com.example.chinaconsultation.fragment.TreeFragment;
import com.example.chinaconsultation.server.ContentServer;
import com.example.chinaconsultation.utils.SharedPrefrenceUtils;
import com.example.chinaconsultation.utils.SharedUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends JobTestBase {
    /**
     * A number not registered at the start: registration accepts it while PHONE is refused, and
     * phone binding moves the account to it.
     */
    private static final String NEW = "13900000001";

    /**
     * The Robolectric application, whose preferences are the ones the app under test writes.
     */
    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    private static String saved(String file, String key) {
        // A null default lets tests use assertNull to show that a key was never written.
        return SharedUtils.getValue(ctx(), file, key, null);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a view, lets ButterKnife's debouncer reset, and waits for the replies. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** The my tab of a fresh MainActivity. */
    private static View myTab() {
        // Tab index 4; every call opens a new MainActivity, so the profile is fetched again and
        // shows the current server state.
        return fragment(selectTab(open(MainActivity.class, null), 4), TreeFragment.class).getView();
    }

    @Test
    public void guideShowsStartPagesThenLeavesForSplash() throws Exception {
        // Start of the real time the guide's timer is measured against.
        long t0 = System.currentTimeMillis();
        WelcomActivity w = open(WelcomActivity.class, null);
        ViewPager vp = w.findViewById(R.id.welcom_viewpager);
        // The page list is private to the adapter, so it is read by reflection.
        Field f = vp.getAdapter().getClass().getDeclaredField("mList");
        f.setAccessible(true);
        List<?> pages = (List<?>) f.get(vp.getAdapter());
        assertEquals(3, pages.size());
        assertTrue(pages.get(0).toString().endsWith("/start1.png") && pages.get(2).toString().endsWith("/start3.png"));
        assertTrue(pages.get(1).toString().endsWith("/start2_skip.png"));
        assertEquals(2, ((LinearLayout) w.findViewById(R.id.welocome_points)).getChildCount());
        View start = w.findViewById(R.id.welcom_start);
        // The start button shows only on the last page, index 2.
        assertEquals(View.GONE, start.getVisibility());
        vp.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());

        WelcomActivity skipped = open(WelcomActivity.class, null);
        long t1 = System.currentTimeMillis(); // its guide has arrived, so its timer is running
        skipped.findViewById(R.id.welcom_rela).performClick();
        assertStarted(skipped, SplashActivity.class);
        // Skipping saves isWelcom; clearing the file lets the checks below see that the timed exit
        // saves nothing.
        SharedUtils.clearValue(ctx(), "welcom");
        // the guide's own timer: delay 3 of the second page gives 6 s from the reply, left alone
        while ((nextScreen(w) == null || System.currentTimeMillis() - t1 < 6500) && System.currentTimeMillis() - t0 < 15000) {
            // Real sleeps let the wall-clock timer advance, and idling the main looper runs
            // whatever it has posted; the loop gives up 15 s after t0.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The guide did not leave early: more than 5 s passed before it opened the splash.
        assertTrue(System.currentTimeMillis() - t0 > 5000);
        assertStarted(w, SplashActivity.class);
        assertNull(saved("welcom", "isWelcom"));
        // Leaving by skip stops that guide's timer, so it starts no second splash.
        assertNull(nextScreen(skipped)); // its timer does not open the splash again

        // Both the start button and the skip area save isWelcom as "ok" and open the splash.
        start.performClick();
        assertEquals("ok", saved("welcom", "isWelcom"));
        assertStarted(w, SplashActivity.class);
        SharedUtils.clearValue(ctx(), "welcom");
        w.findViewById(R.id.welcom_rela).performClick();
        assertEquals("ok", saved("welcom", "isWelcom"));
        assertStarted(w, SplashActivity.class);

        WelcomActivity later = open(WelcomActivity.class, null);
        // Once isWelcom is saved, a new guide goes straight to the splash and finishes itself.
        assertStarted(later, SplashActivity.class);
        assertTrue(later.isFinishing());
    }

    @Test
    public void splashRenewsASavedLoginOrAsksForOne() {
        // With no saved login, the splash asks for one.
        assertStarted(open(SplashActivity.class, null), LoginActivity.class);
        login();
        String token = saved("zidong", "token");
        SplashActivity s = open(SplashActivity.class, null);
        assertStarted(s, MainActivity.class);
        // A saved login is renewed rather than reused: the splash leaves a different token.
        assertNotEquals(token, saved("zidong", "token"));
    }

    @Test
    public void loginSavesTheAccountAndOpensMain() {
        LoginActivity a = login(PHONE, PWD);
        assertStarted(a, MainActivity.class);
        assertEquals(PHONE, saved("zidong", "name"));
        assertEquals(PWD, saved("zidong", "pwd"));
        // The uuid saved with the login is the one kept in the separate uuid preferences file.
        assertEquals(ctx().getSharedPreferences("uuid", 0).getString("uuid", null), saved("zidong", "uuid"));
        // Tokens are 32 characters long.
        assertEquals(32, saved("zidong", "token").length());
    }

    @Test
    public void loginRefusesMissingInputUntickedAgreementAndWrongPassword() {
        // Errors come in the order empty phone, empty password, wrong password, then the
        // agreement.
        LoginActivity a = login("", PWD);
        assertEquals("请输入手机号", toast());
        type(a, R.id.loagin_shoujihao, PHONE);
        type(a, R.id.loagin_mima, "");
        click(a, R.id.loagin_denglv);
        assertEquals("请输入密码", toast());
        type(a, R.id.loagin_mima, "000000");
        click(a, R.id.loagin_denglv);
        assertEquals("密码错误", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(saved("zidong", "token"));
        // The agreement row starts ticked, since login succeeds without touching it; this click
        // unticks it, and only then is a correct password refused.
        click(a, R.id.loagin_lin_yonghuxieyi);
        type(a, R.id.loagin_mima, PWD);
        click(a, R.id.loagin_denglv);
        assertEquals("请同意用户协议", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void loginSendsCodesAndOpensItsLinks() {
        LoginActivity a = open(LoginActivity.class, null);
        click(a, R.id.loagin_huoquyanzhengma);
        assertEquals("请输入手机号", toast());
        // No code exists before one is sent, and none is sent for an empty phone.
        assertNull(ContentServer.code(PHONE, "login"));
        type(a, R.id.loagin_shoujihao, PHONE);
        click(a, R.id.loagin_huoquyanzhengma);
        assertEquals("验证码发送成功", toast());
        assertNotNull(ContentServer.code(PHONE, "login"));
        click(a, R.id.forgetpass);
        assertStarted(a, ChangeNewPwdActivity.class);
        click(a, R.id.loagin_zhuce);
        assertStarted(a, RegisterActivity.class);
        click(a, R.id.xy);
        // The agreement link opens the about screen with id "1".
        assertEquals("1", assertStarted(a, AboutUsRatActivity.class).getStringExtra("id"));
    }

    @Test
    public void registerNeedsTheCodeSentToANewPhone() {
        RegisterActivity r = open(RegisterActivity.class, null);
        type(r, R.id.register_shoujihao, PHONE);
        click(r, R.id.register_huoquyanzhengma);
        assertEquals("该手机号已注册", toast());
        type(r, R.id.register_shoujihao, NEW);
        click(r, R.id.register_huoquyanzhengma);
        assertEquals("验证码发送成功", toast());
        type(r, R.id.register_mima, "abc123");
        String code = ContentServer.code(NEW, "register");
        // Picks a code sure to differ from the real one: if the real code is "000000", "000001" is
        // typed.
        type(r, R.id.register_yanzhengma, code.equals("000000") ? "000001" : "000000");
        click(r, R.id.register_zhuce);
        assertEquals("验证码错误", toast());
        assertFalse(r.isFinishing());
        type(r, R.id.register_yanzhengma, code);
        click(r, R.id.register_zhuce);
        // A correct code finishes registration, and the new account can log in with the password
        // chosen here.
        assertTrue(r.isFinishing());
        assertStarted(login(NEW, "abc123"), MainActivity.class);
    }

    @Test
    public void passwordResetReplacesTheOldPassword() {
        shadowOf(login(PHONE, PWD)).getNextStartedActivity(); // takes main off the started list
        ChangeNewPwdActivity c = open(ChangeNewPwdActivity.class, null);
        type(c, R.id.register_shoujihao, PHONE);
        click(c, R.id.register_huoquyanzhengma);
        assertEquals("验证码发送成功", toast());
        type(c, R.id.register_mima, "654321");
        // The code is read for the reset purpose, separate from the login and register codes.
        type(c, R.id.chengepassword_yanzhengma, ContentServer.code(PHONE, "reset"));
        click(c, R.id.bt_confirm);
        assertEquals("密码修改成功", toast());
        assertTrue(c.isFinishing());
        // the saved login holds the old password now
        assertStarted(open(SplashActivity.class, null), LoginActivity.class);
        LoginActivity old = login(PHONE, PWD);
        assertEquals("密码错误", toast());
        assertNull(shadowOf(old).getNextStartedActivity());
        assertStarted(login(PHONE, "654321"), MainActivity.class);
    }

    @Test
    public void settingsOpensItsRowsAndLogoutEndsTheLogin() {
        login();
        View my = myTab();
        my.findViewById(R.id.setting).performClick();
        Intent i = shadowOf((Activity) my.getContext()).getNextStartedActivity();
        // The phone comes from the my tab's last profile reply.
        assertEquals(PHONE, i.getStringExtra("phone"));
        SettingActivity s = open(SettingActivity.class, i);
        assertEquals(PHONE, text(s, R.id.tv_phone_num));
        click(s, R.id.rl_change_phone_num);
        assertStarted(s, ChangeBindingPhoneActivity.class);
        click(s, R.id.rl_change_login_password);
        assertStarted(s, ChangeNewPwdActivity.class);
        click(s, R.id.quit);
        assertTrue(s.isFinishing());

        // Seeds both column selections and their first-run flags so the logout below can be shown
        // to reset them.
        String[] lists = {"selectdata", "unselectdata", "classifylist_selectdata", "classifylist_unselectdata"};
        for (String k : lists) SharedPrefrenceUtils.saveString(ctx(), k, "[{\"id\":1}]");
        SharedPrefrenceUtils.saveBoolean(ctx(), "flag", true);
        SharedPrefrenceUtils.saveBoolean(ctx(), "flag2", true);
        s = open(SettingActivity.class, i);
        click(s, R.id.logout);
        Intent next = assertStarted(s, LoginActivity.class);
        // Login opens as a new task with the old task cleared, so back cannot reach the signed-out
        // screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(s.isFinishing());
        // Logout overwrites the saved name and password with "1" instead of removing them.
        assertEquals("1", saved("zidong", "name"));
        assertEquals("1", saved("zidong", "pwd"));
        // getString returns "[]" for a missing key too, so this passes whether logout resets the
        // lists or removes them.
        for (String k : lists) assertEquals("[]", SharedPrefrenceUtils.getString(ctx(), k));
        assertFalse(SharedPrefrenceUtils.getBoolean(ctx(), "flag") || SharedPrefrenceUtils.getBoolean(ctx(), "flag2"));
        // the server ended the token: the profile request is refused
        View my2 = myTab();
        assertEquals("请先登录", toast());
        // The refused profile sends the my tab's activity to login, and the splash can no longer
        // renew the login.
        assertStarted((Activity) my2.getContext(), LoginActivity.class);
        assertStarted(open(SplashActivity.class, null), LoginActivity.class);
    }

    @Test
    public void boundPhoneMovesTheAccountToTheNewPhone() {
        login();
        ChangeBindingPhoneActivity b = open(ChangeBindingPhoneActivity.class, null);
        // Checks run phone first, then code.
        click(b, R.id.bt_confirm);
        assertEquals("请输入手机号", toast());
        type(b, R.id.register_shoujihao, NEW);
        click(b, R.id.bt_confirm);
        assertEquals("请输入验证码", toast());
        click(b, R.id.register_huoquyanzhengma);
        assertEquals("验证码发送成功", toast());
        // Binding uses codes issued for the resetphone purpose.
        type(b, R.id.chengepassword_yanzhengma, ContentServer.code(NEW, "resetphone"));
        click(b, R.id.bt_confirm);
        assertEquals("绑定成功", toast());
        assertTrue(b.isFinishing());
        // A freshly opened my tab fetches the profile again, which now carries the new phone.
        assertEquals(NEW, text(myTab(), R.id.phone));
    }

    @Test
    public void nicknameIsSentAndShownOnTheMyTab() {
        login();
        ChangeNameActivity n = open(ChangeNameActivity.class, null);
        type(n, R.id.name, "新名字");
        click(n, R.id.submit);
        assertEquals("修改成功", toast());
        assertTrue(n.isFinishing());
        // A freshly fetched profile carries the submitted nickname.
        assertEquals("新名字", text(myTab(), R.id.nickname));
    }

    @Test
    public void aboutShowsAgreementOrAboutUsAndChangeLoginPasswordShowsItsLayout() {
        // The id extra picks the text, "1" for the user agreement and "2" for about us; the back
        // view finishes the screen.
        AboutUsRatActivity a = open(AboutUsRatActivity.class, new Intent(ctx(), AboutUsRatActivity.class).putExtra("id", "1"));
        assertEquals("用户协议", text(a, R.id.about_title));
        assertTrue(text(a, R.id.about_body).startsWith("欢迎使用本应用"));
        a.findViewById(R.id.about_back).performClick();
        assertTrue(a.isFinishing());
        a = open(AboutUsRatActivity.class, new Intent(ctx(), AboutUsRatActivity.class).putExtra("id", "2"));
        assertEquals("关于我们", text(a, R.id.about_title));
        // For this screen only the layout is checked: the first child of the content view is a
        // FrameLayout.
        ViewGroup content = open(ChangeLoginPasswordActivity.class, null).findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
    }
}
