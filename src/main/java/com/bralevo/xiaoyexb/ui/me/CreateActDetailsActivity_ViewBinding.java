/*
 * Connects CreateActDetailsActivity's list, refresh layout and TipLayout fields to their views by
 * id, and clears them again. The one-argument constructor searches the activity window's decor
 * view, so the content view must already be set. A second unbind throws.
 */
package com.bralevo.xiaoyexb.ui.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CreateActDetailsActivity_ViewBinding implements Unbinder {
  private CreateActDetailsActivity target;

  @UiThread
  public CreateActDetailsActivity_ViewBinding(CreateActDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateActDetailsActivity_ViewBinding(CreateActDetailsActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if an id is missing or the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateActDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated unbind fails at the
    // check above.
    this.target = null;

    target.rvList = null;
    target.swRefresh = null;
    target.tipLayout = null;
  }
}
