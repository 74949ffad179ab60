/*
 * Connects LeaveListActivity's four view fields to their views in the layout by id and clears them
 * again on unbind. Each lookup is required, so a missing or wrongly typed view fails while binding
 * instead of leaving a field null.
 */
package com.bralevo.xiaoyexb.ui.home.school.parent;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class LeaveListActivity_ViewBinding implements Unbinder {
  private LeaveListActivity target;

  @UiThread
  public LeaveListActivity_ViewBinding(LeaveListActivity target) {
    // With no view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveListActivity_ViewBinding(LeaveListActivity target, View source) {
    this.target = target;

    // Each lookup must find the id and the expected type; the quoted field name is used in the
    // error if it fails.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveListActivity target = this.target;
    // A second unbind throws, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swRefresh = null;
    target.llNodata = null;
    target.tipLayout = null;
  }
}
