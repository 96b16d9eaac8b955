/*
 * Binds the recharge-history screen's back image and list view from a root view into the
 * activity's fields, and sends back-image clicks to onViewClicked(); unbind() later clears those
 * fields and that listener.
 */
package com.example.chinaconsultation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.chinaconsultation.R;

public class ChongZhiJiLuActivity_ViewBinding implements Unbinder {
    private ChongZhiJiLuActivity target;

    /**
     * Kept only so unbind() can remove the click listener from the same view that received it.
     */
    private View chongzhijiluBreakView;

    @UiThread
    public ChongZhiJiLuActivity_ViewBinding(ChongZhiJiLuActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChongZhiJiLuActivity_ViewBinding(final ChongZhiJiLuActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout; the description string only words that error
        // message.
        view = Utils.findRequiredView(source, R.id.chongzhijilu_break, "field 'chongzhijiluBreak' and method 'onViewClicked'");
        target.chongzhijiluBreak = Utils.castView(view, R.id.chongzhijilu_break, "field 'chongzhijiluBreak'", ImageView.class);
        chongzhijiluBreakView = view;
        // The debouncing listener ignores a quick repeat click until it re-enables itself, so a
        // double tap doesn't run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rvChongzhijilu1 = Utils.findRequiredViewAsType(source, R.id.rv_chongzhijilu1, "field 'rvChongzhijilu1'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChongZhiJiLuActivity target = this.target;
        // A second unbind() fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chongzhijiluBreak = null;
        target.rvChongzhijilu1 = null;

        chongzhijiluBreakView.setOnClickListener(null);
        chongzhijiluBreakView = null;
    }
}
