/*
 * Binds the views of a HomeFragment layout onto the fragment's fields and sends clicks on four of
 * those views to the fragment's single onViewClicked method. The constructor looks up each view by
 * id in source and casts it to the field's type; the description string names the field or method
 * in the error raised when an id is missing. The four clickable views are also kept in this
 * object's own fields so unbind can later detach their listeners. unbind is meant to run once
 * after construction: it nulls every view field on the fragment, clears the listeners and drops
 * all references, and a second call throws IllegalStateException.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.customview.XMarqueeView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, and that null is what marks the
   * bindings as cleared.
   */
  private HomeFragment target;

  /**
   * Each of these four references is kept only so unbind can remove the click listener that was
   * set on that view.
   */
  private View ivIsStealthView;

  private View tvQueryInfoView;

  private View llMyMovementView;

  private View llOrientationView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
    // This view is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_is_stealth, "field 'ivIsStealth' and method 'onViewClicked'");
    target.ivIsStealth = Utils.castView(view, R.id.iv_is_stealth, "field 'ivIsStealth'", ImageView.class);
    ivIsStealthView = view;
    // The debouncing listener drops a click that arrives before the main thread has reset it after
    // an earlier accepted click, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMySc = Utils.findRequiredViewAsType(source, R.id.ll_my_sc, "field 'llMySc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_query_info, "field 'tvQueryInfo' and method 'onViewClicked'");
    target.tvQueryInfo = Utils.castView(view, R.id.tv_query_info, "field 'tvQueryInfo'", TextView.class);
    tvQueryInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXxName = Utils.findRequiredViewAsType(source, R.id.tv_xx_name, "field 'tvXxName'", TextView.class);
    target.tvXsName = Utils.findRequiredViewAsType(source, R.id.tv_xs_name, "field 'tvXsName'", TextView.class);
    target.tvBjNj = Utils.findRequiredViewAsType(source, R.id.tv_bj_nj, "field 'tvBjNj'", TextView.class);
    target.tvUploadTime = Utils.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'tvUploadTime'", TextView.class);
    target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
    target.tvChengji = Utils.findRequiredViewAsType(source, R.id.tv_chengji, "field 'tvChengji'", TextView.class);
    target.ivXxImg = Utils.findRequiredViewAsType(source, R.id.iv_xx_img, "field 'ivXxImg'", ImageView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.upview2 = Utils.findRequiredViewAsType(source, R.id.upview2, "field 'upview2'", XMarqueeView.class);
    target.upview3 = Utils.findRequiredViewAsType(source, R.id.upview3, "field 'upview3'", XMarqueeView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // These two views get a click listener but no fragment field, so the lookup is plain
    // findRequiredView and the View is stored only for unbind.
    view = Utils.findRequiredView(source, R.id.ll_my_movement, "method 'onViewClicked'");
    llMyMovementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orientation, "method 'onViewClicked'");
    llOrientationView = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so a repeated unbind fails at the null check
    // above instead of running halfway.
    this.target = null;

    target.cbBanner = null;
    target.ivIsStealth = null;
    target.llMySc = null;
    target.tvQueryInfo = null;
    target.tvXxName = null;
    target.tvXsName = null;
    target.tvBjNj = null;
    target.tvUploadTime = null;
    target.tvFenshu = null;
    target.tvChengji = null;
    target.ivXxImg = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.upview2 = null;
    target.upview3 = null;
    target.tipLayout = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // captures the fragment.
    ivIsStealthView.setOnClickListener(null);
    ivIsStealthView = null;
    tvQueryInfoView.setOnClickListener(null);
    tvQueryInfoView = null;
    llMyMovementView.setOnClickListener(null);
    llMyMovementView = null;
    llOrientationView.setOnClickListener(null);
    llOrientationView = null;
  }
}
