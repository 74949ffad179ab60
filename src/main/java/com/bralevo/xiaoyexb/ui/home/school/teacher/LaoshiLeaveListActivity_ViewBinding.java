/*
 * Binds LaoshiLeaveListActivity's four @BindView fields to views found in a view tree, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source. A binder can be unbound once only.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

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

public class LaoshiLeaveListActivity_ViewBinding implements Unbinder {
  private LaoshiLeaveListActivity target;

  @UiThread
  public LaoshiLeaveListActivity_ViewBinding(LaoshiLeaveListActivity target) {
    // Uses the whole window's view tree, so the ids are looked up across the activity's full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaoshiLeaveListActivity_ViewBinding(LaoshiLeaveListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaoshiLeaveListActivity target = this.target;
    // A second unbind throws. target is nulled first so the binder no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no references to its old views.
    target.rvList = null;
    target.swRefresh = null;
    target.llNodata = null;
    target.tipLayout = null;
  }
}
