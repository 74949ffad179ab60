/*
 * Wires the five TextViews of a BjRankAdapter row to the holder's fields by view id and drops them
 * again on unbind. The constructor runs when ButterKnife.bind is called from the holder's
 * constructor, with the row's root view as source.
 */
package com.bralevo.xiaoyexb.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;

public class BjRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BjRankAdapter.ViewHolder target;

  @UiThread
  public BjRankAdapter$ViewHolder_ViewBinding(BjRankAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if item_bj_rank lacks the id or the view is not a TextView,
    // construction fails with the quoted field name in the message.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BjRankAdapter.ViewHolder target = this.target;
    // The target is read into a local and nulled before the fields, so only the first unbind
    // clears anything and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive its row views without keeping them alive.
    target.tvRanking = null;
    target.tvName = null;
    target.tvState = null;
    target.tvTimes = null;
    target.tvScore = null;
  }
}
