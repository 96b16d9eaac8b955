/*
 * Requests a history list with no parameters and shows it in a vertical list. Tapping an entry
 * opens TuiJianXiangQiangActivity with that entry's id as the string extra "id". The presenter
 * delivers the response text in data[0] and the request tag in data[1]. Only the YUEDULISHI tag is
 * handled, and an empty response text leaves the list without an adapter. The back icon finishes
 * the activity.
 */
package com.example.chinaconsultation.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.adapter.YueDuLiShiRvAdapter;
import com.example.chinaconsultation.bean.ShouYeLieBiaoBean;
import com.example.chinaconsultation.bean.YueDuLiShiBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.utils.MyApp;
import com.example.chinaconsultation.utils.PayPopupWindow;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperienceActivity extends BaseActivity implements IView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bianji_break)
    ImageView bianjiBreak;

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
        // Attach runs before the post so the response can be delivered back to this view.
        mPresenter.attach(this, mModel);

        Map<String, String> map = new HashMap<>();
        // The empty map sends the request with no parameters.
        mPresenter.postData(Apiconfig.YUEDULISHI, Apiconfig.YUEDULISHI, contents.YUEDULISHI, map);
    }


    @OnClick(R.id.bianji_break)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(int what, Object[] data) {

        String s = (String) data[0];
        // The tag echoes the second argument of postData and selects which response this is.
        int type = (int) data[1];

        Gson gson = new Gson();

        if (type == Apiconfig.YUEDULISHI) {

            // An empty response text skips parsing, so on the first load the list stays without an
            // adapter.
            if (!s.isEmpty()) {
                YueDuLiShiBean yueDuLiShiBean = gson.fromJson(s, YueDuLiShiBean.class);

                // The adapter is built with the application context from MyApp, not this activity.
                YueDuLiShiRvAdapter yueDuLiShiRvAdapter = new YueDuLiShiRvAdapter(MyApp.getContext(), yueDuLiShiBean.getData());
                rv.setLayoutManager(new LinearLayoutManager(this));
                rv.setAdapter(yueDuLiShiRvAdapter);
                yueDuLiShiRvAdapter.notifyDataSetChanged();
                yueDuLiShiRvAdapter.setOnItemClicket(new YueDuLiShiRvAdapter.onItemClicket() {
                    @Override
                    public void onClicketon(View view, int id, int position) {
                        Intent intent = new Intent(MyApp.getContext(), TuiJianXiangQiangActivity.class);
                        // The numeric id is sent as a string by concatenation; for example, id 42
                        // becomes "42".
                        intent.putExtra("id", "" + id);
                        startActivity(intent);
                    }
                });

            }

        }


    }

    @Override
    public void onError(Throwable throwable) {

    }


    private void pop(List<ShouYeLieBiaoBean.DataBean> dataBeans, int position) {

        PayPopupWindow payPopupWindow = new PayPopupWindow((Activity) MyApp.getContext(), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });


        View view1 = LayoutInflater.from(MyApp.getContext()).inflate(R.layout.pay_item, null);

        TextView price = view1.findViewById(R.id.price);
        TextView balance = view1.findViewById(R.id.balance);

        price.setText("" + dataBeans.get(position).getPay_money());




        //显示窗口
        payPopupWindow.showAtLocation(view1,
                Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
    }


    @Override
    protected void activityRunUi() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_experience;
    }
}
