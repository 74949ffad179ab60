/*
 * Binds UpdateEmailActivity's loading layout, the text view and the email input to its fields, and
 * routes tv_submit clicks to onViewClicked(View). unbind clears both and throws if called twice.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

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

public class UpdateEmailActivity_ViewBinding implements Unbinder {
  private UpdateEmailActivity target;

  private View viewTvSubmit;

  @UiThread
  public UpdateEmailActivity_ViewBinding(UpdateEmailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateEmailActivity_ViewBinding(final UpdateEmailActivity target, View source) {
    this.target = target;

    View view;
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvEmailJiu = Utils.findRequiredViewAsType(source, R.id.tv_email_jiu, "field 'tvEmailJiu'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The submit view is kept only for unbind; each lookup here throws IllegalStateException if
    // the layout lacks the id.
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
    UpdateEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipLayout = null;
    target.tvEmailJiu = null;
    target.etEmail = null;

    // Removing the listener drops its hold on the activity it captured.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
