/*
 * Binds the activity's fields to views in its layout and routes clicks on the img_back and
 * ll_full_screen views to onViewClicked. The constructor resolves each id, casting where a field
 * type is declared, and installs debounced listeners. unbind clears the five fields and both
 * listeners, and it throws if called twice.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.ColumnarSumBgBar;
import com.bralevo.xiaoyexb.customview.ColumnarSumFullBar;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class FullScreenActivity_ViewBinding implements Unbinder {
  private FullScreenActivity target;

  private View viewImgBack;

  private View viewLlFullScreen;

  @UiThread
  public FullScreenActivity_ViewBinding(FullScreenActivity target) {
    // The decor view is the lookup root, so setContentView must already have run when this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenActivity_ViewBinding(final FullScreenActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class raises an error quoting this description string.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDiyimin = Utils.findRequiredViewAsType(source, R.id.tv_diyimin, "field 'tvDiyimin'", TextView.class);
    target.csbViewBg = Utils.findRequiredViewAsType(source, R.id.csb_view_bg, "field 'csbViewBg'", ColumnarSumBgBar.class);
    target.csbView = Utils.findRequiredViewAsType(source, R.id.csb_view, "field 'csbView'", ColumnarSumFullBar.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // Clicks go through ButterKnife's debouncing wrapper, which filters rapid repeat clicks before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_full_screen, "method 'onViewClicked'");
    viewLlFullScreen = view;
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
    FullScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a failure partway still leaves the binding marked
    // as cleared.
    this.target = null;

    target.title = null;
    target.tvDiyimin = null;
    target.csbViewBg = null;
    target.csbView = null;
    target.tipLayout = null;

    // Each stored view loses its listener here, and this method is the only place these view
    // fields are read.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlFullScreen.setOnClickListener(null);
    viewLlFullScreen = null;
  }
}
