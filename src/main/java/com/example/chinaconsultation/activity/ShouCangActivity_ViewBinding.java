/*
 * Binds ShouCangActivity's back icon, tab layout and pager by id, and forwards taps on the back
 * icon to onViewClicked through a debouncing listener. unbind sets those fields to null and
 * removes the listener; it can run only once, and a second call throws.
 */
package com.example.chinaconsultation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.chinaconsultation.R;

public class ShouCangActivity_ViewBinding implements Unbinder {
  private ShouCangActivity target;

  /**
   * Kept so that unbind can remove the listener set on the back icon.
   */
  private View bianjiBreakView;

  @UiThread
  public ShouCangActivity_ViewBinding(ShouCangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouCangActivity_ViewBinding(final ShouCangActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bianji_break, "field 'bianjiBreak' and method 'onViewClicked'");
    target.bianjiBreak = Utils.castView(view, R.id.bianji_break, "field 'bianjiBreak'", ImageView.class);
    bianjiBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and pager get no listener, so only their fields are assigned.
    target.shoucangTablayout = Utils.findRequiredViewAsType(source, R.id.shoucang_tablayout, "field 'shoucangTablayout'", XTabLayout.class);
    target.shoucangViewpager = Utils.findRequiredViewAsType(source, R.id.shoucang_viewpager, "field 'shoucangViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouCangActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bianjiBreak = null;
    target.shoucangTablayout = null;
    target.shoucangViewpager = null;

    bianjiBreakView.setOnClickListener(null);
    bianjiBreakView = null;
  }
}
