/*
 * Connects GroupActivityActivity's three annotated view fields to views in its layout, and clears
 * them again on unbind.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GroupActivityActivity_ViewBinding implements Unbinder {
  private GroupActivityActivity target;

  @UiThread
  public GroupActivityActivity_ViewBinding(GroupActivityActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupActivityActivity_ViewBinding(GroupActivityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type. The quoted
    // string names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupActivityActivity target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swRefresh = null;
    target.tipLayout = null;
  }
}
