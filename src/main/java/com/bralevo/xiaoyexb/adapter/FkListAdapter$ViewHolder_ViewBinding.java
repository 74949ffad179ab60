/*
 * Binds the title, status, memo, date and tv_chakan TextViews of an FkListAdapter.ViewHolder row
 * by id. On unbind it nulls them so the holder drops its views.
 */
package com.bralevo.xiaoyexb.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;

public class FkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FkListAdapter.ViewHolder target;

  @UiThread
  public FkListAdapter$ViewHolder_ViewBinding(FkListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every view is required: if the row lacks one of these ids, or the view is not a TextView,
    // construction fails with the field named in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvChakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tvChakan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FkListAdapter.ViewHolder target = this.target;
    // Works only once: the target is nulled before the fields, so a second call throws Bindings
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the references gone, the holder no longer keeps its row views alive.
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvMemo = null;
    target.tvDate = null;
    target.tvChakan = null;
  }
}
