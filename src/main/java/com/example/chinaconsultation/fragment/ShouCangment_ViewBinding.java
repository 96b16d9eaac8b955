/*
 * Connects a ShouCangment to its layout with ButterKnife. The constructor finds the RecyclerView
 * with id tuijian_recycler inside source and stores it in mTuiJianRecycler, and unbind clears that
 * field again.
 */
package com.example.chinaconsultation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chinaconsultation.R;

public class ShouCangment_ViewBinding implements Unbinder {
  private ShouCangment target;

  @UiThread
  public ShouCangment_ViewBinding(ShouCangment target, View source) {
    this.target = target;

    target.mTuiJianRecycler = Utils.findRequiredViewAsType(source, R.id.tuijian_recycler, "field 'mTuiJianRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouCangment target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTuiJianRecycler = null;
  }
}
