/*
 * Routes clicks on four views of OrientationActivity (rl_hd_create, rl_fj_activity, rl_other and
 * rl_hd_xq) to its onViewClicked, and binds no fields on the activity. Each view is kept in a
 * private field only so unbind can remove its listener. unbind may run once.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.bralevo.xiaoyexb.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrientationActivity_ViewBinding implements Unbinder {
  private OrientationActivity target;

  /**
   * As the constructor assigns them, view7f08024a holds rl_hd_create, view7f080245 holds
   * rl_fj_activity, view7f080261 holds rl_other and view7f08024b holds rl_hd_xq.
   */
  private View view7f08024a;

  private View view7f080245;

  private View view7f080261;

  private View view7f08024b;

  @UiThread
  public OrientationActivity_ViewBinding(OrientationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrientationActivity_ViewBinding(final OrientationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, so all four views must be
    // in the layout.
    view = Utils.findRequiredView(source, R.id.rl_hd_create, "method 'onViewClicked'");
    view7f08024a = view;
    // All four listeners call the same onViewClicked and pass the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fj_activity, "method 'onViewClicked'");
    view7f080245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, "method 'onViewClicked'");
    view7f080261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hd_xq, "method 'onViewClicked'");
    view7f08024b = view;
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
    OrientationActivity target = this.target;
    // Fails on a second call. There are no activity fields to clear here, only the four listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f08024a.setOnClickListener(null);
    view7f08024a = null;
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
    view7f080261.setOnClickListener(null);
    view7f080261 = null;
    view7f08024b.setOnClickListener(null);
    view7f08024b = null;
  }
}
