/*
 * Lets the user pick a recharge amount and a payment channel, then asks the server for an order
 * and hands it to the WeChat or Alipay SDK. On start it posts the user's uuid and shows the
 * returned study point balance. Clicks on the amount tiles write the amount into the money text,
 * and clicks on the two channel rows set payType. The pay button reads both and posts a recharge
 * request whose request code decides which branch of onSuccess() parses the reply. The Alipay
 * branch runs the SDK on a worker thread and reports its result through mHandler, which shows a
 * toast on the UI thread.
 */
package com.example.chinaconsultation.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.bean.GeRenZhongXinBean;
import com.example.chinaconsultation.bean.PayResult;
import com.example.chinaconsultation.bean.TestBean;
import com.example.chinaconsultation.bean.WXPayReq;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.utils.SharedUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class ChongzhiActivity extends BaseActivity implements IView {

    /**
     * The what code the pay thread puts on its Message; mHandler acts only on this value and
     * ignores any other.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.chongzhi_break)
    ImageView chongzhiBreak;
    @BindView(R.id.erbai)
    ImageView erbai;
    @BindView(R.id.ershi)
    ImageView ershi;
    @BindView(R.id.fukuan)
    ImageView fukuan;
    /**
     * Filled by the profile reply in onSuccess(); only its study point is read.
     */
    private GeRenZhongXinBean geRenZhongXinBean;
    private ImageView mChongzhiBreak;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.qita)
    ImageView qita;
    @BindView(R.id.shiyuan)
    ImageView shiyuan;
    /**
     * Read once in initView() and sent as unique_phone with the profile request.
     */
    private String uuid;
    @BindView(R.id.weixin)
    RelativeLayout weixin;
    @BindView(R.id.weixin_s)
    ImageView weixinS;
    @BindView(R.id.wushi)
    ImageView wushi;
    @BindView(R.id.wx)
    ImageView wx;
    @BindView(R.id.xuedian)
    TextView xuedian;
    @BindView(R.id.yibai)
    ImageView yibai;
    @BindView(R.id.zfb)
    ImageView zfb;
    @BindView(R.id.zhifubao)
    RelativeLayout zhifubao;
    @BindView(R.id.zhifubao_s)
    ImageView zhifubaoS;

    /**
     * Payment channel sent as pay_type: "1" after tapping WeChat, "2" after Alipay; while it is
     * still the initial "0" the pay button shows a toast instead of posting.
     */
    String payType = "0";

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    protected TestIModel getModel() {
        return new TestIModel();
    }

    @Override
    protected void initView() {

        // Attaches this activity and the model from the base class to the presenter before the
        // first request is posted.
        mPresenter.attach(this,mModel);
        uuid = SharedUtils.getValue(this, "zidong", "uuid", "1");
        Map<String, String> geren = new HashMap<>();
        geren.put("unique_phone", uuid);
        // Request code GERENZHONGXIN comes back as type GERENZHONGXIN in onSuccess(), which shows the current study point
        // balance.
        mPresenter.postData(Apiconfig.GERENZHONGXIN, Apiconfig.GERENZHONGXIN, contents.GERENZHONGXINURL,geren);

    }

    @Override
    protected void activityRunUi() {
    }

    @Override
    protected int getLayout() {
        return R.layout.chongzhi_activity;
    }

    @OnClick({R.id.chongzhi_break, R.id.shiyuan, R.id.ershi, R.id.wushi,
            R.id.yibai, R.id.erbai, R.id.qita, R.id.zhifubao, R.id.weixin, R.id.fukuan})
    public void onViewClicked(View view) {
        // The six amount cases keep exactly one tile selected by setting it and clearing the other
        // five.
        switch (view.getId()) {
            case R.id.chongzhi_break:           //返回键
                finish();
                break;
            case R.id.shiyuan:                  //10元
                shiyuan.setSelected(true);
                ershi.setSelected(false);
                wushi.setSelected(false);
                yibai.setSelected(false);
                erbai.setSelected(false);
                qita.setSelected(false);
                // The amount lives only as text in money, which the pay case reads back; tapping
                // 20 yuan, for example, leaves "20" there.
                money.setText("10");
                break;
            case R.id.ershi:                    //20元
                shiyuan.setSelected(false);
                ershi.setSelected(true);
                wushi.setSelected(false);
                yibai.setSelected(false);
                erbai.setSelected(false);
                qita.setSelected(false);
                money.setText("20");
                break;
            case R.id.wushi:                    //50元
                shiyuan.setSelected(false);
                ershi.setSelected(false);
                wushi.setSelected(true);
                yibai.setSelected(false);
                erbai.setSelected(false);
                qita.setSelected(false);
                money.setText("50");
                break;
            case R.id.yibai:                    //100元
                shiyuan.setSelected(false);
                ershi.setSelected(false);
                wushi.setSelected(false);
                yibai.setSelected(true);
                erbai.setSelected(false);
                qita.setSelected(false);
                money.setText("100");
                break;
            case R.id.erbai:                    //200元
                shiyuan.setSelected(false);
                ershi.setSelected(false);
                wushi.setSelected(false);
                yibai.setSelected(false);
                erbai.setSelected(true);
                qita.setSelected(false);
                money.setText("200");
                break;
            case R.id.qita:                      //其他金额
                shiyuan.setSelected(false);
                ershi.setSelected(false);
                wushi.setSelected(false);
                yibai.setSelected(false);
                erbai.setSelected(false);
                qita.setSelected(true);
                // Other amount leaves money unchanged until the popup's submit button writes the
                // typed value into it.
                pop();
                break;
            case R.id.zhifubao:                //支付宝
                // Choosing a channel only flips the two check marks and payType; nothing is sent
                // until the pay button is tapped.
                payType = "2";
                zhifubaoS.setSelected(true);
                weixinS.setSelected(false);
                break;
            case R.id.weixin:                    //微信支付
                payType = "1";
                weixinS.setSelected(true);
                zhifubaoS.setSelected(false);
                break;
            case R.id.fukuan:                   //付款
                // Re-attaches this activity with a new model instance from getModel() before each
                // recharge request.
                mPresenter.attach(this,getModel());
                // The text is sent unchanged as both price and study_point, so a 50 selection
                // posts price=50 and study_point=50; content_id is fixed at "0".
                String amount = money.getText().toString();
                Map<String, String> chongzhi = new HashMap<>();
                chongzhi.put("price",amount);
                chongzhi.put("content_id","0");
                chongzhi.put("study_point",amount);
                chongzhi.put("pay_type",payType);
                // The request code picks the reply branch: CHONGZHI runs the WeChat flow and
                // CHONGZHIZHIFUBAO the Alipay flow.
                if(payType.equals("1")){
                    mPresenter.postData(Apiconfig.CHONGZHI, Apiconfig.CHONGZHI, contents.CHONGZHI,chongzhi);
                }else if (payType.equals("2")){
                    mPresenter.postData(Apiconfig.CHONGZHIZHIFUBAO, Apiconfig.CHONGZHIZHIFUBAO, contents.CHONGZHI,chongzhi);
                }else {
                    // Reached while payType is still the initial "0", meaning no channel row was
                    // tapped.
                    Toast.makeText(this, "请选者支付方式", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    private void pop() {
        // The layout is inflated fresh on each call, so input from an earlier popup is not kept.
        View popupView = View.inflate(this, R.layout.chongzhi_item, null);
        PopupWindow pop = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setOutsideTouchable(true);
        // Focusable lets the popup's EditText take keyboard input.
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        // This R.id.money lookup runs inside the popup layout, so it finds the popup's EditText,
        // not the activity's money TextView that shares the id.
        EditText amountInput = popupView.findViewById(R.id.money);
        TextView submit = popupView.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = amountInput.getText().toString();
                // Whatever was typed, including an empty string, becomes the amount the pay button
                // sends.
                money.setText(amount);
                pop.dismiss();
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, Object[] objects) {
        // objects[0] is read as the JSON reply text and objects[1] as the branch selector;
        // requestCode is not consulted.
        String s = (String) objects[0];
        int type = (int) objects[1];
        Gson gson = new Gson();
        switch (type){
            case Apiconfig.GERENZHONGXIN:
                geRenZhongXinBean = gson.fromJson(s, GeRenZhongXinBean.class);
                // Only status 200 updates the balance; any other status leaves the previous text
                // in xuedian.
                if (geRenZhongXinBean.getStatus() == 200) {
                    GeRenZhongXinBean.DataBean data = geRenZhongXinBean.getData();
                    // Appending "" makes setText receive a CharSequence, so a numeric balance is
                    // shown as text rather than taken as a resource id.
                    xuedian.setText(data.getStudy_point()+"");
                }

                break;
            case Apiconfig.CHONGZHI:

                    // An empty reply skips the WeChat call entirely, with no message to the user.
                    if (!s.isEmpty()){
                        WXPayReq wxPayReq = gson.fromJson(s, WXPayReq.class);

                        // The prepay order fields arrive nested under data.app_response in the
                        // reply.
                        WXPayReq.DataBean.AppResponseBean app_response = wxPayReq.getData().getApp_response();

                        Log.d("ccess: ",app_response.toString());
                        //微信  微信开发平台申请的ID
                        String appId = "YOUR_WECHAT_APP_ID";
                        // The SDK handle is created and registered with the local appId, while the
                        // request itself carries the appid returned by the server.
                        final IWXAPI api = WXAPIFactory.createWXAPI(ChongzhiActivity.this, appId,true);
                        final PayReq request = new PayReq();
                        request.appId           = app_response.getAppid();      //AppId
                        request.partnerId       = app_response.getPartnerid();  //商家id
                        request.prepayId        = app_response.getPrepayid();   //预支付订单号
                        request.nonceStr        = app_response.getNoncestr();
                        // PayReq holds the timestamp as a string, hence the concatenation.
                        request.timeStamp       = app_response.getTimestamp()+""; //时间戳

                        request.packageValue    = app_response.getPackagestr();
                        request.sign            = app_response.getSign();
                        api.registerApp(appId);
                        // sendReq hands the request to WeChat; no result for it is handled in this
                        // activity.
                        api.sendReq(request);
                    }

                break;
            case Apiconfig.CHONGZHIZHIFUBAO:
                if (!s.isEmpty()){
                    TestBean testBean = gson.fromJson(s, TestBean.class);
                    // The server's order string under data.response is passed unchanged to payV2.
                    final String dingDanData = testBean.getData().getResponse();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {

                            PayTask alipay = new PayTask(ChongzhiActivity.this);
                            // payV2 blocks this worker thread until the Alipay flow returns a
                            // result map; the true flag asks the SDK to show its loading
                            // indicator.
                            Map<String, String> result = alipay.payV2(dingDanData, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // The result map reaches the UI thread through mHandler, because the
                            // toasts in handleMessage need a thread with a looper.
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
                break;

        }
    }

    /**
     * Request failures end here and produce no toast or state change.
     */
    @Override
    public void onError(Throwable throwable) {

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    payResult.getResult();

                    // Status "9000" matches none of the branches below and shows nothing; "8000",
                    // "6001" and any other value each show their own toast.
                    String resultStatus = payResult.getResultStatus();

                    Log.e("resultStatus","resultStatus-------------------"+resultStatus);

                    // resultStatus 为非"9000"则代表可能支付失败
                    if (!TextUtils.equals(resultStatus, "9000")) {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(ChongzhiActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(ChongzhiActivity.this, "取消支付", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值视为支付失败
                            Toast.makeText(ChongzhiActivity.this, "支付失败"+payResult, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
