/*
 * Search screen that lists matching content and runs a purchase flow for paid items through three
 * chained server replies. All replies arrive at onSuccess and are told apart by obj[1]. A search
 * reply (SOUSUO) builds a new list adapter. Tapping a free item opens its detail page, while
 * tapping a paid item requests the user's account data (GERENZHONGXIN) and remembers the item's
 * position. The account reply opens a pay popup through pop, which shows price and balance and
 * either posts the purchase (CHONGZHI) or sends the user to recharge, and a successful purchase
 * reply opens the detail page for the item stored by pop.
 */
package com.example.chinaconsultation.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 */

public class SouSuoActivity extends BaseActivity implements IView {

    @BindView(R.id.keyword)
    EditText keyword;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.rv_body)
    RecyclerView rvBody;
    /**
     * Read once in initView from the "zidong" store, "1" if absent, and sent as unique_phone in
     * the account request.
     */
    private String uuid;
    private int payPosition;
    private GeRenZhongXinBean.DataBean sdata;
    /**
     * The id of the item shown in the latest popup, read when the purchase reply arrives.
     */
    private int contentId;
    /**
     * The most recent pay popup; the CHONGZHI branch of onSuccess dismisses this one.
     */
    private PopupWindow popupWindow;
    /**
     * The last parsed account reply; pop and its pay button read the balance from it.
     */
    private GeRenZhongXinBean geRenZhongXinBean;
    private List<ShouYeLieBiaoBean.DataBean> data;
    /**
     * Replaced on every search reply that has data; pop indexes its list.
     */
    private OneFragmentItemRvAdapter mAdapter;

    @Override
    protected void activityRunUi() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sou_suo;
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
        // initView does not attach the presenter; onViewClicked does that before the first
        // request.
        uuid = SharedUtils.getValue(MyApp.getContext(), "zidong", "uuid", "1");

    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick({R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // The only check on the text is against null, so an empty keyword is still sent as
                // a search.
                String s = keyword.getText().toString();
                if (s != null) {
                    // The presenter is attached on every search, so no response can arrive
                    // before a search has been made.
                    mPresenter.attach(SouSuoActivity.this, mModel);
                    Map<String, Object> map = new HashMap<>();
                    map.put("keyword", s);
                    map.put("page", "1");
                    map.put("limit", "10");
                    // The first page of ten results is requested each time; case SOUSUO in onSuccess
                    // handles the result.
                    mPresenter.postData(Apiconfig.SOUSUO, Apiconfig.SOUSUO, contents.SOUSUO, map);

                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object[] obj) {
        String s = (String) obj[0];
        Gson gson = new Gson();
        // obj[0] holds the reply body as a string, and the cast unboxes the Integer request type
        // held in obj[1].
        int type = (int) obj[1];
        switch (type) {
            //搜索
            case Apiconfig.SOUSUO:
                // An empty body skips parsing and leaves the list as it was.
                if (!s.isEmpty()) {
                    ShouYeLieBiaoBean bean = gson.fromJson(s, ShouYeLieBiaoBean.class);
                    // A reply without data, such as an error status, keeps the previous results.
                    if (bean.getData() == null) {
                        break;
                    }
                    data = bean.getData();
                    Log.d("ccess: ", data.toString());
                    // A new adapter and layout manager replace the old ones on each reply, so the
                    // list shows only the latest page.
                    mAdapter = new OneFragmentItemRvAdapter(MyApp.getContext(), data);
                    rvBody.setLayoutManager(new LinearLayoutManager(MyApp.getContext()));
                    rvBody.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    // The listener belongs to this adapter, so its position refers to this result
                    // list.
                    mAdapter.setOnItemClicket(new OneFragmentItemRvAdapter.onItemClicket() {
                        @Override
                        public void onClicketon(View view, int id, int isPay, int position) {
                            if (isPay == 0) { //根据文章id进入详情
                                Intent intent = new Intent(MyApp.getContext(), TuiJianXiangQiangActivity.class);
                                // The id is passed as a string extra, so an id of 42 becomes "42".
                                intent.putExtra("id", id + "");
                                startActivity(intent);
                            } else {  //view为点击事件所在View的引用，这里无用
                                Map map = new HashMap<String, Object>();
                                map.put("unique_phone", uuid);
                                Log.e("--数值", " --" + map);
                                mPresenter.postData(Apiconfig.GERENZHONGXIN, Apiconfig.GERENZHONGXIN, contents.GERENZHONGXINURL, map);
                                // The index to use is saved before the reply to request GERENZHONGXIN arrives,
                                // because pop reads payPosition in case GERENZHONGXIN.
                                payPosition = position;
                            }

                        }
                    });
                }
                break;
            //个人信息
            case Apiconfig.GERENZHONGXIN:
                // The reply is parsed and stored even when its status is not 200, but the popup
                // opens only on 200.
                geRenZhongXinBean = gson.fromJson(s, GeRenZhongXinBean.class);
                if (geRenZhongXinBean.getStatus() == 200) {
                    sdata = geRenZhongXinBean.getData();
                    pop(payPosition);
                }
                break;
            case Apiconfig.CHONGZHI:
                RegisterBean payBean = gson.fromJson(s, RegisterBean.class);
                // A purchase the server refused shows its message and opens nothing.
                if (payBean.getStatus() != 200) {
                    Toast.makeText(MyApp.getContext(), payBean.getMsg(), Toast.LENGTH_SHORT).show();
                    popupWindow.dismiss();
                    break;
                }
                Intent intent = new Intent(MyApp.getContext(), TuiJianXiangQiangActivity.class);
                // After a successful purchase (CHONGZHI), the detail page opens for the id kept in pop,
                // and the popup is closed.
                intent.putExtra("id", contentId + "");
                startActivity(intent);
                popupWindow.dismiss();
                break;
        }
    }

    private void pop(int position) {
        // position is used as an index into the adapter list, so it must be within the current
        // results.
        ShouYeLieBiaoBean.DataBean dataBean = mAdapter.mList.get(position);
        // Stored for the CHONGZHI branch of onSuccess, which opens this item after payment.
        contentId = dataBean.getId();

        View inflate = View.inflate(this, R.layout.pay_item, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        // Being focusable lets the popup receive key input, so Back dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
        TextView price = inflate.findViewById(R.id.price);
        TextView balance = inflate.findViewById(R.id.balance);
        ImageView pay = inflate.findViewById(R.id.pay);
        ImageView back = inflate.findViewById(R.id.back);
        // With a price of 8, this label reads "价格:8学点".
        price.setText("价格:" + dataBean.getPay_money() + "学点");
        // The balance comes from geRenZhongXinBean, which onSuccess set just before calling pop.
        balance.setText("余额:" + geRenZhongXinBean.getData().getStudy_point() + "学点");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a balance of 10, a price of 8 posts the purchase and a price of 12 leads to
                // recharge; a balance equal to the price is enough.
                if (geRenZhongXinBean.getData().getStudy_point() >= dataBean.getPay_money()) {
                    Map map = new HashMap<>();
                    // price and study_point are both sent as the item's price, and pay_type is
                    // sent as "3".
                    map.put("price", dataBean.getPay_money());//金额
                    map.put("content_id", dataBean.getId());//文章id
                    map.put("study_point", dataBean.getPay_money());//使用学点
                    map.put("pay_type", "3");
                    // The popup stays open until the CHONGZHI reply dismisses it.
                    mPresenter.postData(Apiconfig.CHONGZHI, Apiconfig.CHONGZHI, contents.CHONGZHI, map);
                } else {
                    Toast.makeText(MyApp.getContext(), "余额不足，请充值", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(MyApp.getContext(), ChongzhiActivity.class);
                    startActivity(intent);
                    // In this branch the popup is closed right away, before the recharge screen
                    // shows.
                    popupWindow.dismiss();

                }
            }
        });
    }
}
