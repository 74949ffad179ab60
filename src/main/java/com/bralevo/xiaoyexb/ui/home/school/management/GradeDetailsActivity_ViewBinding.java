/*
 * Connects a GradeDetailsActivity screen to its layout and routes its taps. The constructor fills
 * twenty-five activity fields: chart views, text labels, three LinearLayouts and a TipLayout. It
 * then attaches debounced listeners to thirteen views, and every listener forwards to the
 * activity's single onViewClicked. Four of those clickable views are also activity fields. The
 * other nine are held only in this binding. unbind clears all of it in the same grouping and
 * throws if it is called twice.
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
import com.bralevo.xiaoyexb.customview.CurveSumBar;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class GradeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private GradeDetailsActivity target;

  /**
   * Thirteen private references, one per clickable view. unbind uses them to detach listeners,
   * including from the four views whose activity fields it nulls first.
   */
  private View viewTvXueqi;

  private View viewTvYue;

  private View viewTvZhou;

  private View viewTvRi;

  private View viewLlDownloadExl;

  private View viewTvLeft;

  private View viewTvRight;

  private View viewRlQueryBanji;

  private View viewLlFullScreen;

  private View viewLlSave;

  private View viewLlSaveAttendance;

  private View viewLlFullScreenAttendance;

  private View viewLlSaveGrade;

  @UiThread
  public GradeDetailsActivity_ViewBinding(GradeDetailsActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeDetailsActivity_ViewBinding(final GradeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The chart views are requested as the custom bar and curve classes. A view under one of these
    // ids with another type makes the lookup throw and names the field in the message.
    target.csbViewBg = Utils.findRequiredViewAsType(source, R.id.csb_view_bg, "field 'csbViewBg'", ColumnarSumBgBar.class);
    target.csbView = Utils.findRequiredViewAsType(source, R.id.csb_view, "field 'csbView'", ColumnarSumBar.class);
    target.csbViewTwoBg = Utils.findRequiredViewAsType(source, R.id.csb_view_two_bg, "field 'csbViewTwoBg'", ColumnarSumBgBar.class);
    target.csbAttendanceView = Utils.findRequiredViewAsType(source, R.id.csb_attendance_view, "field 'csbAttendanceView'", ColumnarSumBar.class);
    target.csbGradeView = Utils.findRequiredViewAsType(source, R.id.csb_grade_view, "field 'csbGradeView'", CurveSumBar.class);
    // findRequiredView fetches the view once, and castView then checks its type. That way the same
    // instance serves as both the tvXueqi field and the click source, and the message names both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_xueqi, "field 'tvXueqi' and method 'onViewClicked'");
    target.tvXueqi = Utils.castView(view, R.id.tv_xueqi, "field 'tvXueqi'", TextView.class);
    viewTvXueqi = view;
    // Debounced listener. A tap that comes in while another debounced click is pending is dropped,
    // so quick double taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvYue, tvZhou and tvRi follow the same field-plus-click pattern as tvXueqi.
    view = Utils.findRequiredView(source, R.id.tv_yue, "field 'tvYue' and method 'onViewClicked'");
    target.tvYue = Utils.castView(view, R.id.tv_yue, "field 'tvYue'", TextView.class);
    viewTvYue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhou, "field 'tvZhou' and method 'onViewClicked'");
    target.tvZhou = Utils.castView(view, R.id.tv_zhou, "field 'tvZhou'", TextView.class);
    viewTvZhou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ri, "field 'tvRi' and method 'onViewClicked'");
    target.tvRi = Utils.castView(view, R.id.tv_ri, "field 'tvRi'", TextView.class);
    viewTvRi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields are display-only views. They get no listener, so unbind only nulls
    // them.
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
    target.llPjcj = Utils.findRequiredViewAsType(source, R.id.ll_pjcj, "field 'llPjcj'", LinearLayout.class);
    target.llCql = Utils.findRequiredViewAsType(source, R.id.ll_cql, "field 'llCql'", LinearLayout.class);
    target.llQuxian = Utils.findRequiredViewAsType(source, R.id.ll_quxian, "field 'llQuxian'", LinearLayout.class);
    target.tvNianjiName = Utils.findRequiredViewAsType(source, R.id.tv_nianji_name, "field 'tvNianjiName'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // The remaining nine clickable views are not activity fields. onViewClicked receives them only
    // as the v argument and must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_download_exl, "method 'onViewClicked'");
    viewLlDownloadExl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_left and tv_right are bound as separate views but share the same handler as every other
    // clickable view here.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_query_banji, "method 'onViewClicked'");
    viewRlQueryBanji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_full_screen, "method 'onViewClicked'");
    viewLlFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    viewLlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_attendance, "method 'onViewClicked'");
    viewLlSaveAttendance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_full_screen_attendance, "method 'onViewClicked'");
    viewLlFullScreenAttendance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_grade, "method 'onViewClicked'");
    viewLlSaveGrade = view;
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
    // Taking target into a local before nulling the field lets the method keep clearing the
    // activity, while a second call hits the null check and throws.
    GradeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any code in the activity that reads these fields sees null.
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
    target.llPjcj = null;
    target.llCql = null;
    target.llQuxian = null;
    target.tvNianjiName = null;
    target.tipLayout = null;

    // Listeners are cleared through the private copies, because the activity fields for the first
    // four views were already set to null above.
    viewTvXueqi.setOnClickListener(null);
    viewTvXueqi = null;
    viewTvYue.setOnClickListener(null);
    viewTvYue = null;
    viewTvZhou.setOnClickListener(null);
    viewTvZhou = null;
    viewTvRi.setOnClickListener(null);
    viewTvRi = null;
    viewLlDownloadExl.setOnClickListener(null);
    viewLlDownloadExl = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRlQueryBanji.setOnClickListener(null);
    viewRlQueryBanji = null;
    viewLlFullScreen.setOnClickListener(null);
    viewLlFullScreen = null;
    viewLlSave.setOnClickListener(null);
    viewLlSave = null;
    viewLlSaveAttendance.setOnClickListener(null);
    viewLlSaveAttendance = null;
    viewLlFullScreenAttendance.setOnClickListener(null);
    viewLlFullScreenAttendance = null;
    viewLlSaveGrade.setOnClickListener(null);
    viewLlSaveGrade = null;
  }
}
