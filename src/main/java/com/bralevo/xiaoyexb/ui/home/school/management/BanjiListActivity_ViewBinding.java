/*
 * Binds BanjiListActivity to a SwipeRefreshLayout, a TipLayout and a SwipeMenuRecyclerView from
 * its layout, and puts debouncing click listeners on the img_back and tv_submit views. Both
 * listeners forward the clicked View to onViewClicked(View). The binder keeps the two clickable
 * views because the activity has no fields for them. unbind() nulls the three activity fields,
 * removes both listeners and throws if it is called twice.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BanjiListActivity_ViewBinding implements Unbinder {
  private BanjiListActivity target;

  /**
   * Held only so unbind() can detach this view's listener.
   */
  private View viewImgBack;

  private View viewTvSubmit;

  @UiThread
  public BanjiListActivity_ViewBinding(BanjiListActivity target) {
    // Lookups start at the window's decor view, so the content layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanjiListActivity_ViewBinding(final BanjiListActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view has another class; this binder
    // sets no refresh listener or adapter.
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    // The back view and the submit view share onViewClicked, so the handler must tell them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so repeated fast taps on back reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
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
    BanjiListActivity target = this.target;
    // A null target means the bindings are already cleared, and the check turns a repeated call
    // into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swRefresh = null;
    target.tipLayout = null;
    target.rvList = null;

    // Both listeners capture the activity, so each is removed before the binder drops its view.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
