/*
 * Binds BindInputCodeActivity's views for ButterKnife. The constructor looks up the code field,
 * the send-code button and the tip layout, stores them in the activity's fields, and routes clicks
 * on the send-code and submit views to onViewClicked through debouncing listeners. unbind reverses
 * this: it nulls the activity's fields, detaches both listeners and drops its own references, and
 * it can run only once.
 */
package com.bralevo.xiaoyexb.ui.home.school;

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

public class BindInputCodeActivity_ViewBinding implements Unbinder {
  private BindInputCodeActivity target;

  private View sendCodeView;

  private View submitView;

  @UiThread
  public BindInputCodeActivity_ViewBinding(BindInputCodeActivity target) {
    // With an activity only, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindInputCodeActivity_ViewBinding(final BindInputCodeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description if the id is missing from the
    // layout, so a layout that lacks one of these views fails at bind time rather than at first
    // use.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    // The clickable views are kept here so that unbind can remove their listeners later.
    sendCodeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap sends one code request
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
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
    BindInputCodeActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvSendCode = null;
    target.tipLayout = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
