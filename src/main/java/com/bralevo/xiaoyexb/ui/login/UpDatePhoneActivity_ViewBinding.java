/*
 * Binds UpDatePhoneActivity's phone and code inputs, the send-code text and the loading layout to
 * its fields, and routes clicks on send-code and submit to the one onViewClicked(View). unbind
 * clears all of it and throws if called a second time.
 */
package com.bralevo.xiaoyexb.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class UpDatePhoneActivity_ViewBinding implements Unbinder {
  private UpDatePhoneActivity target;

  private View viewTvSendCode;

  private View viewTvSubmit;

  @UiThread
  public UpDatePhoneActivity_ViewBinding(UpDatePhoneActivity target) {
    // The search root is the window's decor view, which holds the layout only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDatePhoneActivity_ViewBinding(final UpDatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tv_send_code serves as both the tvSendCode field and a click source, so one lookup covers
    // both.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // Submit has no field; its reference is kept only for unbind.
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
    UpDatePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.tipLayout = null;

    // Removing the listeners releases the activity they capture.
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
