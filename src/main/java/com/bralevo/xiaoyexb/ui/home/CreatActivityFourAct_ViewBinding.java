/*
 * Connects CreatActivityFourAct to its layout. Twelve fields, namely a list, a tip layout, a
 * relative layout, a grid and eight text views, are filled by required lookups. Clicks on the back
 * and submit buttons both go to onViewClicked. unbind nulls the same twelve fields and removes
 * both listeners, so the activity must not use those fields afterwards.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class CreatActivityFourAct_ViewBinding implements Unbinder {
  private CreatActivityFourAct target;

  /**
   * The back and submit views are held only here, so that unbind can detach their listeners.
   */
  private View viewImgBack;

  private View viewTvSubmit;

  @UiThread
  public CreatActivityFourAct_ViewBinding(CreatActivityFourAct target) {
    // Roots the lookups at the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatActivityFourAct_ViewBinding(final CreatActivityFourAct target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException naming the field, so
    // the layout must contain all twelve views.
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvDkNum = Utils.findRequiredViewAsType(source, R.id.tv_dk_num, "field 'tvDkNum'", TextView.class);
    target.tvDkTypeJl = Utils.findRequiredViewAsType(source, R.id.tv_dk_type_jl, "field 'tvDkTypeJl'", TextView.class);
    target.rlJl = Utils.findRequiredViewAsType(source, R.id.rl_jl, "field 'rlJl'", RelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.tvHbMoney = Utils.findRequiredViewAsType(source, R.id.tv_hb_money, "field 'tvHbMoney'", TextView.class);
    target.tvJlTitle = Utils.findRequiredViewAsType(source, R.id.tv_jl_title, "field 'tvJlTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    // Debouncing matters here because a fast double tap on submit reaches onViewClicked only once.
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
    CreatActivityFourAct target = this.target;
    // Rejects a second unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
    target.tipLayout = null;
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDkNum = null;
    target.tvDkTypeJl = null;
    target.rlJl = null;
    target.gridView = null;
    target.tvHbMoney = null;
    target.tvJlTitle = null;
    target.tvMoney = null;

    // Each listener still holds the activity. Removing the listeners stops a late click from
    // calling onViewClicked on an activity whose fields are now null.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
