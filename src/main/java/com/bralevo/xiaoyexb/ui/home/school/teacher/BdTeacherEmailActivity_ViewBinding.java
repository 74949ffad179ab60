/*
 * Binds the activity's email EditText and tip layout to their views and sends debounced tv_submit
 * clicks to onViewClicked. unbind clears both fields and the listener, and it works once only.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class BdTeacherEmailActivity_ViewBinding implements Unbinder {
  private BdTeacherEmailActivity target;

  /**
   * tv_submit is clickable but not a field on the activity, so this is its only stored reference,
   * used by unbind.
   */
  private View viewTvSubmit;

  @UiThread
  public BdTeacherEmailActivity_ViewBinding(BdTeacherEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BdTeacherEmailActivity_ViewBinding(final BdTeacherEmailActivity target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // Looked up after both fields, so a missing tv_submit fails only once those fields are already
    // assigned.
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
    BdTeacherEmailActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.tipLayout = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
