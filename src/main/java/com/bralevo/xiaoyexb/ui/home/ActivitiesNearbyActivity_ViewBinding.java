/*
 * Binds ActivitiesNearbyActivity's list, refresh layout and tip layout to their views, and sends
 * back-button clicks to onViewClicked. unbind nulls the fields and removes the listener. Since the
 * fields are filled here, they can be used only after binding and before unbind.
 */
package com.bralevo.xiaoyexb.ui.home;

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

public class ActivitiesNearbyActivity_ViewBinding implements Unbinder {
  private ActivitiesNearbyActivity target;

  private View viewImgBack;

  @UiThread
  public ActivitiesNearbyActivity_ViewBinding(ActivitiesNearbyActivity target) {
    // Binds against the whole window through the decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesNearbyActivity_ViewBinding(final ActivitiesNearbyActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // onViewClicked finishes the activity. The debouncing listener keeps a fast double tap from
    // calling it twice.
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
    ActivitiesNearbyActivity target = this.target;
    // Guards against a second unbind. The target is read and cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swRefresh = null;
    target.tipLayout = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
