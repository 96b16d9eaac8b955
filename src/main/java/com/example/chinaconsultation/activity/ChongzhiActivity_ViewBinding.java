/*
 * Wires the recharge screen's views into ChongzhiActivity's fields and sends clicks on ten of them
 * to its onViewClicked(View). The constructor looks each id up under a root view, checks its type
 * and stores it; unbind() reverses this by nulling every field and removing each listener. Each
 * view that gets a listener is also kept in a private field here so the listener can be detached
 * later.
 */
package com.example.chinaconsultation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.chinaconsultation.R;

public class ChongzhiActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind(); a null value marks the binding as
     * already cleared.
     */
    private ChongzhiActivity target;

    /**
     * These ten references exist only so unbind() can remove the listeners; the activity fields
     * are nulled separately.
     */
    private View chongzhiBreakView;
    private View shiyuanView;
    private View ershiView;
    private View wushiView;
    private View yibaiView;
    private View erbaiView;
    private View qitaView;
    private View zhifubaoView;
    private View weixinView;
    private View fukuanView;

    @UiThread
    public ChongzhiActivity_ViewBinding(ChongzhiActivity target) {
        // Defaults the root to the window's decor view, so ids are searched across the whole
        // activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChongzhiActivity_ViewBinding(final ChongzhiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, so every listed view must exist in the
        // inflated layout; the string only words the error.
        view = Utils.findRequiredView(source, R.id.chongzhi_break, "field 'chongzhiBreak' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails if the layout declares an
        // incompatible class.
        target.chongzhiBreak = Utils.castView(view, R.id.chongzhi_break, "field 'chongzhiBreak'", ImageView.class);
        chongzhiBreakView = view;
        // Every listener passes the clicked view p0 on, so onViewClicked can switch on its id; the
        // debouncing base ignores a quick repeat click until it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shiyuan, "field 'shiyuan' and method 'onViewClicked'");
        target.shiyuan = Utils.castView(view, R.id.shiyuan, "field 'shiyuan'", ImageView.class);
        shiyuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ershi, "field 'ershi' and method 'onViewClicked'");
        target.ershi = Utils.castView(view, R.id.ershi, "field 'ershi'", ImageView.class);
        ershiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wushi, "field 'wushi' and method 'onViewClicked'");
        target.wushi = Utils.castView(view, R.id.wushi, "field 'wushi'", ImageView.class);
        wushiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yibai, "field 'yibai' and method 'onViewClicked'");
        target.yibai = Utils.castView(view, R.id.yibai, "field 'yibai'", ImageView.class);
        yibaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.erbai, "field 'erbai' and method 'onViewClicked'");
        target.erbai = Utils.castView(view, R.id.erbai, "field 'erbai'", ImageView.class);
        erbaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qita, "field 'qita' and method 'onViewClicked'");
        target.qita = Utils.castView(view, R.id.qita, "field 'qita'", ImageView.class);
        qitaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // zfb and wx are bound as fields only and get no listener; channel selection comes from
        // clicks on the zhifubao and weixin rows.
        target.zfb = Utils.findRequiredViewAsType(source, R.id.zfb, "field 'zfb'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'onViewClicked'");
        target.zhifubao = Utils.castView(view, R.id.zhifubao, "field 'zhifubao'", RelativeLayout.class);
        zhifubaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onViewClicked'");
        target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", RelativeLayout.class);
        weixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // money is bound as a TextView; the activity writes the chosen amount into it and reads it
        // back when paying.
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.xuedian = Utils.findRequiredViewAsType(source, R.id.xuedian, "field 'xuedian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fukuan, "field 'fukuan' and method 'onViewClicked'");
        target.fukuan = Utils.castView(view, R.id.fukuan, "field 'fukuan'", ImageView.class);
        fukuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two check-mark images get no listener; the activity toggles their selected state
        // from the row clicks.
        target.zhifubaoS = Utils.findRequiredViewAsType(source, R.id.zhifubao_s, "field 'zhifubaoS'", ImageView.class);
        target.weixinS = Utils.findRequiredViewAsType(source, R.id.weixin_s, "field 'weixinS'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChongzhiActivity target = this.target;
        // Calling unbind() a second time fails here, since the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all sixteen bound fields so the activity keeps no view references from this
        // binding.
        target.chongzhiBreak = null;
        target.shiyuan = null;
        target.ershi = null;
        target.wushi = null;
        target.yibai = null;
        target.erbai = null;
        target.qita = null;
        target.zfb = null;
        target.zhifubao = null;
        target.wx = null;
        target.weixin = null;
        target.money = null;
        target.xuedian = null;
        target.fukuan = null;
        target.zhifubaoS = null;
        target.weixinS = null;

        // Listeners are removed view by view; each of the ten stored views is non-null here,
        // because the constructor either bound all of them or threw.
        chongzhiBreakView.setOnClickListener(null);
        chongzhiBreakView = null;
        shiyuanView.setOnClickListener(null);
        shiyuanView = null;
        ershiView.setOnClickListener(null);
        ershiView = null;
        wushiView.setOnClickListener(null);
        wushiView = null;
        yibaiView.setOnClickListener(null);
        yibaiView = null;
        erbaiView.setOnClickListener(null);
        erbaiView = null;
        qitaView.setOnClickListener(null);
        qitaView = null;
        zhifubaoView.setOnClickListener(null);
        zhifubaoView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;
        fukuanView.setOnClickListener(null);
        fukuanView = null;
    }
}
