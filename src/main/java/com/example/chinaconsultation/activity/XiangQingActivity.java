/*
 * Displays a web page whose address comes from the intent, with a toolbar back button that closes
 * the screen.
 */
package com.example.chinaconsultation.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;

/**
 * Shows the page at the "url" extra; links open inside the same WebView.
 */
public class XiangQingActivity extends BaseActivity<TestIModel, CommonPresenter> {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.message_tbr)
    Toolbar messageTbr;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected TestIModel getModel() {
        // No model or presenter is created; the page loads straight into the WebView.
        return null;
    }

    @Override
    protected CommonPresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.xiangqing_activity;
    }

    @Override
    protected void initView() {
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void activityRunUi() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
