/*
 * Binds SendCodeActivity's views and click handling. The constructor finds et_code, tv_send_code
 * and tipLayout in the source view, assigns them to the activity's fields, and gives tv_send_code
 * and tv_submit debounced listeners that forward to onViewClicked. unbind nulls the fields,
 * detaches both listeners and can run only once.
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

public class SendCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to detect a repeated call.
   */
  private SendCodeActivity target;

  private View tvSendCodeView;

  private View tvSubmitView;

  @UiThread
  public SendCodeActivity_ViewBinding(SendCodeActivity target) {
    // Binds against the decor view, so the activity's layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCodeActivity_ViewBinding(final SendCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if et_code is absent or not
    // an EditText.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_send_code serves as both field and click source, so one lookup feeds the cast and the
    // listener.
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
    // tv_submit has no field on the activity; tvSubmitView keeps it only so unbind can remove its
    // listener.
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
    SendCodeActivity target = this.target;
    // Throws on a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvSendCode = null;
    target.tipLayout = null;

    // Clearing the listeners drops the views' references to the activity held by the anonymous
    // listener classes.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
