/*
 * Connects a VerifiedActivity to its layout through ButterKnife. The constructor looks up seven
 * views by id and stores them in the activity's fields, then puts a debouncing click listener on
 * three other views, and each listener forwards to the activity's single onViewClicked(View)
 * handler. The binder keeps the target and those three clickable views so that unbind() can clear
 * the activity's fields and detach the listeners. Binding needs the activity's layout to be
 * inflated already, and a second unbind() throws.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class VerifiedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which sets it to null and relies on that
   * null to detect a repeated call.
   */
  private VerifiedActivity target;

  /**
   * Held only so unbind() can remove the listener, because the activity has no field for this
   * view.
   */
  private View viewRlZhengmian;

  private View viewRlFanmian;

  private View viewTvSubmit;

  @UiThread
  public VerifiedActivity_ViewBinding(VerifiedActivity target) {
    // The search starts from the window's decor view, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing from the layout or
    // the view has another type, so a layout mismatch surfaces at bind time rather than as a later
    // null field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
    target.llZhengmian = Utils.findRequiredViewAsType(source, R.id.ll_zhengmian, "field 'llZhengmian'", LinearLayout.class);
    target.ivZhengmian = Utils.findRequiredViewAsType(source, R.id.iv_zhengmian, "field 'ivZhengmian'", ImageView.class);
    target.llFanmian = Utils.findRequiredViewAsType(source, R.id.ll_fanmian, "field 'llFanmian'", LinearLayout.class);
    target.ivFanmian = Utils.findRequiredViewAsType(source, R.id.iv_fanmian, "field 'ivFanmian'", ImageView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // All three click sources call the same onViewClicked, so the activity has to tell them apart
    // by the id of the View it receives.
    view = Utils.findRequiredView(source, R.id.rl_zhengmian, "method 'onViewClicked'");
    viewRlZhengmian = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // finished with the previous one, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fanmian, "method 'onViewClicked'");
    viewRlFanmian = view;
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
    VerifiedActivity target = this.target;
    // Reading target and then nulling it means a second unbind() stops here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdNum = null;
    target.llZhengmian = null;
    target.ivZhengmian = null;
    target.llFanmian = null;
    target.ivFanmian = null;
    target.tipLayout = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable after unbinding.
    viewRlZhengmian.setOnClickListener(null);
    viewRlZhengmian = null;
    viewRlFanmian.setOnClickListener(null);
    viewRlFanmian = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
