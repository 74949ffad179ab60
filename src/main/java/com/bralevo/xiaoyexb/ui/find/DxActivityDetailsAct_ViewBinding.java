/*
 * Wires DxActivityDetailsAct to its layout. The constructor looks up each required view by id and
 * stores it in the activity's field, and it routes clicks on the back button and the complete
 * button to the activity's onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it may run only once per binding.
 */
package com.bralevo.xiaoyexb.ui.find;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.MapContainer;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class DxActivityDetailsAct_ViewBinding implements Unbinder {
  private DxActivityDetailsAct target;

  /**
   * Kept only so unbind can remove the click listener, because the activity gets no field for this
   * view here.
   */
  private View viewImgBack;

  private View viewTvComplete;

  @UiThread
  public DxActivityDetailsAct_ViewBinding(DxActivityDetailsAct target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout. The
    // content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DxActivityDetailsAct_ViewBinding(final DxActivityDetailsAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view is of another
    // class. The quoted string names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    target.tvMyHbJiangli = Utils.findRequiredViewAsType(source, R.id.tv_my_hb_jiangli, "field 'tvMyHbJiangli'", TextView.class);
    target.tvMyLjJiangli = Utils.findRequiredViewAsType(source, R.id.tv_my_lj_jiangli, "field 'tvMyLjJiangli'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // The debouncing listener drops a click that arrives before the re-enable step, posted after
    // the last handled click, has run. A rapid double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    viewTvComplete = view;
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
    DxActivityDetailsAct target = this.target;
    // A second unbind throws rather than clearing fields twice. target is nulled first, so any
    // repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mapContainer = null;
    target.svMain = null;
    target.tvMyHbJiangli = null;
    target.tvMyLjJiangli = null;
    target.tvTime = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tipLayout = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
  }
}
