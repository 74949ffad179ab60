/*
 * Shows an activity's check-in points, taken from the ActivityDetailsBean passed in the launching
 * Intent, both as a list and as markers on a Tencent map. init reads the "state" and bean extras
 * and copies the bean's punch-clock entries into list. It then builds the adapter and the map from
 * that same list, so the list must be filled before either of them runs. The camera is centered on
 * a single point or framed around all points, and the MapView receives the activity's resume,
 * pause and destroy events.
 */
package com.bralevo.xiaoyexb.ui.home;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.CheckInlocationAdapter;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.ActivityDetailsBean;
import com.bralevo.xiaoyexb.customview.MapNostContainer;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class CheckInlocationAct extends BaseActivity {

    @BindView(R.id.map)
    MapView mMapView;

    @BindView(R.id.rc_list)
    RecyclerView rcList;

    @BindView(R.id.map_container)
    MapNostContainer mapContainer;

    @BindView(R.id.nest_sv)
    NestedScrollView nestSv;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private CheckInlocationAdapter adapter;

    /**
     * Entries in display order; position 0 is drawn as the start and the last position as the end.
     */
    private List<ActivityDetailsBean.MapBean.XyPunchClockListBean> list;

    /**
     * Marker positions collected by initMap in list order, used only to build the camera bounds.
     */
    private List<LatLng> overlays = new ArrayList<>();

    /**
     * Value of the "state" extra, passed unchanged to the adapter.
     */
    private String state;

    private TencentMap mTencentMap;

    @Override
    protected int getLayout() {
        return R.layout.activity_check_inlocation;
    }

    @Override
    protected void init() {
        list = new ArrayList<>();

        // The map is obtained here because initMap draws on it later in this same call.
        mTencentMap = mMapView.getMap();

        mapContainer.setScrollView(nestSv);

        // Read before the null checks below, so the state is kept even when there are no points to
        // show.
        state = getIntent().getExtras().getString("state");

        ActivityDetailsBean activityDetailsBean = (ActivityDetailsBean) getIntent().getExtras().getSerializable("activityDetailsBean");

        // If any level is missing (the bean, its map, or the punch-clock list), init returns
        // early: the list view gets no adapter and the map gets no markers.
        if (activityDetailsBean == null) {
            return;
        }

        if (activityDetailsBean.getMap() == null) {
            return;
        }

        if (activityDetailsBean.getMap().getXyPunchClockList() == null) {
            return;
        }

        list.addAll(activityDetailsBean.getMap().getXyPunchClockList());

        initRecyclerView();

        initMap();

    }

    /**
     * Redraws every marker from list. Old overlays are cleared first so that a repeated call does
     * not stack markers. Each entry's latitude and longitude strings must parse as doubles.
     */
    public void initMap() {

        mTencentMap.clearAllOverlays();

        overlays.clear();

        // Index 0 gets the start icon, the last index gets the end icon, and every other index
        // gets the dot icon. A single entry gets only the start icon, because the i == 0 test runs
        // first.
        for (int i = 0; i < list.size(); i++) {
            LatLng point = new LatLng(Double.parseDouble(list.get(i).getLatitude()), Double.parseDouble(list.get(i).getLongitude()));
            if (i == 0) {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_starting_point_img);
                mTencentMap.addMarker(new MarkerOptions(point).icon(bitmap).visible(true));
                overlays.add(point);
            } else if (i == list.size() - 1) {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_end_img);
                mTencentMap.addMarker(new MarkerOptions(point).icon(bitmap).visible(true));
                overlays.add(point);
            } else {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_dian_img);
                mTencentMap.addMarker(new MarkerOptions(point).icon(bitmap).visible(true));
                overlays.add(point);
            }
        }

        // One point gets a fixed zoom of 15 centered on it. Two or more points get bounds that fit
        // them all.
        if (list.size() > 0) {
            if (list.size() == 1) {
                //当一个的时候
                LatLng center = new LatLng(Double.parseDouble(list.get(0).getLatitude()), Double.parseDouble(list.get(0).getLongitude()));
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 15f, 0, 0));
                mTencentMap.moveCamera(cameraUpdate);
            } else if (list.size() > 1) {
                //当二个以上的时候
                double lat = (Double.parseDouble(list.get(0).getLatitude()) + Double.parseDouble(list.get(list.size() - 1).getLatitude())) / 2;
                double lon = (Double.parseDouble(list.get(0).getLongitude()) + Double.parseDouble(list.get(list.size() - 1).getLongitude())) / 2;

                // lat and lon are the midpoint of the first and last points only, not of all
                // points. For example, first (30.0, 120.0) and last (31.0, 121.0) give (30.5,
                // 120.5), which becomes the map center.
                getLatLngBounds(new LatLng(lat, lon));
            }
        }
    }


    /**
     * Moves the camera so that every point in overlays fits on screen, with need as the map center
     * and 400 as the padding. initMap calls this only when there are two or more points, so the
     * bounds are never empty.
     */
    private void getLatLngBounds(LatLng need) {
        mTencentMap.moveCamera(CameraUpdateFactory.newLatLngBoundsWithMapCenter(
                new LatLngBounds.Builder().include(overlays).build(), need, 400));
    }


    public void initRecyclerView() {
        rcList.setLayoutManager(new LinearLayoutManager(context));

        // The adapter receives the list and state that init has already filled.
        adapter = new CheckInlocationAdapter(context, list, state);
        rcList.setAdapter(adapter);

    }


    /**
     * The MapView needs the activity's lifecycle forwarded to it; destroy, resume and pause are
     * passed on only when the view is bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }
}
