/*
 * Binds BindInfoPhoneActivity's phone input to its field and gives the submit view a debouncing
 * click listener that calls onViewClicked(View). unbind() reverses both steps and throws if it
 * runs twice.
 */
package com.bralevo.xiaoyexb.ui.home.school;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;

public class BindInfoPhoneActivity_ViewBinding implements Unbinder {
  private BindInfoPhoneActivity target;

  /**
   * Kept only so unbind() can detach the listener, since the activity holds no field for this
   * view.
   */
  private View viewTvSubmit;

  @UiThread
  public BindInfoPhoneActivity_ViewBinding(BindInfoPhoneActivity target) {
    // The decor view is the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindInfoPhoneActivity_ViewBinding(final BindInfoPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Throws IllegalStateException at bind time if tv_submit is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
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
    BindInfoPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;

    // Dropping the listener removes this view's path to the activity, which the anonymous class
    // captured.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
