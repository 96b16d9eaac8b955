/*
 * Favourites screen: it builds three tabs with one fragment each and places them in a pager whose
 * tab strip follows the pages, and the back icon closes the screen. No server request is made
 * here, so onSuccess and onError have nothing to do.
 */
package com.example.chinaconsultation.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.adapter.TwoTabadapter;
import com.example.chinaconsultation.fragment.ShouCangment;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class ShouCangActivity extends BaseActivity implements IView {

    @BindView(R.id.bianji_break)
    ImageView bianjiBreak;
    @BindView(R.id.shoucang_tablayout)
    XTabLayout shoucangTablayout;
    @BindView(R.id.shoucang_viewpager)
    ViewPager shoucangViewpager;
    private ArrayList<String> tabList;

    @Override
    protected void activityRunUi() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shou_cang;
    }

    @Override
    protected TestIModel getModel() {
        return new TestIModel();
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();

    }

    @Override
    protected void initView() {
        mPresenter.attach(this,getModel());
        // The tab order fixes the fragment argument below: titles at indexes 0, 1 and 2 pair with
        // fragments built with 1, 2 and 3.
        tabList = new ArrayList<>();
        tabList.add("文章");
        tabList.add("视频");
        tabList.add("语音");
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabList.size(); i++) {

            // The argument is the index plus one, so the article tab gets ShouCangment(1) and the
            // voice tab gets ShouCangment(3).
            fragments.add(new ShouCangment(i+1));

        }
        // The adapter takes the fragment list and the title list in the same order, so both lists
        // must keep the same length.
        TwoTabadapter adapter = new TwoTabadapter(getSupportFragmentManager(),fragments,tabList);
        shoucangViewpager.setAdapter(adapter);
        // This must run after setAdapter, because the tab layout reads its tabs from the pager's
        // adapter.
        shoucangTablayout.setupWithViewPager(shoucangViewpager);

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSuccess(int requestCode, Object[] obj) {

    }

    /**
     * Only the back icon is wired here; tapping it finishes the activity.
     */
    @OnClick({R.id.bianji_break})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bianji_break:
                finish();
                break;
        }
    }
}
