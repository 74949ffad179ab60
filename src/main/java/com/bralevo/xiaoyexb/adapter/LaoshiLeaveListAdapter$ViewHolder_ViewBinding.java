/*
 * Connects a LaoshiLeaveListAdapter.ViewHolder to its row view by looking up ten TextViews by id
 * and storing them in the holder's fields, and undoes that on unbind. The constructor has to run
 * before the holder is bound to data, because onBindViewHolder reads these fields directly.
 */
package com.bralevo.xiaoyexb.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;

public class LaoshiLeaveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is what makes a second unbind fail.
   */
  private LaoshiLeaveListAdapter.ViewHolder target;

  @UiThread
  public LaoshiLeaveListAdapter$ViewHolder_ViewBinding(LaoshiLeaveListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView. The quoted field name is used only in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQjr = Utils.findRequiredViewAsType(source, R.id.tv_qjr, "field 'tvQjr'", TextView.class);
    target.tvLiyou = Utils.findRequiredViewAsType(source, R.id.tv_liyou, "field 'tvLiyou'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvendtime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvendtime'", TextView.class);
    target.tvQuxiao = Utils.findRequiredViewAsType(source, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    target.tvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tvSqr'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvLiyouTitle = Utils.findRequiredViewAsType(source, R.id.tv_liyou_title, "field 'tvLiyouTitle'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaoshiLeaveListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call reaches the exception above.
    this.target = null;

    target.tvTitle = null;
    target.tvQjr = null;
    target.tvLiyou = null;
    target.tvStartTime = null;
    target.tvendtime = null;
    target.tvQuxiao = null;
    target.tvSqr = null;
    target.tvShijian = null;
    target.tvLiyouTitle = null;
    target.tvTimeTitle = null;
  }
}
