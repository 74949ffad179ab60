/*
 * Fills InfoConfirmActivity's three text views, its image view and its TipLayout from the layout,
 * and routes clicks on the submit view through a debouncing listener to onViewClicked(View). The
 * binder holds the target and that one clickable view. unbind() nulls the five activity fields,
 * removes the listener, and throws IllegalStateException if the bindings were already cleared.
 */
package com.bralevo.xiaoyexb.ui.home.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class InfoConfirmActivity_ViewBinding implements Unbinder {
  private InfoConfirmActivity target;

  /**
   * No activity field points at this view, so this is unbind()'s only handle for removing its
   * listener.
   */
  private View viewTvSubmit;

  @UiThread
  public InfoConfirmActivity_ViewBinding(InfoConfirmActivity target) {
    // Resolves views under the window's decor view, so the content layout must be in place
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoConfirmActivity_ViewBinding(final InfoConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each of these lookups throws if its id is missing or its view is of a different type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScName = Utils.findRequiredViewAsType(source, R.id.tv_sc_name, "field 'tvScName'", TextView.class);
    target.tvBj = Utils.findRequiredViewAsType(source, R.id.tv_bj, "field 'tvBj'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    // The debouncing listener ignores a tap that lands before the previous one has been processed,
    // so a fast double tap on submit reaches the handler once.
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
    InfoConfirmActivity target = this.target;
    // Because target is nulled right after this check, a second unbind() throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvScName = null;
    target.tvBj = null;
    target.tipLayout = null;
    target.ivTouxiang = null;

    // The anonymous listener holds the activity, so it is detached before the binder lets go of
    // the view.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
