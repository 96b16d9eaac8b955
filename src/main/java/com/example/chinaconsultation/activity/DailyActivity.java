/*
 * Shows the items for the category id passed in the intent and runs a pay flow for items that are
 * not free. Start-up and each resume post the list request, and start-up also posts the profile
 * request with the stored uuid; both replies come back through onSuccess, told apart by the type
 * in obj[1]. A click on an item with isPay 0 opens the detail screen; any other click stores
 * payPosition and asks for the profile again, and that profile reply calls pop to show the price
 * and balance. The pay button posts the purchase request, and its reply opens the detail screen
 * for contentId and closes the popup.
 */
package com.example.chinaconsultation.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.adapter.OneFragmentItemRvAdapter;
import com.example.chinaconsultation.bean.GeRenZhongXinBean;
import com.example.chinaconsultation.bean.RegisterBean;
import com.example.chinaconsultation.bean.ShouYeLieBiaoBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.utils.MyApp;
import com.example.chinaconsultation.utils.SharedUtils;
import com.google.gson.Gson;
import com.yiyatech.utils.ext.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the latest replies in fields: data and adapter are replaced on each list reply that has
 * data, geRenZhongXinBean on each profile reply, and sdata only on a profile reply with status
 * 200.
 */
public class DailyActivity extends BaseActivity implements IView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab_title)
    TextView tabTitle;
    @BindView(R.id.recy_ss)
    RecyclerView recySs;
    /**
     * Category id from the intent extra "id", 0 when the extra is absent; it is sent as cid in
     * every list request.
     */
    private int id;
    private List<ShouYeLieBiaoBean.DataBean> data;
    private OneFragmentItemRvAdapter adapter;
    /**
     * Id of the item that pop last showed; the purchase reply reads it to open that item's detail
     * screen.
     */
    private int contentId;
    private GeRenZhongXinBean geRenZhongXinBean;
    /**
     * Replaced on each pop call, so the purchase reply dismisses whichever popup is current.
     */
    private PopupWindow popupWindow;
    private GeRenZhongXinBean.DataBean sdata;
    private String uuid;
    // position of the item waiting for the pay popup, -1 when none
    private int payPosition = -1;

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

        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        String title = intent.getStringExtra("title");
        // Concatenating with "" turns a missing title into the text "null" instead of passing null
        // to setText.
        tabTitle.setText(title + "");


        // Attaches this activity and the model before the first postData below.
        mPresenter.attach(this, mModel);
        // Asks for page 1 with up to 15 items for the category; cid goes as an int while page and
        // limit go as strings.
        Map<String, Object> map = new HashMap<>();
        map.put("cid", id);
        map.put("page", "1");
        map.put("limit", "15");
        mPresenter.postData(Apiconfig.SHOUYELIEBIAO, Apiconfig.SHOUYELIEBIAO, contents.SHOUYELIEBIAOURL, map);
        //调用接口
        // Falls back to "1" when no uuid is stored under "zidong".
        uuid = SharedUtils.getValue(DailyActivity.this, "zidong", "uuid", "1");
        // The profile reply stores sdata, so the balance is already known when the first pay popup
        // is needed.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("unique_phone", uuid);
        mPresenter.postData(Apiconfig.GERENZHONGXIN, Apiconfig.GERENZHONGXIN, contents.GERENZHONGXINURL, map1);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posts the same page 1 request on every resume, so the list is loaded again when the user
        // comes back from another screen.
        Map<String, Object> map = new HashMap<>();
        map.put("cid", id);
        map.put("page", "1");
        map.put("limit", "15");
        mPresenter.postData(Apiconfig.SHOUYELIEBIAO, Apiconfig.SHOUYELIEBIAO, contents.SHOUYELIEBIAOURL, map);

    }

    @Override
    protected void activityRunUi() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_daily;
    }

    @Override
    public void onSuccess(int what, Object[] obj) {
        // obj[0] is the reply body as a JSON string.
        String json = (String) obj[0];
        // obj[1] carries the request type passed to postData; SHOUYELIEBIAO is the list reply,
        // GERENZHONGXIN the profile reply and CHONGZHI the purchase reply; any other value is ignored.
        int type = (int) obj[1];
        Gson gson = new Gson();
        switch (type) {
            case Apiconfig.SHOUYELIEBIAO:
                // An empty reply, or one without data such as an error status, leaves the previous
                // adapter and data in place.
                if (!json.isEmpty()) {
                    ShouYeLieBiaoBean shouYeLieBiaoBean = gson.fromJson(json, ShouYeLieBiaoBean.class);
                    if (shouYeLieBiaoBean.getData() == null) {
                        break;
                    }
                    // data is replaced, not appended, since every list request asks for page 1.
                    data = shouYeLieBiaoBean.getData();
                    Log.d("Success: ", data.toString());
                    //刷新适配器
                    adapter = new OneFragmentItemRvAdapter(this, data);
                    recySs.setLayoutManager(new LinearLayoutManager(this));
                    recySs.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    adapter.setOnItemClicket(new OneFragmentItemRvAdapter.onItemClicket() {
                        @Override
                        public void onClicketon(View view, int id, int isPay, int position) {
                            // isPay == 0 opens the detail screen with the id as a string; any other
                            // value first fetches the profile so the balance shown in the popup is
                            // current.
                            if (isPay == 0) {
                                Intent intent1 = new Intent(DailyActivity.this, TuiJianXiangQiangActivity.class);
                                intent1.putExtra("id", id + "");
                                startActivity(intent1);
                            } else {
                                //调用接口
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("unique_phone", uuid);
                                mPresenter.postData(Apiconfig.GERENZHONGXIN, Apiconfig.GERENZHONGXIN, contents.GERENZHONGXINURL, map1);
                                // The next profile reply with status 200 uses this position to
                                // open the popup and then resets it to -1.
                                payPosition = position;
                            }
                        }
                    });
                }
                break;
            case Apiconfig.GERENZHONGXIN:

                geRenZhongXinBean = gson.fromJson(json, GeRenZhongXinBean.class);
                // Status 200 stores the profile; any other status shows the message, opens the
                // login screen, clears the "zidong" store that holds the uuid and closes this
                // screen.
                if (geRenZhongXinBean.getStatus() == 200) {
                    sdata = geRenZhongXinBean.getData();
                    // A reply to the start-up profile request finds payPosition at -1 unless an
                    // item was clicked, so it only stores sdata and shows no popup.
                    if (payPosition != -1) {
                        pop(payPosition);
                        payPosition = -1;
                    }
                } else {
                    ToastUtils.show(MyApp.getContext(), geRenZhongXinBean.getMsg());
                    Intent intent = new Intent(DailyActivity.this, LoginActivity.class);
                    startActivity(intent);
                    SharedUtils.clearValue(DailyActivity.this, "zidong");
                    finish();
                }

                break;
            case Apiconfig.CHONGZHI:
                // Only the status and msg of the purchase reply are read.
                RegisterBean payBean = gson.fromJson(json, RegisterBean.class);
                // A purchase the server refused shows its message and opens nothing.
                if (payBean.getStatus() != 200) {
                    ToastUtils.show(MyApp.getContext(), payBean.getMsg());
                    popupWindow.dismiss();
                    break;
                }
                // On status 200 the detail screen opens for contentId as a string, for example 7
                // becomes "7".
                Intent intent = new Intent(DailyActivity.this, TuiJianXiangQiangActivity.class);
                intent.putExtra("id", contentId + "");
                startActivity(intent);
                popupWindow.dismiss();
                break;
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds a full-screen pay popup for the given list position, showing its price and the balance from
     * sdata; requires that the profile reply has already set sdata.
     */
    private void pop(int position) {
        // contentId is taken here so that the later purchase reply knows which item to open.
        ShouYeLieBiaoBean.DataBean dataBean = adapter.mList.get(position);
        contentId = dataBean.getId();
        View view = View.inflate(DailyActivity.this, R.layout.pay_item, null);
        // MATCH_PARENT in both directions makes the popup cover the whole screen, and it takes
        // focus so it receives key and touch input.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        TextView price = view.findViewById(R.id.price);
        TextView balance = view.findViewById(R.id.balance);
        ImageView pay = view.findViewById(R.id.pay);
        ImageView back = view.findViewById(R.id.back);
        // Shows the item's getPay_money and sdata's getStudy_point, for example a price of 10 and
        // a balance of 25.
        price.setText("价格:" + dataBean.getPay_money() + "学点");
        balance.setText("余额:" + sdata.getStudy_point() + "学点");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭弹窗
                popupWindow.dismiss();
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a balance of 25 and a price of 10 the purchase request is posted with price
                // and study_point both set to 10 and pay_type "3"; with a balance of 5 a toast is
                // shown, ChongzhiActivity opens and the popup closes.
                if (geRenZhongXinBean.getData().getStudy_point() >= data.get(position).getPay_money()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("price", data.get(position).getPay_money());
                    map.put("content_id", data.get(position).getId());
                    map.put("study_point", data.get(position).getPay_money());
                    map.put("pay_type", "3");
                    // The popup stays open while the request runs; the purchase reply dismisses
                    // it.
                    mPresenter.postData(Apiconfig.CHONGZHI, Apiconfig.CHONGZHI, contents.CHONGZHI, map);
                } else {
                    Toast.makeText(MyApp.getContext(), "余额不足，请充值", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(DailyActivity.this, ChongzhiActivity.class);
                    startActivity(intent);
                    popupWindow.dismiss();
                }
            }
        });

    }
}
