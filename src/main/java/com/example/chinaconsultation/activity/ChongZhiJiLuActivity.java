/*
 * Loads the first page of recharge records and shows them in a RecyclerView. initView attaches
 * this screen and the model to the presenter, then posts the page request. The reply reaches
 * onSuccess on the main thread, which parses it with Gson and either fills the list or shows the
 * server's message.
 */
package com.example.chinaconsultation.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.adapter.ChongZhiJiLuAdapter;
import com.example.chinaconsultation.bean.ChongZhiJiLuBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.google.gson.Gson;
import com.yiyatech.utils.ext.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the first page of recharge records (request CHONGZHIJIJU), 20 per page.
 */
public class ChongZhiJiLuActivity extends BaseActivity implements IView {

    @BindView(R.id.chongzhijilu_break)
    ImageView chongzhijiluBreak;
    @BindView(R.id.rv_chongzhijilu1)
    RecyclerView rvChongzhijilu1;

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
        // Must run before postData, because the presenter reaches both the model and this view
        // through what attach stores.
        mPresenter.attach(this, mModel);
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("limit", "20");
        // The same constant serves as the code and as the request type. The URL constant and the
        // map become params[0] and params[1].
        mPresenter.postData(Apiconfig.CHONGZHIJIJU, Apiconfig.CHONGZHIJIJU, contents.CHONGZHIJIJU, map);
    }

    @Override
    public void onSuccess(int what, Object[] data) {
        String s = (String) data[0];
        // data[1] is the request type that TestIModel boxed; it is unboxed here to pick out this
        // screen's reply.
        int type = (int) data[1];
        if (type == Apiconfig.CHONGZHIJIJU) {
            ChongZhiJiLuBean bean = new Gson().fromJson(s, ChongZhiJiLuBean.class);
            // Any status other than 200 leaves the list empty and shows the server's msg as a
            // toast.
            if (bean.getStatus() == 200) {
                rvChongzhijilu1.setLayoutManager(new LinearLayoutManager(this));
                rvChongzhijilu1.setAdapter(new ChongZhiJiLuAdapter(ChongZhiJiLuActivity.class, bean.getData()));
            } else {
                ToastUtils.show(this, bean.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    protected void activityRunUi() {

    }

    @Override
    protected int getLayout() {
        return R.layout.chongzhijilu_activity;
    }

    @OnClick(R.id.chongzhijilu_break)
    public void onViewClicked() {
        finish();
    }
}
