/*
 * Binds a teacher-side student screen's layout to its activity. The constructor fills twenty-three
 * view fields and attaches debounced click listeners to six views, all forwarding to the
 * activity's onViewClicked. Three of the clickable views, tv_xueqi, tv_yue and tv_zhou, are also
 * stored as typed TextView fields, so the activity can both react to them and change them; the
 * other three are kept only for unbinding. Lookups run under a source root that defaults to the
 * window's decor view, and unbind reverses all of this once.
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
import com.bralevo.xiaoyexb.customview.CurveSumBar;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class TearcherStudentsYundongAct_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a second call.
   */
  private TearcherStudentsYundongAct target;

  /**
   * References to the six click targets, kept so unbind can remove their listeners.
   */
  private View tvXueqiView;

  private View tvYueView;

  private View tvZhouView;

  private View tvLeftView;

  private View tvRightView;

  private View llSaveGradeView;

  /**
   * Requires the activity's content view to be set already, since every id below must be found
   * under the decor view.
   */
  @UiThread
  public TearcherStudentsYundongAct_ViewBinding(TearcherStudentsYundongAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Ids are resolved in the order listed. The first missing or mistyped one throws
   * IllegalStateException quoting its description string, and the fields after it stay unset.
   */
  @UiThread
  public TearcherStudentsYundongAct_ViewBinding(final TearcherStudentsYundongAct target,
      View source) {
    this.target = target;

    View view;
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    target.tvBjPaiming = Utils.findRequiredViewAsType(source, R.id.tv_bj_paiming, "field 'tvBjPaiming'", TextView.class);
    target.tvNjPaiming = Utils.findRequiredViewAsType(source, R.id.tv_nj_paiming, "field 'tvNjPaiming'", TextView.class);
    target.tvChuqinNum = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_num, "field 'tvChuqinNum'", TextView.class);
    target.tvChuqinglv = Utils.findRequiredViewAsType(source, R.id.tv_chuqinglv, "field 'tvChuqinglv'", TextView.class);
    target.tvChuqinPaiming = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_paiming, "field 'tvChuqinPaiming'", TextView.class);
    target.tvQueqinNum = Utils.findRequiredViewAsType(source, R.id.tv_queqin_num, "field 'tvQueqinNum'", TextView.class);
    target.tvQjNum = Utils.findRequiredViewAsType(source, R.id.tv_qj_num, "field 'tvQjNum'", TextView.class);
    target.tvQueqinlv = Utils.findRequiredViewAsType(source, R.id.tv_queqinlv, "field 'tvQueqinlv'", TextView.class);
    // For a view that is both a field and a click target, one findRequiredView call is shared.
    // castView then checks the type and assigns the field, and the same untyped reference is kept
    // for unbinding. The description names both uses, so an error message covers either.
    view = Utils.findRequiredView(source, R.id.tv_xueqi, "field 'tvXueqi' and method 'onViewClicked'");
    target.tvXueqi = Utils.castView(view, R.id.tv_xueqi, "field 'tvXueqi'", TextView.class);
    tvXueqiView = view;
    // Debounced, so a rapid double tap on any of these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners pass the clicked view to the same handler, so the view itself is what
        // distinguishes them.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yue, "field 'tvYue' and method 'onViewClicked'");
    target.tvYue = Utils.castView(view, R.id.tv_yue, "field 'tvYue'", TextView.class);
    tvYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhou, "field 'tvZhou' and method 'onViewClicked'");
    target.tvZhou = Utils.castView(view, R.id.tv_zhou, "field 'tvZhou'", TextView.class);
    tvZhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXueqiName = Utils.findRequiredViewAsType(source, R.id.tv_xueqi_name, "field 'tvXueqiName'", TextView.class);
    target.tvHengag = Utils.findRequiredViewAsType(source, R.id.tv_hengag, "field 'tvHengag'", TextView.class);
    target.tvKaishiTime = Utils.findRequiredViewAsType(source, R.id.tv_kaishi_time, "field 'tvKaishiTime'", TextView.class);
    target.tvJieshuTime = Utils.findRequiredViewAsType(source, R.id.tv_jieshu_time, "field 'tvJieshuTime'", TextView.class);
    target.csbGradeView = Utils.findRequiredViewAsType(source, R.id.csb_grade_view, "field 'csbGradeView'", CurveSumBar.class);
    target.llQuxian = Utils.findRequiredViewAsType(source, R.id.ll_quxian, "field 'llQuxian'", LinearLayout.class);
    target.ivMavatarImg = Utils.findRequiredViewAsType(source, R.id.iv_m_avatar_img, "field 'ivMavatarImg'", ImageView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tvStuName'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvChNumber = Utils.findRequiredViewAsType(source, R.id.tv_ch_number, "field 'tvChNumber'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // tv_left, tv_right and ll_save_grade are bound only for their clicks; no activity field is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_grade, "method 'onViewClicked'");
    llSaveGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * May be called once; a second call throws because target was already nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    TearcherStudentsYundongAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAverage = null;
    target.tvBjPaiming = null;
    target.tvNjPaiming = null;
    target.tvChuqinNum = null;
    target.tvChuqinglv = null;
    target.tvChuqinPaiming = null;
    target.tvQueqinNum = null;
    target.tvQjNum = null;
    target.tvQueqinlv = null;
    // These three views also lose their listeners below, through the separate references this
    // binding still holds after the activity's fields are cleared.
    target.tvXueqi = null;
    target.tvYue = null;
    target.tvZhou = null;
    target.tvXueqiName = null;
    target.tvHengag = null;
    target.tvKaishiTime = null;
    target.tvJieshuTime = null;
    target.csbGradeView = null;
    target.llQuxian = null;
    target.ivMavatarImg = null;
    target.tvStuName = null;
    target.tvBianhao = null;
    target.tvChNumber = null;
    target.tipLayout = null;

    // Detaching each listener drops the captured target from the view, so a view that outlives
    // this binding no longer keeps the activity reachable.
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
    llSaveGradeView.setOnClickListener(null);
    llSaveGradeView = null;
  }
}
