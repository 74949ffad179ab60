/*
 * Binds the list, refresh layout and tip layout of a GiftCertificate to its fields by id, and
 * unbind sets them back to null. Constructing without a view searches the whole window through its
 * decor view.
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

public class GiftCertificate_ViewBinding implements Unbinder {
  private GiftCertificate target;

  @UiThread
  public GiftCertificate_ViewBinding(GiftCertificate target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCertificate_ViewBinding(GiftCertificate target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent or holds
    // another view type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCertificate target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swRefresh = null;
    target.tipLayout = null;
  }
}
