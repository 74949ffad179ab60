/*
 * Connects InfoLoginActivity to a RecyclerView and a TipLayout from its layout, and puts
 * debouncing click listeners on the submit view and the ll_create view. Both listeners send the
 * clicked View to onViewClicked(View). The binder holds those two clickable views itself because
 * the activity has no fields for them, and unbind() uses them to detach the listeners after
 * clearing the activity's fields.
 */
package com.bralevo.xiaoyexb.ui.home.school;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class InfoLoginActivity_ViewBinding implements Unbinder {
  private InfoLoginActivity target;

  /**
   * Stored only for unbind(); the activity keeps no reference to this view.
   */
  private View viewTvSubmit;

  private View viewLlCreate;

  @UiThread
  public InfoLoginActivity_ViewBinding(InfoLoginActivity target) {
    // Searches from the window's decor view, so the layout has to be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoLoginActivity_ViewBinding(final InfoLoginActivity target, View source) {
    this.target = target;

    View view;
    // This binder only finds the list; it sets no adapter or layout manager.
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This shares the submit view's handler, so onViewClicked must tell the two views apart by the
    // id of the View passed in.
    view = Utils.findRequiredView(source, R.id.ll_create, "method 'onViewClicked'");
    viewLlCreate = view;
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
    InfoLoginActivity target = this.target;
    // After the first unbind() the target is null, so any further call throws
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
    target.tipLayout = null;

    // Both listeners capture the activity, so each one is removed before its view reference is
    // dropped.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewLlCreate.setOnClickListener(null);
    viewLlCreate = null;
  }
}
