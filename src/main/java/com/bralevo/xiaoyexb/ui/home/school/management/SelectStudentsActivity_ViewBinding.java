/*
 * Connects SelectStudentsActivity to its layout by storing rvList, swRefresh, etName, llNoData,
 * tipLayout and tvTotal on the activity. Three further views forward clicks to its single
 * onViewClicked(View). Any missing or mistyped ID stops binding with an IllegalStateException that
 * names the field or method. unbind() clears the fields and listeners and throws if called again.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SelectStudentsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null and checks it to reject a second call.
   */
  private SelectStudentsActivity target;

  /**
   * Click-only views, held only so unbind() can detach their listeners.
   */
  private View tvSubmitView;

  private View tvSousuoView;

  private View imgBackView;

  /**
   * Uses the decor view as the root, so call it only after the layout is set into the window, and
   * on the main thread.
   */
  @UiThread
  public SelectStudentsActivity_ViewBinding(SelectStudentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStudentsActivity_ViewBinding(final SelectStudentsActivity target, View source) {
    this.target = target;

    View view;
    // Type checks apply: rv_list must be a SwipeMenuRecyclerView, sw_refresh a SwipeRefreshLayout
    // and et_name an EditText, or binding throws here rather than at first use.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // All three listeners share one onViewClicked, so the activity branches on the clicked view's
    // ID, and debouncing drops a repeat tap until the main thread re-enables clicks.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sousuo, "method 'onViewClicked'");
    tvSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    // Copies target to a local before nulling the field, so the rest of the method can still clear
    // the activity's fields.
    SelectStudentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swRefresh = null;
    target.etName = null;
    target.llNoData = null;
    target.tipLayout = null;
    target.tvTotal = null;

    // Removing each listener breaks the reference that the anonymous listener holds to the
    // activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
