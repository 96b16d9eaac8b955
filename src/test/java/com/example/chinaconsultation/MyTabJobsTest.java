/*
 * Robolectric tests for the fifth main tab (TreeFragment) and the screens it opens: profile
 * fields, where each entry leads, the daily sign-in from three places, the feedback dialog,
 * recharge, and the record, history, favourites, purchase and message lists. Each test logs in,
 * then drives real views; after any action that reaches ContentServer it calls settle() before
 * reading a toast or a field. The expected values depend on the server's seeded data, such as an
 * opening balance of 20 points. Posts made straight to the server set up purchases, readings and
 * favourites before the screen that lists them is opened.
 */
package com.example.chinaconsultation;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.example.chinaconsultation.activity.*;
import com.example.chinaconsultation.adapter.TwoTabadapter;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.fragment.FourFragment;
import com.example.chinaconsultation.fragment.OneFragment;
import com.example.chinaconsultation.fragment.TreeFragment;
import com.example.chinaconsultation.server.ContentServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyTabJobsTest extends JobTestBase {
    /**
     * The toast every test expects after the first sign-in of a day, whichever tab's button was
     * used.
     */
    private static final String SIGNED = "签到成功，奖励一学点";

    /**
     * Asserting the return of performClick fails the test when the view has no click listener.
     * Idling the main looper then runs whatever the listener posted before the caller asserts.
     */
    private static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown texts under {@code v}, each in brackets, in order. */
    private static String texts(View v) {
        // A TextView is checked before ViewGroup so that buttons and edit fields count as text.
        // Hidden ones add nothing, so gone placeholders never appear. Children are visited
        // depth-first in child order, which gives row-by-row strings such as
        // "[10.00][...][time][10]".
        if (v instanceof TextView) return v.isShown() ? "[" + ((TextView) v).getText() + "]" : "";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /**
     * The login comes first so the main screen opens with a session. Index 4 is the fifth tab, the
     * one that holds TreeFragment.
     */
    private static MainActivity myTab() {
        login();
        return selectTab(open(MainActivity.class, null), 4);
    }

    @Test
    public void myTabShowsTheProfileFreshAndOpensEachEntry() {
        MainActivity main = myTab();
        View my = fragment(main, TreeFragment.class).getView();
        assertEquals("学习者小王", text(my, R.id.nickname));
        assertEquals(PHONE, text(my, R.id.phone));
        assertEquals("20", text(my, R.id.xuedians));
        assertNotNull(((ImageView) my.findViewById(R.id.avatar)).getDrawable());
        // ids and screens are parallel arrays: clicking ids[i] must start screens[i]. Two
        // different entries both lead to ChongzhiActivity.
        int[] ids = {R.id.my_bianji, R.id.chongzhi, R.id.xuedian, R.id.expense_calendar, R.id.chongzhijilu, R.id.message_zte,
                R.id.experience, R.id.shoucang, R.id.goumai, R.id.guanyumy, R.id.setting};
        Class<?>[] screens = {ChangeNameActivity.class, ChongzhiActivity.class, ChongzhiActivity.class, ExpenseCalendarActivity.class,
                ChongZhiJiLuActivity.class, MessageZteActivity.class, ExperienceActivity.class, ShouCangActivity.class, BuyActivity.class,
                AboutUsRatActivity.class, SettingActivity.class};
        // After the loop this holds the intent from the last entry, R.id.setting, so the phone
        // check below applies to SettingActivity.
        Intent next = null;
        for (int i = 0; i < ids.length; i++) {
            click(my.findViewById(ids[i]));
            next = assertStarted(main, screens[i]);
            if (ids[i] == R.id.guanyumy) assertEquals("2", next.getStringExtra("id"));
        }
        assertEquals(PHONE, next.getStringExtra("phone"));
        // the home tab's sign-in adds a point; the my tab shows it when it comes back
        selectTab(main, 0);
        click(fragment(main, OneFragment.class).getView().findViewById(R.id.qiandao));
        settle();
        assertEquals(SIGNED, toast());
        selectTab(main, 4);
        // The same view object `my` is read again, so the fragment must update its existing view
        // in place: 20 plus one point is 21.
        assertEquals("21", text(my, R.id.xuedians));
    }

    @Test
    public void signInOncePerDayFromTheMyTabAndTheMiddleTab() {
        MainActivity main = myTab();
        View my = fragment(main, TreeFragment.class).getView();
        click(my.findViewById(R.id.qiandao));
        settle();
        assertEquals(SIGNED, toast());
        // One point is added, taking the seeded 20 to 21.
        assertEquals("21", text(my, R.id.xuedians));
        click(my.findViewById(R.id.qiandao));
        settle();
        // A second tap on the same day is refused and the balance does not move.
        assertEquals("今日已签到", toast());
        assertEquals("21", text(my, R.id.xuedians));
        String records = texts(open(ChongZhiJiLuActivity.class, null).getWindow().getDecorView());
        // The newest row must be today's sign-in, worth 1 point, and the row after it an older
        // sign-in. The trailing .* lets the remaining seeded rows through.
        assertTrue(records, records.matches("\\[0\\.00]\\[签到]\\[" + java.time.LocalDate.now() + " [0-9:]+]\\[1]\\[0\\.00]\\[签到].*"));

        // a new day on a fresh server: the middle tab's button
        ContentServer.reset();
        login();
        // Earlier toasts are dropped so the next assertion sees only the middle tab's result.
        ShadowToast.reset();
        View middle = fragment(selectTab(main, 2), FourFragment.class).getView();
        click(middle.findViewById(R.id.qiandao));
        settle();
        assertEquals(SIGNED, toast());
        click(middle.findViewById(R.id.qiandao));
        settle();
        assertEquals("今日已签到", toast());
        // The reset server starts again from 20, so one sign-in on the middle tab shows 21 on the
        // fifth tab.
        assertEquals("21", text(fragment(selectTab(main, 4), TreeFragment.class).getView(), R.id.xuedians));
    }

    @Test
    public void feedbackShowsTheServersMessageAndEmptyTextIsRefused() {
        View my = fragment(myTab(), TreeFragment.class).getView();
        // The empty text must be refused with a prompt toast. Only the non-empty text reaches the
        // server, whose reply is shown. The dialog is reopened on each pass, and getLatestDialog
        // picks the new one.
        for (String s : new String[]{"", "希望增加更多视频讲座"}) {
            click(my.findViewById(R.id.yijianfankui));
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            findEdit(d.getWindow().getDecorView()).setText(s);
            click(d.getButton(AlertDialog.BUTTON_POSITIVE));
            settle();
            assertEquals(s.isEmpty() ? "请输入反馈内容" : "感谢您的反馈", toast());
        }
    }

    /**
     * Depth-first search that returns the first EditText, or null when there is none. It is used
     * to reach the dialog's input without knowing its id.
     */
    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText t = findEdit(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void rechargeSelectsAmountAndChannelAndNothingIsPaid() {
        login();
        ChongzhiActivity a = open(ChongzhiActivity.class, null);
        assertEquals("20", text(a, R.id.xuedian));
        // There are six amount buttons but only five fixed amounts. The sixth, qita, opens a popup
        // for a custom amount, so the money check is skipped for it.
        int[] amounts = {R.id.shiyuan, R.id.ershi, R.id.wushi, R.id.yibai, R.id.erbai, R.id.qita};
        String[] shown = {"10", "20", "50", "100", "200"};
        for (int i = 0; i < amounts.length; i++) {
            click(a.findViewById(amounts[i]));
            // Exactly one amount button may be selected after each click.
            for (int j = 0; j < amounts.length; j++) assertEquals(i == j, a.findViewById(amounts[j]).isSelected());
            if (i < shown.length) assertEquals(shown[i], text(a, R.id.money));
        }
        // The qita click was the last in the loop, so the latest popup is the custom-amount one.
        PopupWindow pop = latestPopup();
        assertTrue(pop.isShowing());
        ((EditText) pop.getContentView().findViewById(R.id.money)).setText("30");
        click(pop.getContentView().findViewById(R.id.submit));
        assertFalse(pop.isShowing());
        assertEquals("30", text(a, R.id.money));

        click(a.findViewById(R.id.fukuan));
        // Paying before any channel is chosen only gives this toast.
        assertEquals("请选者支付方式", toast());

        // WeChat: the order comes back and the real SDK is asked to pay, which it cannot without the WeChat app
        click(a.findViewById(R.id.weixin));
        assertTrue(a.findViewById(R.id.weixin_s).isSelected());
        ShadowLog.clear();
        click(a.findViewById(R.id.fukuan));
        settle();
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));

        // Alipay: the real SDK answers on its own thread with an unpaid result
        click(a.findViewById(R.id.zhifubao));
        assertTrue(a.findViewById(R.id.zhifubao_s).isSelected() && !a.findViewById(R.id.weixin_s).isSelected());
        ShadowToast.reset();
        click(a.findViewById(R.id.fukuan));
        // Polls for up to 30 seconds of wall-clock time, settling on each pass, because the Alipay
        // answer arrives from another thread. It stops at the first toast.
        for (long end = System.currentTimeMillis() + 30000; toast() == null && System.currentTimeMillis() < end; ) settle();
        assertTrue(toast(), toast().startsWith("支付失败") || toast().equals("取消支付"));
        // A newly opened screen still shows 20, so nothing was credited.
        assertEquals("20", text(open(ChongzhiActivity.class, null), R.id.xuedian));
        click(a.findViewById(R.id.chongzhi_break));
        assertTrue(a.isFinishing());
    }

    @Test
    public void rechargeRecordsShowAmountWayTimeAndPoints() {
        login();
        ChongZhiJiLuActivity a = open(ChongZhiJiLuActivity.class, null);
        // The seeded records, newest first. Each row is amount, way, time and points.
        assertEquals("[0.00][签到][2024-05-20 08:00:00][1][10.00][支付宝充值][2024-05-10 12:30:00][10]"
                + "[50.00][微信充值][2024-05-01 10:00:00][50]", texts(a.findViewById(R.id.rv_chongzhijilu1)));
        click(a.findViewById(R.id.chongzhijilu_break));
        assertTrue(a.isFinishing());
    }

    @Test
    public void expenseRecordsShowEachPurchase() {
        login();
        // Two contents are bought on the server before the screen opens, so it has exactly two
        // rows to show.
        post(contents.CHONGZHI, "pay_type", "3", "content_id", "3");
        post(contents.CHONGZHI, "pay_type", "3", "content_id", "23");
        ExpenseCalendarActivity a = open(ExpenseCalendarActivity.class, null);
        String shown = texts(a.findViewById(R.id.rv_expense_calendar));
        // Order and titles are fixed and each row costs 5 points. Times are checked only for
        // shape.
        assertTrue(shown, shown.matches("\\[购买《语音课堂：个人所得税专项附加扣除》]\\[[-0-9]+ [0-9:]+]\\[-5]\\[购买《基本公共服务均等化制度解读》]\\[[-0-9]+ [0-9:]+]\\[-5]"));
        click(a.findViewById(R.id.quit));
        assertTrue(a.isFinishing());
    }

    @Test
    public void readingHistoryIsNewestFirstAndATapOpensTheDetail() {
        login();
        // Article 1 is read again after article 2, yet it appears once and first: a repeat read
        // moves the entry to the top instead of adding a row.
        for (String id : new String[]{"1", "2", "1"}) post(contents.TUIJIANXIANGQINGURL, "id", id);
        ExperienceActivity a = open(ExperienceActivity.class, null);
        assertEquals("[读懂宪法：国家根本制度的基本框架][制度必读][社会主义市场经济体制的形成与发展][制度必读]", texts(a.findViewById(R.id.rv)));
        tapClickable(findText(a.findViewById(R.id.rv), "社会主义市场经济"));
        assertDetail(a, "2");
    }

    @Test
    public void favouritesTabsListOnlyTheirKind() {
        login();
        // Four contents are favourited, and the three tabs split them by kind into two, one and
        // one rows.
        for (String id : new String[]{"1", "14", "21", "7"}) post(contents.SHOUYEYESSHOUCANGURL, "id", id);
        ShouCangActivity a = open(ShouCangActivity.class, null);
        ViewPager vp = a.findViewById(R.id.shoucang_viewpager);
        XTabLayout tabs = a.findViewById(R.id.shoucang_tablayout);
        String[] titles = {"文章", "视频", "语音"};
        String[] lists = {"[基层治理中的“枫桥经验”][2024-05-09][读懂宪法：国家根本制度的基本框架][2024-05-20]",
                "[视频讲座：民法典与日常生活][2024-05-19]", "[语音课堂：宪法小课堂第一讲][2024-05-17]"};
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            // Settling after each tab selection lets that page's list load before its texts are
            // read through the adapter's fragment.
            settle();
            assertEquals(titles[i], vp.getAdapter().getPageTitle(i));
            assertEquals(lists[i], texts(((TwoTabadapter) vp.getAdapter()).getItem(i).getView()));
        }
        tapClickable(findText(((TwoTabadapter) vp.getAdapter()).getItem(2).getView(), "宪法小课堂"));
        assertDetail(a, "21");
    }

    @Test
    public void purchasesListTheBoughtArticles() {
        login();
        post(contents.CHONGZHI, "pay_type", "3", "content_id", "3");
        BuyActivity a = open(BuyActivity.class, null);
        assertEquals("[基本公共服务均等化制度解读][制度必读][2024-05-16]", texts(a.findViewById(R.id.buy_rv)));
        tapClickable(findText(a.findViewById(R.id.buy_rv), "基本公共服务"));
        assertDetail(a, "3");
        click(a.findViewById(R.id.back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void messagesShowTheNoticesAndThePushNotificationsReceived() {
        login();
        // A push notification broadcast is sent before the screen opens. The second page must then
        // list it first, which is why startsWith is used.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新课上线").putExtra(JPushInterface.EXTRA_ALERT, "宪法小课堂第二讲"));
        settle();
        MessageZteActivity a = open(MessageZteActivity.class, null);
        ViewPager vp = a.findViewById(R.id.vp_message);
        assertEquals("系统公告", vp.getAdapter().getPageTitle(0));
        ListView notices = (ListView) ((TwoTabadapter) vp.getAdapter()).getItem(0).getView();
        assertEquals("[公告][“枫桥经验”专题上线，欢迎阅读][公告][数字经济视频讲座开讲][公告][宪法小课堂每周更新]", texts(notices));
        // Position 1 is the second notice, which opens detail 15.
        shadowOf(notices).performItemClick(1);
        assertDetail(a, "15");
        vp.setCurrentItem(1);
        settle();
        assertEquals("通知", vp.getAdapter().getPageTitle(1));
        assertTrue(texts(((TwoTabadapter) vp.getAdapter()).getItem(1).getView()).startsWith("[新课上线][宪法小课堂第二讲]"));
        click(a.findViewById(R.id.bianji_break));
        assertTrue(a.isFinishing());
    }
}
