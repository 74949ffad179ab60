/*
 * Stores six views from the activity's layout into its fields: an EditText, a
 * SwipeMenuRecyclerView, a SwipeRefreshLayout, the ll_no_data layout, a tip layout and a tv_total
 * TextView. It also makes img_back, tv_sousuo and tv_submit call onViewClicked through debounced
 * listeners. unbind undoes both steps and can run once per binding.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SelectStudentsActivity_ViewBinding implements Unbinder {
  private SelectStudentsActivity target;

  private View viewImgBack;

  private View viewTvSousuo;

  private View viewTvSubmit;

  @UiThread
  public SelectStudentsActivity_ViewBinding(SelectStudentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStudentsActivity_ViewBinding(final SelectStudentsActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The type check is against SwipeMenuRecyclerView, so a plain RecyclerView under this id fails
    // the lookup.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The refresh layout is only stored; no refresh listener is set here.
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // None of the three clickable views is an activity field, so each is kept in a view field of
    // this class for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Because they share onViewClicked, tv_sousuo and tv_submit are told apart only by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.tv_sousuo, "method 'onViewClicked'");
    viewTvSousuo = view;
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
    SelectStudentsActivity target = this.target;
    // target is read into a local and the field is cleared before any view is touched, so a
    // failure below still marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.rvList = null;
    target.llNoData = null;
    target.swRefresh = null;
    target.tipLayout = null;
    target.tvTotal = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSousuo.setOnClickListener(null);
    viewTvSousuo = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
