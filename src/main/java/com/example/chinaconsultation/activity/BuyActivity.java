/*
 * Loads and shows the list returned by request YIGOUMAI. initView attaches the presenter to this
 * view and mModel, then posts page 1 with limit 100. The reply comes back through onSuccess.
 * onSuccess parses the JSON into ShouYeLieBiaoBean. When the data list is non-empty, it builds a
 * new OneFragmentItemRvAdapter with a vertical LinearLayoutManager. Tapping an item whose isPay is
 * 0 opens TuiJianXiangQiangActivity with that item's id, and the back button finishes the screen.
 */
package com.example.chinaconsultation.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.adapter.OneFragmentItemRvAdapter;
import com.example.chinaconsultation.bean.ShouYeLieBiaoBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.utils.MyApp;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyActivity extends BaseActivity implements IView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.buy_rv)
    RecyclerView buyRv;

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

        // Attach runs before postData, so the presenter already holds this view and mModel when
        // the request is made.
        mPresenter.attach(this, mModel);
        Map<String, String> map = new HashMap<>();
        // Only page 1 is requested, with the limit parameter asking for up to 100 items in that
        // one page.
        map.put("page", "1");
        map.put("limit", "100");
        // The request code is echoed back as t[1]; onSuccess ignores any other code.
        mPresenter.postData(Apiconfig.YIGOUMAI, Apiconfig.YIGOUMAI, contents.YIGOUMAI, map);
    }

    @Override
    public void onSuccess(int resultCode, Object... t) {
        // t[0] is taken as the reply text and t[1] as the request code; either cast throws
        // ClassCastException if the presenter passes other types.
        String s = (String) t[0];
        int type = (int) t[1];
        Gson gson = new Gson();
        // An empty reply or a reply for another request code leaves the list untouched.
        if (type == Apiconfig.YIGOUMAI && !s.isEmpty()) {

            ShouYeLieBiaoBean shouYeLieBiaoBean = gson.fromJson(s, ShouYeLieBiaoBean.class);
            List<ShouYeLieBiaoBean.DataBean> data = shouYeLieBiaoBean.getData();
            // A null or empty data list sets no adapter, so the RecyclerView stays blank.
            if (data != null && data.size() > 0) {
                // Each matching reply builds a new adapter and layout manager, replacing whatever
                // the list showed before.
                OneFragmentItemRvAdapter adapter = new OneFragmentItemRvAdapter(MyApp.getContext(), data);
                buyRv.setLayoutManager(new LinearLayoutManager(MyApp.getContext()));
                buyRv.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                adapter.setOnItemClicket(new OneFragmentItemRvAdapter.onItemClicket() {
                    @Override
                    public void onClicketon(View view, int id, int isPay, int position) {
                        // Only isPay value 0 opens the detail screen; other values are
                        // ignored.
                        switch (isPay) {
                            case 0:
                                Intent intent = new Intent(MyApp.getContext(), TuiJianXiangQiangActivity.class);
                                // id is sent as a String extra under "id", e.g. 42 becomes
                                // "42".
                                intent.putExtra("id", id + "");
                                startActivity(intent);
                                break;
                        }

                    }
                });
            }
        }
    }

    @Override
    protected void activityRunUi() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_buy;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // The back button only finishes the activity; no request is cancelled here.
        finish();
    }

    /**
     * A failed request leaves the screen unchanged and shows nothing to the user.
     */
    @Override
    public void onError(Throwable throwable) {

    }
}
