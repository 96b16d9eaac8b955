/*
 * Registration screen: the user enters a phone number, password and SMS code and must keep the
 * agreement ticked before a register request is sent through the shared presenter. A separate
 * button requests the code for the entered phone with type "register". Both requests attach this
 * activity before posting, and onSuccess picks its branch from the code in result[1]. On a 200
 * status it toasts for the code request or closes the screen after registering; any other status
 * shows the server's msg.
 */
package com.example.chinaconsultation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import java.util.UUID;

//注册界面
public class RegisterActivity extends BaseActivity implements View.OnClickListener, IView {

    private EditText mRegisterShoujihao;
    private EditText mRegisterMima;
    private EditText mRegisterYanzhengma;
    private ImageView mRegisterHuoquyanzhengma;
    private ImageView mRegisterImvYonghuxieyi;
    private LinearLayout mRegisterLinYonghuxieyi;
    /**
     * Package-private, unlike LoginActivity's flag. It is set true in initView and flipped by the
     * agreement row.
     */
    boolean yonghuxieyi = false;
    private ImageView mRegisterZhuce;
    private String uuid;
    private TextView xy;

    @Override
    protected TestIModel getModel() {
        return new TestIModel();
    }


    @Override
    protected void activityRunUi() {

    }

    @Override
    public void onError(Throwable e) {
        // Request failures are shown as a toast of the localized message.
        ToastUtils.show(RegisterActivity.this, e.getLocalizedMessage());
    }

    @Override
    public void onSuccess(int requestCode, Object[] result) {
        String s = (String) result[0];
        // result[1] carries the request code; the requestCode parameter is not used.
        Integer code = (Integer) result[1];
        Gson gson = new Gson();
        switch (code) {
            case Apiconfig.YANZHENGMA: //获取验证码
                RegisterBean registerBean = gson.fromJson(s, RegisterBean.class);
                if (registerBean.getStatus() == 200) {
                    ToastUtils.show(RegisterActivity.this, "验证码发送成功");

                } else {
                    ToastUtils.show(RegisterActivity.this, registerBean.getMsg());

                }

                break;
            case Apiconfig.REGISTER:
                RegisterBean registerBean1 = gson.fromJson(s, RegisterBean.class);
                if (registerBean1.getStatus() == 200) {
                    // On success the screen just closes and returns to the screen that started it;
                    // no login data is saved here.
                    finish();
                } else {
                    ToastUtils.show(RegisterActivity.this, registerBean1.getMsg());
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.register_activity;
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    protected void initView() {
        mRegisterShoujihao = findViewById(R.id.register_shoujihao);
        mRegisterMima = findViewById(R.id.register_mima);

        xy = findViewById(R.id.xy);

        mRegisterYanzhengma = findViewById(R.id.register_yanzhengma);
        mRegisterHuoquyanzhengma = findViewById(R.id.register_huoquyanzhengma);
        mRegisterImvYonghuxieyi = findViewById(R.id.register_imv_yonghuxieyi);
        mRegisterLinYonghuxieyi = findViewById(R.id.register_lin_yonghuxieyi);
        mRegisterZhuce = findViewById(R.id.register_zhuce);
        mRegisterHuoquyanzhengma.setOnClickListener(this);
        mRegisterLinYonghuxieyi.setOnClickListener(this);
        mRegisterZhuce.setOnClickListener(this);
        xy.setOnClickListener(this);

        // The agreement starts out accepted, matching LoginActivity.
        Glide.with(this).load(R.drawable.yonghuxieyi_yes).into(mRegisterImvYonghuxieyi);
        yonghuxieyi = true;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_huoquyanzhengma: //获取验证码
                // Only the phone is checked; code requests ignore the agreement flag.
                String phone = mRegisterShoujihao.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    mPresenter.attach(RegisterActivity.this, getModel());
                    Map<String, Object> params = new HashMap<>();
                    params.put("phone", phone);
                    params.put("type", "register");
                    mPresenter.postData(Apiconfig.YANZHENGMA, Apiconfig.YANZHENGMA, contents.FASONGYANZHENGMA, params);


                } else {
                    ToastUtils.show(RegisterActivity.this, "请输入手机号");

                }

                break;

            case R.id.register_lin_yonghuxieyi: //是否同意用户协议
                if (yonghuxieyi) {
                    Glide.with(this).load(R.drawable.yonghuxieyi_no).into(mRegisterImvYonghuxieyi);
                    yonghuxieyi = false;
                } else {
                    Glide.with(this).load(R.drawable.yonghuxieyi_yes).into(mRegisterImvYonghuxieyi);
                    yonghuxieyi = true;
                }
                break;
            case R.id.register_zhuce:  //注册
                // Checks run in order: agreement, phone, password, then code. The first empty one
                // shows its toast and stops the request.
                if (yonghuxieyi) {
                    String shoujihao = mRegisterShoujihao.getText().toString();
                    if (!TextUtils.isEmpty(shoujihao)) {
                        String mima = mRegisterMima.getText().toString();
                        if (!TextUtils.isEmpty(mima)) {
                            String yanzhengma = mRegisterYanzhengma.getText().toString();
                            if (!TextUtils.isEmpty(yanzhengma)) {
                                mPresenter.attach(RegisterActivity.this, getModel());
                                Map<String, Object> params = new HashMap<>();
                                // The params are account, captcha and password. Unlike login, no
                                // device id is sent.
                                params.put("account", shoujihao);
                                params.put("captcha", yanzhengma);
                                params.put("password", mima);
                                mPresenter.postData(Apiconfig.REGISTER, Apiconfig.REGISTER, contents.REGISTERURL, params);
                            } else {
                                ToastUtils.show(RegisterActivity.this, "请输入验证码");
                            }
                        } else {
                            ToastUtils.show(RegisterActivity.this, "请输入密码");

                        }

                    } else {
                        ToastUtils.show(RegisterActivity.this, "请输入手机号");

                    }
                } else {
                    ToastUtils.show(RegisterActivity.this, "请同意用户协议");

                }
                break;
            case R.id.xy:
                Intent intent = new Intent(RegisterActivity.this, AboutUsRatActivity.class);
                intent.putExtra("id", "1");
                startActivity(intent);
                break;
        }
    }

    /**
     * Same logic as LoginActivity.getUUID: it reads the shared "uuid" preferences entry or creates
     * and commits a random one, so both screens get the same id.
     */
    public String getUUID() {
        SharedPreferences mShare = getSharedPreferences("uuid", MODE_PRIVATE);
        if (mShare != null) {
            uuid = mShare.getString("uuid", "");
        }

        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            mShare.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }

}
