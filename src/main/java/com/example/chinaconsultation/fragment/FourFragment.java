/*
 * Shows the home screen's column tabs. initView posts a column-list request, and onSuccess merges
 * the server list with the selected and unselected lists saved through SharedPrefrenceUtils,
 * stores the result and builds one TuiJianfragment2 page per selected column in the ViewPager.
 * mDataOne and mDataTwo hold the selected and unselected columns; the reply handler, the editor
 * launch and the editor's result all share them, and the result also rebuilds the pager. The
 * sign-in button runs a two-step exchange through the same onSuccess switch: a status request,
 * then a sign-in request only when the status is not 1.
 */
package com.example.chinaconsultation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CollectionUtils;
import com.example.chinaconsultation.MVP.M.IModel;
import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.activity.EditProgramaActivity;
import com.example.chinaconsultation.activity.SouSuoActivity;
import com.example.chinaconsultation.adapter.TwoTabadapter2;
import com.example.chinaconsultation.bean.QianDaoBean;
import com.example.chinaconsultation.bean.ShouYeLanMuBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.utils.SharedPrefrenceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */
public class FourFragment extends Basefragment implements IView {
    @BindView(R.id.sousuo)
    LinearLayout sousuo;
    /**
     * Looked up by hand in initView, not bound, so unbind leaves this and the pager set.
     */
    public TabLayout mTwoTablayout;
    private ViewPager mTwoViewpager;
    private static final String TAG = "dsubjhcds";
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.edit_programa)
    ImageView editPrograma;
    Unbinder unbinder;
    /**
     * The column list from the latest request SHOUYELANMU2 reply; it is replaced on every reply.
     */
    private List<ShouYeLanMuBean.DataBean> allData;
    /**
     * Selected columns: each becomes one tab, in list order, and the list is sent to the edit
     * screen as the "select" extra, so its entries must be Parcelable.
     */
    private ArrayList<ShouYeLanMuBean.DataBean> mDataOne = new ArrayList<>();
    /**
     * Columns not shown as tabs; sent to the edit screen as the "unselect" extra.
     */
    private ArrayList<ShouYeLanMuBean.DataBean> mDataTwo = new ArrayList<>();
    /**
     * Scratch list for the merge in onSuccess: columns found in only one of the server list and
     * the saved selection.
     */
    private List<ShouYeLanMuBean.DataBean> iteratorList = new ArrayList<ShouYeLanMuBean.DataBean>();
    /**
     * Scratch list for the merge: columns found in only one of the server list and the saved
     * unselected list, minus those found only in the saved unselected list.
     */
    private List<ShouYeLanMuBean.DataBean> iteratorList2 = new ArrayList<ShouYeLanMuBean.DataBean>();

    @Override
    protected IModel getModel() {
        return new TestIModel();
    }

    @Override
    protected int getLayout() {
        return R.layout.four_fragment;
    }

    @Override
    protected void initView(View view) {
        mTwoTablayout = view.findViewById(R.id.two_tablayout);
        mTwoViewpager = view.findViewById(R.id.two_viewpager);
        mPresenter.attach(this, getModel());
        HashMap params = new HashMap<>();
        // Request SHOUYELANMU2 loads the column list; its reply drives the case SHOUYELANMU2 branch of onSuccess.
        mPresenter.postData(Apiconfig.SHOUYELANMU2, Apiconfig.SHOUYELANMU2, contents.SHOUYELANMUURL2, params);
        // Restyles a tab's title when it gains or loses selection. The lookup relies on the tab
        // strip being the TabLayout's first child and on each tab view holding its TextView at
        // index 1; any other tab view layout makes these casts fail.
        mTwoTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //得到当前的Tab
                TextView tabText = (TextView) ((LinearLayout) ((LinearLayout) mTwoTablayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                tabText.setTextAppearance(getActivity(), R.style.MyTabLayoutTextSelect);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未被选择的
                TextView tabText = (TextView) ((LinearLayout) ((LinearLayout) mTwoTablayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                tabText.setTextAppearance(getActivity(), R.style.MyTabLayoutText);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //被选择后 如果再次选中
            }
        });
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public void onSuccess(int requestCode, Object[] result) {
        // result[0] is the reply body and result[1] the request type; the switch uses that type
        // and ignores requestCode.
        String json = (String) result[0];
        int type = (int) result[1];
        Gson gson = new Gson();
        switch (type) {
            case Apiconfig.QIANDAOSTAUE:
                // An empty body skips the status check, so no sign-in request follows.
                if ( !json.isEmpty() ) {
                    //判断签到状态
                    QianDaoBean qianDaoBean = gson.fromJson(json, QianDaoBean.class);
                    // A status of 1 means the user has already signed in today; any other value
                    // posts QIANDAOYES, whose reply shows the success toast below.
                    if (qianDaoBean.getData().getNow_status() == 1) {
                        Toast.makeText(getContext(), "今日已签到", Toast.LENGTH_SHORT).show();
                    } else {
                        HashMap params = new HashMap<>();
                        mPresenter.postData(Apiconfig.QIANDAOYES, Apiconfig.QIANDAOYES, contents.QIANDAOYES, params);
                    }
                }
                break;
            case Apiconfig.QIANDAOYES:
                // Any QIANDAOYES reply counts as success; its body is not read.
                Toast.makeText(getContext(), "签到成功，奖励一学点", Toast.LENGTH_SHORT).show();
                break;

            case Apiconfig.SHOUYELANMU2:
                ShouYeLanMuBean shouYeLanMuBean = gson.fromJson(json, ShouYeLanMuBean.class);
                Log.d(TAG, "onSuccess:  " + shouYeLanMuBean.toString());
                allData = shouYeLanMuBean.getData();
                // flag marks that a selection was saved before; both saved lists are JSON arrays
                // of DataBean.
                boolean flag = SharedPrefrenceUtils.getBoolean(getActivity(), "flag");
                String selectdata = SharedPrefrenceUtils.getString(getActivity(), "classifylist_selectdata");
                String unselectdata = SharedPrefrenceUtils.getString(getActivity(), "classifylist_unselectdata");
                // First run, or a saved empty selection: every server column becomes selected, and
                // the unselected list is stored as an empty array, replacing any earlier one.
                if (!flag || selectdata.equals("[]")) {
                    String select = gson.toJson(allData);
                    //保存数据
                    SharedPrefrenceUtils.saveBoolean(getActivity(), "flag", true);
                    SharedPrefrenceUtils.saveString(getActivity(), "classifylist_selectdata", select);
                    SharedPrefrenceUtils.saveString(getActivity(), "classifylist_unselectdata", "[]");
                    //默认填充数据
                    mDataOne.addAll(allData);
                } else {
                    /*
                     * 在新获取的栏目有增删改时本地已保存的数据也要变化
                     * 如果新栏目比本地数据多  取两个数组的交集 , 然后并集 得到两个数组中不同的项
                     * 如果新数组比本地数据少  那么其他地方已将不存在的栏目删除
                     *
                     * */
                    Type listType = new TypeToken<List<ShouYeLanMuBean.DataBean>>() {
                    }.getType();
                    List<ShouYeLanMuBean.DataBean> select = gson.fromJson(selectdata, listType);
                    List<ShouYeLanMuBean.DataBean> unSelectdata = gson.fromJson(unselectdata, listType);
                    mDataOne.addAll(select);
                    mDataTwo.addAll(unSelectdata);
                    // Merge traced with server [A,B,C], saved selected [A,D] and saved unselected
                    // [B]. This loop fills iteratorList with {B,C,D}. Its intersection with the
                    // selection is {D}, so D, which the server no longer sends, leaves mDataOne,
                    // leaving [A].
                    for (ShouYeLanMuBean.DataBean p : (Collection<ShouYeLanMuBean.DataBean>) CollectionUtils.disjunction(allData, select)) {
                        iteratorList.add(p);
                    }
                    for (ShouYeLanMuBean.DataBean p : (Collection<ShouYeLanMuBean.DataBean>) CollectionUtils.intersection(select, iteratorList)) {
                        mDataOne.remove(p);
                    }
                    // Continuing the trace: iteratorList2 gets {A,C}. A saved unselected column
                    // that the server no longer sends would appear in both lists; it is then
                    // dropped from iteratorList2 and mDataTwo. In the trace there is none.
                    for (ShouYeLanMuBean.DataBean p : (Collection<ShouYeLanMuBean.DataBean>) CollectionUtils.disjunction(allData, unSelectdata)) {
                        iteratorList2.add(p);
                    }
                    for (ShouYeLanMuBean.DataBean p : (Collection<ShouYeLanMuBean.DataBean>) CollectionUtils.intersection(unSelectdata, iteratorList2)) {
                        iteratorList2.remove(p);
                        mDataTwo.remove(p);
                    }

                    // Columns in only one of mDataOne [A] and iteratorList2 {A,C} are added as
                    // unselected. Here that is C, so a column new on the server lands in mDataTwo,
                    // giving [B,C], instead of becoming a tab.
                    for (ShouYeLanMuBean.DataBean p : (Collection<ShouYeLanMuBean.DataBean>) CollectionUtils.disjunction(mDataOne, iteratorList2)) {
                        mDataTwo.add(p);
                    }
                    // Stores the merged lists so the next reply merges against them.
                    saveLocalData();
                }
                ArrayList<String> tabTitles = new ArrayList<>();
                ArrayList<Fragment> tabFragments = new ArrayList<>();
                // One page per selected column, built from its id; titles and fragments share the
                // same indexes.
                for (int i = 0; i < mDataOne.size(); i++) {
                    tabTitles.add(mDataOne.get(i).getTitle());
                    tabFragments.add(new TuiJianfragment2(mDataOne.get(i).getId()));
                }
                // Pages live inside this fragment, so they use the child fragment manager.
                // setupWithViewPager then recreates the tabs from the adapter's titles.
                TwoTabadapter2 twoTabadapter = new TwoTabadapter2(getChildFragmentManager(), tabFragments, tabTitles);
                mTwoViewpager.setAdapter(twoTabadapter);
                mTwoTablayout.setupWithViewPager(mTwoViewpager);
                break;
        }
    }

    @Override
    public void onError(Throwable ex) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Calls unbind when a binding is stored, which clears the bound views and their click
     * listeners.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.qiandao, R.id.edit_programa, R.id.sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qiandao:
                //获取签到状态
                HashMap params = new HashMap<>();
                mPresenter.postData(Apiconfig.QIANDAOSTAUE, Apiconfig.QIANDAOSTAUE, contents.QIANDAOSTAUE, params);
                break;
            // Opens the editor with both lists; onActivityResult matches its reply by request code
            // 111.
            case R.id.edit_programa:
                Intent intent = new Intent(getActivity(), EditProgramaActivity.class);
                intent.putParcelableArrayListExtra("select", mDataOne);
                intent.putParcelableArrayListExtra("unselect", mDataTwo);
                startActivityForResult(intent, 111);
                break;
            case R.id.sousuo:
                //转到搜索Activity
                startActivity(new Intent(getActivity(), SouSuoActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK reply to the editor launch is handled. The reply must carry the onelist and
        // twolist extras; position defaults to 0 and chooses which tab is selected after the
        // rebuild.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            List<ShouYeLanMuBean.DataBean> selectList = data.getParcelableArrayListExtra("onelist");
            ArrayList<ShouYeLanMuBean.DataBean> unselectList = data.getParcelableArrayListExtra("twolist");
            int position = data.getIntExtra("position", 0);

            // Rebuilds the pages from the edited selection in the same way as onSuccess.
            ArrayList<String> tabTitles = new ArrayList<>();
            ArrayList<Fragment> tabFragments = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                tabTitles.add(selectList.get(i).getTitle());
                tabFragments.add(new TuiJianfragment2(selectList.get(i).getId()));
            }

            //编辑项发生变化后更新tablayout  viewpager中的内容
            TwoTabadapter2 twoTabadapter = new TwoTabadapter2(getChildFragmentManager(), tabFragments, tabTitles);
            mTwoViewpager.setAdapter(twoTabadapter);
            mTwoTablayout.setupWithViewPager(mTwoViewpager);
            mTwoTablayout.getTabAt(position).select();

            // Replaces the shared lists so the next editor launch starts from this selection.
            mDataOne.clear();
            mDataOne.addAll(selectList);
            mDataTwo.clear();
            mDataTwo.addAll(unselectList);
        }
    }

    /**
     * 保存编辑后数据
     */
    private void saveLocalData() {
        // Overwrites both saved lists with mDataOne and mDataTwo as JSON; the saved flag is left
        // unchanged.
        Gson gson = new Gson();
        String selectJson = gson.toJson(mDataOne);
        String unselectJson = gson.toJson(mDataTwo);

        SharedPrefrenceUtils.saveString(getActivity(), "classifylist_selectdata", selectJson);
        SharedPrefrenceUtils.saveString(getActivity(), "classifylist_unselectdata", unselectJson);

    }
}
