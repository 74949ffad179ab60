/*
 * Wires SchoolSetPwdActivity's password input, iv_ispwd image and TipLayout into its fields, and
 * gives the image and the submit view debouncing click listeners that both call
 * onViewClicked(View). A single lookup of the image serves both the field and the listener.
 * unbind() clears the fields, removes both listeners and throws if it has already run.
 */
package com.bralevo.xiaoyexb.ui.home.school;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class SchoolSetPwdActivity_ViewBinding implements Unbinder {
  private SchoolSetPwdActivity target;

  /**
   * Kept alongside target.ivIspwd so unbind() can still detach the listener after that field has
   * been cleared.
   */
  private View viewIvIspwd;

  private View viewTvSubmit;

  @UiThread
  public SchoolSetPwdActivity_ViewBinding(SchoolSetPwdActivity target) {
    // Finds views under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolSetPwdActivity_ViewBinding(final SchoolSetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // Required lookup followed by a typed cast; either step throws IllegalStateException on a
    // layout mismatch.
    view = Utils.findRequiredView(source, R.id.iv_ispwd, "field 'ivIspwd' and method 'onViewClicked'");
    target.ivIspwd = Utils.castView(view, R.id.iv_ispwd, "field 'ivIspwd'", ImageView.class);
    viewIvIspwd = view;
    // The debouncing listener ignores a tap that comes before the previous one is handled, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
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
    SchoolSetPwdActivity target = this.target;
    // Once target has been nulled, any later unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.ivIspwd = null;
    target.tipLayout = null;

    // The binder's own references are used because the activity's fields are already null at this
    // point.
    viewIvIspwd.setOnClickListener(null);
    viewIvIspwd = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
