/*
 * Binds each view field of a CheckInlocationAdapter row holder to its view in the row, looked up
 * by resource id, and clears those fields again on unbind. The constructor does every lookup at
 * once. unbind can succeed only once per binding, because a second call finds target already null
 * and throws.
 */
package com.bralevo.xiaoyexb.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;

public class CheckInlocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckInlocationAdapter.ViewHolder target;

  @UiThread
  public CheckInlocationAdapter$ViewHolder_ViewBinding(CheckInlocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or the view has another type,
    // and the error message names the field.
    target.tvDkAddrsNum = Utils.findRequiredViewAsType(source, R.id.tv_dk_addrs_num, "field 'tvDkAddrsNum'", TextView.class);
    target.tvDkAddrs = Utils.findRequiredViewAsType(source, R.id.tv_dk_addrs, "field 'tvDkAddrs'", TextView.class);
    target.tvDkRenshu = Utils.findRequiredViewAsType(source, R.id.tv_dk_renshu, "field 'tvDkRenshu'", TextView.class);
    target.tvDkRenshuTitle = Utils.findRequiredViewAsType(source, R.id.tv_dk_renshu_title, "field 'tvDkRenshuTitle'", TextView.class);
    target.rlDkRenshu = Utils.findRequiredViewAsType(source, R.id.rl_dk_renshu, "field 'rlDkRenshu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local so its fields can still be nulled after the binding field is
    // cleared.
    CheckInlocationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDkAddrsNum = null;
    target.tvDkAddrs = null;
    target.tvDkRenshu = null;
    target.tvDkRenshuTitle = null;
    target.rlDkRenshu = null;
  }
}
