package com.bralevo.xiaoyexb.ui.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View viewRlUpdatePhone;

  private View viewRlUpdateLoginPwd;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_update_phone, "method 'onViewClicked'");
    viewRlUpdatePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_login_pwd, "method 'onViewClicked'");
    viewRlUpdateLoginPwd = view;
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
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewRlUpdatePhone.setOnClickListener(null);
    viewRlUpdatePhone = null;
    viewRlUpdateLoginPwd.setOnClickListener(null);
    viewRlUpdateLoginPwd = null;
  }
}
