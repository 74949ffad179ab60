/*
 * Binds three views from GiftCertificateDetalisAct's layout to its fields by id, and unbind clears
 * them again. The one-argument constructor searches the whole window through its decor view.
 * unbind may run only once, because a second call finds target already null and throws.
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

public class GiftCertificateDetalisAct_ViewBinding implements Unbinder {
  private GiftCertificateDetalisAct target;

  @UiThread
  public GiftCertificateDetalisAct_ViewBinding(GiftCertificateDetalisAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCertificateDetalisAct_ViewBinding(GiftCertificateDetalisAct target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or its view has
    // another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCertificateDetalisAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat unbind throws instead of touching the
    // activity again.
    this.target = null;

    target.rvList = null;
    target.swRefresh = null;
    target.tipLayout = null;
  }
}
