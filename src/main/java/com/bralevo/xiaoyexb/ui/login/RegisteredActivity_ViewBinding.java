/*
 * Binds RegisteredActivity's phone input into etPhone and routes clicks on ll_go_login and
 * tv_submit to onViewClicked(View), which must tell the two apart by the view passed in. unbind
 * undoes both and throws on a second call.
 */
package com.bralevo.xiaoyexb.ui.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
  private RegisteredActivity target;

  private View viewLlGoLogin;

  private View viewTvSubmit;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Listener-only views: no field receives them, so these references exist just for unbind.
    view = Utils.findRequiredView(source, R.id.ll_go_login, "method 'onViewClicked'");
    viewLlGoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    RegisteredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewLlGoLogin.setOnClickListener(null);
    viewLlGoLogin = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
