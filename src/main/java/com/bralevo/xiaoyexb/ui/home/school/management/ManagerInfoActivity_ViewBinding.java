/*
 * Binds ManagerInfoActivity's list and tip layout to its fields and sends taps on the back image
 * to onViewClicked, which finishes the activity. unbind clears both fields and the listener, and
 * it throws if called a second time.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class ManagerInfoActivity_ViewBinding implements Unbinder {
  private ManagerInfoActivity target;

  private View viewImgBack;

  @UiThread
  public ManagerInfoActivity_ViewBinding(ManagerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerInfoActivity_ViewBinding(final ManagerInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // The back image is not stored on the activity, so this private reference is the only way
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerInfoActivity target = this.target;
    // Nulling target before the other fields are cleared is what makes a repeated unbind throw
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
    target.tipLayout = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
