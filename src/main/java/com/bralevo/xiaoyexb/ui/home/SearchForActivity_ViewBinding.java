/*
 * Binds SearchForActivity's map, search box, location text, tip layout and title bar. Clicks on
 * the back button, location row, submit text and search icon all go to onViewClicked. The
 * one-argument constructor binds from the window's decor view. unbind nulls the five fields,
 * removes the four listeners, and throws if called again.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class SearchForActivity_ViewBinding implements Unbinder {
  private SearchForActivity target;

  /**
   * These four views are held only so unbind can detach their listeners, because the activity
   * keeps no field for them.
   */
  private View viewImgBack;

  private View viewLlLocation;

  private View viewTvSubmit;

  private View viewIvSearch;

  @UiThread
  public SearchForActivity_ViewBinding(SearchForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchForActivity_ViewBinding(final SearchForActivity target, View source) {
    this.target = target;

    View view;
    // Binding only sets the field, and this class calls none of the map view's lifecycle methods.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvLocationText = Utils.findRequiredViewAsType(source, R.id.tv_location_text, "field 'tvLocationText'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // Lookups run in order and stop at the first missing or mismatched id, throwing an
    // IllegalStateException that names the field.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    viewLlLocation = view;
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
    // iv_search and tv_submit each get their own listener, yet both call the same onViewClicked
    // with the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewIvSearch = view;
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
    SearchForActivity target = this.target;
    // The guard makes unbind one-shot. target is nulled before the fields, so any repeat call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.etSearch = null;
    target.tvLocationText = null;
    target.tipLayout = null;
    target.rlTitle = null;

    // Clearing each listener drops its captured reference to the activity, so a late click cannot
    // reach it after unbind.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlLocation.setOnClickListener(null);
    viewLlLocation = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
