/*
 * Lets the user submit a new nickname. initView attaches the presenter to mModel, and the submit
 * button posts the EditText's text as "nickname" under request CHANGENAME. onSuccess parses the
 * matching reply as RegisterBean and toasts its message. The quit button finishes the screen at
 * once without sending anything.
 */
package com.example.chinaconsultation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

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

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a new nickname (request CHANGENAME) and closes on any non-empty reply.
 */
public class ChangeNameActivity extends BaseActivity implements IView {

    @BindView(R.id.quit)
    ImageView quit;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.submit)
    ImageView submit;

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
        // Attaching here, before any click, lets the submit button post as soon as the screen is
        // shown.
        mPresenter.attach(this, mModel);
    }

    @Override
    protected void activityRunUi() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_name;
    }

    /**
     * A failed request shows nothing and leaves the form open.
     */
    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSuccess(int resultCode, Object... t) {
        // t[0] is read as the reply text and t[1] as the request code; replies for other codes are
        // skipped.
        String s = (String) t[0];
        int type = (int) t[1];
        Gson gson = new Gson();
        // Any non-empty reply shows its message; only an accepted change closes the screen.
        if (type == Apiconfig.CHANGENAME &&!s.isEmpty()){
            RegisterBean registerBean = gson.fromJson(s,RegisterBean.class);
            Toast.makeText(this,registerBean.getMsg(),Toast.LENGTH_SHORT).show();
            if (registerBean.getStatus() == 200) {
                finish();
            }
        }
    }

    @OnClick({R.id.quit, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.quit:
                finish();
                break;
            case R.id.submit:
                // The nickname is not checked, so an empty field sends an empty string and leaves
                // the decision to the server.
                Map<String,String> map = new HashMap<>();
                map.put("nickname", name.getText().toString());
                mPresenter.postData(Apiconfig.CHANGENAME, Apiconfig.CHANGENAME, contents.CHANGENAME,map);
                break;
        }
    }
}
