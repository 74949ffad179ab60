/*
 * Connects a teacher-side student-data screen to its layout. The constructor looks up thirty views
 * and stores them in the activity's fields, then attaches debounced click listeners to five more
 * views, all of which forward to the activity's single onViewClicked handler. Views are searched
 * under a source root, which by default is the window's decor view, so the activity's content must
 * already be set when binding runs. The five clickable views are kept here only so that unbind can
 * detach their listeners. unbind then clears every field it set, and it can run only once.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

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

/**
 * Holds the bound activity until unbind; a null target marks the binding as already released.
 */
public class TearcherStudentsDataAct_ViewBinding implements Unbinder {
  private TearcherStudentsDataAct target;

  /**
   * Each click target is kept here because unbind needs a reference to it to remove its listener.
   */
  private View llSaveGradeView;

  private View imgBackView;

  private View tvLeftDataView;

  private View tvRightDataView;

  private View llYundongDataView;

  /**
   * Binds against the whole window, so the lookups below fail unless the activity's layout has
   * already been inflated into it.
   */
  @UiThread
  public TearcherStudentsDataAct_ViewBinding(TearcherStudentsDataAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the quoted field or method, if the
   * id is absent under source or the view has the wrong type. A layout missing any of these ids
   * therefore fails at bind time rather than later with a NullPointerException.
   */
  @UiThread
  public TearcherStudentsDataAct_ViewBinding(final TearcherStudentsDataAct target, View source) {
    this.target = target;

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
    target.tvMeiriJl = Utils.findRequiredViewAsType(source, R.id.tv_meiri_jl, "field 'tvMeiriJl'", TextView.class);
    target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'calendarExp'", ExpCalendarView.class);
    target.llBanjiNianjiPaimin = Utils.findRequiredViewAsType(source, R.id.ll_banji_nianji_paimin, "field 'llBanjiNianjiPaimin'", LinearLayout.class);
    target.csbGradeView = Utils.findRequiredViewAsType(source, R.id.csb_grade_view, "field 'csbGradeView'", CurveSumBar.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.llChengji = Utils.findRequiredViewAsType(source, R.id.ll_chengji, "field 'llChengji'", LinearLayout.class);
    target.llQueqing = Utils.findRequiredViewAsType(source, R.id.ll_queqing, "field 'llQueqing'", LinearLayout.class);
    target.tvDkxq = Utils.findRequiredViewAsType(source, R.id.tv_dkxq, "field 'tvDkxq'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // The five click targets are looked up as plain View because only their clicks are used. Every
    // listener calls the same onViewClicked with the clicked view, so that view is the only thing
    // telling the five apart.
    view = Utils.findRequiredView(source, R.id.ll_save_grade, "method 'onViewClicked'");
    llSaveGradeView = view;
    // DebouncingOnClickListener passes a click to doClick only when no earlier debounced click is
    // still pending, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this anonymous listener, so the
        // view keeps the activity reachable until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_data, "method 'onViewClicked'");
    tvLeftDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_data, "method 'onViewClicked'");
    tvRightDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yundong_data, "method 'onViewClicked'");
    llYundongDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called exactly once. After it, the activity's view fields are null, and a second call
   * throws instead of silently doing nothing. The target is cleared before any other step, so that
   * check holds even if a later step throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    TearcherStudentsDataAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be collected while the activity object lives on.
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
    target.tvMeiriJl = null;
    target.calendarExp = null;
    target.llBanjiNianjiPaimin = null;
    target.csbGradeView = null;
    target.rcList = null;
    target.llChengji = null;
    target.llQueqing = null;
    target.tvDkxq = null;
    target.tipLayout = null;

    // Removing each listener breaks the link from view to activity held through the captured
    // target. The removal has to happen before the field is nulled, because afterwards the view is
    // no longer reachable from here.
    llSaveGradeView.setOnClickListener(null);
    llSaveGradeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvLeftDataView.setOnClickListener(null);
    tvLeftDataView = null;
    tvRightDataView.setOnClickListener(null);
    tvRightDataView = null;
    llYundongDataView.setOnClickListener(null);
    llYundongDataView = null;
  }
}
