/*
 * Butter Knife view binding for XiangQingActivity. The constructor finds the back image,
 * message_tbr toolbar and webview in the source view and stores them in the activity's fields. It
 * also wires back to onViewClicked through a debouncing listener. unbind clears those fields and
 * the listener; a second unbind throws IllegalStateException.
 */
package com.example.chinaconsultation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.chinaconsultation.R;

public class XiangQingActivity_ViewBinding implements Unbinder {
  private XiangQingActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View viewBack;

  @UiThread
  public XiangQingActivity_ViewBinding(XiangQingActivity target) {
    // With no source given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiangQingActivity_ViewBinding(final XiangQingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.messageTbr = Utils.findRequiredViewAsType(source, R.id.message_tbr, "field 'messageTbr'", Toolbar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiangQingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.back = null;
    target.messageTbr = null;
    target.webview = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
