/*
 * Connects ExperienceActivity's back icon and list to its fields. It routes back-icon clicks to
 * onViewClicked through a DebouncingOnClickListener, which ignores clicks that follow too closely
 * after one already handled. bianjiBreakView keeps the clicked view so that unbind can detach the
 * listener. unbind nulls the fields and throws if it is called a second time.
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

public class ExperienceActivity_ViewBinding implements Unbinder {
  private ExperienceActivity target;

  private View bianjiBreakView;

  @UiThread
  public ExperienceActivity_ViewBinding(ExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceActivity_ViewBinding(final ExperienceActivity target, View source) {
    this.target = target;

    View view;
    // Found once and then cast, so the same view both fills the field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.bianji_break, "field 'bianjiBreak' and method 'onViewClicked'");
    target.bianjiBreak = Utils.castView(view, R.id.bianji_break, "field 'bianjiBreak'", ImageView.class);
    bianjiBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bianjiBreak = null;
    target.rv = null;

    // Clearing the listener also drops the listener's reference to the activity.
    bianjiBreakView.setOnClickListener(null);
    bianjiBreakView = null;
  }
}
