/*
 * Binds ChangeNewPwdActivity's three EditTexts (phone, password, code) and its two ImageView
 * buttons to the layout. Taps on both buttons go through debounced listeners to
 * onViewClicked(View). The buttons are held in view2131231110 and view2131230832 so unbind can
 * detach their listeners after nulling every bound field. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.example.chinaconsultation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.chinaconsultation.R;

public class ChangeNewPwdActivity_ViewBinding implements Unbinder {
  private ChangeNewPwdActivity target;

  private View view2131231110;

  private View view2131230832;

  @UiThread
  public ChangeNewPwdActivity_ViewBinding(ChangeNewPwdActivity target) {
    // The lookup starts at the decor view, so every bound id must be found inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNewPwdActivity_ViewBinding(final ChangeNewPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.registerShoujihao = Utils.findRequiredViewAsType(source, R.id.register_shoujihao, "field 'registerShoujihao'", EditText.class);
    target.registerMima = Utils.findRequiredViewAsType(source, R.id.register_mima, "field 'registerMima'", EditText.class);
    target.chengepasswordYanzhengma = Utils.findRequiredViewAsType(source, R.id.chengepassword_yanzhengma, "field 'chengepasswordYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_huoquyanzhengma, "field 'registerHuoquyanzhengma' and method 'onViewClicked'");
    target.registerHuoquyanzhengma = Utils.castView(view, R.id.register_huoquyanzhengma, "field 'registerHuoquyanzhengma'", ImageView.class);
    view2131231110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, which switches on p0's id to choose between
        // requesting a code and confirming.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", ImageView.class);
    view2131230832 = view;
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
    ChangeNewPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any repeat unbind into an exception.
    this.target = null;

    target.registerShoujihao = null;
    target.registerMima = null;
    target.chengepasswordYanzhengma = null;
    target.registerHuoquyanzhengma = null;
    target.btConfirm = null;

    // Detaching the listeners drops their reference back to the activity.
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
  }
}
