/*
 * Looks up each view that the activity marks with @BindView by its resource id and assigns it to
 * the matching field. unbind later clears those fields again.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.MapNostContainer;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class CheckInlocationAct_ViewBinding implements Unbinder {
  private CheckInlocationAct target;

  @UiThread
  public CheckInlocationAct_ViewBinding(CheckInlocationAct target) {
    // Without an explicit root view, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInlocationAct_ViewBinding(CheckInlocationAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // goes into that error message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapNostContainer.class);
    target.nestSv = Utils.findRequiredViewAsType(source, R.id.nest_sv, "field 'nestSv'", NestedScrollView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInlocationAct target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mMapView = null;
    target.rcList = null;
    target.mapContainer = null;
    target.nestSv = null;
    target.tipLayout = null;
  }
}
