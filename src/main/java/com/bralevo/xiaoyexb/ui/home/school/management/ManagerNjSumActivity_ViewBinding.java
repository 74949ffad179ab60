/*
 * Connects ManagerNjSumActivity's fields and click handling to the views in its layout. The
 * constructor looks up each required view by ID and assigns the typed views to the activity's
 * fields. It gives every one of the eleven clickable views a DebouncingOnClickListener that
 * forwards to target.onViewClicked, so a single activity method must tell all click targets apart
 * by view ID. References to the clickable views stay in this object so that unbind can detach
 * their listeners. Binding runs on the UI thread after the activity's content is in place, and
 * unbind is valid exactly once afterwards.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.ColumnarSumBar;
import com.bralevo.xiaoyexb.customview.ColumnarSumBgBar;
import com.bralevo.xiaoyexb.customview.TipLayout;

import sun.bob.mcalendarview.views.ExpCalendarView;

public class ManagerNjSumActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ManagerNjSumActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners later.
   */
  private View tvXueqiView;

  private View tvYueView;

  private View tvZhouView;

  /**
   * tvLeftView and the click views after it have no matching field on the activity, so this object
   * holds the only reference the binding keeps to them.
   */
  private View tvLeftView;

  private View tvRightView;

  private View tvPaimingView;

  private View llFullScreenView;

  private View llSaveView;

  private View llSaveAttendanceView;

  private View llFullScreenAttendanceView;

  private View llDownloadExlView;

  @UiThread
  public ManagerNjSumActivity_ViewBinding(ManagerNjSumActivity target) {
    // Uses the window's decor view as the search root, so an ID anywhere in the activity's window
    // can be found. This needs the activity's content view to already be set, or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerNjSumActivity_ViewBinding(final ManagerNjSumActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: it holds the untyped view while that view is cast, stored
    // and given a listener.
    View view;
    // findRequiredViewAsType throws with the quoted field name when the ID is missing or the view
    // has another type. A layout change that drops or retypes one of these views therefore fails
    // here at bind time rather than as a later null pointer.
    target.tvMeiriJl = Utils.findRequiredViewAsType(source, R.id.tv_meiri_jl, "field 'tvMeiriJl'", TextView.class);
    target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'calendarExp'", ExpCalendarView.class);
    target.tvChuqinNum = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_num, "field 'tvChuqinNum'", TextView.class);
    target.tvChuqinglv = Utils.findRequiredViewAsType(source, R.id.tv_chuqinglv, "field 'tvChuqinglv'", TextView.class);
    target.tvChuqinglvTwo = Utils.findRequiredViewAsType(source, R.id.tv_chuqinglv_two, "field 'tvChuqinglvTwo'", TextView.class);
    target.tvQueqinNum = Utils.findRequiredViewAsType(source, R.id.tv_queqin_num, "field 'tvQueqinNum'", TextView.class);
    target.tvQjNum = Utils.findRequiredViewAsType(source, R.id.tv_qj_num, "field 'tvQjNum'", TextView.class);
    target.tvQueqinlv = Utils.findRequiredViewAsType(source, R.id.tv_queqinlv, "field 'tvQueqinlv'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // A view that is both a field and a click target is found once untyped and then cast. The same
    // instance is stored on the activity and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_xueqi, "field 'tvXueqi' and method 'onViewClicked'");
    target.tvXueqi = Utils.castView(view, R.id.tv_xueqi, "field 'tvXueqi'", TextView.class);
    tvXueqiView = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // step. Rapid taps, even on two different bound views, therefore reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yue, "field 'tvYue' and method 'onViewClicked'");
    target.tvYue = Utils.castView(view, R.id.tv_yue, "field 'tvYue'", TextView.class);
    tvYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhou, "field 'tvZhou' and method 'onViewClicked'");
    target.tvZhou = Utils.castView(view, R.id.tv_zhou, "field 'tvZhou'", TextView.class);
    tvZhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvXueqiName = Utils.findRequiredViewAsType(source, R.id.tv_xueqi_name, "field 'tvXueqiName'", TextView.class);
    target.tvHengag = Utils.findRequiredViewAsType(source, R.id.tv_hengag, "field 'tvHengag'", TextView.class);
    target.tvKaishiTime = Utils.findRequiredViewAsType(source, R.id.tv_kaishi_time, "field 'tvKaishiTime'", TextView.class);
    target.tvJieshuTime = Utils.findRequiredViewAsType(source, R.id.tv_jieshu_time, "field 'tvJieshuTime'", TextView.class);
    target.llPjcj = Utils.findRequiredViewAsType(source, R.id.ll_pjcj, "field 'llPjcj'", LinearLayout.class);
    target.llCql = Utils.findRequiredViewAsType(source, R.id.ll_cql, "field 'llCql'", LinearLayout.class);
    target.csbViewBg = Utils.findRequiredViewAsType(source, R.id.csb_view_bg, "field 'csbViewBg'", ColumnarSumBgBar.class);
    target.csbView = Utils.findRequiredViewAsType(source, R.id.csb_view, "field 'csbView'", ColumnarSumBar.class);
    target.tvDiyimin = Utils.findRequiredViewAsType(source, R.id.tv_diyimin, "field 'tvDiyimin'", TextView.class);
    target.tvCqlDiyimin = Utils.findRequiredViewAsType(source, R.id.tv_cql_diyimin, "field 'tvCqlDiyimin'", TextView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    target.csbViewTwoBg = Utils.findRequiredViewAsType(source, R.id.csb_view_two_bg, "field 'csbViewTwoBg'", ColumnarSumBgBar.class);
    target.csbAttendanceView = Utils.findRequiredViewAsType(source, R.id.csb_attendance_view, "field 'csbAttendanceView'", ColumnarSumBar.class);
    // These eight views are looked up only to attach a click listener; the activity gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paiming, "method 'onViewClicked'");
    tvPaimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_full_screen, "method 'onViewClicked'");
    llFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_attendance, "method 'onViewClicked'");
    llSaveAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_full_screen_attendance, "method 'onViewClicked'");
    llFullScreenAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download_exl, "method 'onViewClicked'");
    llDownloadExlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerNjSumActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind throw instead of running again
    // against an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references into the view tree. Any code that
    // reads these fields after unbinding gets null.
    target.tvMeiriJl = null;
    target.calendarExp = null;
    target.tvChuqinNum = null;
    target.tvChuqinglv = null;
    target.tvChuqinglvTwo = null;
    target.tvQueqinNum = null;
    target.tvQjNum = null;
    target.tvQueqinlv = null;
    target.tipLayout = null;
    target.tvXueqi = null;
    target.tvYue = null;
    target.tvZhou = null;
    target.tvXueqiName = null;
    target.tvHengag = null;
    target.tvKaishiTime = null;
    target.tvJieshuTime = null;
    target.llPjcj = null;
    target.llCql = null;
    target.csbViewBg = null;
    target.csbView = null;
    target.tvDiyimin = null;
    target.tvCqlDiyimin = null;
    target.tvAverage = null;
    target.csbViewTwoBg = null;
    target.csbAttendanceView = null;

    // Each listener is an inner class that captures the activity, so it is removed before the view
    // reference is dropped. Otherwise a view that outlives the binding would still hold the
    // activity and could call onViewClicked on it.
    tvXueqiView.setOnClickListener(null);
    tvXueqiView = null;
    tvYueView.setOnClickListener(null);
    tvYueView = null;
    tvZhouView.setOnClickListener(null);
    tvZhouView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvPaimingView.setOnClickListener(null);
    tvPaimingView = null;
    llFullScreenView.setOnClickListener(null);
    llFullScreenView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    llSaveAttendanceView.setOnClickListener(null);
    llSaveAttendanceView = null;
    llFullScreenAttendanceView.setOnClickListener(null);
    llFullScreenAttendanceView = null;
    llDownloadExlView.setOnClickListener(null);
    llDownloadExlView = null;
  }
}
