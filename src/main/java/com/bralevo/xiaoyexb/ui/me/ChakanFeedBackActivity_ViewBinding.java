/*
 * Connects ChakanFeedBackActivity's eight @BindView fields to their views by id, and clears them
 * again. The one-argument constructor looks the views up under the activity window's decor view,
 * so it only works once the content view is set. unbind may run once; a second call throws.
 */
package com.bralevo.xiaoyexb.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;

public class ChakanFeedBackActivity_ViewBinding implements Unbinder {
  private ChakanFeedBackActivity target;

  @UiThread
  public ChakanFeedBackActivity_ViewBinding(ChakanFeedBackActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChakanFeedBackActivity_ViewBinding(ChakanFeedBackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is what appears in that error message.
    target.tvZhuti = Utils.findRequiredViewAsType(source, R.id.tv_zhuti, "field 'tvZhuti'", TextView.class);
    target.tvNeirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tvNeirong'", TextView.class);
    target.tvFkData = Utils.findRequiredViewAsType(source, R.id.tv_fk_data, "field 'tvFkData'", TextView.class);
    target.tvKfHuifu = Utils.findRequiredViewAsType(source, R.id.tv_kf_huifu, "field 'tvKfHuifu'", TextView.class);
    target.tvHfData = Utils.findRequiredViewAsType(source, R.id.tv_hf_data, "field 'tvHfData'", TextView.class);
    target.llHfData = Utils.findRequiredViewAsType(source, R.id.ll_hf_data, "field 'llHfData'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChakanFeedBackActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, then every bound field is nulled so the activity no longer
    // holds its views.
    this.target = null;

    target.tvZhuti = null;
    target.tvNeirong = null;
    target.tvFkData = null;
    target.tvKfHuifu = null;
    target.tvHfData = null;
    target.llHfData = null;
    target.tvSubmit = null;
    target.recyclerView = null;
  }
}
