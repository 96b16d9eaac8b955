/*
 * Shows one of two fixed texts, chosen by the launching intent, with a back button that closes the
 * screen. It makes no network requests.
 */
package com.example.chinaconsultation.activity;

import android.view.View;
import android.widget.TextView;

import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;

/**
 * Extra "id" "1" shows the user agreement, anything else the about-us text.
 */
public class AboutUsRatActivity extends BaseActivity<TestIModel, CommonPresenter> {

    @Override
    protected TestIModel getModel() {
        // No model or presenter is created, so mModel and mPresenter stay null. Nothing in this
        // screen uses them.
        return null;
    }

    @Override
    protected CommonPresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.about_us_rat_activity;
    }

    @Override
    protected void initView() {
        // Only the exact string "1" selects the agreement. A missing extra gives null, which
        // "1".equals handles without throwing, and the about-us text is shown.
        boolean agreement = "1".equals(getIntent().getStringExtra("id"));
        ((TextView) findViewById(R.id.about_title)).setText(agreement ? R.string.user_agreement_title : R.string.about_us_title);
        ((TextView) findViewById(R.id.about_body)).setText(agreement ? R.string.user_agreement_body : R.string.about_us_body);
        findViewById(R.id.about_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void activityRunUi() {

    }
}
