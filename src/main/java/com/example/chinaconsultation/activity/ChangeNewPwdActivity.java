/*
 * Resets a password with two posted requests, both answered through onSuccess, which branches on
 * the request code in t[1]. initView attaches the presenter with a model from getModel. The
 * get-code button attaches again with another new model, then posts the phone with type "reset" to
 * FASONGYANZHENGMA as request YANZHENGMA. The confirm button posts account, captcha and password
 * to CHANGEPASSWORDURL as request CHANGEPASSWORD. Status 200 on the reset toasts the server
 * message and closes the screen; any other status shows the message and keeps the form open.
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
 * Resets the password: request a code (request YANZHENGMA, type "reset"), then send account, code and new
 * password (request CHANGEPASSWORD).
 */
public class ChangeNewPwdActivity extends BaseActivity implements IView {
    @BindView(R.id.register_shoujihao)
    EditText registerShoujihao;
    @BindView(R.id.register_mima)
    EditText registerMima;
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
        // The presenter is attached at start-up with a fresh model from getModel, not mModel, so
        // confirm can post even if no code was requested first.
        mPresenter.attach(this, getModel());
    }

    @Override
    protected void activityRunUi() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_new_pwd;
    }


    @OnClick({R.id.register_huoquyanzhengma, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_huoquyanzhengma:
                // Only an empty string is rejected; a phone made of spaces still passes and is
                // sent as typed.
                String phone = registerShoujihao.getText().toString();
                if (!TextUtils.isEmpty(phone)){
                    // Each tap attaches again with yet another new model before posting.
                    mPresenter.attach(ChangeNewPwdActivity.this, getModel());

                    Map<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    // The type "reset" selects the password-reset code; ChangeBindingPhoneActivity
                    // sends "resetphone" to the same address.
                    map.put("type", "reset");
                    mPresenter.postData(Apiconfig.YANZHENGMA, Apiconfig.YANZHENGMA, contents.FASONGYANZHENGMA, map);
                }else {
                    ToastUtils.show(this,"请输入手机号");
                }
                break;
            case R.id.bt_confirm:
                String phone1 = registerShoujihao.getText().toString();
                // Checks run in order phone, password, code; an empty field sends nothing and shows
                // its prompt.
                if (!TextUtils.isEmpty(phone1)){
                    String mima = registerMima.getText().toString();
                    if (!TextUtils.isEmpty(mima)){
                        String yanzhengma = chengepasswordYanzhengma.getText().toString();
                        if (!TextUtils.isEmpty(yanzhengma)){
                            Map<String, String> map = new HashMap<>();
                            // The phone is sent under "account" here, while the code request sent
                            // it under "phone".
                            map.put("account", phone1);
                            map.put("captcha", yanzhengma);
                            map.put("password", mima);
                            mPresenter.postData(Apiconfig.CHANGEPASSWORD, Apiconfig.CHANGEPASSWORD, contents.CHANGEPASSWORDURL, map);
                        }else {
                            ToastUtils.show(this,"请输入验证码");
                        }
                    }else {
                        ToastUtils.show(this,"请输入密码");
                    }
                }else {
                    ToastUtils.show(this,"请输入手机号");
                }
                break;
        }
    }

    /**
     * Failures show nothing; the user can only retry by tapping the button again.
     */
    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSuccess(int resultCode, Object... t) {
        // t[0] is assumed to be the String reply and t[1] the int request code; a different type
        // fails the cast.
        String s = (String) t[0];
        int type = (int) t[1];
        Gson gson = new Gson();
        // Request codes other than these two fall through the switch without effect.
        switch (type) {
            case Apiconfig.CHANGEPASSWORD:
                RegisterBean resetBean = gson.fromJson(s, RegisterBean.class);
                if (resetBean.getStatus() == 200) {
                    ToastUtils.show(this, resetBean.getMsg());
                    finish();
                } else {
                    ToastUtils.show(this, resetBean.getMsg());
                }
                break;
            case Apiconfig.YANZHENGMA:
                RegisterBean registerBean = gson.fromJson(s, RegisterBean.class);
                // On success a fixed prompt is shown in place of the server message.
                if (registerBean.getStatus() == 200) {
                    ToastUtils.show(this, "验证码发送成功");
                } else {
                    ToastUtils.show(this, registerBean.getMsg());
                }
                break;
        }
    }
}
