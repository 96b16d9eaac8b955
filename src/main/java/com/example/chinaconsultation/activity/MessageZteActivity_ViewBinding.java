/*
 * Binds MessageZteActivity's tab layout, pager and back image from a root view. Clicks on the back
 * image reach onViewClicked through a debouncing listener. The one-argument constructor uses the
 * window's decor view as that root. unbind clears the fields and the listener once; a second call
 * throws IllegalStateException.
 */
package com.example.chinaconsultation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.chinaconsultation.R;

public class MessageZteActivity_ViewBinding implements Unbinder {
  private MessageZteActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131230814;

  @UiThread
  public MessageZteActivity_ViewBinding(MessageZteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageZteActivity_ViewBinding(final MessageZteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // the wrong type.
    target.tbMessage = Utils.findRequiredViewAsType(source, R.id.tb_message, "field 'tbMessage'", TabLayout.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bianji_break, "field 'bianjiBreak' and method 'onViewClicked'");
    target.bianjiBreak = Utils.castView(view, R.id.bianji_break, "field 'bianjiBreak'", ImageView.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageZteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind call hits the check above.
    this.target = null;

    target.tbMessage = null;
    target.vpMessage = null;
    target.bianjiBreak = null;

    view2131230814.setOnClickListener(null);
    view2131230814 = null;
  }
}
