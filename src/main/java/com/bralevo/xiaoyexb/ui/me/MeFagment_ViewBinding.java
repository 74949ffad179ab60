package com.bralevo.xiaoyexb.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.CircleImageView;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class MeFagment_ViewBinding implements Unbinder {
  private MeFagment target;

  private View viewLlQianbao;

  private View viewRlYaoqin;

  private View viewRlUserInfo;

  private View viewRlSet;

  private View viewRlLgout;

  private View viewRlHelp;

  private View viewRlFankui;

  private View viewRlOn;

  private View viewRlCreateActXq;

  @UiThread
  public MeFagment_ViewBinding(final MeFagment target, View source) {
    this.target = target;

    View view;
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_qianbao, "method 'onViewClicked'");
    viewLlQianbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yaoqin, "method 'onViewClicked'");
    viewRlYaoqin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    viewRlUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'onViewClicked'");
    viewRlSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lgout, "method 'onViewClicked'");
    viewRlLgout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'onViewClicked'");
    viewRlHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fankui, "method 'onViewClicked'");
    viewRlFankui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_on, "method 'onViewClicked'");
    viewRlOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_act_xq, "method 'onViewClicked'");
    viewRlCreateActXq = view;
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
    MeFagment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvUserName = null;
    target.tipLayout = null;

    viewLlQianbao.setOnClickListener(null);
    viewLlQianbao = null;
    viewRlYaoqin.setOnClickListener(null);
    viewRlYaoqin = null;
    viewRlUserInfo.setOnClickListener(null);
    viewRlUserInfo = null;
    viewRlSet.setOnClickListener(null);
    viewRlSet = null;
    viewRlLgout.setOnClickListener(null);
    viewRlLgout = null;
    viewRlHelp.setOnClickListener(null);
    viewRlHelp = null;
    viewRlFankui.setOnClickListener(null);
    viewRlFankui = null;
    viewRlOn.setOnClickListener(null);
    viewRlOn = null;
    viewRlCreateActXq.setOnClickListener(null);
    viewRlCreateActXq = null;
  }
}
