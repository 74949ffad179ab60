/*
 * Connects a GradeDataTwoAct screen to its layout. The constructor looks up thirteen views by id
 * and stores them in the activity's fields, then wires three clickable areas to the activity's
 * single onViewClicked handler. unbind reverses both steps, clearing the fields and detaching the
 * listeners, and it works only once per binding. The one-argument constructor searches the
 * window's decor view, so it needs the activity's content view to be set already.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.customview.refreshlayout.RefreshLayout;

import sun.bob.mcalendarview.views.ExpCalendarView;

public class GradeDataTwoAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private GradeDataTwoAct target;

  /**
   * Views that only take clicks are kept here, not on the activity, so that unbind can still reach
   * them to remove their listeners.
   */
  private View viewLlDownloadExl;

  private View viewLlAll;

  private View viewRlQueryHuizong;

  @UiThread
  public GradeDataTwoAct_ViewBinding(GradeDataTwoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeDataTwoAct_ViewBinding(final GradeDataTwoAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is not
    // found under source. The AsType variant also fails when the view is not of the given class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'calendarExp'", ExpCalendarView.class);
    target.tvMeiriJl = Utils.findRequiredViewAsType(source, R.id.tv_meiri_jl, "field 'tvMeiriJl'", TextView.class);
    target.tvJishu = Utils.findRequiredViewAsType(source, R.id.tv_jishu, "field 'tvJishu'", TextView.class);
    target.tvBanhao = Utils.findRequiredViewAsType(source, R.id.tv_banhao, "field 'tvBanhao'", TextView.class);
    target.tvChuqinRenshu = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_renshu, "field 'tvChuqinRenshu'", TextView.class);
    target.tvCqLv = Utils.findRequiredViewAsType(source, R.id.tv_cq_lv, "field 'tvCqLv'", TextView.class);
    target.tvQueqinRenshu = Utils.findRequiredViewAsType(source, R.id.tv_queqin_renshu, "field 'tvQueqinRenshu'", TextView.class);
    target.tvQqLv = Utils.findRequiredViewAsType(source, R.id.tv_qq_lv, "field 'tvQqLv'", TextView.class);
    target.tvQjRenshu = Utils.findRequiredViewAsType(source, R.id.tv_qj_renshu, "field 'tvQjRenshu'", TextView.class);
    // viewLink is looked up as a plain View, so no type check applies to it.
    target.viewLink = Utils.findRequiredView(source, R.id.view_link, "field 'viewLink'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // All three clickable areas call the same onViewClicked, so the activity has to tell them
    // apart by the clicked view's id. DebouncingOnClickListener drops a tap that comes in while an
    // earlier debounced click is still pending.
    view = Utils.findRequiredView(source, R.id.ll_download_exl, "method 'onViewClicked'");
    viewLlDownloadExl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    viewLlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_query_huizong, "method 'onViewClicked'");
    viewRlQueryHuizong = view;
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
    // Reading target into a local and nulling the field first makes a repeated unbind fail fast
    // instead of clearing an already released activity.
    GradeDataTwoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.calendarExp = null;
    target.tvMeiriJl = null;
    target.tvJishu = null;
    target.tvBanhao = null;
    target.tvChuqinRenshu = null;
    target.tvCqLv = null;
    target.tvQueqinRenshu = null;
    target.tvQqLv = null;
    target.tvQjRenshu = null;
    target.viewLink = null;
    target.refreshLayout = null;
    target.tipLayout = null;

    // Listeners are removed so the views no longer hold anonymous listener objects that reference
    // the activity.
    viewLlDownloadExl.setOnClickListener(null);
    viewLlDownloadExl = null;
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewRlQueryHuizong.setOnClickListener(null);
    viewRlQueryHuizong = null;
  }
}
