/*
 * Looks up the title and count TextViews of a CreatActivityFourAdapter row by id into its holder
 * and clears them on unbind.
 */
package com.bralevo.xiaoyexb.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;

public class CreatActivityFourAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreatActivityFourAdapter.ViewHolder target;

  @UiThread
  public CreatActivityFourAdapter$ViewHolder_ViewBinding(CreatActivityFourAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids are required; a layout missing tv_name or tv_count fails when the holder is built,
    // naming the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatActivityFourAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
  }
}
