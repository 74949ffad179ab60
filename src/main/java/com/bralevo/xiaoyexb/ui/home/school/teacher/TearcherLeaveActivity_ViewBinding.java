/*
 * Connects TearcherLeaveActivity to its layout. The constructor finds ten required views and
 * stores them in the activity's fields, and it hooks seven clickable views to the activity's
 * single onViewClicked(View), which must tell them apart by the view it receives. unbind reverses
 * both steps and can run only once. Fields are written directly, so they must stay non-private in
 * the activity. Every lookup is required, so a layout without one of these ids fails at
 * construction.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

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

public class TearcherLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to reject a second call.
   */
  private TearcherLeaveActivity target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener, since six of the
   * seven have no field in the activity.
   */
  private View viewTvQingjiarenName;

  private View viewTvSubmit;

  private View viewIvClose;

  private View viewRlActStartTime;

  private View viewRlActEndTime;

  private View viewTvQueding;

  private View viewRlActQjTime;

  @UiThread
  public TearcherLeaveActivity_ViewBinding(TearcherLeaveActivity target) {
    // Uses the window's decor view as the search root, so it only works once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TearcherLeaveActivity_ViewBinding(final TearcherLeaveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is of
    // another type; the quoted text names the member in that message.
    target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'calendarExp'", ExpCalendarView.class);
    target.tvDqMonth = Utils.findRequiredViewAsType(source, R.id.tv_dq_month, "field 'tvDqMonth'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etQjYuanyin = Utils.findRequiredViewAsType(source, R.id.et_qj_yuanyin, "field 'etQjYuanyin'", EditText.class);
    target.spQjYuanyin = Utils.findRequiredViewAsType(source, R.id.sp_qj_yuanyin, "field 'spQjYuanyin'", Spinner.class);
    // tv_qingjiaren_name is both a field and a click source, so it is looked up once, cast into
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_qingjiaren_name, "field 'tvQingjiarenName' and method 'onViewClicked'");
    target.tvQingjiarenName = Utils.castView(view, R.id.tv_qingjiaren_name, "field 'tvQingjiarenName'", TextView.class);
    viewTvQingjiarenName = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has re-enabled
    // clicks after the previous one, so a double tap triggers only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQjTime = Utils.findRequiredViewAsType(source, R.id.tv_qj_time, "field 'tvQjTime'", TextView.class);
    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    // From here on the views only get listeners; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_act_start_time, "method 'onViewClicked'");
    viewRlActStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_act_end_time, "method 'onViewClicked'");
    viewRlActEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'onViewClicked'");
    viewTvQueding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_act_qj_time, "method 'onViewClicked'");
    viewRlActQjTime = view;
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
    TearcherLeaveActivity target = this.target;
    // A second unbind throws instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarExp = null;
    target.tvDqMonth = null;
    target.tipLayout = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etQjYuanyin = null;
    target.spQjYuanyin = null;
    target.tvQingjiarenName = null;
    target.tvQjTime = null;
    target.rlDialog = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    viewTvQingjiarenName.setOnClickListener(null);
    viewTvQingjiarenName = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewRlActStartTime.setOnClickListener(null);
    viewRlActStartTime = null;
    viewRlActEndTime.setOnClickListener(null);
    viewRlActEndTime = null;
    viewTvQueding.setOnClickListener(null);
    viewTvQueding = null;
    viewRlActQjTime.setOnClickListener(null);
    viewRlActQjTime = null;
  }
}
