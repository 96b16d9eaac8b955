/*
 * Connects SettingActivity to its layout. The constructor finds each annotated view under a root
 * view and stores it in the activity's field. For the five tappable views it also installs a
 * listener that forwards the tap to onViewClicked, and keeps its own reference to each view so
 * unbind can detach those listeners later. unbind works only once; afterwards the activity's view
 * fields are null and no tap reaches the activity.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private SettingActivity target;

  /**
   * These views are held only so that unbind can remove the click listeners installed on them.
   */
  private View rlChangePhoneNumView;
  private View rlChangeLoginPasswordView;
  private View rlChangePaymentPasswordView;
  private View quitView;
  private View logOutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so the layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, and names
    // the field in the message.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    // Each clickable view is found once, cast to the field's type, saved for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_change_phone_num, "field 'rlChangePhoneNum' and method 'onViewClicked'");
    target.rlChangePhoneNum = Utils.castView(view, R.id.rl_change_phone_num, "field 'rlChangePhoneNum'", RelativeLayout.class);
    rlChangePhoneNumView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_login_password, "field 'rlChangeLoginPassword' and method 'onViewClicked'");
    target.rlChangeLoginPassword = Utils.castView(view, R.id.rl_change_login_password, "field 'rlChangeLoginPassword'", RelativeLayout.class);
    rlChangeLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // right gets no listener; it is only stored for the activity.
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_payment_password, "field 'rlChangePaymentPassword' and method 'onViewClicked'");
    target.rlChangePaymentPassword = Utils.castView(view, R.id.rl_change_payment_password, "field 'rlChangePaymentPassword'", RelativeLayout.class);
    rlChangePaymentPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quit, "field 'quit' and method 'onViewClicked'");
    target.quit = Utils.castView(view, R.id.quit, "field 'quit'", ImageView.class);
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logOut' and method 'onViewClicked'");
    target.logOut = Utils.castView(view, R.id.logout, "field 'logOut'", TextView.class);
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field set to null before any other work, so a second call fails
    // at once with the exception below instead of touching fields that are already cleared.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.rlChangePhoneNum = null;
    target.rlChangeLoginPassword = null;
    target.right = null;
    target.rlChangePaymentPassword = null;
    target.quit = null;
    target.logOut = null;

    // The listeners are removed from the saved views so they no longer hold a reference to the
    // activity.
    rlChangePhoneNumView.setOnClickListener(null);
    rlChangePhoneNumView = null;
    rlChangeLoginPasswordView.setOnClickListener(null);
    rlChangeLoginPasswordView = null;
    rlChangePaymentPasswordView.setOnClickListener(null);
    rlChangePaymentPasswordView = null;
    quitView.setOnClickListener(null);
    quitView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
  }
}
