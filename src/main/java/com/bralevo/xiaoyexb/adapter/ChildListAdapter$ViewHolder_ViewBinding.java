/*
 * Connects the four views of a ChildListAdapter.ViewHolder row to its fields by id and releases
 * them on unbind. BanJiAdapter rows go through this same binding.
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

public class ChildListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChildListAdapter.ViewHolder target;

  @UiThread
  public ChildListAdapter$ViewHolder_ViewBinding(ChildListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, tv_jiebang included, even for adapters such as BanJiAdapter that
    // never show it. A row missing an id, or holding a view of another type, fails here with the
    // field named.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.tvJiebang = Utils.findRequiredViewAsType(source, R.id.tv_jiebang, "field 'tvJiebang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildListAdapter.ViewHolder target = this.target;
    // The target is cleared first, so only the first unbind reaches the field resets and a second
    // one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvInfo = null;
    target.ivChoose = null;
    target.tvJiebang = null;
  }
}
