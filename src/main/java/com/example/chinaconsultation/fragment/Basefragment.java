/*
 * Gives fragments the same start-up order as BaseActivity. It inflates getLayout, binds views to
 * that root with ButterKnife, creates the model and presenter, and then calls initView with the
 * root.
 */
package com.example.chinaconsultation.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.example.chinaconsultation.MVP.M.IModel;
import com.example.chinaconsultation.MVP.P.CommonPresenter;

/**
 * Inflates getLayout(), binds the views, makes model and presenter, then calls initView.
 */
public abstract class Basefragment extends Fragment {
    protected IModel mModel;
    protected CommonPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // Binds against the inflated root rather than the activity, because that root is not yet
        // attached when onCreateView runs.
        ButterKnife.bind(this, view);
        mModel = getModel();
        mPresenter = getPresenter();
        // Called after the model and presenter exist, so initView can attach and post right away,
        // as SystemNoticeFragment does.
        initView(view);
        return view;
    }

    protected abstract int getLayout();

    protected abstract void initView(View view);

    protected abstract CommonPresenter getPresenter();

    protected abstract IModel getModel();
}
