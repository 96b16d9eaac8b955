/*
 * Binds the two grids, two labels and the back arrow of EditProgramaActivity to its fields by view
 * id, and clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails if a
 * view is missing or has a different type. unbind nulls every bound field and may run only once.
 */
package com.example.chinaconsultation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chinaconsultation.R;

public class EditProgramaActivity_ViewBinding implements Unbinder {
  private EditProgramaActivity target;

  @UiThread
  public EditProgramaActivity_ViewBinding(EditProgramaActivity target) {
    // With no explicit root, the whole window decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProgramaActivity_ViewBinding(EditProgramaActivity target, View source) {
    this.target = target;

    target.tvtoutiaoonemy = Utils.findRequiredViewAsType(source, R.id.tv_toutiao_one_my, "field 'tvtoutiaoonemy'", TextView.class);
    target.tvtoutiaooneedit = Utils.findRequiredViewAsType(source, R.id.tv_toutiao_one_edit, "field 'tvtoutiaooneedit'", TextView.class);
    target.rvtoutioaonemy = Utils.findRequiredViewAsType(source, R.id.rv_toutioa_one_my, "field 'rvtoutioaonemy'", RecyclerView.class);
    target.rvtoutioaoneadd = Utils.findRequiredViewAsType(source, R.id.rv_toutioa_one_add, "field 'rvtoutioaoneadd'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProgramaActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtoutiaoonemy = null;
    target.tvtoutiaooneedit = null;
    target.rvtoutioaonemy = null;
    target.rvtoutioaoneadd = null;
    target.ivBack = null;
  }
}
