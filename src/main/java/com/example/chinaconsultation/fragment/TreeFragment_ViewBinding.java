/*
 * Binds a TreeFragment's views through ButterKnife. The constructor looks up twenty views inside
 * source and writes each into a fragment field. Thirteen of them also get a click listener that
 * forwards every click to the fragment's onViewClicked. Those thirteen are kept in this object's
 * own fields as well, so that unbind can still detach their listeners after it clears the
 * fragment's fields. Construct one binding per inflated layout on the UI thread, and call unbind
 * once when the views go away.
 */
package com.example.chinaconsultation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.chinaconsultation.R;

public class TreeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null target marks the binding as
   * released.
   */
  private TreeFragment target;

  /**
   * Clickable views are kept apart from the fragment's fields so that unbind can still reach them
   * to remove listeners after it has nulled those fields. Each is set in the constructor and
   * cleared in unbind.
   */
  private View myBianjiView;
  private View chongzhiView;
  private View expenseCalendarView;
  private View chongzhijiluView;
  private View yijianfankuiView;
  private View settingView;
  private View messageZteView;
  private View experienceView;
  private View shoucangView;
  private View xuedianView;
  private View goumaiView;
  private View guanyumyView;
  private View qiandaoView;

  /**
   * source must contain every id used below. findRequiredView and findRequiredViewAsType throw an
   * IllegalStateException naming the field when an id is missing, and castView throws when the
   * view is not of the given class. A layout change that drops or retypes one of these views
   * therefore fails here rather than later.
   */
  @UiThread
  public TreeFragment_ViewBinding(final TreeFragment target, View source) {
    this.target = target;

    // Display-only views are found and cast in one call, with no listener attached.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // view is reused for each clickable entry. It is found untyped first so that the same instance
    // can be cast into the fragment field, remembered in this object's field, and given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.my_bianji, "field 'myBianji' and method 'onViewClicked'");
    target.myBianji = Utils.castView(view, R.id.my_bianji, "field 'myBianji'", ImageView.class);
    myBianjiView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled. It passes the clicked view itself on, so one onViewClicked receives clicks from all
    // thirteen views and only that argument identifies the source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // like and xuedians sit between clickable views in the lookup order but get no listener.
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
    target.xuedians = Utils.findRequiredViewAsType(source, R.id.xuedians, "field 'xuedians'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onViewClicked'");
    target.chongzhi = Utils.castView(view, R.id.chongzhi, "field 'chongzhi'", ImageView.class);
    chongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.expense_calendar, "field 'expenseCalendar' and method 'onViewClicked'");
    target.expenseCalendar = Utils.castView(view, R.id.expense_calendar, "field 'expenseCalendar'", TextView.class);
    expenseCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhijilu, "field 'chongzhijilu' and method 'onViewClicked'");
    target.chongzhijilu = Utils.castView(view, R.id.chongzhijilu, "field 'chongzhijilu'", TextView.class);
    chongzhijiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yijianfankui, "field 'yijianfankui' and method 'onViewClicked'");
    target.yijianfankui = Utils.castView(view, R.id.yijianfankui, "field 'yijianfankui'", LinearLayout.class);
    yijianfankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_zte, "field 'message_zte' and method 'onViewClicked'");
    target.message_zte = Utils.castView(view, R.id.message_zte, "field 'message_zte'", LinearLayout.class);
    messageZteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.experience, "field 'experience' and method 'onViewClicked'");
    target.experience = Utils.castView(view, R.id.experience, "field 'experience'", LinearLayout.class);
    experienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onViewClicked'");
    target.shoucang = Utils.castView(view, R.id.shoucang, "field 'shoucang'", LinearLayout.class);
    shoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuedian, "field 'xuedian' and method 'onViewClicked'");
    target.xuedian = Utils.castView(view, R.id.xuedian, "field 'xuedian'", LinearLayout.class);
    xuedianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goumai, "field 'goumai' and method 'onViewClicked'");
    target.goumai = Utils.castView(view, R.id.goumai, "field 'goumai'", LinearLayout.class);
    goumaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanyumy, "field 'guanyumy' and method 'onViewClicked'");
    target.guanyumy = Utils.castView(view, R.id.guanyumy, "field 'guanyumy'", LinearLayout.class);
    guanyumyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onViewClicked'");
    target.qiandao = Utils.castView(view, R.id.qiandao, "field 'qiandao'", LinearLayout.class);
    qiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last two display-only views are looked up after all listeners are set. If huodong_title
    // or huodong_body is missing, the constructor still throws, but the listeners above are
    // already attached to their views.
    target.huodongTitle = Utils.findRequiredViewAsType(source, R.id.huodong_title, "field 'huodongTitle'", TextView.class);
    target.huodongBody = Utils.findRequiredViewAsType(source, R.id.huodong_body, "field 'huodongBody'", TextView.class);
  }

  /**
   * Releases the fragment's fields first and then the listeners, so the views can be dropped
   * without still pointing back at the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    TreeFragment target = this.target;
    // Guards against a second call. target is nulled just below, so a repeat unbind fails here
    // instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty fragment view fields so the fragment no longer refers to the released
    // layout.
    target.avatar = null;
    target.nickname = null;
    target.phone = null;
    target.myBianji = null;
    target.like = null;
    target.xuedians = null;
    target.chongzhi = null;
    target.expenseCalendar = null;
    target.chongzhijilu = null;
    target.yijianfankui = null;
    target.setting = null;
    target.message_zte = null;
    target.experience = null;
    target.shoucang = null;
    target.xuedian = null;
    target.goumai = null;
    target.guanyumy = null;
    target.qiandao = null;
    target.huodongTitle = null;
    target.huodongBody = null;

    // Listeners are removed through the stored views, because the fragment fields were nulled
    // above. Each anonymous listener holds the fragment, so leaving one set would keep the
    // fragment reachable from its view.
    myBianjiView.setOnClickListener(null);
    myBianjiView = null;
    chongzhiView.setOnClickListener(null);
    chongzhiView = null;
    expenseCalendarView.setOnClickListener(null);
    expenseCalendarView = null;
    chongzhijiluView.setOnClickListener(null);
    chongzhijiluView = null;
    yijianfankuiView.setOnClickListener(null);
    yijianfankuiView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    messageZteView.setOnClickListener(null);
    messageZteView = null;
    experienceView.setOnClickListener(null);
    experienceView = null;
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    xuedianView.setOnClickListener(null);
    xuedianView = null;
    goumaiView.setOnClickListener(null);
    goumaiView = null;
    guanyumyView.setOnClickListener(null);
    guanyumyView = null;
    // After this last pair every stored view is null, so this object holds nothing from the
    // layout.
    qiandaoView.setOnClickListener(null);
    qiandaoView = null;
  }
}
