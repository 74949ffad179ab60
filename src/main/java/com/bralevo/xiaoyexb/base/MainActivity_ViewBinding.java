/*
 * ButterKnife binding for MainActivity: it assigns the four tab icons and labels and the
 * NoScrollMainPager, and routes clicks on the four tab containers ll_home, ll_xb, ll_zx and ll_me
 * to target.onViewClicked. The containers are kept in fields so unbind can detach their listeners;
 * unbind then clears every field and throws on a second call.
 */
package com.bralevo.xiaoyexb.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.NoScrollMainPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewLlHome;

  private View viewLlXb;

  private View viewLlZx;

  private View viewLlMe;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.layout_home = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layout_home'", NoScrollMainPager.class);
    target.ivXb = Utils.findRequiredViewAsType(source, R.id.iv_xb, "field 'ivXb'", ImageView.class);
    target.tvXb = Utils.findRequiredViewAsType(source, R.id.tv_xb, "field 'tvXb'", TextView.class);
    target.ivZx = Utils.findRequiredViewAsType(source, R.id.iv_zx, "field 'ivZx'", ImageView.class);
    target.tvZx = Utils.findRequiredViewAsType(source, R.id.tv_zx, "field 'tvZx'", TextView.class);
    target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'ivMe'", ImageView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    // The local view is reused for each container, while the field keeps this one for unbind.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
    viewLlHome = view;
    // A debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped container is passed on so onViewClicked can tell the tabs apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xb, "method 'onViewClicked'");
    viewLlXb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zx, "method 'onViewClicked'");
    viewLlZx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me, "method 'onViewClicked'");
    viewLlMe = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.tvHome = null;
    target.layout_home = null;
    target.ivXb = null;
    target.tvXb = null;
    target.ivZx = null;
    target.tvZx = null;
    target.ivMe = null;
    target.tvMe = null;

    // The listeners are removed so the container views stop referring to the activity through
    // them.
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlXb.setOnClickListener(null);
    viewLlXb = null;
    viewLlZx.setOnClickListener(null);
    viewLlZx = null;
    viewLlMe.setOnClickListener(null);
    viewLlMe = null;
  }
}
