package com.bralevo.xiaoyexb.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View viewIvIspwd;

  private View viewIvIspwdTwo;

  private View viewTvSubmit;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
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
    target.etPwdTwo = Utils.findRequiredViewAsType(source, R.id.et_pwd_two, "field 'etPwdTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_ispwd_two, "field 'ivIspwdTwo' and method 'onViewClicked'");
    target.ivIspwdTwo = Utils.castView(view, R.id.iv_ispwd_two, "field 'ivIspwdTwo'", ImageView.class);
    viewIvIspwdTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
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
    UpdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.ivIspwd = null;
    target.etPwdTwo = null;
    target.ivIspwdTwo = null;
    target.tipLayout = null;

    viewIvIspwd.setOnClickListener(null);
    viewIvIspwd = null;
    viewIvIspwdTwo.setOnClickListener(null);
    viewIvIspwdTwo = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
