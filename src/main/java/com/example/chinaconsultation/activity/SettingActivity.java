/*
 * Settings screen: it shows the phone number passed in by the launching screen and sends each
 * tapped row to another screen, to closing this one, or to a logout request. Logout is a round
 * trip through the shared presenter. onViewClicked posts the request with the stored token. On the
 * matching reply, onSuccess resets the saved login and list data and restarts at the login screen
 * with a cleared task. initView must attach the presenter before any click can post.
 */
package com.example.chinaconsultation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.utils.SharedPrefrenceUtils;
import com.example.chinaconsultation.utils.SharedUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements IView {

    /**
     * These fields are filled in by SettingActivity_ViewBinding, which looks up each view by the
     * id in its annotation.
     */
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.rl_change_phone_num)
    RelativeLayout rlChangePhoneNum;
    @BindView(R.id.rl_change_login_password)
    RelativeLayout rlChangeLoginPassword;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rl_change_payment_password)
    RelativeLayout rlChangePaymentPassword;
    @BindView(R.id.quit)
    ImageView quit;
    @BindView(R.id.logout)
    TextView logOut;

    @Override
    protected void activityRunUi() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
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
    public void initView() {
        // Attaching gives the presenter this view and mModel, so that the postData call in
        // onViewClicked has a view to report its reply to.
        mPresenter.attach(this,mModel);
        // If the intent has no "phone" extra, getStringExtra returns null and the text view shows
        // nothing.
        String phone = getIntent().getStringExtra("phone");
        tvPhoneNum.setText(phone);

    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick({R.id.rl_change_phone_num, R.id.rl_change_login_password, R.id.rl_change_payment_password, R.id.quit,R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_change_phone_num:
                startActivity(new Intent(SettingActivity.this,ChangeBindingPhoneActivity.class));//解绑
                break;
            case R.id.rl_change_login_password:
                startActivity(new Intent(SettingActivity.this, ChangeNewPwdActivity.class));//修改新密码
                break;
            //退出
            case R.id.quit:
                finish();
                break;
            //退出登录
            case R.id.logout:
                // The token is read from the "zidong" store, with "1" as the default when none is
                // saved, and is sent under the key "account".
                String token = SharedUtils.getValue(this, "zidong", "token", "1");
                Map<String, Object> map = new HashMap<>();
                map.put("account",token);
                // Request code LOGOUT is sent both as requestCode and as the second argument;
                // onSuccess matches on obj[1], so both must stay in step with the check there.
                mPresenter.postData(Apiconfig.LOGOUT, Apiconfig.LOGOUT, contents.LOGOUT,map);
                break;
        }

    }

    @Override
    public void onSuccess(int requestCode, Object[] obj) {
        // obj[1] holds the request type given to postData, so replies are told apart by it rather
        // than by requestCode.
        Integer type= (Integer) obj[1];
        if (type==Apiconfig.LOGOUT){
            // Name and password are overwritten with "1", the same value used as the read default,
            // and the check below treats "1" as no saved login.
            SharedUtils.putValue(this,"zidong","name","1");
            SharedUtils.putValue(this,"zidong","pwd","1");
            // The two flags are reset to false and the four saved selection lists to an empty JSON
            // array.
            SharedPrefrenceUtils.saveBoolean(this,"flag",false);
            SharedPrefrenceUtils.saveBoolean(this,"flag2",false);
            SharedPrefrenceUtils.saveString(this,"selectdata","[]");
            SharedPrefrenceUtils.saveString(this,"unselectdata","[]");
            SharedPrefrenceUtils.saveString(this,"classifylist_selectdata","[]");
            SharedPrefrenceUtils.saveString(this,"classifylist_unselectdata","[]");
            // Reading the values back and testing them for "1" decides whether to leave for the
            // login screen.
            String name = SharedUtils.getValue(this, "zidong", "name", "1");
            String pwd = SharedUtils.getValue(this, "zidong", "pwd", "1");
            if (name.equals("1")||pwd.equals("1")){
                // CLEAR_TASK combined with NEW_TASK removes every activity of the current task
                // before login starts, so Back cannot return to a logged-in screen; finish also
                // closes this one.
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }
    }
}
