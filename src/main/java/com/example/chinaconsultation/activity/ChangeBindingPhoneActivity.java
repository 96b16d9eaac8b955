/*
 * Changes the bound phone with two requests that both report through onSuccess, which tells them
 * apart by the request code in t[1]. The get-code button posts the phone with type "resetphone" to
 * FASONGYANZHENGMA as request YANZHENGMA. The confirm button posts phone and captcha to
 * CHONGZHIBANGDINGPHONE. Replies are parsed as RegisterBean. Each button checks its fields and
 * shows a prompt instead of posting when one is empty.
 */
package com.example.chinaconsultation.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.bean.RegisterBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.google.gson.Gson;
import com.yiyatech.utils.ext.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Rebinds the account to a new phone: request a code (request YANZHENGMA), then confirm with phone and code
 * (request CHONGZHIBANGDINGPHONE).
 */
public class ChangeBindingPhoneActivity extends BaseActivity implements IView {
    @BindView(R.id.register_shoujihao)
    EditText registerShoujihao;
    @BindView(R.id.chengepassword_yanzhengma)
    EditText chengepasswordYanzhengma;
    @BindView(R.id.register_huoquyanzhengma)
    ImageView registerHuoquyanzhengma;
    @BindView(R.id.bt_confirm)
    ImageView btConfirm;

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

    }

    @Override
    protected void activityRunUi() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_binding_phone_activity;
    }


    /**
     * Failures are ignored; the user sees no message and the form stays as it is.
     */
    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSuccess(int resultCode, Object... t) {
        // t[0] is assumed to be the reply text and t[1] the request code; a value of another type
        // fails the cast.
        String s = (String) t[0];
        int type = (int) t[1];
        Gson gson = new Gson();
        // Request codes other than the two handled here fall through the switch with no effect.
        switch (type) {
            case Apiconfig.CHONGZHIBANGDINGPHONE:
                RegisterBean bindBean = gson.fromJson(s, RegisterBean.class);
                // Status 200 means the rebind succeeded: the server's message is shown and the
                // screen closes. Any other status shows the message and keeps the form open for
                // another try.
                if (bindBean.getStatus() == 200) {
                    ToastUtils.show(this, bindBean.getMsg());
                    finish();
                } else {
                    ToastUtils.show(this, bindBean.getMsg());
                }
                break;
            case Apiconfig.YANZHENGMA:
                RegisterBean registerBean = gson.fromJson(s, RegisterBean.class);
                // On success a fixed prompt is shown in place of the server message; on failure
                // the server message is shown.
                if (registerBean.getStatus() == 200) {
                    ToastUtils.show(this, "验证码发送成功");
                } else {
                    ToastUtils.show(this, registerBean.getMsg());
                }
                break;
        }
    }

    @OnClick({R.id.register_huoquyanzhengma, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_huoquyanzhengma:
                // Only an empty string is rejected, so a phone of three spaces passes the check
                // and is sent as typed.
                String phone = registerShoujihao.getText().toString();
                if (!TextUtils.isEmpty(phone)) {

                    // The presenter is attached only on this path, and with a fresh model rather
                    // than mModel; confirming before a code was requested posts through a presenter
                    // that was never attached.
                    mPresenter.attach(ChangeBindingPhoneActivity.this, getModel());

                    Map<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    // The type "resetphone" marks the code request for this flow;
                    // ChangeNewPwdActivity sends "reset" to the same FASONGYANZHENGMA address.
                    map.put("type", "resetphone");
                    mPresenter.postData(Apiconfig.YANZHENGMA, Apiconfig.YANZHENGMA, contents.FASONGYANZHENGMA, map);

                } else {
                    ToastUtils.show(this, "请输入手机号");
                }
                break;

            case R.id.bt_confirm:
                String phone1 = registerShoujihao.getText().toString();
                if (!TextUtils.isEmpty(phone1)) {
                    // The code is checked only after the phone, so an empty phone shows its own
                    // prompt even when the code is also empty.
                    String captcha = chengepasswordYanzhengma.getText().toString();
                    if (!TextUtils.isEmpty(captcha)) {
                        Map<String, String> map = new HashMap<>();
                        // Only phone and captcha go into this request; nothing else from the form
                        // is sent.
                        map.put("phone", phone1);
                        map.put("captcha", captcha);
                        mPresenter.postData(Apiconfig.CHONGZHIBANGDINGPHONE, Apiconfig.CHONGZHIBANGDINGPHONE, contents.CHONGZHIBANGDINGPHONE, map);
                    } else {
                        ToastUtils.show(this, "请输入验证码");
                    }
                } else {
                    ToastUtils.show(this, "请输入手机号");
                }
                break;
        }
    }
}
