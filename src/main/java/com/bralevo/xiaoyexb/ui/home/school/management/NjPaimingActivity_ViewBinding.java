/*
 * Binds the NjPaimingActivity layout: four views are looked up and stored on the activity, and two
 * more get click listeners that forward to its onViewClicked(View); unbind() reverses both and may
 * run only once.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.customview.refreshlayout.RefreshLayout;

public class NjPaimingActivity_ViewBinding implements Unbinder {
  private NjPaimingActivity target;

  private View llDownloadExlView;

  private View llAllView;

  /**
   * Searches from the decor view, so the content view must already be set before this runs.
   */
  @UiThread
  public NjPaimingActivity_ViewBinding(NjPaimingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NjPaimingActivity_ViewBinding(final NjPaimingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView without a type returns a plain View, so viewLink needs no cast check, but a
    // missing ID still throws IllegalStateException with this description.
    target.viewLink = Utils.findRequiredView(source, R.id.view_link, "field 'viewLink'");
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // Only a listener is attached here; the view is kept in a private field solely so unbind() can
    // remove it, and the debouncing listener drops a second tap until the main thread re-enables
    // clicks.
    view = Utils.findRequiredView(source, R.id.ll_download_exl, "method 'onViewClicked'");
    llDownloadExlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    llAllView = view;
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
    NjPaimingActivity target = this.target;
    // Guards against a second unbind(), with target acting as the bound/unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLink = null;
    target.tipLayout = null;
    target.rvList = null;
    target.refreshLayout = null;

    // Removing the listeners drops the activity reference each one holds through the captured
    // target.
    llDownloadExlView.setOnClickListener(null);
    llDownloadExlView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
  }
}
