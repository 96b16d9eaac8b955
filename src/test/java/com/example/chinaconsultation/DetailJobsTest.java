/*
 * Drives detail, channel, daily, search, purchase and push screens through their real views and
 * checks what each shows or starts. Tests log in through JobTestBase where needed and open screens
 * with open. After every tap or drag they wait with settle until the server is quiet and with
 * frame for layout before asserting. A server failure is switched on with ContentServer.fail for
 * one path around a single step, then switched back with code 0 before the next step. Started
 * screens are read from Robolectric's record of started intents, which follow and assertDetail
 * consume.
 */
package com.example.chinaconsultation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.chinaconsultation.activity.ChongzhiActivity;
import com.example.chinaconsultation.activity.DailyActivity;
import com.example.chinaconsultation.activity.LoginActivity;
import com.example.chinaconsultation.activity.MessageZteActivity;
import com.example.chinaconsultation.activity.OpenClickActivity;
import com.example.chinaconsultation.activity.SouSuoActivity;
import com.example.chinaconsultation.activity.TuiJianXiangQiangActivity;
import com.example.chinaconsultation.activity.XiangQingActivity;
import com.example.chinaconsultation.bean.TuiJianXiangQingBean;
import com.example.chinaconsultation.server.ContentServer;
import com.example.chinaconsultation.service.PushMessageReceiver;
import com.example.chinaconsultation.utils.SharedUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DetailJobsTest extends JobTestBase {
    /**
     * Prefix of the page, media and image links asserted below; links are checked by containment,
     * e.g. HOST + "/page/34".
     */
    private static final String HOST = "http://content.service.example";

    /** Opens main tab {@code tab} (FourFragment 2, TwoFragment 3) and its channel page {@code page}; returns the page's list. */
    private static RecyclerView channel(MainActivity m, int tab, int page) {
        selectTab(m, tab);
        Fragment f = null;
        // Several fragments share fram_container and the current tab's is the visible one; if more
        // than one is visible the last listed wins, and if none is, f stays null and the next line
        // throws.
        for (Fragment x : m.getSupportFragmentManager().getFragments()) if (x.getId() == R.id.fram_container && !x.isHidden()) f = x;
        ((TabLayout) f.getView().findViewById(R.id.two_tablayout)).getTabAt(page).select();
        settle();
        frame();
        ViewPager pager = f.getView().findViewById(R.id.two_viewpager);
        // The list comes from the fragment the pager's adapter returns for page, so page must be a
        // valid index for both the TabLayout and the pager.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.tuijian_recycler);
    }

    /** Scrolls the list to its end with one drag, then pulls it up there, which loads the next page. */
    private static void loadMore(RecyclerView rv) {
        // drag moves at most 100 px per event, so -20000 becomes 200 upward moves, ending at the
        // last row. The second, short drag goes to the list's parent, whose pull-up asks for the
        // next page.
        drag(rv, -20000);
        drag((View) rv.getParent(), -300);
    }

    private static View row(RecyclerView rv, int pos) {
        // scrollToPosition only requests a layout, and frame runs it so the holder exists; a
        // position outside the adapter leaves no holder and itemView throws.
        rv.scrollToPosition(pos);
        frame();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps a list row (its shown card). */
    private static void tap(View row) {
        // Row layouts differ: the ids are tried in this order and only the first one that exists
        // and is shown gets the click, so a hidden card of another layout is never hit.
        for (int id : new int[]{R.id.tuijian_lin_item, R.id.big_item, R.id.item}) {
            View v = row.findViewById(id);
            if (v != null && v.isShown()) {
                v.performClick();
                settle();
                return;
            }
        }
        fail("no card shown");
    }

    /** Asserts the pay popup shows price and balance, taps pay and returns the popup. */
    private static PopupWindow pay(String price, String balance) {
        // Reads whichever popup the app showed last, so pay must directly follow the tap that
        // opened it.
        PopupWindow w = latestPopup();
        assertTrue(w.isShowing());
        // Texts are compared whole, e.g. price "6" must read 价格:6学点.
        assertEquals("价格:" + price + "学点", text(w.getContentView(), R.id.price));
        assertEquals("余额:" + balance + "学点", text(w.getContentView(), R.id.balance));
        w.getContentView().findViewById(R.id.pay).performClick();
        settle();
        // Returned so the caller can check whether paying closed it.
        return w;
    }

    private static void assertTooFew(Activity from, PopupWindow w) {
        assertEquals("余额不足，请充值", toast());
        // nextScreen only peeks, so the recharge intent stays on the record.
        assertEquals(ChongzhiActivity.class.getName(), nextScreen(from));
        assertFalse(w.isShowing());
    }

    private static TuiJianXiangQiangActivity detail(String id) {
        return open(TuiJianXiangQiangActivity.class, new Intent().putExtra("id", id));
    }

    /** Collects the row (article 34), sees it collected on its detail, uncollects it and shares its link. */
    private static void collectUncollectAndShare(MainActivity m, View r) {
        // The row's own collect button toggles, and its label changes without reopening the list.
        r.findViewById(R.id.tuijian_lin_shoucang).performClick();
        settle();
        assertEquals("已收藏", text(r, R.id.tuijian_tv_shoucang));
        // The detail opened from the collected row is built through follow, which consumes its
        // intent; it must agree with the row.
        tap(r);
        assertEquals("已收藏", text(follow(m), R.id.shoucangtitle));
        r.findViewById(R.id.tuijian_lin_shoucang).performClick();
        settle();
        assertEquals("收藏", text(r, R.id.tuijian_tv_shoucang));

        r.findViewById(R.id.zhuanfa).performClick();
        // Sharing is not followed: the outer intent is the chooser and the article link sits in
        // the text of the intent it wraps.
        Intent chooser = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(HOST + "/page/34"));
    }

    /** The banner fails while the channel page opens and a load-more fails: a pull-down fills it, the next pull-up asks that page again. */
    private static void failedPagesAreAskedAgain(MainActivity m, int tab, int page, String list, int rows) {
        // The banner path fails only while the page opens; the list's own path still works, yet
        // the list starts empty.
        ContentServer.fail("index", 500);
        RecyclerView rv = channel(m, tab, page);
        ContentServer.fail("index", 0);
        assertEquals(0, rv.getAdapter().getItemCount());
        // A downward drag on the list's parent refreshes it and brings the first page of 10 rows.
        drag((View) rv.getParent(), 300);
        assertEquals(10, rv.getAdapter().getItemCount());
        ContentServer.fail(list, 500);
        // This load-more fails and the next one must ask for the same page, so rows is 10 plus
        // exactly one page: 13 for 时事解读, 15 for 法治.
        loadMore(rv);
        ContentServer.fail(list, 0);
        loadMore(rv);
        assertEquals(rows, rv.getAdapter().getItemCount());
    }

    @Test
    public void channelPagesLoadWithoutTheirBannerAndAskAFailedPageAgain() {
        login();
        MainActivity m = open(MainActivity.class, null);
        // Both calls run in the same MainActivity; each switches tab and page itself.
        failedPagesAreAskedAgain(m, 3, 5, "article/applist", 13); // 时事解读
        failedPagesAreAskedAgain(m, 2, 1, "article/applistclassify", 15); // 法治
    }

    @Test
    public void purchasesTheServerRefusesOpenNothing() {
        login();
        MainActivity m = open(MainActivity.class, null);
        // Each tap on a paid row leaves its pay popup open; all four are kept unpaid until the
        // balance has been spent elsewhere.
        tap(row(channel(m, 3, 0), 2)); // 制度必读: article 3
        PopupWindow category = latestPopup();
        tap(row(channel(m, 2, 1), 1)); // 法治: article 14
        PopupWindow classify = latestPopup();
        // The daily list with id 1 reaches article 3 as its third row, so the same article is
        // offered from a second screen.
        tap(row((RecyclerView) open(DailyActivity.class, new Intent().putExtra("id", 1)).findViewById(R.id.recy_ss), 2)); // article 3
        PopupWindow daily = latestPopup();
        SouSuoActivity s = open(SouSuoActivity.class, null);
        ((EditText) s.findViewById(R.id.keyword)).setText("语音课堂");
        s.findViewById(R.id.confirm).performClick();
        settle();
        frame();
        tap(row((RecyclerView) s.findViewById(R.id.rv_body), 2)); // article 23
        // All four popups still show the 20-point balance from before the spending, so the refusal
        // has to come from the server's answer to each pay.
        payRefused(category, classify, daily, latestPopup());
    }

    @Test
    public void categoryRowsCollectShareAndPayAlsoOnALaterPage() {
        login();
        MainActivity m = open(MainActivity.class, null);
        RecyclerView rv = channel(m, 3, 5); // 时事解读
        // The first page holds 10 rows; one load-more adds the last 3.
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMore(rv);
        assertEquals(13, rv.getAdapter().getItemCount());
        View r = row(rv, 11);
        assertNotNull(findText(r, "长江保护法的亮点"));
        collectUncollectAndShare(m, r);
        // The detail opened after uncollecting shows 收藏, matching the row.
        tap(r);
        assertEquals("收藏", text(follow(m), R.id.shoucangtitle));

        View paid = row(rv, 12);
        tap(paid);
        // Article 35 costs 6 of the 20 points; paying closes the popup and opens its detail.
        PopupWindow w = pay("6", "20");
        assertFalse(w.isShowing());
        assertDetail(m, "35");
        // Tapping the same row again still shows the popup, now with 20 − 6 = 14 points; back
        // closes it without paying.
        tap(paid);
        w = latestPopup();
        assertEquals("余额:14学点", text(w.getContentView(), R.id.balance));
        w.getContentView().findViewById(R.id.back).performClick();
        assertFalse(w.isShowing());

        // A 30-point row against 14 points: the pay tap shows the shortage toast, starts
        // ChongzhiActivity and closes the popup.
        tap(row(channel(m, 3, 2), 1)); // 制度治理: its second row costs 30
        assertTooFew(m, pay("30", "14"));
    }

    @Test
    public void classifyRowsCollectAndPayAlsoOnALaterPage() {
        login();
        MainActivity m = open(MainActivity.class, null);
        RecyclerView rv = channel(m, 2, 1); // 法治
        loadMore(rv);
        assertEquals(15, rv.getAdapter().getItemCount());
        // Rows 13 and 14 come from the second page, which fills rows 10 to 14 of the 15.
        collectUncollectAndShare(m, row(rv, 13));
        tap(row(rv, 14));
        pay("6", "20");
        assertDetail(m, "35");

        // This popup is only dismissed with back, so the balance is not touched.
        tap(row(channel(m, 2, 4), 1)); // 生态: its second row costs 6
        PopupWindow w = latestPopup();
        assertTrue(w.isShowing());
        assertEquals("价格:6学点", text(w.getContentView(), R.id.price));
        w.getContentView().findViewById(R.id.back).performClick();
        assertFalse(w.isShowing());
    }

    @Test
    public void detailShowsArticleCommentsRecommendationsShareAndImage() throws Exception {
        login();
        TuiJianXiangQiangActivity d = detail("1");
        assertEquals("读懂宪法：国家根本制度的基本框架", text(d, R.id.tuijian_xiangqing_title));
        assertEquals("2024-05-20", text(d, R.id.tuijian_xiangqing_time));
        WebView page = d.findViewById(R.id.tuijian_xiangqing_text);
        assertEquals(HOST + "/page/1", shadowOf(page).getLastLoadedUrl());

        // Collecting and uncollecting from the detail each show a toast and flip the label.
        d.findViewById(R.id.shoucang).performClick();
        settle();
        assertEquals("已收藏", toast());
        assertEquals("已收藏", text(d, R.id.shoucangtitle));
        d.findViewById(R.id.shoucang).performClick();
        settle();
        assertEquals("取消收藏", toast());
        assertEquals("收藏", text(d, R.id.shoucangtitle));

        RecyclerView comments = d.findViewById(R.id.rc_pinlun);
        assertEquals("评论(2)", text(d, R.id.pingluntitle));
        // A blank comment sends nothing and shows no toast, so the latest toast is still the
        // uncollect one.
        d.findViewById(R.id.submit).performClick(); // blank: nothing is sent
        settle();
        assertEquals("取消收藏", toast());
        ((EditText) d.findViewById(R.id.body)).setText("很有收获");
        // With comment/appadd forced to status 200 the add is refused: 服务器繁忙 shows and the typed
        // text stays for a retry.
        ContentServer.fail("comment/appadd", 200);
        d.findViewById(R.id.submit).performClick(); // refused: the comment stays
        settle();
        assertEquals("服务器繁忙", toast());
        assertEquals("很有收获", text(d, R.id.body));
        ContentServer.fail("comment/appadd", 0);
        // A successful add clears the box, raises the count from 2 to 3 and, after a frame, lists
        // the new comment.
        d.findViewById(R.id.submit).performClick();
        settle();
        frame();
        assertEquals("评价成功", toast());
        assertEquals("", text(d, R.id.body));
        assertEquals("评论(3)", text(d, R.id.pingluntitle));
        assertNotNull(findText(comments, "很有收获"));

        d.findViewById(R.id.share).performClick();
        Intent send = shadowOf(d).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(HOST + "/page/1"));
        // The activity's private data field is reached by reflection to empty its image list, so
        // sharing is also checked for content with no images.
        Field data = TuiJianXiangQiangActivity.class.getDeclaredField("data");
        data.setAccessible(true);
        ((TuiJianXiangQingBean.DataBean) data.get(d)).getImage_input().clear(); // content with no images
        d.findViewById(R.id.share).performClick();
        // With no images the share still starts a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(d).getNextStartedActivity().getAction());

        RecyclerView recs = d.findViewById(R.id.rlv);
        assertEquals(3, recs.getAdapter().getItemCount());
        // The first of the 3 recommendations opens another detail, which follow builds from the
        // started intent.
        recs.getChildAt(0).performClick();
        TuiJianXiangQiangActivity d2 = (TuiJianXiangQiangActivity) follow(d);
        assertEquals("社会主义市场经济体制的形成与发展", text(d2, R.id.tuijian_xiangqing_title));
        // Both rlv and gd are hidden on a detail opened from a recommendation.
        assertFalse(d2.findViewById(R.id.rlv).isShown());
        assertFalse(d2.findViewById(R.id.gd).isShown());

        // The object registered on the WebView as "android" is called directly with an image URL,
        // as page script would; rl is then shown, and clicking ivxx hides it again.
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        Method m = bridge.getClass().getMethod("toastMessage", String.class);
        m.setAccessible(true);
        m.invoke(bridge, HOST + "/img/a1.png");
        settle();
        assertTrue(d.findViewById(R.id.rl).isShown());
        d.findViewById(R.id.ivxx).performClick();
        assertFalse(d.findViewById(R.id.rl).isShown());
    }

    @Test
    public void detailPlaysAudioAndVideoHidesClosedCommentsAndRefusesUnboughtPaid() throws Exception {
        login();
        String mp3 = HOST + "/media/21.mp3";
        // Robolectric's media player only plays sources registered here: 60000 ms long and 200 ms
        // to prepare, so each 500 ms idle below lets preparing finish.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3), new ShadowMediaPlayer.MediaInfo(60000, 200));
        TuiJianXiangQiangActivity a = detail("21");
        // The player is a private field of the activity, read by reflection to check whether it is
        // playing.
        Field f = TuiJianXiangQiangActivity.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        MediaPlayer player = (MediaPlayer) f.get(a);
        View play = a.findViewById(R.id.bofang);
        assertTrue(play.isShown());
        // Three taps expect play, pause, play again; the button is selected exactly while playback
        // is stopped.
        boolean[] want = {true, false, true};
        for (boolean playing : want) {
            play.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(playing, player.isPlaying());
            assertEquals(!playing, play.isSelected());
        }

        JZVideoPlayerStandard video = detail("16").findViewById(R.id.videoplayer);
        assertTrue(video.isShown());
        assertEquals(HOST + "/media/16.mp4", video.getCurrentUrl());
        // The video detail is only expected to reach the preparing state; playback itself is not
        // checked.
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, video.currentState);

        // Article 4 has comments closed: the count, the second title and the comment box are all
        // hidden.
        TuiJianXiangQiangActivity closed = detail("4");
        assertFalse(closed.findViewById(R.id.pingluntitle).isShown());
        assertFalse(closed.findViewById(R.id.pingluntitles).isShown());
        assertFalse(closed.findViewById(R.id.submit_pinjia).isShown());

        // Opening an unbought paid article directly shows the purchase toast.
        detail("3");
        assertEquals("付费内容，请购买后查看", toast());
    }

    @Test
    public void bannerPageLoadsItsUrlAndBackClosesIt() {
        // Runs without login; the page loads the URL passed as the url extra.
        XiangQingActivity a = open(XiangQingActivity.class, new Intent().putExtra("url", HOST + "/page/14"));
        assertEquals(HOST + "/page/14", shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void dailyListKeepsTheUserLoggedInAndBuys() {
        login();
        // With the list path forced to status 200 the list gets no adapter at all.
        ContentServer.fail("article/applist", 200); // the list comes back with an error status
        assertNull(((RecyclerView) open(DailyActivity.class, new Intent().putExtra("id", 1)).findViewById(R.id.recy_ss)).getAdapter());
        ContentServer.fail("article/applist", 0);
        DailyActivity a = open(DailyActivity.class, new Intent().putExtra("id", 1).putExtra("title", "制度必读"));
        assertEquals("制度必读", text(a, R.id.tab_title));
        // With a saved login the list must not send the user to LoginActivity, close itself or
        // drop the saved token.
        assertNotEquals(LoginActivity.class.getName(), nextScreen(a));
        assertFalse(a.isFinishing());
        assertNotEquals("", SharedUtils.getValue(a, "zidong", "token", ""));
        RecyclerView rv = a.findViewById(R.id.recy_ss);
        frame();
        // The daily list has 5 rows: row 0 opens article 1 directly, and row 2 costs 5 of 20
        // points.
        assertEquals(5, rv.getAdapter().getItemCount());
        tap(row(rv, 0));
        assertDetail(a, "1");
        tap(row(rv, 2)); // 5 points
        PopupWindow w = pay("5", "20");
        assertFalse(w.isShowing());
        assertDetail(a, "3");
    }

    @Test
    public void searchListsMatchesOrNoneAndTaps() {
        login();
        SouSuoActivity a = open(SouSuoActivity.class, null);
        EditText key = a.findViewById(R.id.keyword);
        RecyclerView rv = a.findViewById(R.id.rv_body);
        key.setText("没有这个词");
        a.findViewById(R.id.confirm).performClick();
        settle();
        assertEquals(0, rv.getAdapter().getItemCount());
        key.setText("语音课堂");
        a.findViewById(R.id.confirm).performClick();
        settle();
        frame();
        assertEquals(4, rv.getAdapter().getItemCount());
        // A forced status on the search path leaves the 4 earlier results in place.
        ContentServer.fail("article/appsearchlist", 200); // an error status keeps the results
        a.findViewById(R.id.confirm).performClick();
        settle();
        ContentServer.fail("article/appsearchlist", 0);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertNotNull(findText(rv, "医保报销那些事"));
        tap(row(rv, 0));
        assertDetail(a, "21");
        tap(row(rv, 2)); // 个人所得税专项附加扣除, 5 points
        pay("5", "20");
        assertDetail(a, "23");
    }

    @Test
    public void pushIsCountedListedAndOpensItsArticle() {
        Application app = RuntimeEnvironment.getApplication();
        // count is static on the receiver and may be non-zero from earlier tests, so only its rise
        // by one is checked.
        int before = PushMessageReceiver.count;
        // The broadcast names the app's own package and category so that the app's receiver gets
        // it.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新课上线").putExtra(JPushInterface.EXTRA_ALERT, "宪法小课堂第二讲"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, PushMessageReceiver.count);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast the app sent carries the new count as badge_count.
        assertEquals(before + 1, sent.get(sent.size() - 1).getIntExtra("badge_count", -1));

        // Tab 1 of the message screen must list the received notification's text.
        MessageZteActivity msgs = open(MessageZteActivity.class, null);
        ((TabLayout) msgs.findViewById(R.id.tb_message)).getTabAt(1).select();
        settle();
        frame();
        assertNotNull(findText(msgs.getWindow().getDecorView(), "宪法小课堂第二讲"));

        // The article id travels in n_extras.aid. OpenClickActivity must open detail 21 whether
        // the JSON arrives as the intent's data URI or as the JMessageExtra extra. With neither,
        // it must start nothing.
        String json = "{\"msg_id\":\"1001\",\"rom_type\":0,\"n_title\":\"新课上线\",\"n_content\":\"宪法小课堂第二讲\",\"n_extras\":{\"aid\":\"21\"}}";
        assertDetail(open(OpenClickActivity.class, new Intent().setData(Uri.parse(json))), "21");
        assertDetail(open(OpenClickActivity.class, new Intent().putExtra("JMessageExtra", json)), "21");
        assertNull(nextScreen(open(OpenClickActivity.class, new Intent())));
    }
}
