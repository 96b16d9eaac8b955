/*
 * Wires FourFragment's three clickable views. The constructor finds each required view in source,
 * casts it into the fragment's field and installs a debouncing click listener that forwards to
 * onViewClicked. Each view is also kept here, so unbind can later remove its listener and clear
 * the fragment's fields.
 */
package com.example.chinaconsultation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.chinaconsultation.R;

public class FourFragment_ViewBinding implements Unbinder {
  private FourFragment target;

  private View view2131231187;

  private View view2131231101;

  private View view2131230889;

  @UiThread
  public FourFragment_ViewBinding(final FourFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout lacks the id, so all three
    // views must be present.
    view = Utils.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onViewClicked'");
    target.sousuo = Utils.castView(view, R.id.sousuo, "field 'sousuo'", LinearLayout.class);
    view2131231187 = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread has run
    // again, so a double tap does not post two requests or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onViewClicked'");
    target.qiandao = Utils.castView(view, R.id.qiandao, "field 'qiandao'", ImageView.class);
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_programa, "field 'editPrograma' and method 'onViewClicked'");
    target.editPrograma = Utils.castView(view, R.id.edit_programa, "field 'editPrograma'", ImageView.class);
    view2131230889 = view;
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
    FourFragment target = this.target;
    // Nulling target before clearing makes a second unbind call throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sousuo = null;
    target.qiandao = null;
    target.editPrograma = null;

    // Removing the listeners stops the views from holding on to the fragment.
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
  }
}
