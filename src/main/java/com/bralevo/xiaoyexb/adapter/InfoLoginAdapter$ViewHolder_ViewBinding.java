/*
 * ButterKnife binding for InfoLoginAdapter.ViewHolder: it assigns the avatar image and the name,
 * type, info and state texts from the row view, each lookup failing with the field name when the
 * id is missing or the view has another type. unbind nulls those five fields and may run once;
 * because target is cleared first, a second call throws.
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

public class InfoLoginAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfoLoginAdapter.ViewHolder target;

  @UiThread
  public InfoLoginAdapter$ViewHolder_ViewBinding(InfoLoginAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoLoginAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvType = null;
    target.tvInfo = null;
    target.tvState = null;
  }
}
