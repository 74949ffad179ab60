/*
 * Binds LoginActivity's layout: twelve views are stored in the activity's fields, and nine views
 * send their clicks to the one onViewClicked(View), which must branch on the clicked view. Five of
 * the clickable views are also fields: the choose and password-visibility icons and the send-code,
 * forget and switch-password texts. Each of these is found once and used for both purposes. unbind
 * nulls the twelve fields, detaches the nine listeners and throws if run twice.
 */
package com.bralevo.xiaoyexb.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, which uses that null to detect a second
   * call.
   */
  private LoginActivity target;

  /**
   * These nine views are kept only so unbind can reach them. Four of them, submit, create, yingsi
   * and zhuce, are held nowhere else in the binding.
   */
  private View viewIvChoose;

  private View viewTvSendCode;

  private View viewTvForget;

  private View viewTvSwitchPwd;

  private View viewIvIspwd;

  private View viewTvSubmit;

  private View viewTvCreate;

  private View viewTvYingsi;

  private View viewTvZhuce;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Starts the search from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the IllegalStateException thrown if iv_choose is missing,
    // or, from castView, if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    viewIvChoose = view;
    // Every listener captures target and forwards to the same method; the debouncing wrapper lets
    // only the first of several rapid taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields without handlers use the one-step lookup that finds and type-checks the view
    // together.
    target.tvTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_title, "field 'tvTwoTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_pwd, "field 'tvSwitchPwd' and method 'onViewClicked'");
    target.tvSwitchPwd = Utils.castView(view, R.id.tv_switch_pwd, "field 'tvSwitchPwd'", TextView.class);
    viewTvSwitchPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ispwd, "field 'ivIspwd' and method 'onViewClicked'");
    target.ivIspwd = Utils.castView(view, R.id.iv_ispwd, "field 'ivIspwd'", ImageView.class);
    viewIvIspwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent of the others, so the position of tipLayout among them has no
    // effect.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // From here on the views get listeners only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onViewClicked'");
    viewTvCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yingsi, "method 'onViewClicked'");
    viewTvYingsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuce, "method 'onViewClicked'");
    viewTvZhuce = view;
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
    // A local copy is kept so the fields can still be cleared after this.target is nulled.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer refers to the layout's views.
    target.ivChoose = null;
    target.tvTwoTitle = null;
    target.etPhone = null;
    target.rlPwd = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.rlCode = null;
    target.etPwd = null;
    target.tvForget = null;
    target.tvSwitchPwd = null;
    target.ivIspwd = null;
    target.tipLayout = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    viewIvChoose.setOnClickListener(null);
    viewIvChoose = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewTvSwitchPwd.setOnClickListener(null);
    viewTvSwitchPwd = null;
    viewIvIspwd.setOnClickListener(null);
    viewIvIspwd = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvCreate.setOnClickListener(null);
    viewTvCreate = null;
    viewTvYingsi.setOnClickListener(null);
    viewTvYingsi = null;
    viewTvZhuce.setOnClickListener(null);
    viewTvZhuce = null;
  }
}
