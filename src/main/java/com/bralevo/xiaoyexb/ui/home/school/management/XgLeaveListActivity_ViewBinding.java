/*
 * Binds XgLeaveListActivity by storing rvList, swRefresh, llNodata and tipLayout on the activity.
 * The img_back and rl_right_img views forward clicks to onViewClicked(View). unbind() undoes both
 * and rejects a second call.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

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

public class XgLeaveListActivity_ViewBinding implements Unbinder {
  private XgLeaveListActivity target;

  private View imgBackView;

  private View rlRightImgView;

  /**
   * With the decor view as root, the layout must already be attached to the window.
   */
  @UiThread
  public XgLeaveListActivity_ViewBinding(XgLeaveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XgLeaveListActivity_ViewBinding(final XgLeaveListActivity target, View source) {
    this.target = target;

    View view;
    // rv_list must be a SwipeMenuRecyclerView and sw_refresh a SwipeRefreshLayout, or binding
    // throws IllegalStateException naming the field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // Both click handlers go to the same onViewClicked, so the activity tells them apart by ID,
    // and debouncing suppresses a repeat tap until the main thread re-enables clicks.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right_img, "method 'onViewClicked'");
    rlRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XgLeaveListActivity target = this.target;
    // Throws on a second call, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swRefresh = null;
    target.llNodata = null;
    target.tipLayout = null;

    // Detaching the listeners releases the activity reference that each anonymous listener
    // captured.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlRightImgView.setOnClickListener(null);
    rlRightImgView = null;
  }
}
