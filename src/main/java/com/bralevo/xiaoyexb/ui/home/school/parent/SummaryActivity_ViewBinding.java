/*
 * Looks up the views of a SummaryActivity layout, stores them in the activity's fields and sends
 * clicks on six views to its single onViewClicked method. The one-argument constructor searches
 * the window's decor view and hands off to the two-argument constructor, which performs every
 * lookup and attaches the listeners. References to the six clicked views are kept here so unbind
 * can detach their listeners after it clears the activity's fields. unbind may run only once.
 */
package com.bralevo.xiaoyexb.ui.home.school.parent;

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

public class SummaryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; it is null once unbind has run, which is how a repeat call is
   * detected.
   */
  private SummaryActivity target;

  /**
   * Clicked views are held so unbind can reach them. view7f080350, view7f080396 and view7f0801be
   * have no matching field on the activity.
   */
  private View view7f0803c3;

  private View view7f0803c8;

  private View view7f0803ca;

  private View view7f080350;

  private View view7f080396;

  private View view7f0801be;

  @UiThread
  public SummaryActivity_ViewBinding(SummaryActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummaryActivity_ViewBinding(final SummaryActivity target, View source) {
    this.target = target;

    View view;
    // The order of lookups only decides which fields are already filled if a later lookup throws.
    target.csbGradeView = Utils.findRequiredViewAsType(source, R.id.csb_grade_view, "field 'csbGradeView'", CurveSumBar.class);
    target.ivMavatarImg = Utils.findRequiredViewAsType(source, R.id.iv_m_avatar_img, "field 'ivMavatarImg'", ImageView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tvStuName'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvChNumber = Utils.findRequiredViewAsType(source, R.id.tv_ch_number, "field 'tvChNumber'", TextView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    target.tvBjPaiming = Utils.findRequiredViewAsType(source, R.id.tv_bj_paiming, "field 'tvBjPaiming'", TextView.class);
    target.tvNjPaiming = Utils.findRequiredViewAsType(source, R.id.tv_nj_paiming, "field 'tvNjPaiming'", TextView.class);
    target.tvChuqinNum = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_num, "field 'tvChuqinNum'", TextView.class);
    target.tvChuqinglv = Utils.findRequiredViewAsType(source, R.id.tv_chuqinglv, "field 'tvChuqinglv'", TextView.class);
    target.tvChuqinPaiming = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_paiming, "field 'tvChuqinPaiming'", TextView.class);
    target.tvQueqinNum = Utils.findRequiredViewAsType(source, R.id.tv_queqin_num, "field 'tvQueqinNum'", TextView.class);
    target.tvQjNum = Utils.findRequiredViewAsType(source, R.id.tv_qj_num, "field 'tvQjNum'", TextView.class);
    target.tvQueqinlv = Utils.findRequiredViewAsType(source, R.id.tv_queqinlv, "field 'tvQueqinlv'", TextView.class);
    target.llNyr = Utils.findRequiredViewAsType(source, R.id.ll_nyr, "field 'llNyr'", LinearLayout.class);
    // tvXueqi, tvYue and tvZhou are both fields and click targets. Each is found once, checked
    // with castView, and then given a listener, so the field and the listener use the same view.
    view = Utils.findRequiredView(source, R.id.tv_xueqi, "field 'tvXueqi' and method 'onViewClicked'");
    target.tvXueqi = Utils.castView(view, R.id.tv_xueqi, "field 'tvXueqi'", TextView.class);
    view7f0803c3 = view;
    // The debouncing listener drops clicks that come in before its pending re-enable callback
    // runs, so a rapid double tap triggers one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners share this method, so onViewClicked has to branch on p0, the clicked
        // view, to know which control fired.
        target.onViewClicked(p0);
      }
    });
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
    target.tvKaishiTime = Utils.findRequiredViewAsType(source, R.id.tv_kaishi_time, "field 'tvKaishiTime'", TextView.class);
    target.tvJieshuTime = Utils.findRequiredViewAsType(source, R.id.tv_jieshu_time, "field 'tvJieshuTime'", TextView.class);
    target.tvXueqiName = Utils.findRequiredViewAsType(source, R.id.tv_xueqi_name, "field 'tvXueqiName'", TextView.class);
    target.tvHengag = Utils.findRequiredViewAsType(source, R.id.tv_hengag, "field 'tvHengag'", TextView.class);
    target.llQuxian = Utils.findRequiredViewAsType(source, R.id.ll_quxian, "field 'llQuxian'", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // tv_left, tv_right and ll_save_grade are bound only for clicks. The fields kept here are the
    // only handle on them, which unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view7f080350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view7f080396 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryActivity target = this.target;
    // Throws on a repeat call, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so a failure part-way still leaves the binding marked as
    // cleared.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; any later read of
    // them in the activity returns null.
    target.csbGradeView = null;
    target.ivMavatarImg = null;
    target.tvStuName = null;
    target.tvBianhao = null;
    target.tvChNumber = null;
    target.tvAverage = null;
    target.tvBjPaiming = null;
    target.tvNjPaiming = null;
    target.tvChuqinNum = null;
    target.tvChuqinglv = null;
    target.tvChuqinPaiming = null;
    target.tvQueqinNum = null;
    target.tvQjNum = null;
    target.tvQueqinlv = null;
    target.llNyr = null;
    target.tvXueqi = null;
    target.tvYue = null;
    target.tvZhou = null;
    target.tvKaishiTime = null;
    target.tvJieshuTime = null;
    target.tvXueqiName = null;
    target.tvHengag = null;
    target.llQuxian = null;
    target.tipLayout = null;

    // Each listener captures target, so it is detached before the view reference is dropped; a
    // listener left on a view would keep the activity reachable.
    view7f0803c3.setOnClickListener(null);
    view7f0803c3 = null;
    view7f0803c8.setOnClickListener(null);
    view7f0803c8 = null;
    view7f0803ca.setOnClickListener(null);
    view7f0803ca = null;
    view7f080350.setOnClickListener(null);
    view7f080350 = null;
    view7f080396.setOnClickListener(null);
    view7f080396 = null;
    view7f0801be.setOnClickListener(null);
    view7f0801be = null;
  }
}
