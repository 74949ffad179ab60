/*
 * Binds the BanjiSumActivity layout to that activity's fields and sends clicks on nine views to
 * its onViewClicked method through ButterKnife's Unbinder contract. The constructor finds each
 * view by id under a root view and casts typed fields. It also remembers every clickable view so
 * its DebouncingOnClickListener can be removed later. Rapid repeat clicks are not passed on.
 * unbind, allowed once, nulls the activity's fields, detaches the nine listeners and forgets the
 * stored views.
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
import com.bralevo.xiaoyexb.customview.CurveSumBar;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class BanjiSumActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind clears it, and a null here makes a repeated unbind call
   * throw.
   */
  private BanjiSumActivity target;

  /**
   * References to the nine clickable views, kept so that unbind can detach their listeners; four
   * of them also back an activity field.
   */
  private View tvXueqiView;

  private View tvYueView;

  private View tvZhouView;

  private View tvRiView;

  private View llDownloadExlView;

  private View tvLeftView;

  private View tvRightView;

  private View llSaveGradeView;

  private View rlQueryOtherView;

  @UiThread
  public BanjiSumActivity_ViewBinding(BanjiSumActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanjiSumActivity_ViewBinding(final BanjiSumActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a CurveSumBar makes this lookup throw; the quoted text
    // only labels the field in that message.
    target.csbGradeView = Utils.findRequiredViewAsType(source, R.id.csb_grade_view, "field 'csbGradeView'", CurveSumBar.class);
    // For views that are both field and click target, one lookup serves both: the View is cast for
    // the field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_xueqi, "field 'tvXueqi' and method 'onViewClicked'");
    target.tvXueqi = Utils.castView(view, R.id.tv_xueqi, "field 'tvXueqi'", TextView.class);
    tvXueqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so onViewClicked must
        // branch on the view's id.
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
    view = Utils.findRequiredView(source, R.id.tv_ri, "field 'tvRi' and method 'onViewClicked'");
    target.tvRi = Utils.castView(view, R.id.tv_ri, "field 'tvRi'", TextView.class);
    tvRiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only display values: they get no listener and are only cleared in unbind.
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvXueqiName = Utils.findRequiredViewAsType(source, R.id.tv_xueqi_name, "field 'tvXueqiName'", TextView.class);
    target.tvKaishiTime = Utils.findRequiredViewAsType(source, R.id.tv_kaishi_time, "field 'tvKaishiTime'", TextView.class);
    target.tvJieshuTime = Utils.findRequiredViewAsType(source, R.id.tv_jieshu_time, "field 'tvJieshuTime'", TextView.class);
    target.tvHengag = Utils.findRequiredViewAsType(source, R.id.tv_hengag, "field 'tvHengag'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    target.tvBjPaiming = Utils.findRequiredViewAsType(source, R.id.tv_bj_paiming, "field 'tvBjPaiming'", TextView.class);
    target.tvNjPaiming = Utils.findRequiredViewAsType(source, R.id.tv_nj_paiming, "field 'tvNjPaiming'", TextView.class);
    target.tvChuqinNum = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_num, "field 'tvChuqinNum'", TextView.class);
    target.tvChuqinglv = Utils.findRequiredViewAsType(source, R.id.tv_chuqinglv, "field 'tvChuqinglv'", TextView.class);
    target.tvChuqinPaiming = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_paiming, "field 'tvChuqinPaiming'", TextView.class);
    target.tvQueqinNum = Utils.findRequiredViewAsType(source, R.id.tv_queqin_num, "field 'tvQueqinNum'", TextView.class);
    target.tvQjNum = Utils.findRequiredViewAsType(source, R.id.tv_qj_num, "field 'tvQjNum'", TextView.class);
    target.tvQueqinlv = Utils.findRequiredViewAsType(source, R.id.tv_queqinlv, "field 'tvQueqinlv'", TextView.class);
    target.tvSumPj = Utils.findRequiredViewAsType(source, R.id.tv_sum_pj, "field 'tvSumPj'", TextView.class);
    target.tvSumCql = Utils.findRequiredViewAsType(source, R.id.tv_sum_cql, "field 'tvSumCql'", TextView.class);
    target.llQuxian = Utils.findRequiredViewAsType(source, R.id.ll_quxian, "field 'llQuxian'", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // Unlike in the info screen's binding, the download view here is bound only for clicks; the
    // activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.ll_download_exl, "method 'onViewClicked'");
    llDownloadExlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_save_grade, "method 'onViewClicked'");
    llSaveGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click-only binding; its stored view is released last in unbind as well.
    view = Utils.findRequiredView(source, R.id.rl_query_other, "method 'onViewClicked'");
    rlQueryOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound; a second call throws rather than being ignored.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first, so a second unbind call fails fast, while
    // this one still reaches the activity.
    BanjiSumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity view field; activity code running after unbind must not read them.
    target.csbGradeView = null;
    target.tvXueqi = null;
    target.tvYue = null;
    target.tvZhou = null;
    target.tvRi = null;
    target.tvToday = null;
    target.tvXueqiName = null;
    target.tvKaishiTime = null;
    target.tvJieshuTime = null;
    target.tvHengag = null;
    target.tvName = null;
    target.tvAverage = null;
    target.tvBjPaiming = null;
    target.tvNjPaiming = null;
    target.tvChuqinNum = null;
    target.tvChuqinglv = null;
    target.tvChuqinPaiming = null;
    target.tvQueqinNum = null;
    target.tvQjNum = null;
    target.tvQueqinlv = null;
    target.tvSumPj = null;
    target.tvSumCql = null;
    target.llQuxian = null;
    target.tipLayout = null;

    // The anonymous listeners captured the activity, so detaching them stops the views from
    // keeping the activity reachable.
    tvXueqiView.setOnClickListener(null);
    tvXueqiView = null;
    tvYueView.setOnClickListener(null);
    tvYueView = null;
    tvZhouView.setOnClickListener(null);
    tvZhouView = null;
    tvRiView.setOnClickListener(null);
    tvRiView = null;
    llDownloadExlView.setOnClickListener(null);
    llDownloadExlView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llSaveGradeView.setOnClickListener(null);
    llSaveGradeView = null;
    rlQueryOtherView.setOnClickListener(null);
    rlQueryOtherView = null;
  }
}
