/*
 * Fills the image and five TextView fields of a FindFragmentAdapter.ViewHolder by id and nulls
 * them on unbind. CreateActListAdapter rows use the same holder and so this same binding.
 */
package com.bralevo.xiaoyexb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;

public class FindFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindFragmentAdapter.ViewHolder target;

  @UiThread
  public FindFragmentAdapter$ViewHolder_ViewBinding(FindFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class in item_activity, fails here with the field
    // named, before show can touch the field.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragmentAdapter.ViewHolder target = this.target;
    // The target is read into a local and cleared first, so a repeated unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvFee = null;
  }
}
