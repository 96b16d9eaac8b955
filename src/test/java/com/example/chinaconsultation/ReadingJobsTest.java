/*
 * Robolectric tests for the main screen's five tabs: the home feed, the paged library, the pay
 * popup for paid articles, a session taken over by another device, and both channel tabs with
 * their column editors. Helpers imitate a finger. pull scrolls a refresh layout's content to one
 * edge and then drags it. press builds a long-press drag from MotionEvents. tapRow scrolls a list
 * in steps until a title is laid out. Tests share ContentServer state (request counts and forced
 * failures) and the SharedPreferences that keep each channel tab's split between shown and hidden
 * columns across a restart. main(tab) clears the activities started at startup, so later checks
 * see only what the test caused.
 */
package com.example.chinaconsultation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.chinaconsultation.activity.ChongzhiActivity;
import com.example.chinaconsultation.activity.DailyActivity;
import com.example.chinaconsultation.activity.EditProgramaActivity;
import com.example.chinaconsultation.activity.EditProgramaActivity2;
import com.example.chinaconsultation.activity.LoginActivity;
import com.example.chinaconsultation.activity.SouSuoActivity;
import com.example.chinaconsultation.activity.XiangQingActivity;
import com.example.chinaconsultation.adapter.OneFragmentItemRvAdapter;
import com.example.chinaconsultation.bean.ShouYeLieBiaoBean;
import com.example.chinaconsultation.fragment.FiveFragment;
import com.example.chinaconsultation.fragment.FourFragment;
import com.example.chinaconsultation.fragment.OneFragment;
import com.example.chinaconsultation.fragment.TreeFragment;
import com.example.chinaconsultation.fragment.TwoFragment;
import com.example.chinaconsultation.server.ContentServer;
import com.example.chinaconsultation.service.PushMessageReceiver;
import com.example.chinaconsultation.utils.SharedPrefrenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Main tabs, home, library, both channel tabs and their column editors. */
public class ReadingJobsTest extends JobTestBase {
    /**
     * Title fragments for findText. Tapping ART2 opens its detail directly, while ART3 costs
     * points and raises the pay popup.
     */
    private static final String ART2 = "社会主义市场经济体制", ART3 = "基本公共服务均等化";

    private static MainActivity main() {
        return main(0).get();
    }

    /** Logs in and starts the main screen on tab {@code tab}, with nothing started yet. */
    private static ActivityController<MainActivity> main(int tab) {
        login();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Activities started while the screen sets up or switches tab are cleared, so the next
        // started activity is one the test triggered.
        shadowOf(selectTab(c.get(), tab)).clearNextStartedActivities();
        return c;
    }

    /** Pulls the content of a SmartRefreshLayout down at its top or up at its end with a finger. */
    private static void pull(View smart, boolean down) {
        ((ViewGroup) smart).getChildAt(0).scrollBy(0, down ? -100000 : 100000);
        // The huge offset above puts the child at its top or end whatever its length. After a
        // frame lays that out, a 300 px drag downward asks for a refresh and an upward one for the
        // next page.
        frame();
        drag(smart, down ? 300 : -300);
    }

    /**
     * OneFragment.onResume lists cid 0 (every article) before the categories arrive and the first category's list replaces
     * it; on a slow machine that first reply can land last. Pulling down reloads page 1 of the first category.
     */
    private static void pullDownFirstCategory(View home) {
        pull(home.findViewById(R.id.smart), true);
    }

    /** Taps the row of a list that shows this title, scrolling it into view first. */
    private static void tapRow(RecyclerView rv, String title) {
        // Moves four positions at a time until a laid-out row shows the title or the list runs
        // out. Example: a title at row 10 of 15 is looked for at positions 0, 4 and 8.
        for (int i = 0; findText(rv, title) == null && i < rv.getAdapter().getItemCount(); i += 4) {
            rv.scrollToPosition(i);
            frame();
        }
        tapClickable(findText(rv, title));
    }

