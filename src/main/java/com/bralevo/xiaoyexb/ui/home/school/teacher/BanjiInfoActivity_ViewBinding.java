/*
 * Wires the views of the BanjiInfoActivity layout into that activity's fields and routes clicks on
 * twelve views to its single onViewClicked method, under ButterKnife's Unbinder contract. The
 * constructor finds each view by id under a root view. Views declared with a specific class are
 * cast to it. The constructor also keeps its own reference to every clickable view so that its
 * listener can be detached later. Each listener is a DebouncingOnClickListener, which passes a
 * click on to the activity only when it is not a rapid repeat. unbind may run once, after binding:
 * it nulls the activity's view fields, detaches every listener and drops the stored views.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.ColumnarSumBar;
import com.bralevo.xiaoyexb.customview.ColumnarSumBgBar;
import com.bralevo.xiaoyexb.customview.TipLayout;

import sun.bob.mcalendarview.views.ExpCalendarView;

public class BanjiInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private BanjiInfoActivity target;

  /**
   * Each clickable view is held here as well as, in some cases, in an activity field, so that
   * unbind can still reach it to clear its listener; the last six have no activity field at all.
   */
  private View tvDayView;

  private View tvXueqiView;

  private View tvYueView;

  private View tvZhouView;

  private View llDownloadExlView;

  private View tvLeftView;

  private View tvRightView;

  private View llAllView;

  private View llSaveView;

  private View llFullScreenView;

  private View llSaveAttendanceView;

  private View llFullScreenAttendanceView;

  @UiThread
  public BanjiInfoActivity_ViewBinding(BanjiInfoActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the whole window;
    // call this only after the content view is set, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanjiInfoActivity_ViewBinding(final BanjiInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is not of the given
    // class; the quoted text only names the field in that error message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'calendarExp'", ExpCalendarView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    target.tvBjPaiming = Utils.findRequiredViewAsType(source, R.id.tv_bj_paiming, "field 'tvBjPaiming'", TextView.class);
    target.tvNjPaiming = Utils.findRequiredViewAsType(source, R.id.tv_nj_paiming, "field 'tvNjPaiming'", TextView.class);
    target.tvChuqinNum = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_num, "field 'tvChuqinNum'", TextView.class);
    target.tvChuqinglv = Utils.findRequiredViewAsType(source, R.id.tv_chuqinglv, "field 'tvChuqinglv'", TextView.class);
    target.tvChuqinPaiming = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_paiming, "field 'tvChuqinPaiming'", TextView.class);
    target.tvQueqinNum = Utils.findRequiredViewAsType(source, R.id.tv_queqin_num, "field 'tvQueqinNum'", TextView.class);
    target.tvQjNum = Utils.findRequiredViewAsType(source, R.id.tv_qj_num, "field 'tvQjNum'", TextView.class);
    target.tvQueqinlv = Utils.findRequiredViewAsType(source, R.id.tv_queqinlv, "field 'tvQueqinlv'", TextView.class);
    target.llRiqi = Utils.findRequiredViewAsType(source, R.id.ll_riqi, "field 'llRiqi'", LinearLayout.class);
    target.rlZyx = Utils.findRequiredViewAsType(source, R.id.rl_zyx, "field 'rlZyx'", RelativeLayout.class);
    target.rlRiqi = Utils.findRequiredViewAsType(source, R.id.rl_riqi, "field 'rlRiqi'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewLink = Utils.findRequiredView(source, R.id.view_link, "field 'viewLink'");
    target.tvXueqiName = Utils.findRequiredViewAsType(source, R.id.tv_xueqi_name, "field 'tvXueqiName'", TextView.class);
    target.tvKaishiTime = Utils.findRequiredViewAsType(source, R.id.tv_kaishi_time, "field 'tvKaishiTime'", TextView.class);
    target.tvJieshuTime = Utils.findRequiredViewAsType(source, R.id.tv_jieshu_time, "field 'tvJieshuTime'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View. It is then
    // cast for the field, and that same object is kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so onViewClicked has to tell the twelve
        // sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xueqi, "field 'tvXueqi' and method 'onViewClicked'");
    target.tvXueqi = Utils.castView(view, R.id.tv_xueqi, "field 'tvXueqi'", TextView.class);
    tvXueqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yue, "field 'tvYue' and method 'onViewClicked'");
    target.tvYue = Utils.castView(view, R.id.tv_yue, "field 'tvYue'", TextView.class);
    tvYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhou, "field 'tvZhou' and method 'onViewClicked'");
    target.tvZhou = Utils.castView(view, R.id.tv_zhou, "field 'tvZhou'", TextView.class);
    tvZhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views between the click bindings get no listener and are only nulled in unbind.
    target.tvHengag = Utils.findRequiredViewAsType(source, R.id.tv_hengag, "field 'tvHengag'", TextView.class);
    target.tvMeiriJl = Utils.findRequiredViewAsType(source, R.id.tv_meiri_jl, "field 'tvMeiriJl'", TextView.class);
    target.llPaiming = Utils.findRequiredViewAsType(source, R.id.ll_paiming, "field 'llPaiming'", LinearLayout.class);
    target.llPjcj = Utils.findRequiredViewAsType(source, R.id.ll_pjcj, "field 'llPjcj'", LinearLayout.class);
    target.llCql = Utils.findRequiredViewAsType(source, R.id.ll_cql, "field 'llCql'", LinearLayout.class);
    target.tvDiyimin = Utils.findRequiredViewAsType(source, R.id.tv_diyimin, "field 'tvDiyimin'", TextView.class);
    // The background bars and the foreground bars are bound to separate custom view classes,
    // ColumnarSumBgBar and ColumnarSumBar; each id must match its own class or the cast fails.
    target.csbViewBg = Utils.findRequiredViewAsType(source, R.id.csb_view_bg, "field 'csbViewBg'", ColumnarSumBgBar.class);
    target.csbView = Utils.findRequiredViewAsType(source, R.id.csb_view, "field 'csbView'", ColumnarSumBar.class);
    target.tvCqlDiyimin = Utils.findRequiredViewAsType(source, R.id.tv_cql_diyimin, "field 'tvCqlDiyimin'", TextView.class);
    target.csbViewTwoBg = Utils.findRequiredViewAsType(source, R.id.csb_view_two_bg, "field 'csbViewTwoBg'", ColumnarSumBgBar.class);
    target.csbAttendanceView = Utils.findRequiredViewAsType(source, R.id.csb_attendance_view, "field 'csbAttendanceView'", ColumnarSumBar.class);
    view = Utils.findRequiredView(source, R.id.ll_download_exl, "field 'llDownloadExl' and method 'onViewClicked'");
    target.llDownloadExl = Utils.castView(view, R.id.ll_download_exl, "field 'llDownloadExl'", LinearLayout.class);
    llDownloadExlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // From here on the views are click-only: the activity has no field for them, and the error
    // text mentions only the method.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save and full-screen buttons come in two pairs, one without and one with the attendance
    // suffix in the id; each pair is bound separately but reports to the same handler.
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_full_screen, "method 'onViewClicked'");
    llFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_attendance, "method 'onViewClicked'");
    llSaveAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_full_screen_attendance, "method 'onViewClicked'");
    llFullScreenAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor's work; calling it twice throws instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still has the
    // activity while any later unbind call fails fast.
    BanjiInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so activity code that runs
    // after unbind must not use them.
    target.rvList = null;
    target.calendarExp = null;
    target.tvAverage = null;
    target.tvBjPaiming = null;
    target.tvNjPaiming = null;
    target.tvChuqinNum = null;
    target.tvChuqinglv = null;
    target.tvChuqinPaiming = null;
    target.tvQueqinNum = null;
    target.tvQjNum = null;
    target.tvQueqinlv = null;
    target.llRiqi = null;
    target.rlZyx = null;
    target.rlRiqi = null;
    target.viewLink = null;
    target.tvXueqiName = null;
    target.tvKaishiTime = null;
    target.tvJieshuTime = null;
    target.tvDay = null;
    target.tvXueqi = null;
    target.tvYue = null;
    target.tvZhou = null;
    target.tvHengag = null;
    target.tvMeiriJl = null;
    target.llPaiming = null;
    target.llPjcj = null;
    target.llCql = null;
    target.tvDiyimin = null;
    target.csbViewBg = null;
    target.csbView = null;
    target.tvCqlDiyimin = null;
    target.csbViewTwoBg = null;
    target.csbAttendanceView = null;
    target.llDownloadExl = null;
    target.tipLayout = null;

    // Each anonymous listener captured the activity, so removing it from its view keeps the
    // activity from staying reachable through views that outlive it.
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvXueqiView.setOnClickListener(null);
    tvXueqiView = null;
    tvYueView.setOnClickListener(null);
    tvYueView = null;
    tvZhouView.setOnClickListener(null);
    tvZhouView = null;
    llDownloadExlView.setOnClickListener(null);
    llDownloadExlView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    llFullScreenView.setOnClickListener(null);
    llFullScreenView = null;
    llSaveAttendanceView.setOnClickListener(null);
    llSaveAttendanceView = null;
    llFullScreenAttendanceView.setOnClickListener(null);
    llFullScreenAttendanceView = null;
  }
}
