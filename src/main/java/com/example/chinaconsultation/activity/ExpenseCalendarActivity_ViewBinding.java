/*
 * Connects ExpenseCalendarActivity's quit icon and record list to its fields. It routes quit
 * clicks to onViewClicked through a DebouncingOnClickListener, which ignores clicks that follow
 * too closely after one already handled. quitView keeps the clicked view so that unbind can detach
 * the listener. unbind nulls the fields and throws if it is called a second time.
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

public class ExpenseCalendarActivity_ViewBinding implements Unbinder {
  private ExpenseCalendarActivity target;

  private View quitView;

  @UiThread
  public ExpenseCalendarActivity_ViewBinding(ExpenseCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseCalendarActivity_ViewBinding(final ExpenseCalendarActivity target, View source) {
    this.target = target;

    View view;
    // Found once and then cast, so the same view both fills the field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.quit, "field 'quit' and method 'onViewClicked'");
    target.quit = Utils.castView(view, R.id.quit, "field 'quit'", ImageView.class);
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvExpenseCalendar = Utils.findRequiredViewAsType(source, R.id.rv_expense_calendar, "field 'rvExpenseCalendar'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quit = null;
    target.rvExpenseCalendar = null;

    // Clearing the listener also drops the listener's reference to the activity.
    quitView.setOnClickListener(null);
    quitView = null;
  }
}
