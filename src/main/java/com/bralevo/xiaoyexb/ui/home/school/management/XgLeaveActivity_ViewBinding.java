/*
 * Binds XgLeaveActivity's text, input, spinner, layout, calendar and tip views onto the activity.
 * Seven views get click listeners that all call onViewClicked(View). tv_qingjiaren_name is the one
 * view that is both stored and clickable; it is found once and then cast. Lookups run in order,
 * and the first missing or wrongly typed ID throws IllegalStateException. unbind() later nulls the
 * activity's fields, strips each listener and drops this binding's references, and it succeeds
 * only once.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;

import sun.bob.mcalendarview.views.ExpCalendarView;

public class XgLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(), which uses null to detect a repeat call.
   */
  private XgLeaveActivity target;

  /**
   * Private holders for every view with a listener, needed so unbind() can remove the listeners;
   * qingjiarenNameView is the same view that is also stored in target.tvQingjiarenName.
   */
  private View qingjiarenNameView;

  private View rlActStartTimeView;

  private View rlActEndTimeView;

  private View tvSubmitView;

  private View rlActQjTimeView;

  private View ivCloseView;

  private View tvQueDingView;

  /**
   * Searches the whole window through its decor view, so the activity's content view must be set
   * first.
   */
  @UiThread
  public XgLeaveActivity_ViewBinding(XgLeaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XgLeaveActivity_ViewBinding(final XgLeaveActivity target, View source) {
    this.target = target;

    View view;
    // Field-only bindings, each with a type check; for example, et_qj_yuanyin must be an EditText.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etQjYuanyin = Utils.findRequiredViewAsType(source, R.id.et_qj_yuanyin, "field 'etQjYuanyin'", EditText.class);
    // Looked up once, then castView checks that it is a TextView; the description names both
    // dependents, so a missing ID reports the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_qingjiaren_name, "field 'tvQingjiarenName' and method 'onViewClicked'");
    target.tvQingjiarenName = Utils.castView(view, R.id.tv_qingjiaren_name, "field 'tvQingjiarenName'", TextView.class);
    qingjiarenNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQjTime = Utils.findRequiredViewAsType(source, R.id.tv_qj_time, "field 'tvQjTime'", TextView.class);
    target.tvDqMonth = Utils.findRequiredViewAsType(source, R.id.tv_dq_month, "field 'tvDqMonth'", TextView.class);
    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'calendarExp'", ExpCalendarView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // sp_qj_yuanyin must be a Spinner, and a mismatch throws here rather than when the activity
    // first uses it.
    target.spQjYuanyin = Utils.findRequiredViewAsType(source, R.id.sp_qj_yuanyin, "field 'spQjYuanyin'", Spinner.class);
    // Click-only views: none of them is stored on the activity, and the debouncing listener
    // ignores a second tap until its re-enable runs on the main thread.
    view = Utils.findRequiredView(source, R.id.rl_act_start_time, "method 'onViewClicked'");
    rlActStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_act_end_time, "method 'onViewClicked'");
    rlActEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_act_qj_time, "method 'onViewClicked'");
    rlActQjTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; an exception at any earlier lookup leaves the fields and listeners set so far
    // in place, because the constructor does no rollback.
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'onViewClicked'");
    tvQueDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy so target can be nulled first, which makes a second call fail at the
    // check below.
    XgLeaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing tvQingjiarenName here does not remove its listener; that happens through
    // qingjiarenNameView below.
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etQjYuanyin = null;
    target.tvQingjiarenName = null;
    target.tvQjTime = null;
    target.tvDqMonth = null;
    target.rlDialog = null;
    target.calendarExp = null;
    target.tipLayout = null;
    target.spQjYuanyin = null;

    // Each listener captured target, so removing it stops these views from holding the activity.
    qingjiarenNameView.setOnClickListener(null);
    qingjiarenNameView = null;
    rlActStartTimeView.setOnClickListener(null);
    rlActStartTimeView = null;
    rlActEndTimeView.setOnClickListener(null);
    rlActEndTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlActQjTimeView.setOnClickListener(null);
    rlActQjTimeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvQueDingView.setOnClickListener(null);
    tvQueDingView = null;
  }
}
