/*
 * Binds each view field of a ClockInDetailsAdapter row holder to its view in the row by resource
 * id, and clears the fields on unbind. viewTop and viewBottom are looked up as plain View with no
 * type check, while the text and layout fields are checked against their class. A second unbind
 * call throws.
 */
package com.bralevo.xiaoyexb.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;

public class ClockInDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClockInDetailsAdapter.ViewHolder target;

  @UiThread
  public ClockInDetailsAdapter$ViewHolder_ViewBinding(ClockInDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvChufaTime = Utils.findRequiredViewAsType(source, R.id.tv_chufa_time, "field 'tvChufaTime'", TextView.class);
    target.tvChazhi = Utils.findRequiredViewAsType(source, R.id.tv_chazhi, "field 'tvChazhi'", TextView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.llTopTime = Utils.findRequiredViewAsType(source, R.id.ll_top_time, "field 'llTopTime'", LinearLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the null check above.
    this.target = null;

    target.tvChufaTime = null;
    target.tvChazhi = null;
    target.viewTop = null;
    target.llTopTime = null;
    target.viewBottom = null;
  }
}
