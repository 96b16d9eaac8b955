/*
 * Login screen: it takes a phone number and password, requires the agreement row to be ticked, and
 * sends a login request through the shared presenter. It can also request an SMS code or open the
 * registration, password-reset and agreement screens. Each request attaches this activity right
 * before postData, and onSuccess picks its branch from the request code in result[1]. On a 200
 * status it saves the phone, password, device id and returned token under the "zidong" preferences
 * store, then opens MainActivity and closes this screen. The device id comes from getUUID, which
 * reuses one stored value across launches.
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
import com.example.chinaconsultation.MainActivity;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.bean.LoaginBean;
import com.example.chinaconsultation.bean.RegisterBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.utils.SharedUtils;
import com.google.gson.Gson;
import com.yiyatech.utils.ext.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

//登录界面
public class LoginActivity extends BaseActivity implements View.OnClickListener, IView {
    private ImageView mLoaginHuoquyanzhengma;
    private EditText mLoaginMima;
    private EditText mLoaginShoujihao;
    private EditText mLoaginYanzhengma;
    private ImageView mLoaginDenglv;
    private TextView mLoaginZhuce;
    private TextView mForgetpass;
    private LinearLayout mLoaginLinYonghuxieyi;
    private ImageView mLoaginImvYonghuxieyi;
    /**
     * Agreement checkbox state. initView sets it to true, and each tap on the agreement row flips
     * it and swaps the icon.
     */
    private boolean yonghuxieyi = false;
    /**
     * Device id, set once in initView and sent as unique_phone with every login request.
     */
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
    protected int getLayout() {
        return R.layout.loagin_activity;
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    protected void initView() {
        mLoaginImvYonghuxieyi = findViewById(R.id.loagin_imv_yonghuxieyi);
        mLoaginLinYonghuxieyi = findViewById(R.id.loagin_lin_yonghuxieyi);
        mLoaginShoujihao = findViewById(R.id.loagin_shoujihao);
        mLoaginMima = findViewById(R.id.loagin_mima);

        xy = findViewById(R.id.xy);
        mLoaginYanzhengma = findViewById(R.id.loagin_yanzhengma);
        mLoaginHuoquyanzhengma = findViewById(R.id.loagin_huoquyanzhengma);
        mLoaginDenglv = findViewById(R.id.loagin_denglv);
        mLoaginZhuce = findViewById(R.id.loagin_zhuce);
        mForgetpass = findViewById(R.id.forgetpass);
        mLoaginLinYonghuxieyi.setOnClickListener(this);
        mLoaginDenglv.setOnClickListener(this);
        mLoaginZhuce.setOnClickListener(this);
        mLoaginHuoquyanzhengma.setOnClickListener(this);
        mForgetpass.setOnClickListener(this);
        xy.setOnClickListener(this);
        // This runs before any click can happen, so the unique_phone param always holds a
        // non-empty id.
        uuid = getUUID();
        // The agreement starts out accepted, so a user can log in without tapping the row first.
        Glide.with(this).load(R.drawable.yonghuxieyi_yes).into(mLoaginImvYonghuxieyi);
        yonghuxieyi = true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loagin_lin_yonghuxieyi:  //同意用户协议
                if (yonghuxieyi) {
                    Glide.with(this).load(R.drawable.yonghuxieyi_no).into(mLoaginImvYonghuxieyi);
                    yonghuxieyi = false;
                } else {
                    Glide.with(this).load(R.drawable.yonghuxieyi_yes).into(mLoaginImvYonghuxieyi);
                    yonghuxieyi = true;
                }
                break;
            case R.id.loagin_denglv:  //登录
                // Checks run in order: agreement, then phone, then password. The first one that
                // fails shows its toast, and no request is sent.
                if (yonghuxieyi) {
                    String shoujihao = mLoaginShoujihao.getText().toString();
                    if (!TextUtils.isEmpty(shoujihao)) {
                        String mima = mLoaginMima.getText().toString();
                        if (!TextUtils.isEmpty(mima)) {
                            // Attaching happens on every request, right before postData, and pairs
                            // this view with a new TestIModel.
                            mPresenter.attach(LoginActivity.this, getModel());
                            Map<String, Object> params = new HashMap<>();
                            params.put("account", shoujihao);
                            params.put("password", mima);
                            params.put("unique_phone", uuid);
                            // Apiconfig.LOAGIN is passed twice. onSuccess switches on result[1]
                            // and expects this same constant there.
                            mPresenter.postData(Apiconfig.LOAGIN, Apiconfig.LOAGIN, contents.LOAGINURL, params);

                        } else {
                            ToastUtils.show(LoginActivity.this, "请输入密码");

                        }

                    } else {
                        ToastUtils.show(LoginActivity.this, "请输入手机号");

                    }
                } else {
                    ToastUtils.show(LoginActivity.this, "请同意用户协议");

                }
                break;
            case R.id.loagin_huoquyanzhengma:  //获取验证码
                // The code request needs only a phone number; the agreement flag is not checked
                // here.
                String shoujihao = mLoaginShoujihao.getText().toString();
                if (!TextUtils.isEmpty(shoujihao)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("phone", mLoaginShoujihao.getText().toString());
                    // The type is "login" here, while RegisterActivity sends "register" for the
                    // same endpoint.
                    params.put("type", "login");
                    mPresenter.attach(LoginActivity.this, getModel());
                    mPresenter.postData(Apiconfig.YANZHENGMA, Apiconfig.YANZHENGMA, contents.FASONGYANZHENGMA, params);
                } else {
                    ToastUtils.show(LoginActivity.this, "请输入手机号");
                }
                break;
            case R.id.forgetpass:
                startActivity(new Intent(LoginActivity.this, ChangeNewPwdActivity.class));
                break;
            case R.id.loagin_zhuce:   //注册
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.xy:
                Intent intent = new Intent(LoginActivity.this, AboutUsRatActivity.class);
                // Passes the string "1" under key "id", the same extra RegisterActivity sends for
                // its agreement link.
                intent.putExtra("id", "1");
                startActivity(intent);
                break;
        }
    }

    /**
     * Any request failure is shown as a toast of the throwable's localized message.
     */
    @Override
    public void onError(Throwable e) {
        ToastUtils.show(LoginActivity.this, e.getLocalizedMessage());
    }

    @Override
    public void onSuccess(int requestCode, Object[] result) {
        // result[0] holds the JSON body and result[1] holds the request code as an Integer. The
        // switch uses result[1], not the requestCode parameter.
        String s = (String) result[0];
        Integer code = (Integer) result[1];
        Gson gson = new Gson();
        switch (code) {
            case Apiconfig.LOAGIN: //登录
                LoaginBean loaginBean = gson.fromJson(s, LoaginBean.class);
                // Only status 200 counts as success; any other status shows the server's msg.
                if (loaginBean.getStatus() == 200) {
                    // The saved name and pwd are whatever the fields contain when the response
                    // arrives.
                    SharedUtils.putValue(LoginActivity.this, "zidong", "name", mLoaginShoujihao.getText().toString());
                    SharedUtils.putValue(LoginActivity.this, "zidong", "pwd", mLoaginMima.getText().toString());
                    SharedUtils.putValue(LoginActivity.this, "zidong", "uuid", uuid);
                    SharedUtils.putValue(LoginActivity.this, "zidong", "token", loaginBean.getData().getToken());
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // finish removes the login screen, so pressing Back from MainActivity does not
                    // return here.
                    finish();
                } else {
                    ToastUtils.show(LoginActivity.this, loaginBean.getMsg());

                }
                break;
            case Apiconfig.YANZHENGMA:  //验证码
                RegisterBean registerBean = gson.fromJson(s, RegisterBean.class);
                if (registerBean.getStatus() == 200) {
                    ToastUtils.show(LoginActivity.this, "验证码发送成功");

                } else {
                    ToastUtils.show(LoginActivity.this, registerBean.getMsg());

                }

                break;
        }
    }

    /**
     * Returns the id stored under key "uuid" in the private "uuid" preferences file. If that is
     * empty, it generates a random UUID, saves it with a synchronous commit and returns it. For
     * example, the first launch stores a new id and later launches read the same one back.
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
