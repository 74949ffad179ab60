/*
 * Attaches CreatActivityAct's map, map container, scroll view, list, submit text and tip layout.
 * Clicks on the submit text and the rl_qun_activity row both go to onViewClicked, which receives
 * the clicked view. unbind clears each field and listener, and it can run only once.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.MapContainer;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class CreatActivityAct_ViewBinding implements Unbinder {
  private CreatActivityAct target;

  /**
   * Held so unbind can detach this listener. The activity's tvSubmit field points at the same
   * view.
   */
  private View viewTvSubmit;

  private View viewRlQunActivity;

  @UiThread
  public CreatActivityAct_ViewBinding(CreatActivityAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatActivityAct_ViewBinding(final CreatActivityAct target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    // tv_submit is both a field and a click target. It is found once as a plain View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // castView throws IllegalStateException naming tvSubmit if the view is not a TextView.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field lookups and click wiring are interleaved, and each one is independent. Every id must
    // still exist, or binding stops at the first missing one.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_qun_activity, "method 'onViewClicked'");
    viewRlQunActivity = view;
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
    CreatActivityAct target = this.target;
    // Throws on a second call. Only the references are nulled; the views stay in the layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.svMain = null;
    target.mapContainer = null;
    target.rcList = null;
    target.tvSubmit = null;
    target.tipLayout = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewRlQunActivity.setOnClickListener(null);
    viewRlQunActivity = null;
  }
}
