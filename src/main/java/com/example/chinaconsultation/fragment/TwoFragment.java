/*
 * Builds one tab and page per selected column. The column list comes from the server, is merged
 * with the selected and unselected lists saved in the config preferences, saved back, and turned
 * into TuiJianfragment pages. The edit button sends both lists to EditProgramaActivity2 for a
 * result, and a RESULT_OK reply replaces the lists held here and rebuilds the tabs.
 */
package com.example.chinaconsultation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.chinaconsultation.MVP.M.IModel;
import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.activity.EditProgramaActivity2;
import com.example.chinaconsultation.adapter.TwoTabadapter;
import com.example.chinaconsultation.bean.ShouYeLanMuBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.utils.SharedPrefrenceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 栏目分类：选中的栏目各成一页
 */
public class TwoFragment extends Basefragment implements IView {
    private TabLayout mTablayout;
    private ViewPager mViewpager;
    /**
     * Selected columns, one tab each, and the remaining unselected ones; both are handed to the
     * editor and replaced by its result.
     */
    private ArrayList<ShouYeLanMuBean.DataBean> mDataOne = new ArrayList<>();
    private ArrayList<ShouYeLanMuBean.DataBean> mDataTwo = new ArrayList<>();

    @Override
    protected IModel getModel() {
        return new TestIModel();
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.two_fragment;
    }

    @Override
    protected void initView(View view) {
        mTablayout = view.findViewById(R.id.two_tablayout);
        mViewpager = view.findViewById(R.id.two_viewpager);
        view.findViewById(R.id.edit_programa).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), EditProgramaActivity2.class);
            intent.putParcelableArrayListExtra("select", mDataOne);
            intent.putParcelableArrayListExtra("unselect", mDataTwo);
            // 111 is the request code onActivityResult checks.
            startActivityForResult(intent, 111);
        });
        mPresenter.attach(this, mModel);
        mPresenter.postData(Apiconfig.SHOUYELANMU, Apiconfig.SHOUYELANMU, contents.SHOUYELANMUURL, new HashMap<>());
    }

    @Override
    public void onSuccess(int requestCode, Object[] result) {
        // The reply is parsed before its type is checked; a reply of another type or with a status
        // other than 200 leaves the tabs untouched.
        ShouYeLanMuBean bean = new Gson().fromJson((String) result[0], ShouYeLanMuBean.class);
        if ((int) result[1] != Apiconfig.SHOUYELANMU || bean.getStatus() != 200) {
            return;
        }
        List<ShouYeLanMuBean.DataBean> allData = bean.getData();
        Gson gson = new Gson();
        mDataOne.clear();
        mDataTwo.clear();
        // First run (flag2 unset, which reads as false) or an empty saved selection, which is also
        // what a missing key reads as: every server column becomes a tab and none is unselected.
        if (!SharedPrefrenceUtils.getBoolean(getActivity(), "flag2") || SharedPrefrenceUtils.getString(getActivity(), "selectdata").equals("[]")) {
            SharedPrefrenceUtils.saveBoolean(getActivity(), "flag2", true);
            mDataOne.addAll(allData);
        } else {
            // 本地保存的选中/未选中栏目只留服务端仍有的，服务端新增的栏目归入未选中
            List<ShouYeLanMuBean.DataBean> select = gson.fromJson(SharedPrefrenceUtils.getString(getActivity(), "selectdata"),
                    new TypeToken<List<ShouYeLanMuBean.DataBean>>() {
                    }.getType());
            List<ShouYeLanMuBean.DataBean> unselect = gson.fromJson(SharedPrefrenceUtils.getString(getActivity(), "unselectdata"),
                    new TypeToken<List<ShouYeLanMuBean.DataBean>>() {
                    }.getType());
            // contains compares with DataBean's equals. Example: the server has A, B, C, the saved
            // selection is [A, D] and the unselected list [B]; the loops give selected [A], since
            // D is gone, and unselected [B, C], since C is new.
            for (ShouYeLanMuBean.DataBean p : select) {
                if (allData.contains(p)) mDataOne.add(p);
            }
            for (ShouYeLanMuBean.DataBean p : unselect) {
                if (allData.contains(p)) mDataTwo.add(p);
            }
            for (ShouYeLanMuBean.DataBean p : allData) {
                if (!mDataOne.contains(p) && !mDataTwo.contains(p)) mDataTwo.add(p);
            }
        }
        // Writing back drops vanished columns from storage and keeps new ones as unselected for
        // the next load.
        SharedPrefrenceUtils.saveString(getActivity(), "selectdata", gson.toJson(mDataOne));
        SharedPrefrenceUtils.saveString(getActivity(), "unselectdata", gson.toJson(mDataTwo));
        showTabs(mDataOne);
    }

    private void showTabs(List<ShouYeLanMuBean.DataBean> list) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (ShouYeLanMuBean.DataBean p : list) {
            titles.add(p.getTitle());
            // Each page gets the id of the column it loads.
            fragments.add(new TuiJianfragment(p.getId()));
        }
        // A new adapter on each call replaces all pages, and setupWithViewPager rebuilds the tabs
        // from it, so an empty list leaves no tabs.
        mViewpager.setAdapter(new TwoTabadapter(getChildFragmentManager(), fragments, titles));
        mTablayout.setupWithViewPager(mViewpager);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            ArrayList<ShouYeLanMuBean.DataBean> selectList = data.getParcelableArrayListExtra("onelist");
            ArrayList<ShouYeLanMuBean.DataBean> unselectList = data.getParcelableArrayListExtra("twolist");
            // Tabs are rebuilt before getTabAt so the editor's position refers to the new tabs; a
            // position past the end gives null and no tab is selected.
            showTabs(selectList);
            TabLayout.Tab tab = mTablayout.getTabAt(data.getIntExtra("position", 0));
            if (tab != null) tab.select();
            // onSuccess merges from the preferences, not from these fields.
            mDataOne.clear();
            mDataOne.addAll(selectList);
            mDataTwo.clear();
            mDataTwo.addAll(unselectList);
        }
    }
}
