/*
 * Connects WjPwdInputCodeAct to its layout. The constructor finds the code field, the send-code
 * text and the tip layout and stores them in the activity's fields. It also attaches click
 * listeners to send and submit that both route to onViewClicked. unbind undoes this, clearing the
 * activity's fields and removing both listeners; calling it a second time throws.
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

/**
 * Provides unobstructed access to {@link android.view.View view}s for
 * {@link WjPwdInputCodeAct}.
 */
public class WjPwdInputCodeAct_ViewBinding implements Unbinder {
  private WjPwdInputCodeAct target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View tvSendCodeView;

  private View tvSubmitView;

  @UiThread
  public WjPwdInputCodeAct_ViewBinding(WjPwdInputCodeAct target) {
    // Searches the window's decor view, so any view in the activity's content tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WjPwdInputCodeAct_ViewBinding(final WjPwdInputCodeAct target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail with an error naming the field if the layout lacks the id or the
    // view has the wrong type.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot start two SMS
    // requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // Submit has no field in the activity; only its listener is bound, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WjPwdInputCodeAct target = this.target;
    // Clearing target first means a repeated unbind hits this check and throws instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvSendCode = null;
    target.tipLayout = null;

    // Removing the listeners stops the views from holding on to the activity after unbind.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
