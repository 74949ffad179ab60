/*
 * Binds SafetySendCodeActivity's views and click handling. The constructor looks up et_code,
 * tv_send_code and tipLayout in the source view and stores them in the activity's fields. It also
 * attaches debounced click listeners to tv_send_code and tv_submit, both of which call
 * onViewClicked. unbind clears the fields and listeners again and may run only once.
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

public class SafetySendCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SafetySendCodeActivity target;

  private View tvSendCodeView;

  private View tvSubmitView;

  @UiThread
  public SafetySendCodeActivity_ViewBinding(SafetySendCodeActivity target) {
    // The single-argument form binds against the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetySendCodeActivity_ViewBinding(final SafetySendCodeActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails with the quoted description if the view is missing or has
    // the wrong type.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_send_code is both a bound field and a click source, so it is looked up once, then cast
    // into the field.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // tv_submit is only a click source. It is kept in tvSubmitView so unbind can detach its
    // listener, but it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    SafetySendCodeActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvSendCode = null;
    target.tipLayout = null;

    // Removing the listeners stops these views from reaching the activity through the anonymous
    // listener classes.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
