/*
 * Binds UpPhoneSenCodeActivity's layout: nine views land in the activity's fields, and four views
 * route clicks to the single onViewClicked(View), which must branch on the view passed. The four
 * are send-code, the password-visibility icon, tv_tab_pwd and submit. Both a code row and a
 * password row are bound, each with its title, input and container. unbind clears fields and
 * listeners and throws if repeated.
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

public class UpPhoneSenCodeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at unbind and used as the guard against a second unbind.
   */
  private UpPhoneSenCodeActivity target;

  private View viewTvSendCode;

  private View viewIvIspwd;

  private View viewTvTabPwd;

  private View viewTvSubmit;

  @UiThread
  public UpPhoneSenCodeActivity_ViewBinding(UpPhoneSenCodeActivity target) {
    // Using the decor view as the root means the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpPhoneSenCodeActivity_ViewBinding(final UpPhoneSenCodeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException, naming the quoted field, when the id is
    // missing or has another view type.
    target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
    target.tvPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_pwd_title, "field 'tvPwdTitle'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the tvSendCode field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    // Debounced: a fast second tap is dropped, so onViewClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_ispwd, "field 'ivIspwd' and method 'onViewClicked'");
    target.ivIspwd = Utils.castView(view, R.id.iv_ispwd, "field 'ivIspwd'", ImageView.class);
    viewIvIspwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // tv_tab_pwd and tv_submit have listeners but no fields; their references are kept only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_tab_pwd, "method 'onViewClicked'");
    viewTvTabPwd = view;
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
    UpPhoneSenCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCodeTitle = null;
    target.tvPwdTitle = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.rlCode = null;
    target.etPwd = null;
    target.ivIspwd = null;
    target.rlPwd = null;
    target.tipLayout = null;

    // The listeners hold the activity, so they are cleared along with the references.
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewIvIspwd.setOnClickListener(null);
    viewIvIspwd = null;
    viewTvTabPwd.setOnClickListener(null);
    viewTvTabPwd = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