    /** Long-presses the grid item at pos, drags it dx item widths sideways and lets go. */
    private static void press(RecyclerView rv, int pos, float dx) {
        // Touches the item's centre. The item must already be laid out, or there is no view holder
        // to read.
        View it = rv.findViewHolderForAdapterPosition(pos).itemView;
        float x = it.getLeft() + it.getWidth() / 2f, y = it.getTop() + it.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling past the long-press timeout lets the long press fire before any movement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // Four moves, each a quarter of dx widths, give the drag gradual steps to follow. Example:
        // dx 1.3 ends 1.3 item widths to the right.
        for (int k = 1; k <= 4; k++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + it.getWidth() * dx * k / 4, y, 0));
            frame();
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + it.getWidth() * dx, y, 0));
        // The second of idle lets the drop and any move animation finish before the caller reads
        // the order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static void click(RecyclerView rv, int pos) {
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        frame();
    }

    private static List<String> titles(RecyclerView grid) {
        List<String> l = new ArrayList<>();
        // Reads each position's first text in adapter order, so every position must have a
        // laid-out holder.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) l.add(findText(grid.findViewHolderForAdapterPosition(i).itemView, "").getText().toString());
        return l;
    }

    private static int marks(RecyclerView top) {
        int n = 0;
        for (int i = 0; i < top.getAdapter().getItemCount(); i++) {
            // Counts the items whose delete mark is visible, which tells how many columns edit
            // mode has marked.
            if (top.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_item_toutiao_one_delete).getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    private static List<String> tabs(TabLayout tl) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < tl.getTabCount(); i++) l.add(String.valueOf(tl.getTabAt(i).getText()));
        return l;
    }

    private static View page(Fragment channels) {
        ViewPager vp = channels.getView().findViewById(R.id.two_viewpager);
        // Looks up the fragment for the current page through the adapter and returns its view.
        return ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
    }

    /** The shown pay popup's price and balance, or null. */
    private static String popup() {
        PopupWindow p = latestPopup();
        // Returns null when no popup was shown or it has been dismissed. Otherwise it joins the
        // price and balance texts with a space, e.g. "价格:5学点 余额:20学点".
        return p == null || !p.isShowing() ? null
                : findText(p.getContentView(), "价格").getText() + " " + findText(p.getContentView(), "余额").getText();
    }

    private static void popupButton(int id) {
        latestPopup().getContentView().findViewById(id).performClick();
        // Settling lets the server's answer to the button reach the popup and the screen.
        settle();
    }

    @Test
    public void mainTabsShowTheirFragmentAndComingBackClearsThePushCount() {
        login();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // The TabLayout is the first child of the R.id.tab container. Each tab uses a custom view.
        TabLayout bar = (TabLayout) ((ViewGroup) c.get().findViewById(R.id.tab)).getChildAt(0);
        String labels = "";
        for (int i = 0; i < 5; i++) {
            View tab = bar.getTabAt(i).getCustomView();
            assertNotNull(((ImageView) tab.findViewById(R.id.tab_img)).getDrawable());
            // A tab with no text is written as "-". In the expected string only the middle tab is
            // like that.
            labels += (findText(tab, "") == null ? "-" : ((TextView) tab.findViewById(R.id.tab_title)).getText()) + " ";
        }
        assertEquals("首页 文库 - 栏目 我的 ", labels);
        Class<?>[] shows = {FiveFragment.class, FourFragment.class, TwoFragment.class, TreeFragment.class, OneFragment.class};
        for (int i = 0; i < 5; i++) {
            // Selects tabs 1, 2, 3, 4 and then 0, so shows[i] lists the fragments in that order.
            // Exactly one fragment in the container may be visible each time.
            selectTab(c.get(), (i + 1) % 5);
            String shown = "";
            for (Fragment f : c.get().getSupportFragmentManager().getFragments()) if (f.getId() == R.id.fram_container && !f.isHidden()) shown += f.getClass().getSimpleName();
            assertEquals(shows[i].getSimpleName(), shown);
        }

        // The count is set while paused. Resuming must zero it and send a last broadcast whose
        // badge_count is 0.
        c.pause();
        PushMessageReceiver.count = 3;
        c.resume();
        assertEquals(0, PushMessageReceiver.count);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(0, sent.get(sent.size() - 1).getIntExtra("badge_count", -1));
    }

    @Test
    public void homeOpensBannersNoticesCategoriesArticlesShortcutsAndSearch() {
        MainActivity m = main();
        View v = fragment(m, OneFragment.class).getView();
        ViewPager banner = (ViewPager) ((ViewGroup) v.findViewById(R.id.one_banner)).getChildAt(0);
        // Three banner pages. The first carries a url for XiangQingActivity, and the second has
        // none, so a click on it starts nothing.
        assertEquals(3, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertEquals("http://content.service.example/page/1", assertStarted(m, XiangQingActivity.class).getStringExtra("url"));
        banner.getChildAt(1).performClick(); // no url
        assertNull(shadowOf(m).getNextStartedActivity());

        assertNotNull(findText(v, "“枫桥经验”专题上线"));
        v.findViewById(R.id.textbannerview).performClick();
        assertDetail(m, "7");

        RecyclerView recs = v.findViewById(R.id.recy_ll);
        // Four shortcuts. The "制度治理" one starts DailyActivity with id 3 and its title.
        assertEquals(4, recs.getAdapter().getItemCount());
        tapClickable(findText(recs, "制度治理"));
        Intent daily = assertStarted(m, DailyActivity.class);
        assertEquals(3, daily.getIntExtra("id", 0));
        assertEquals("制度治理", daily.getStringExtra("title"));

        RecyclerView list = v.findViewById(R.id.one_fragment_rv_item_iv);
        pullDownFirstCategory(v);
        assertEquals(5, list.getAdapter().getItemCount()); // category 1
        tapRow(list, ART2);
        assertDetail(m, "2");
        // Loading more must make a request even though the empty page 2 leaves the count at 5.
        int asked = ContentServer.requests();
        pull(v.findViewById(R.id.smart), false); // page 2 of category 1 is empty
        assertTrue(ContentServer.requests() > asked);
        assertEquals(5, list.getAdapter().getItemCount());

        tapClickable(v.findViewById(R.id.sousuo));
        assertStarted(m, SouSuoActivity.class);
        // This shortcut switches to the library tab inside the same activity by hiding the home
        // fragment.
        tapClickable(v.findViewById(R.id.zhiduchuangxin));
        assertFalse(fragment(m, FiveFragment.class).isHidden());
        assertTrue(fragment(m, OneFragment.class).isHidden());
    }

    @Test
    public void homePaidArticleIsBoughtWithEnoughPointsAndRefreshShowsItUnlocked() {
        MainActivity m = main();
        View v = fragment(m, OneFragment.class).getView();
        RecyclerView list = v.findViewById(R.id.one_fragment_rv_item_iv);
        pullDownFirstCategory(v);
        tapRow(list, ART3);
        // A paid row starts nothing and shows the popup instead: price 5, balance 20.
        assertNull(shadowOf(m).getNextStartedActivity());
        assertEquals("价格:5学点 余额:20学点", popup());
        popupButton(R.id.back);
        assertNull(popup());

        tapRow(list, ART3);
        popupButton(R.id.pay);
        assertDetail(m, "3");
        assertNull(popup());
        tapRow(list, "垃圾分类");
        // After the purchase the balance is 20 minus 5, which is 15.
        assertEquals("价格:2学点 余额:15学点", popup());
        popupButton(R.id.back);

        // The paid mark stays until a pull-down reloads the list, which then shows the article as
        // bought.
        assertEquals(View.VISIBLE, list.findContainingItemView(findText(list, ART3)).findViewById(R.id.shoufei_imv).getVisibility());
        pull(v.findViewById(R.id.smart), true);
        assertEquals(View.GONE, list.findContainingItemView(findText(list, ART3)).findViewById(R.id.shoufei_imv).getVisibility());
    }

    @Test
    public void libraryPagesAllArticlesAndTooFewPointsLeadToRecharge() {
        ActivityController<MainActivity> c = main(1);
        MainActivity m = c.get();
        View v = fragment(m, FiveFragment.class).getView();
        RecyclerView list = v.findViewById(R.id.rv);
        // Pages hold 15 rows. The set of titles proves that page 2 repeats none of page 1.
        assertEquals(15, list.getAdapter().getItemCount());
        pull(v.findViewById(R.id.smart), false);
        HashSet<String> seen = new HashSet<>();
        for (ShouYeLieBiaoBean.DataBean a : ((OneFragmentItemRvAdapter) list.getAdapter()).mList) seen.add(a.getTitle());
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals(30, seen.size());
        pull(v.findViewById(R.id.smart), false);
        pull(v.findViewById(R.id.smart), false); // the end: page 4 is empty
        // Page 3 adds its last 5 rows, giving 35, and the empty page 4 adds nothing.
        assertEquals(35, list.getAdapter().getItemCount());
        tapRow(list, "反垄断法修订要点");
        // Paying 12 of 20 opens detail 27 and leaves 8.
        assertEquals("价格:12学点 余额:20学点", popup());
        popupButton(R.id.pay);
        assertDetail(m, "27");
        assertNull(popup());
        // Coming back from the article reloads page 1 only, back to 15 rows, and paging then works
        // again from there.
        c.pause().resume(); // back from the article
        settle();
        assertEquals(15, list.getAdapter().getItemCount());
        pull(v.findViewById(R.id.smart), false);
        assertEquals(30, list.getAdapter().getItemCount());
        pull(v.findViewById(R.id.smart), true);
        assertEquals(15, list.getAdapter().getItemCount());

        tapRow(list, "生态补偿机制"); // a balance equal to the price buys
        // A balance equal to the price buys: 8 minus 8 leaves 0.
        assertEquals("价格:8学点 余额:8学点", popup());
        popupButton(R.id.pay);
        assertDetail(m, "5");
        tapRow(list, "民法典与日常生活"); // the second row
        // A price of 4 against a balance of 0 is refused. A toast is shown, ChongzhiActivity
        // starts and the popup closes.
        assertEquals("价格:4学点 余额:0学点", popup());
        popupButton(R.id.pay);
        assertEquals("余额不足，请充值", toast());
        assertStarted(m, ChongzhiActivity.class);
        assertNull(popup());

        selectTab(m, 0); // the home popup follows the same rule
        tapRow((RecyclerView) fragment(m, OneFragment.class).getView().findViewById(R.id.one_fragment_rv_item_iv), ART3);
        assertEquals("价格:5学点 余额:0学点", popup());
        popupButton(R.id.pay);
        assertEquals("余额不足，请充值", toast());
        assertStarted(m, ChongzhiActivity.class);
        assertNull(popup());
    }

    @Test
    public void homeAndLibraryAskAFailedPageAgainAndOpenNothingTheServerDidNotSell() {
        MainActivity m = main();
        View home = fragment(m, OneFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.one_fragment_rv_item_iv);
        // While the list path is set to fail with 500, the pull-down brings no rows. Once it is
        // reset to 0, the same pull-down loads category 1's five rows.
        ContentServer.fail("article/applist", 500);
        pullDownFirstCategory(home); // fails
        ContentServer.fail("article/applist", 0);
        pullDownFirstCategory(home);
        assertEquals(5, list.getAdapter().getItemCount());
        tapRow(list, ART3);
        // The home popup is kept so it can be handed to payRefused together with the library's.
        PopupWindow onHome = latestPopup();

        selectTab(m, 1);
        View lib = fragment(m, FiveFragment.class).getView();
        RecyclerView books = lib.findViewById(R.id.rv);
        ContentServer.fail("article/applist", 500);
        // The failed page 2 must be asked for again on the next pull, so the count ends at 30.
        pull(lib.findViewById(R.id.smart), false); // page 2 fails
        ContentServer.fail("article/applist", 0);
        pull(lib.findViewById(R.id.smart), false);
        assertEquals(30, books.getAdapter().getItemCount());
        tapRow(books, "反垄断法修订要点");
        assertEquals("价格:12学点 余额:20学点", popup());
        payRefused(latestPopup(), onHome);
    }

    @Test
    public void aSessionTakenOverByAnotherDeviceSendsTheUserToLogin() {
        login();
        SharedPreferences me = RuntimeEnvironment.getApplication().getSharedPreferences("zidong", Context.MODE_PRIVATE);
        // The first device's uuid and token are saved, then a second login under another device
        // uuid replaces the session. Putting the first pair back leaves the app holding a session
        // the server has replaced.
        String uuid = me.getString("uuid", ""), token = me.getString("token", "");
        RuntimeEnvironment.getApplication().getSharedPreferences("uuid", Context.MODE_PRIVATE).edit().putString("uuid", "another-phone").commit();
        login(); // the other device
        me.edit().putString("uuid", uuid).putString("token", token).commit();

        MainActivity m = open(MainActivity.class, null);
        assertEquals("账号已在其他设备登录，请重新登录", toast());
        assertStarted(m, LoginActivity.class);
        // Opening the main screen shows the takeover toast, starts LoginActivity and finishes
        // itself.
        assertTrue(m.isFinishing());
    }

    /**
     * The channel tab shows one page per column, refreshes and pages it; what the user does in the editor comes back
     * as the tabs with the tapped one selected, and a restart keeps that split.
     */
    private static void channels(int tab, Class<? extends Fragment> type, Class<?> editor, String[] cols, String shownAfter) {
        ActivityController<MainActivity> c = main(tab);
        MainActivity m = c.get();
        Fragment f = fragment(m, type);
        TabLayout tl = f.getView().findViewById(R.id.two_tablayout);
        // The tab titles must match cols in order.
        assertEquals(Arrays.asList(cols), tabs(tl));
        View page = page(f);
        assertNotNull(findText(page, ART2));
        assertNotNull(findText(page, "浏览158"));
        RecyclerView rv = page.findViewById(R.id.tuijian_recycler);
        int rows = rv.getAdapter().getItemCount();
        int asked = ContentServer.requests();
        // Loading more makes a request but adds no rows.
        pull(page.findViewById(R.id.smart), false); // no more rows
        assertTrue(ContentServer.requests() > asked);
        assertEquals(rows, rv.getAdapter().getItemCount());

        tapRow(rv, ART2); // read article 2, come back and refresh
        assertEquals("2", shadowOf(m).peekNextStartedActivity().getStringExtra("id"));
        follow(m);
        // After reading article 2, resuming keeps the row count, and a pull-down shows the view
        // count raised from 158 to 159.
        c.pause().resume();
        settle();
        assertEquals(rows, rv.getAdapter().getItemCount());
        pull(page.findViewById(R.id.smart), true);
        assertNotNull(findText(page, "浏览159"));

        f.getView().findViewById(R.id.edit_programa).performClick();
        Intent edit = shadowOf(m).peekNextStartedActivity();
        // The editor receives every shown column in its "select" list.
        assertEquals(cols.length, edit.getParcelableArrayListExtra("select").size());
        Activity e = follow(m);
        assertEquals(editor, e.getClass());
        RecyclerView top = e.findViewById(R.id.rv_toutioa_one_my);
        // Edit mode is entered and the tap on position 1 hides that column. Edit mode is then
        // left, so the tap on position 2 opens that channel and finishes the editor.
        e.findViewById(R.id.tv_toutiao_one_edit).performClick();
        frame();
        click(top, 1);
        e.findViewById(R.id.tv_toutiao_one_edit).performClick();
        frame();
        click(top, 2);
        assertTrue(e.isFinishing());
        // The editor's result is delivered to the main activity by hand.
        shadowOf(m).receiveResult(edit, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        settle();
        List<String> kept = new ArrayList<>(Arrays.asList(cols));
        kept.remove(1);
        assertEquals(kept, tabs(tl));
        // cols without its second entry are the tabs, and position 2, the tapped channel, is
        // selected. Its page shows shownAfter.
        assertEquals(2, tl.getSelectedTabPosition());
        assertNotNull(findText(page(f), shownAfter));

        MainActivity again = open(MainActivity.class, null);
        selectTab(again, tab);
        f = fragment(again, type);
        assertEquals(kept, tabs((TabLayout) f.getView().findViewById(R.id.two_tablayout)));
        f.getView().findViewById(R.id.edit_programa).performClick();
        // A newly opened main screen keeps the split: the editor's hidden list holds only the
        // removed column.
        assertEquals(Arrays.asList(cols[1]), titles((RecyclerView) follow(again).findViewById(R.id.rv_toutioa_one_add)));
    }

    @Test
    public void classifyChannelsFollowTheEditorAndKeepTheSplitAcrossARestart() {
        channels(2, FourFragment.class, EditProgramaActivity.class, new String[]{"经济", "法治", "民生", "文化", "生态"}, "公共文化服务体系建设新进展");
    }

    @Test
    public void categoryChannelsFollowTheEditorAndKeepTheSplitAcrossARestart() {
        channels(3, TwoFragment.class, EditProgramaActivity2.class,
                new String[]{"制度必读", "制度创新", "制度治理", "视频讲座", "语音课堂", "时事解读"}, "民法典与日常生活");
    }

    @Test
    public void columnEditorsMoveMarkAndDragColumnsAndReturnThemOnBack() {
        MainActivity m = main();
        for (int tab = 2; tab <= 3; tab++) {
            selectTab(m, tab);
            Fragment f = fragment(m, tab == 2 ? FourFragment.class : TwoFragment.class);
            f.getView().findViewById(R.id.edit_programa).performClick();
            Intent edit = shadowOf(m).peekNextStartedActivity();
            Activity e = follow(m);
            RecyclerView top = e.findViewById(R.id.rv_toutioa_one_my), bottom = e.findViewById(R.id.rv_toutioa_one_add);
            TextView edt = e.findViewById(R.id.tv_toutiao_one_edit), hint = e.findViewById(R.id.tv_toutiao_one_my);
            List<String> cols = titles(top);
            // At the start no column is hidden and none is marked.
            assertEquals(0, bottom.getAdapter().getItemCount());
            assertEquals(0, marks(top));

            edt.performClick(); // edit mode by the button
            frame();
            assertEquals("完成 按住拖动调整排序", edt.getText() + " " + hint.getText());
            // Edit mode marks every column but one.
            assertEquals(cols.size() - 1, marks(top));
            click(top, 1);
            assertEquals(Arrays.asList(cols.get(1)), titles(bottom));
            edt.performClick();
            frame();
            assertEquals("编辑 点击进入频道", edt.getText() + " " + hint.getText());
            assertEquals(0, marks(top));
            click(bottom, 0);
            assertEquals(0, bottom.getAdapter().getItemCount());
            List<String> now = new ArrayList<>(cols);
            // A tap on a hidden column appends it to the end of the shown list. Example: [A,B,C,D]
            // with B hidden and then tapped gives [A,C,D,B].
            now.add(now.remove(1));
            assertEquals(now, titles(top));

            // A long press without movement only enters edit mode.
            press(top, 0, 0); // edit mode and dragging by a long press
            assertEquals("完成", edt.getText());
            assertEquals(cols.size() - 1, marks(top));
            press(top, 1, 1.3f); // drag the second column past the third
            // Dragging position 1 by 1.3 widths swaps it with position 2: [A,C,D,B] becomes
            // [A,D,C,B].
            now.add(1, now.remove(2));
            assertEquals(now, titles(top));

            e.onBackPressed();
            Intent back = shadowOf(e).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
            // Back returns RESULT_OK with position 0 and the whole shown list. The tab then shows
            // the new order with the first tab selected.
            assertEquals(0, back.getIntExtra("position", -1));
            assertEquals(now.size(), back.getParcelableArrayListExtra("onelist").size());
            shadowOf(m).receiveResult(edit, Activity.RESULT_OK, back);
            settle();
            TabLayout tl = f.getView().findViewById(R.id.two_tablayout);
            assertEquals(now, tabs(tl));
            assertEquals(0, tl.getSelectedTabPosition());
        }
    }

    @Test
    public void aRestartMergesTheSavedSplitWithTheServerColumns() {
        login();
        Context c = RuntimeEnvironment.getApplication();
        String gone = "{\"id\":9,\"title\":\"旧栏目\"}";
        SharedPrefrenceUtils.saveBoolean(c, "flag", true);
        // The saved splits include "旧栏目" under ids 9 and 8. The expected tabs keep the saved order
        // minus those entries, and the hidden lists gain the server's columns that neither saved
        // list holds.
        SharedPrefrenceUtils.saveString(c, "classifylist_selectdata", "[{\"id\":2,\"title\":\"法治\"}," + gone + ",{\"id\":1,\"title\":\"经济\"}]");
        SharedPrefrenceUtils.saveString(c, "classifylist_unselectdata", "[{\"id\":3,\"title\":\"民生\"}," + gone.replace('9', '8') + "]");
        SharedPrefrenceUtils.saveBoolean(c, "flag2", true);
        SharedPrefrenceUtils.saveString(c, "selectdata", "[{\"id\":4,\"title\":\"视频讲座\"}," + gone + ",{\"id\":1,\"title\":\"制度必读\"}]");
        SharedPrefrenceUtils.saveString(c, "unselectdata", "[{\"id\":2,\"title\":\"制度创新\"}]");
        MainActivity m = open(MainActivity.class, null);
        shadowOf(m).clearNextStartedActivities();
        String[][] want = {{"法治", "经济"}, {"民生", "文化", "生态"}, {"视频讲座", "制度必读"}, {"制度创新", "制度治理", "语音课堂", "时事解读"}};
        for (int tab = 2; tab <= 3; tab++) {
            selectTab(m, tab);
            Fragment f = fragment(m, tab == 2 ? FourFragment.class : TwoFragment.class);
            assertEquals(Arrays.asList(want[tab * 2 - 4]), tabs((TabLayout) f.getView().findViewById(R.id.two_tablayout)));
            f.getView().findViewById(R.id.edit_programa).performClick();
            Activity e = follow(m);
            // The hidden list is compared as a set, so its order is free. want[tab*2-4] and
            // want[tab*2-3] pick rows 0 and 1 for tab 2, and rows 2 and 3 for tab 3.
            assertEquals(new HashSet<>(Arrays.asList(want[tab * 2 - 3])), new HashSet<>(titles((RecyclerView) e.findViewById(R.id.rv_toutioa_one_add))));
        }
    }
}
