/*
 * Binds SouSuoActivity's keyword field, search button and result list by id, and forwards taps on
 * the search button to onViewClicked through a debouncing listener. unbind sets the three fields
 * to null and removes that listener, and it throws if called a second time.
 */
package com.example.chinaconsultation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.chinaconsultation.R;

public class SouSuoActivity_ViewBinding implements Unbinder {
  private SouSuoActivity target;

  /**
   * Saved so that unbind can detach the search button's listener.
   */
  private View confirmView;

  @UiThread
  public SouSuoActivity_ViewBinding(SouSuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SouSuoActivity_ViewBinding(final SouSuoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw, with the field named in the
    // message.
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view gets no listener; the activity sets its adapter later, when results arrive.
    target.rvBody = Utils.findRequiredViewAsType(source, R.id.rv_body, "field 'rvBody'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SouSuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyword = null;
    target.confirm = null;
    target.rvBody = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
