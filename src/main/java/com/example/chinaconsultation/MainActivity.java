/*
 * Hosts the main screen: initView builds five custom tabs and five fragments and shows the first
 * fragment. On tab selection it shows the chosen fragment and hides the previous one, which
 * mCurrentPosition tracks. The tab layout is kept in a static field so setTabPos can select the
 * second tab without an instance. On resume it clears the push unread count and badge, and
 * activity results are passed on to UMShareAPI.
 */
package com.example.chinaconsultation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.activity.BaseActivity;
import com.example.chinaconsultation.fragment.FiveFragment;
import com.example.chinaconsultation.fragment.FourFragment;
import com.example.chinaconsultation.fragment.OneFragment;
import com.example.chinaconsultation.fragment.TreeFragment;
import com.example.chinaconsultation.fragment.TwoFragment;
import com.example.chinaconsultation.service.PushMessageReceiver;
import com.example.chinaconsultation.utils.BadgeUtils;
import com.example.chinaconsultation.utils.MyApp;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    private FragmentManager manager;
    /**
     * Indexed by tab position: tab i shows mFragments.get(i), so list order decides which screen
     * each tab opens.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Index of the fragment now shown. It starts at 0, matching the fragment showFragment adds,
     * and switchFragment reads it before the listener updates it.
     */
    private int mCurrentPosition;
    /**
     * Static so setTabPos can reach it; it holds the tabs of whichever instance last ran initView.
     */
    static  XTabLayout mTab;
    FrameLayout frameContainer;

    @Override
    protected TestIModel getModel() {
        return null;
    }
    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }
    @Override
    protected int getLayout() { return R.layout.activity_main; }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so flows started through it receive their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void initView() {
        manager = getSupportFragmentManager();
        mTab = this.findViewById(R.id.tab);
        frameContainer = this.findViewById(R.id.fram_container);
        // Tabs are added in index order 0 to 4, so each tab's position matches both its getTab
        // styling and its mFragments index.
        mTab.addTab(mTab.newTab().setCustomView(getTab(0)));
        mTab.addTab(mTab.newTab().setCustomView(getTab(1)));
        mTab.addTab(mTab.newTab().setCustomView(getTab(2)));
        mTab.addTab(mTab.newTab().setCustomView(getTab(3)));
        mTab.addTab(mTab.newTab().setCustomView(getTab(4)));
        //创建碎片集合
        mFragments = new ArrayList<>();
        //向碎片集合中添加的顺序表示要显示的碎片顺序
        mFragments.add(new OneFragment());
        mFragments.add(new FiveFragment());
        mFragments.add(new FourFragment());
        mFragments.add(new TwoFragment());
        mFragments.add(new TreeFragment());
        showFragment();
        mTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // switchFragment must run before mCurrentPosition changes, because it hides
                // mFragments.get(mCurrentPosition), the fragment shown until now.
                switchFragment(position);
                mCurrentPosition = position;
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void activityRunUi() {

    }

    private View getTab(int position) {
        final View tabView = LayoutInflater.from(this).inflate(R.layout.tab, null);
        ImageView imageView = tabView.findViewById(R.id.tab_img);
        TextView textView = tabView.findViewById(R.id.tab_title);
        if (position == 0) {
            textView.setText(R.string.home);
            imageView.setImageResource(R.drawable.checkbox_homepage_style);
        } else if (position == 1) {
            textView.setText(R.string.libraryclassification);
            imageView.setImageResource(R.drawable.checkbox_two_style);
        } else if (position == 2) {
            // The middle tab has no title and a larger icon, set to 120 high by 130 wide in
            // pixels; a position outside 0 to 4 returns the inflated view unstyled.
            textView.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.checkbox_three_style);
            imageView.getLayoutParams().height = 120;
            imageView.getLayoutParams().width = 130;
        } else if (position == 3) {
            textView.setText(R.string.setting);
            imageView.setImageResource(R.drawable.checkbox_setting_style);
        } else if (position == 4) {
            textView.setText(R.string.my);
            imageView.setImageResource(R.drawable.checkbox_tree_style);
        }
        return tabView;
    }

    private void showFragment() {
        FragmentTransaction trans = manager.beginTransaction();
        // Only the first fragment is added here. The others are added by switchFragment the first
        // time their tab is chosen.
        trans.add(R.id.fram_container, mFragments.get(0));
        trans.show(mFragments.get(0));
        trans.commit();
    }

    /**
     * Shows the fragment at position and hides the one at mCurrentPosition; when both are the same
     * the hide follows the show, leaving it hidden.
     */
    private void switchFragment(int position) {
        FragmentTransaction trans = manager.beginTransaction();
        Fragment presentFragment = mFragments.get(position);
        // Adding only when not yet added keeps each instance in the container once; later
        // selections just show it again with its state intact.
        if (!presentFragment.isAdded()) {
            trans.add(R.id.fram_container, presentFragment);
        }
        trans.show(presentFragment);
        trans.hide(mFragments.get(mCurrentPosition));
        trans.commit();
    }

    public static void setTabPos(){
        // Selecting tab 1 fires the listener set in initView, which switches to mFragments.get(1);
        // mTab must already have been set by initView.
        mTab.getTabAt(1).select();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(PushMessageReceiver.count != 0){//判断 未读条数是否为0
            //重置 数字
            PushMessageReceiver.count = 0;
            //设置 角标数字
            BadgeUtils.setCount( PushMessageReceiver.count,MyApp.getContext());
        }
    }

}
