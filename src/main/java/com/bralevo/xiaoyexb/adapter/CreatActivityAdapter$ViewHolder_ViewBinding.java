/*
 * Binds the type icon, name and delete views of a CreatActivityAdapter row by id. On unbind it
 * nulls them so the holder no longer holds its views.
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

public class CreatActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreatActivityAdapter.ViewHolder target;

  @UiThread
  public CreatActivityAdapter$ViewHolder_ViewBinding(CreatActivityAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup also checks the view class, so turning iv_type into another widget fails here
    // with the field name in the message.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatActivityAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvName = null;
    target.tvDelete = null;
  }
}
