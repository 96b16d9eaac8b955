/*
 * Shows one list of saved items in a RecyclerView; which list depends on the type passed to the
 * constructor. Setup sends a single SHOUCANGWENZHANG request with that type, and onSuccess parses
 * the reply, fills the list and makes each row open the article detail screen by its content id.
 */
package com.example.chinaconsultation.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.chinaconsultation.MVP.M.IModel;
import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.activity.TuiJianXiangQiangActivity;
import com.example.chinaconsultation.adapter.ShouCangWenZhangAdapter;
import com.example.chinaconsultation.adapter.YueDuLiShiRvAdapter;
import com.example.chinaconsultation.bean.ShouCangWenZhangBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lint is silenced because the fragment is made through a constructor that takes an argument, not
 * only the no-argument form.
 */
@SuppressLint("ValidFragment")
public class ShouCangment extends Basefragment implements IView {


    @BindView(R.id.tuijian_recycler)
    RecyclerView mTuiJianRecycler;
    private ShouCangWenZhangAdapter shouCangWenZhangAdapter;
    private int mType;
    Unbinder unbinder;

    /**
     * mType picks which list is asked for: 1 and 2 map to "1" and "2", and any other value maps to
     * "3".
     */
    public ShouCangment(int mType) {

        this.mType = mType;
    }

    @Override
    protected int getLayout() {
        return R.layout.shoucang_fragment;
    }

    @Override
    protected void initView(View view) {

        // Looked up by hand here, so the field is set even without a ButterKnife bind call.
        mTuiJianRecycler = view.findViewById(R.id.tuijian_recycler);

        mPresenter.attach(this, getModel());
        if (mType == 1) {
            Map<String, Object> map9 = new HashMap<>();
            map9.put("type", "1");
            mPresenter.postData(Apiconfig.SHOUCANGWENZHANG, Apiconfig.SHOUCANGWENZHANG, contents.SHOUCANGWENZHANG, map9);
        } else if (mType == 2) {
            Map<String, Object> map9 = new HashMap<>();
            map9.put("type", "2");
            mPresenter.postData(Apiconfig.SHOUCANGWENZHANG, Apiconfig.SHOUCANGWENZHANG, contents.SHOUCANGWENZHANG, map9);
        } else {
            Map<String, Object> map9 = new HashMap<>();
            map9.put("type", "3");
            mPresenter.postData(Apiconfig.SHOUCANGWENZHANG, Apiconfig.SHOUCANGWENZHANG, contents.SHOUCANGWENZHANG, map9);
        }


    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    protected IModel getModel() {
        return new TestIModel();
    }

    @Override
    public void onSuccess(int requestCode, Object[] args) {
        String json = (String) args[0];
        int type = (int) args[1];
        Gson gson = new Gson();
        // Only SHOUCANGWENZHANG answers are handled, and any other kind is ignored.
        if (type == Apiconfig.SHOUCANGWENZHANG) {
            ShouCangWenZhangBean shouCangWenZhangBean = gson.fromJson(json, ShouCangWenZhangBean.class);
            List<ShouCangWenZhangBean.DataBean> data = shouCangWenZhangBean.getData();
            // A null or empty list leaves the RecyclerView without an adapter, so nothing shows.
            if (data != null && data.size() > 0) {
                shouCangWenZhangAdapter = new ShouCangWenZhangAdapter(getContext(), data);
                mTuiJianRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                mTuiJianRecycler.setAdapter(shouCangWenZhangAdapter);
            }
            // The click listener is attached only when an adapter exists, which can be one made
            // from an earlier reply.
            if (shouCangWenZhangAdapter != null) {
                shouCangWenZhangAdapter.setOnItemClicket(new YueDuLiShiRvAdapter.onItemClicket() {
                    @Override
                    public void onClicketon(View v, int contentId, int position) {
                        Intent intent=new Intent(getContext(), TuiJianXiangQiangActivity.class);
                        intent.putExtra("id",contentId+"");
                        startActivity(intent);
                    }
                });
            }
        }

    }

    /**
     * A failed request changes nothing, so the list stays as it was.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
