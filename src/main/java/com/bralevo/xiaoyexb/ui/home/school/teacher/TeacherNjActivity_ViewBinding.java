/*
 * Connects TeacherNjActivity to its layout. The constructor looks up each view by id in the source
 * view, stores it in the activity's fields, and attaches click listeners that forward to the
 * activity's single onViewClicked, which tells views apart by id. unbind undoes both steps: it
 * nulls the activity's fields and detaches the listeners, and after that the binding cannot be
 * used again. Views that only receive clicks are held here rather than in the activity, so that
 * unbind can reach them.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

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
import com.bralevo.xiaoyexb.customview.CurveSumBar;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class TeacherNjActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private TeacherNjActivity target;

  /**
   * Each ...ClickView field holds a view that was given a click listener, kept so unbind can
   * remove it. The first four of these views are also stored in the activity's fields.
   */
  private View xueqiClickView;
  private View yueClickView;
  private View zhouClickView;
  private View riClickView;
  private View downloadExlClickView;
  private View leftClickView;
  private View rightClickView;
  private View queryBanjiClickView;
  private View fullScreenClickView;
  private View saveClickView;
  private View saveAttendanceClickView;
  private View fullScreenAttendanceClickView;
  private View saveGradeClickView;

  @UiThread
  public TeacherNjActivity_ViewBinding(TeacherNjActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherNjActivity_ViewBinding(final TeacherNjActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view is not of the given class, so the layout and the field types must agree.
    target.csbViewBg = Utils.findRequiredViewAsType(source, R.id.csb_view_bg, "field 'csbViewBg'", ColumnarSumBgBar.class);
    target.csbView = Utils.findRequiredViewAsType(source, R.id.csb_view, "field 'csbView'", ColumnarSumBar.class);
    target.csbViewTwoBg = Utils.findRequiredViewAsType(source, R.id.csb_view_two_bg, "field 'csbViewTwoBg'", ColumnarSumBgBar.class);
    target.csbAttendanceView = Utils.findRequiredViewAsType(source, R.id.csb_attendance_view, "field 'csbAttendanceView'", ColumnarSumBar.class);
    target.csbGradeView = Utils.findRequiredViewAsType(source, R.id.csb_grade_view, "field 'csbGradeView'", CurveSumBar.class);
    // The four period tabs (xueqi, yue, zhou, ri) are both fields and click targets: each view is
    // found once, cast for the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_xueqi, "field 'tvXueqi' and method 'onViewClicked'");
    target.tvXueqi = Utils.castView(view, R.id.tv_xueqi, "field 'tvXueqi'", TextView.class);
    xueqiClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. It then calls doClick, which passes the view on so onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yue, "field 'tvYue' and method 'onViewClicked'");
    target.tvYue = Utils.castView(view, R.id.tv_yue, "field 'tvYue'", TextView.class);
    yueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhou, "field 'tvZhou' and method 'onViewClicked'");
    target.tvZhou = Utils.castView(view, R.id.tv_zhou, "field 'tvZhou'", TextView.class);
    zhouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ri, "field 'tvRi' and method 'onViewClicked'");
    target.tvRi = Utils.castView(view, R.id.tv_ri, "field 'tvRi'", TextView.class);
    riClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The labels and layouts from here down to tipLayout are display only and get no listener.
    target.tvJishu = Utils.findRequiredViewAsType(source, R.id.tv_jishu, "field 'tvJishu'", TextView.class);
    target.tvBanhao = Utils.findRequiredViewAsType(source, R.id.tv_banhao, "field 'tvBanhao'", TextView.class);
    target.tvXueqiName = Utils.findRequiredViewAsType(source, R.id.tv_xueqi_name, "field 'tvXueqiName'", TextView.class);
    target.tvHengag = Utils.findRequiredViewAsType(source, R.id.tv_hengag, "field 'tvHengag'", TextView.class);
    target.tvKaishiTime = Utils.findRequiredViewAsType(source, R.id.tv_kaishi_time, "field 'tvKaishiTime'", TextView.class);
    target.tvJieshuTime = Utils.findRequiredViewAsType(source, R.id.tv_jieshu_time, "field 'tvJieshuTime'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvSumPj = Utils.findRequiredViewAsType(source, R.id.tv_sum_pj, "field 'tvSumPj'", TextView.class);
    target.tvSumCql = Utils.findRequiredViewAsType(source, R.id.tv_sum_cql, "field 'tvSumCql'", TextView.class);
    target.tvDiyimin = Utils.findRequiredViewAsType(source, R.id.tv_diyimin, "field 'tvDiyimin'", TextView.class);
    target.tvCqlDiyimin = Utils.findRequiredViewAsType(source, R.id.tv_cql_diyimin, "field 'tvCqlDiyimin'", TextView.class);
    target.tvQuxianNj = Utils.findRequiredViewAsType(source, R.id.tv_quxian_nj, "field 'tvQuxianNj'", TextView.class);
    target.llPjcj = Utils.findRequiredViewAsType(source, R.id.ll_pjcj, "field 'llPjcj'", LinearLayout.class);
    target.llCql = Utils.findRequiredViewAsType(source, R.id.ll_cql, "field 'llCql'", LinearLayout.class);
    target.llQuxian = Utils.findRequiredViewAsType(source, R.id.ll_quxian, "field 'llQuxian'", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // From here on, each view is bound only for clicks and has no field in the activity. Its id
    // must still exist in the layout, because findRequiredView throws otherwise.
    view = Utils.findRequiredView(source, R.id.ll_download_exl, "method 'onViewClicked'");
    downloadExlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_query_banji, "method 'onViewClicked'");
    queryBanjiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The full-screen and save buttons for each chart section all go to the same onViewClicked,
    // which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_full_screen, "method 'onViewClicked'");
    fullScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_attendance, "method 'onViewClicked'");
    saveAttendanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_full_screen_attendance, "method 'onViewClicked'");
    fullScreenAttendanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_grade, "method 'onViewClicked'");
    saveGradeClickView = view;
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
    TeacherNjActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view is released, so the binding counts as unbound from this point on.
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds its views after
    // unbinding.
    target.csbViewBg = null;
    target.csbView = null;
    target.csbViewTwoBg = null;
    target.csbAttendanceView = null;
    target.csbGradeView = null;
    target.tvXueqi = null;
    target.tvYue = null;
    target.tvZhou = null;
    target.tvRi = null;
    target.tvJishu = null;
    target.tvBanhao = null;
    target.tvXueqiName = null;
    target.tvHengag = null;
    target.tvKaishiTime = null;
    target.tvJieshuTime = null;
    target.tvToday = null;
    target.tvSumPj = null;
    target.tvSumCql = null;
    target.tvDiyimin = null;
    target.tvCqlDiyimin = null;
    target.tvQuxianNj = null;
    target.llPjcj = null;
    target.llCql = null;
    target.llQuxian = null;
    target.tipLayout = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds through the captured target.
    xueqiClickView.setOnClickListener(null);
    xueqiClickView = null;
    yueClickView.setOnClickListener(null);
    yueClickView = null;
    zhouClickView.setOnClickListener(null);
    zhouClickView = null;
    riClickView.setOnClickListener(null);
    riClickView = null;
    downloadExlClickView.setOnClickListener(null);
    downloadExlClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    queryBanjiClickView.setOnClickListener(null);
    queryBanjiClickView = null;
    fullScreenClickView.setOnClickListener(null);
    fullScreenClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    saveAttendanceClickView.setOnClickListener(null);
    saveAttendanceClickView = null;
    fullScreenAttendanceClickView.setOnClickListener(null);
    fullScreenAttendanceClickView = null;
    saveGradeClickView.setOnClickListener(null);
    saveGradeClickView = null;
  }
}
