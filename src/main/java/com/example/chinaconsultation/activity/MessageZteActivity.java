/*
 * Message screen with two tabs, system announcements and notices. Each tab is backed by a fragment
 * in a ViewPager that the TabLayout follows. Views are bound through ButterKnife annotations, and
 * the back image closes the activity. The presenter callbacks are empty, so this screen handles no
 * request results itself.
 */
package com.example.chinaconsultation.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.adapter.TwoTabadapter;
import com.example.chinaconsultation.fragment.AppraiseFragment;
import com.example.chinaconsultation.fragment.SystemNoticeFragment;

import java.util.ArrayList;

//消息通知界面
public class MessageZteActivity extends BaseActivity implements IView {

    @BindView(R.id.bianji_break)
    ImageView bianjiBreak;
    @BindView(R.id.tb_message)
    TabLayout tbMessage;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;

    @Override
    protected TestIModel getModel() {
        return new TestIModel();
    }

    @Override
    protected void activityRunUi() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSuccess(int requestCode, Object[] result) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_zte;
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    protected void initView() {
        // titles and fragments are paired by index, so both lists must keep the same order and
        // length.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("系统公告");
        titles.add("通知");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new SystemNoticeFragment( ));  //系统公告列表
        fragments.add(new AppraiseFragment());   //通知
        TwoTabadapter twoTabadapter = new TwoTabadapter(getSupportFragmentManager(), fragments, titles);
        vpMessage.setAdapter(twoTabadapter);
        // This runs after setAdapter so the tabs are built from the adapter that was just set.
        tbMessage.setupWithViewPager(vpMessage);

    }

    @OnClick(R.id.bianji_break)
    public void onViewClicked() {
        finish();
    }
}
