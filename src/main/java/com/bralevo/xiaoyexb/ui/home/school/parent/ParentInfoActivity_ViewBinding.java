/*
 * Looks up the views of a ParentInfoActivity layout, stores them in the activity's fields and
 * routes twelve clickable views to the activity's single onViewClicked method. Both constructors
 * follow one path: the one-argument form searches the activity window's decor view and delegates
 * to the two-argument form, which does every lookup and attaches every listener. The binding keeps
 * its own references to the twelve clicked views, because unbind needs them to detach the
 * listeners after it has cleared the activity's fields. Construction comes first, and unbind may
 * run only once, since a second call throws.
 */
package com.bralevo.xiaoyexb.ui.home.school.parent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.CurveSumBar;
import com.bralevo.xiaoyexb.customview.TipLayout;

import sun.bob.mcalendarview.views.ExpCalendarView;

public class ParentInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets this to null, so a null value marks a binding that
   * has already been cleared.
   */
  private ParentInfoActivity target;

  /**
   * Each field of this kind holds one clicked view so unbind can remove its listener; nine of
   * these views have no field on the activity, so these fields are their only references here.
   */
  private View view7f0803c3;

  private View view7f0803c8;

  private View view7f0803ca;

  private View view7f0801ca;

  private View view7f080238;

  private View view7f0801a3;

  private View view7f0801b5;

  private View view7f0801be;

  private View view7f08011a;

  private View view7f080068;

  private View view7f080351;

  private View view7f080397;

  @UiThread
  public ParentInfoActivity_ViewBinding(ParentInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentInfoActivity_ViewBinding(final ParentInfoActivity target, View source) {
    this.target = target;

    // Scratch reference, reused for each view that also gets a click listener.
    View view;
    target.ivMavatarImg = Utils.findRequiredViewAsType(source, R.id.iv_m_avatar_img, "field 'ivMavatarImg'", ImageView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tvStuName'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.tv_attendance_status, "field 'tvAttendanceStatus'", TextView.class);
    target.tvChNumber = Utils.findRequiredViewAsType(source, R.id.tv_ch_number, "field 'tvChNumber'", TextView.class);
    target.tvYdchengji = Utils.findRequiredViewAsType(source, R.id.tv_yd_chengji, "field 'tvYdchengji'", TextView.class);
    target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
    target.tvWuxiaoyy = Utils.findRequiredViewAsType(source, R.id.tv_wuxiaoyy, "field 'tvWuxiaoyy'", TextView.class);
    target.tvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tvSqr'", TextView.class);
    target.tvQjShiyou = Utils.findRequiredViewAsType(source, R.id.tv_qj_shiyou, "field 'tvQjShiyou'", TextView.class);
    target.tvSqTime = Utils.findRequiredViewAsType(source, R.id.tv_sq_time, "field 'tvSqTime'", TextView.class);
    target.tvBjPaimin = Utils.findRequiredViewAsType(source, R.id.tv_bj_paimin, "field 'tvBjPaimin'", TextView.class);
    target.tvNjPaimin = Utils.findRequiredViewAsType(source, R.id.tv_nj_paimin, "field 'tvNjPaimin'", TextView.class);
    target.ivYouxiaoxin = Utils.findRequiredViewAsType(source, R.id.iv_youxiaoxin, "field 'ivYouxiaoxin'", ImageView.class);
    target.llQjSqr = Utils.findRequiredViewAsType(source, R.id.ll_qj_sqr, "field 'llQjSqr'", LinearLayout.class);
    target.llFenhsu = Utils.findRequiredViewAsType(source, R.id.ll_fenhsu, "field 'llFenhsu'", LinearLayout.class);
    target.llChenjiYouxiao = Utils.findRequiredViewAsType(source, R.id.ll_chenji_youxiao, "field 'llChenjiYouxiao'", LinearLayout.class);
    target.llWxyi = Utils.findRequiredViewAsType(source, R.id.ll_wxyi, "field 'llWxyi'", LinearLayout.class);
    target.llQjsy = Utils.findRequiredViewAsType(source, R.id.ll_qjsy, "field 'llQjsy'", LinearLayout.class);
    target.llSqTime = Utils.findRequiredViewAsType(source, R.id.ll_sq_time, "field 'llSqTime'", LinearLayout.class);
    target.llQuxian = Utils.findRequiredViewAsType(source, R.id.ll_quxian, "field 'llQuxian'", LinearLayout.class);
    // A view that is both a field and a click target is found once with findRequiredView, then
    // type-checked by castView, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_xueqi, "field 'tvXueqi' and method 'onViewClicked'");
    target.tvXueqi = Utils.castView(view, R.id.tv_xueqi, "field 'tvXueqi'", TextView.class);
    view7f0803c3 = view;
    // DebouncingOnClickListener ignores clicks that arrive while the re-enable callback of an
    // earlier click is still pending, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same target method, so onViewClicked has to tell the views
        // apart by p0, which is the view that was clicked.
        target.onViewClicked(p0);
      }
    });
    target.tvMeiriJl = Utils.findRequiredViewAsType(source, R.id.tv_meiri_jl, "field 'tvMeiriJl'", TextView.class);
    target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'calendarExp'", ExpCalendarView.class);
    view = Utils.findRequiredView(source, R.id.tv_yue, "field 'tvYue' and method 'onViewClicked'");
    target.tvYue = Utils.castView(view, R.id.tv_yue, "field 'tvYue'", TextView.class);
    view7f0803c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhou, "field 'tvZhou' and method 'onViewClicked'");
    target.tvZhou = Utils.castView(view, R.id.tv_zhou, "field 'tvZhou'", TextView.class);
    view7f0803ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBanjiNianjiPaimin = Utils.findRequiredViewAsType(source, R.id.ll_banji_nianji_paimin, "field 'llBanjiNianjiPaimin'", LinearLayout.class);
    target.csbGradeView = Utils.findRequiredViewAsType(source, R.id.csb_grade_view, "field 'csbGradeView'", CurveSumBar.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.llChengji = Utils.findRequiredViewAsType(source, R.id.ll_chengji, "field 'llChengji'", LinearLayout.class);
    target.llQueqing = Utils.findRequiredViewAsType(source, R.id.ll_queqing, "field 'llQueqing'", LinearLayout.class);
    target.tvDkxq = Utils.findRequiredViewAsType(source, R.id.tv_dkxq, "field 'tvDkxq'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // From here on, the views are bound only for clicks: no activity field receives them, and the
    // matching field here is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.ll_yundong_info, "method 'onViewClicked'");
    view7f0801ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    view7f080238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_list, "method 'onViewClicked'");
    view7f0801a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qingjia, "method 'onViewClicked'");
    view7f0801b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_grade, "method 'onViewClicked'");
    view7f0801be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f08011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_data, "method 'onViewClicked'");
    view7f080351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_data, "method 'onViewClicked'");
    view7f080397 = view;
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
    ParentInfoActivity target = this.target;
    // A second call finds target already null and throws, instead of clearing the same fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, the guard above still rejects a
    // repeat call.
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views; activity code that
    // reads these fields after unbind sees null.
    target.ivMavatarImg = null;
    target.tvStuName = null;
    target.tvBianhao = null;
    target.tvAttendanceStatus = null;
    target.tvChNumber = null;
    target.tvYdchengji = null;
    target.tvFenshu = null;
    target.tvWuxiaoyy = null;
    target.tvSqr = null;
    target.tvQjShiyou = null;
    target.tvSqTime = null;
    target.tvBjPaimin = null;
    target.tvNjPaimin = null;
    target.ivYouxiaoxin = null;
    target.llQjSqr = null;
    target.llFenhsu = null;
    target.llChenjiYouxiao = null;
    target.llWxyi = null;
    target.llQjsy = null;
    target.llSqTime = null;
    target.llQuxian = null;
    target.tvXueqi = null;
    target.tvMeiriJl = null;
    target.calendarExp = null;
    target.tvYue = null;
    target.tvZhou = null;
    target.llBanjiNianjiPaimin = null;
    target.csbGradeView = null;
    target.rcList = null;
    target.llChengji = null;
    target.llQueqing = null;
    target.tvDkxq = null;
    target.tipLayout = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture target, so a view left with its listener attached would keep the activity reachable.
    view7f0803c3.setOnClickListener(null);
    view7f0803c3 = null;
    view7f0803c8.setOnClickListener(null);
    view7f0803c8 = null;
    view7f0803ca.setOnClickListener(null);
    view7f0803ca = null;
    view7f0801ca.setOnClickListener(null);
    view7f0801ca = null;
    view7f080238.setOnClickListener(null);
    view7f080238 = null;
    view7f0801a3.setOnClickListener(null);
    view7f0801a3 = null;
    view7f0801b5.setOnClickListener(null);
    view7f0801b5 = null;
    view7f0801be.setOnClickListener(null);
    view7f0801be = null;
    view7f08011a.setOnClickListener(null);
    view7f08011a = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
    view7f080351.setOnClickListener(null);
    view7f080351 = null;
    view7f080397.setOnClickListener(null);
    view7f080397 = null;
  }
}
