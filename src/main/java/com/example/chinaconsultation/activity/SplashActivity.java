/*
 * Decides at start-up whether to open the main screen or the login screen. initView reads the
 * saved name and password, and if both are present it posts them again together with the saved
 * device id. On a 200 reply, onSuccess saves the new token and opens MainActivity. A missing
 * login, any other status, or a failed request opens LoginActivity, and every path ends with
 * finish.
 */
package com.example.chinaconsultation.activity;

import android.content.Intent;

import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.MainActivity;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.bean.LoaginBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.utils.SharedUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Start screen: a saved login ("zidong" name and pwd, "1" meaning none) is renewed and leads to
 * MainActivity; no login, or a refused one, leads to LoginActivity.
 */
public class SplashActivity extends BaseActivity<TestIModel, CommonPresenter> implements IView {

    @Override
    protected TestIModel getModel() {
        return new TestIModel();
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.splash_activity;
    }

    @Override
    protected void initView() {
        String name = SharedUtils.getValue(this, "zidong", "name", "1");
        String pwd = SharedUtils.getValue(this, "zidong", "pwd", "1");
        // A missing value falls back to "1", so if either one is absent the login request is
        // skipped.
        if (name.equals("1") || pwd.equals("1")) {
            open(LoginActivity.class);
            return;
        }
        // Must come before postData so the reply can be routed back to onSuccess or onError.
        mPresenter.attach(this, mModel);
        Map<String, Object> params = new HashMap<>();
        params.put("account", name);
        params.put("password", pwd);
        params.put("unique_phone", SharedUtils.getValue(this, "zidong", "uuid", "1"));
        mPresenter.postData(Apiconfig.LOAGIN, Apiconfig.LOAGIN, contents.LOAGINURL, params);
    }

    @Override
    protected void activityRunUi() {

    }

    @Override
    public void onSuccess(int code, Object... result) {
        LoaginBean bean = new Gson().fromJson((String) result[0], LoaginBean.class);
        if (bean != null && bean.getStatus() == 200) {
            // Saved under the same "zidong" key "token" that TestIModel.postData sends as a
            // header, so later posts carry the new token.
            SharedUtils.putValue(this, "zidong", "token", bean.getData().getToken());
            open(MainActivity.class);
        } else {
            open(LoginActivity.class);
        }
    }

    @Override
    public void onError(Throwable e) {
        open(LoginActivity.class);
    }

    /**
     * Finishing right after starting the next screen removes the splash from the back stack, so
     * pressing back does not return here.
     */
    private void open(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
    }
}
