/*
 * Binds a large screen of the activity: twenty-one view fields, among them two ColumnarSumBar
 * charts, two ColumnarSumBgBar backgrounds and a CurveSumBar. It also sets up fourteen clickable
 * views whose debounced listeners all call onViewClicked. iv_is_bd and tv_no_bd are both fields
 * and click sources, so each is found once and cast; the other twelve clickable views are kept
 * only in this binding's fields. Field lookups and listener setup run in one constructor pass.
 * unbind nulls the fields and then removes all fourteen listeners, throwing if called again.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.view.View;
import android.widget.ImageView;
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

public class TeacherHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeat call.
   */
  private TeacherHomeActivity target;

  /**
   * The fourteen fields from here down mirror the clickable views one to one and exist so unbind
   * can strip their listeners.
   */
  private View viewIvIsBd;

  private View viewTvNoBd;

  private View viewImgBack;

  private View viewRlAvatar;

  private View viewLlBjInfo;

  private View viewBtnMore;

  private View viewLlSave;

  private View viewLlSaveAttendance;

  private View viewLlSaveGrade;

  private View viewLlFullScreen;

  private View viewLlFullScreenAttendance;

  private View viewLlQingjia;

  private View viewLlLeaveList;

  private View viewLlNjData;

  @UiThread
  public TeacherHomeActivity_ViewBinding(TeacherHomeActivity target) {
    // Only valid once the activity's content view is set, since the decor view is the root of
    // every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherHomeActivity_ViewBinding(final TeacherHomeActivity target, View source) {
    this.target = target;

    View view;
    // The first two bindings combine a field with a click handler, so the description names both;
    // a missing iv_is_bd reports them together.
    view = Utils.findRequiredView(source, R.id.iv_is_bd, "field 'ivIsBd' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView without searching again; a layout that
    // uses another widget for this id fails here.
    target.ivIsBd = Utils.castView(view, R.id.iv_is_bd, "field 'ivIsBd'", ImageView.class);
    viewIvIsBd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as iv_is_bd, but the stored field is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_no_bd, "field 'tvNoBd' and method 'onViewClicked'");
    target.tvNoBd = Utils.castView(view, R.id.tv_no_bd, "field 'tvNoBd'", TextView.class);
    viewTvNoBd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // csb_view must be a ColumnarSumBar while csb_view_bg must be a ColumnarSumBgBar; swapping the
    // widget classes in the layout makes these lookups throw.
    target.csbView = Utils.findRequiredViewAsType(source, R.id.csb_view, "field 'csbView'", ColumnarSumBar.class);
    target.csbViewBg = Utils.findRequiredViewAsType(source, R.id.csb_view_bg, "field 'csbViewBg'", ColumnarSumBgBar.class);
    // A second background bar under its own id, checked for the same class as csb_view_bg.
    target.csbViewTwoBg = Utils.findRequiredViewAsType(source, R.id.csb_view_two_bg, "field 'csbViewTwoBg'", ColumnarSumBgBar.class);
    target.csbAttendanceView = Utils.findRequiredViewAsType(source, R.id.csb_attendance_view, "field 'csbAttendanceView'", ColumnarSumBar.class);
    // csb_grade_view is checked for CurveSumBar, unlike the columnar bars above.
    target.csbGradeView = Utils.findRequiredViewAsType(source, R.id.csb_grade_view, "field 'csbGradeView'", CurveSumBar.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // The TextView fields from here on are only stored; the binding never sets their text or
    // listens to them.
    target.tvJishu = Utils.findRequiredViewAsType(source, R.id.tv_jishu, "field 'tvJishu'", TextView.class);
    target.tvBanhao = Utils.findRequiredViewAsType(source, R.id.tv_banhao, "field 'tvBanhao'", TextView.class);
    target.tvChuqinNum = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_num, "field 'tvChuqinNum'", TextView.class);
    target.tvQueqinNum = Utils.findRequiredViewAsType(source, R.id.tv_queqin_num, "field 'tvQueqinNum'", TextView.class);
    target.tvQingjiaNum = Utils.findRequiredViewAsType(source, R.id.tv_qingjia_num, "field 'tvQingjiaNum'", TextView.class);
    target.tvChuqinlv = Utils.findRequiredViewAsType(source, R.id.tv_chuqinlv, "field 'tvChuqinlv'", TextView.class);
    target.tvQueqinlv = Utils.findRequiredViewAsType(source, R.id.tv_queqinlv, "field 'tvQueqinlv'", TextView.class);
    target.tvChuqinPaiming = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_paiming, "field 'tvChuqinPaiming'", TextView.class);
    target.tvDiyimin = Utils.findRequiredViewAsType(source, R.id.tv_diyimin, "field 'tvDiyimin'", TextView.class);
    // These three LinearLayout fields get no listeners here, unlike the ll_ views bound as click
    // sources below.
    target.llPjcj = Utils.findRequiredViewAsType(source, R.id.ll_pjcj, "field 'llPjcj'", LinearLayout.class);
    target.llCql = Utils.findRequiredViewAsType(source, R.id.ll_cql, "field 'llCql'", LinearLayout.class);
    target.llQuxian = Utils.findRequiredViewAsType(source, R.id.ll_quxian, "field 'llQuxian'", LinearLayout.class);
    target.tvCqlDiyimin = Utils.findRequiredViewAsType(source, R.id.tv_cql_diyimin, "field 'tvCqlDiyimin'", TextView.class);
    // From here every binding is click-only: the view is stored in this class, not in the
    // activity, and forwards to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_avatar, ll_bj_info and btn_more follow the same click-only pattern; adding another
    // clickable view means a new field here and a matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    viewRlAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bj_info, "method 'onViewClicked'");
    viewLlBjInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    viewBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    viewLlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_attendance, "method 'onViewClicked'");
    viewLlSaveAttendance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_grade, "method 'onViewClicked'");
    viewLlSaveGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_full_screen and ll_full_screen_attendance are separate views with separate listeners, yet
    // both reach one handler, which must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.ll_full_screen, "method 'onViewClicked'");
    viewLlFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_full_screen_attendance, "method 'onViewClicked'");
    viewLlFullScreenAttendance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qingjia, "method 'onViewClicked'");
    viewLlQingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_list, "method 'onViewClicked'");
    viewLlLeaveList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup of the constructor; if any earlier id were missing, construction would already
    // have stopped before reaching here.
    view = Utils.findRequiredView(source, R.id.ll_nj_data, "method 'onViewClicked'");
    viewLlNjData = view;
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
    TeacherHomeActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one activity fields are cleared, so any later use of them in the activity sees
    // null instead of a view from the bound layout.
    target.ivIsBd = null;
    target.tvNoBd = null;
    target.csbView = null;
    target.csbViewBg = null;
    target.csbViewTwoBg = null;
    target.csbAttendanceView = null;
    target.csbGradeView = null;
    target.tipLayout = null;
    target.tvJishu = null;
    target.tvBanhao = null;
    target.tvChuqinNum = null;
    target.tvQueqinNum = null;
    target.tvQingjiaNum = null;
    target.tvChuqinlv = null;
    target.tvQueqinlv = null;
    target.tvChuqinPaiming = null;
    target.tvDiyimin = null;
    target.llPjcj = null;
    target.llCql = null;
    target.llQuxian = null;
    target.tvCqlDiyimin = null;

    // Listeners are removed in the order they were attached; clearing each one lets go of an
    // anonymous listener that holds the activity.
    viewIvIsBd.setOnClickListener(null);
    viewIvIsBd = null;
    viewTvNoBd.setOnClickListener(null);
    viewTvNoBd = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlAvatar.setOnClickListener(null);
    viewRlAvatar = null;
    viewLlBjInfo.setOnClickListener(null);
    viewLlBjInfo = null;
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
    viewLlSave.setOnClickListener(null);
    viewLlSave = null;
    viewLlSaveAttendance.setOnClickListener(null);
    viewLlSaveAttendance = null;
    viewLlSaveGrade.setOnClickListener(null);
    viewLlSaveGrade = null;
    viewLlFullScreen.setOnClickListener(null);
    viewLlFullScreen = null;
    viewLlFullScreenAttendance.setOnClickListener(null);
    viewLlFullScreenAttendance = null;
    viewLlQingjia.setOnClickListener(null);
    viewLlQingjia = null;
    viewLlLeaveList.setOnClickListener(null);
    viewLlLeaveList = null;
    // After this line, the binding holds no view or activity references.
    viewLlNjData.setOnClickListener(null);
    viewLlNjData = null;
  }
}
