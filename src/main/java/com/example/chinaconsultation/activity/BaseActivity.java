/*
 * Fixes the start-up order shared by the screens. The layout is set before ButterKnife binds the
 * views, and the model and presenter are created before initView, so subclasses can use bound
 * views and mPresenter there.
 */
package com.example.chinaconsultation.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.chinaconsultation.MVP.M.IModel;
import com.example.chinaconsultation.MVP.P.CommonPresenter;

/**
 * Sets the layout, binds the views, makes model and presenter, then runs initView and
 * activityRunUi.
 */
public abstract class BaseActivity<M extends IModel, P extends CommonPresenter> extends AppCompatActivity {
    protected M mModel;
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Depends on the content view set just above; binding earlier would find no views to bind.
        ButterKnife.bind(this);
        mModel = getModel();
        mPresenter = getPresenter();
        initView();
        activityRunUi();
    }

    protected abstract M getModel();

    protected abstract P getPresenter();

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void activityRunUi();
}
