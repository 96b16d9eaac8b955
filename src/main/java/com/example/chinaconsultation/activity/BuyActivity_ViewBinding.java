/*
 * Connects BuyActivity's fields to its layout. The constructor finds back and buy_rv under the
 * source view. It keeps back in view2131230794 and gives it a debounced listener that calls
 * onViewClicked. unbind undoes this once: it nulls the activity's fields and the listener, and a
 * second call throws IllegalStateException.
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

public class BuyActivity_ViewBinding implements Unbinder {
  private BuyActivity target;

  private View view2131230794;

  @UiThread
  public BuyActivity_ViewBinding(BuyActivity target) {
    // With no source view given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyActivity_ViewBinding(final BuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming both the field and the click method in
    // its message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.buyRv = Utils.findRequiredViewAsType(source, R.id.buy_rv, "field 'buyRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the already-cleared check.
    this.target = null;

    target.back = null;
    target.buyRv = null;

    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
