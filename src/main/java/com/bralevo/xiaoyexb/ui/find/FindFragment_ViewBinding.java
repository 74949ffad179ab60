/*
 * Binds FindFragment's refresh layout, list, tip layout and no-data view from the given root, and
 * sends clicks on the add button to onViewClicked. unbind clears all of these. Only the
 * two-argument constructor exists, so the caller must pass the fragment's root view.
 */
package com.bralevo.xiaoyexb.ui.find;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Held only so unbind can detach the add button's listener, because the fragment receives no
   * field for that view.
   */
  private View viewImgAdd;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    viewImgAdd = view;
    // The listener captures the fragment, which is why unbind must clear it and not only the field
    // references.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swRefresh = null;
    target.rvList = null;
    target.tipLayout = null;
    target.llNodata = null;

    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
  }
}
