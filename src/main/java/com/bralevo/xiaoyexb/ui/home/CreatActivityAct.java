/*
 * Lets the user build an ordered route of check-in points for a new activity and then hand it to
 * the next creation step. Each point comes back from SearchForActivity through onActivityResult
 * and is appended to list, after which the list view and the map are rebuilt. Removing a point
 * through the adapter's myClick callback rebuilds them the same way. Both paths retype every
 * point, redraw all markers, move the camera and store a center coordinate on
 * createActRequestBean. Submit serializes the list into that bean and passes it to
 * CreatActivityTwoAct; a 4001 reply from that step closes this screen too.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.CreatActivityAdapter;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.base.CoreKeys;
import com.bralevo.xiaoyexb.bean.CreateActRequestBean;
import com.bralevo.xiaoyexb.bean.DkPointBean;
import com.bralevo.xiaoyexb.customview.MapContainer;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.utils.GsonUtil;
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

/**
 * Implements MyClickInterface so the adapter can report a remove tap back here by row position.
 */
public class CreatActivityAct extends BaseActivity implements MyClickInterface {

    @BindView(R.id.map)
    MapView mMapView;

    @BindView(R.id.sv_main)
    ScrollView svMain;

    @BindView(R.id.map_container)
    MapContainer mapContainer;

    @BindView(R.id.rc_list)
    RecyclerView rcList;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private TencentMap mTencentMap;

    private CreatActivityAdapter adapter;

    /**
     * Selected points in route order. Each DkPointBean's number is its 1-based position, and its
     * type is 1, 2 or 3 for start, end or middle.
     */
    private List<DkPointBean> list;

    /**
     * Marker positions from the last redraw, in list order, used only to build the camera bounds.
     */
    private List<LatLng> overlays = new ArrayList<>();

    /**
     * Holds the center coordinate as points change and the serialized point list on submit; it is
     * created once per screen.
     */
    private CreateActRequestBean createActRequestBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_creat_activity;
    }

    @Override
    protected void init() {
        // Created first because every later result and click writes into it.
        createActRequestBean = new CreateActRequestBean();

        mTencentMap = mMapView.getMap();

        mapContainer.setScrollView(svMain);

        // list is created inside initRecyclerView, so this must run before any result or click
        // touches list.
        initRecyclerView();

    }

    /**
     * Request code CoreKeys.SET_DK picks a point in SearchForActivity, and 2100 opens the second step.
     */
    @OnClick({R.id.tv_submit, R.id.rl_qun_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_qun_activity:
                startActivityForResult(new Intent(this, SearchForActivity.class), CoreKeys.SET_DK);
                break;
            case R.id.tv_submit:
                // The whole list is sent as one JSON string with its count alongside, so with no
                // points the count is "0". Latitude and longitude were already stored by the last
                // add or remove.
                createActRequestBean.setPunchAddress(GsonUtil.GsonString(list));
                createActRequestBean.setPunchAddressSize(String.valueOf(list.size()));
                Intent intent = new Intent(this, CreatActivityTwoAct.class);
                intent.putExtra("createActRequestBean", createActRequestBean);
                // Request code 2100 lets onActivityResult recognize the reply from the second
                // step.
                startActivityForResult(intent, 2100);
                break;
        }
    }

    public void initRecyclerView() {
        list = new ArrayList<>();

        rcList.setLayoutManager(new LinearLayoutManager(context));

        adapter = new CreatActivityAdapter(context, list, this);
        rcList.setAdapter(adapter);

    }


    @Override
    protected void onStart() {
        super.onStart();
        if (mMapView != null) {
            mMapView.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mMapView != null) {
            mMapView.onStop();
        }
    }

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only result CoreKeys.SET_DK_SUCCESSS from the point search adds a point, and only result 4001 from the
        // second step closes this screen as well.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CoreKeys.SET_DK:
                if (resultCode == CoreKeys.SET_DK_SUCCESSS) {

                    // Missing extras fall back to 0.0.
                    double longitude = data.getDoubleExtra("longitude", 0.0);
                    double latitude = data.getDoubleExtra("latitude", 0.0);

                    DkPointBean bean = new DkPointBean();
                    // New points are always appended, so size + 1 is the new point's 1-based
                    // number and earlier numbers stay valid.
                    bean.setNumber(list.size() + 1);
                    bean.setLongitude(longitude);
                    bean.setLatitude(latitude);
                    bean.setName(data.getStringExtra("name"));

                    list.add(bean);

                    adapter.notifyDataSetChanged();

                    // Clearing first keeps the map from collecting duplicate markers on each add.
                    mTencentMap.clearAllOverlays();

                    overlays.clear();

                    // Types are reassigned for every point on each pass, because the previous end
                    // point becomes a middle one once a point is appended. Adding C to [A, B]
                    // turns B from type 2 into type 3 and gives C type 2.
                    for (int i = 0; i < list.size(); i++) {
                        LatLng point = new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude());

                        if (i == 0) {
                            list.get(i).setType(1);
                            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_starting_point_img);
                            mTencentMap.addMarker(new MarkerOptions(point).icon(bitmap).visible(true));
                            overlays.add(point);
                        } else if (i == list.size() - 1) {
                            list.get(i).setType(2);
                            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_end_img);
                            mTencentMap.addMarker(new MarkerOptions(point).icon(bitmap).visible(true));
                            overlays.add(point);
                        } else {
                            list.get(i).setType(3);
                            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_dian_img);
                            mTencentMap.addMarker(new MarkerOptions(point).icon(bitmap).visible(true));
                            overlays.add(point);
                        }
                    }

                    if (list.size() > 0) {
                        // With one point, the camera centers on it at zoom 15, and its own
                        // coordinates become the stored location.
                        if (list.size() == 1) {
                            //当一个的时候
                            LatLng center = new LatLng(list.get(0).getLatitude(), list.get(0).getLongitude());
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 15f, 0, 0));
                            mTencentMap.moveCamera(cameraUpdate);

                            createActRequestBean.setLatitude(String.valueOf(list.get(0).getLatitude()));
                            createActRequestBean.setLongitude(String.valueOf(list.get(0).getLongitude()));
                        } else if (list.size() > 1) {
                            //当二个以上的时候
                            double lat = (list.get(0).getLatitude() + list.get(list.size() - 1).getLatitude()) / 2;
                            double lon = (list.get(0).getLongitude() + list.get(list.size() - 1).getLongitude()) / 2;

                            // With two or more points, the stored location is the midpoint of the
                            // first and last points only. For example, (30.0, 120.0) and (32.0,
                            // 122.0) give (31.0, 121.0), which also becomes the map center.
                            createActRequestBean.setLatitude(String.valueOf(lat));
                            createActRequestBean.setLongitude(String.valueOf(lon));

                            Log.e("asfqweqweqweq", lat + "------------------" + lon);

                            getLatLngBounds(new LatLng(lat, lon));
                        }
                    }

                    // The submit button text embeds the new point count.
                    tvSubmit.setText("已设置" + list.size() + "个打卡点，下一步填写活动信息");
                }
                break;
            case 2100:
                if (resultCode == 4001) {
                    finish();
                }
                break;
        }
    }

    /**
     * Fits every point in overlays on screen, with need as the map center and 100 as the padding.
     * It is called only when overlays holds two or more points.
     */
    private void getLatLngBounds(LatLng need) {
        mTencentMap.moveCamera(CameraUpdateFactory.newLatLngBoundsWithMapCenter(
                new LatLngBounds.Builder().include(overlays).build(), need, 100));
    }


    /**
     * Called by the adapter with the tapped row's position, which must be a valid index in list.
     * It removes that point and rebuilds numbers, types, markers, camera and stored location from
     * the points that remain.
     */
    @Override
    public void myClick(int position, int click) {
        list.remove(position);

        adapter.notifyDataSetChanged();

        mTencentMap.clearAllOverlays();

        overlays.clear();

        for (int i = 0; i < list.size(); i++) {
            LatLng point = new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude());
            // Numbers are rewritten from 1 so they stay contiguous after a removal. Removing the
            // second of [A1, B2, C3] leaves [A1, C2], and C also becomes the end point with type
            // 2.
            list.get(i).setNumber(i + 1);

            if (i == 0) {
                list.get(i).setType(1);
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_starting_point_img);
                mTencentMap.addMarker(new MarkerOptions(point).icon(bitmap).visible(true));
                overlays.add(point);
            } else if (i == list.size() - 1) {
                list.get(i).setType(2);
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_end_img);
                mTencentMap.addMarker(new MarkerOptions(point).icon(bitmap).visible(true));
                overlays.add(point);
            } else {
                list.get(i).setType(3);
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_dian_img);
                mTencentMap.addMarker(new MarkerOptions(point).icon(bitmap).visible(true));
                overlays.add(point);
            }
        }

        // After the last point is removed, both camera branches are skipped, so the map is left
        // empty and the stored location keeps its previous value.
        if (list.size() > 0) {
            if (list.size() == 1) {
                //当一个的时候
                LatLng center = new LatLng(list.get(0).getLatitude(), list.get(0).getLongitude());
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 15f, 0, 0));
                mTencentMap.moveCamera(cameraUpdate);

                createActRequestBean.setLatitude(String.valueOf(list.get(0).getLatitude()));
                createActRequestBean.setLongitude(String.valueOf(list.get(0).getLongitude()));
            } else if (list.size() > 1) {
                //当二个以上的时候
                double lat = (list.get(0).getLatitude() + list.get(list.size() - 1).getLatitude()) / 2;
                double lon = (list.get(0).getLongitude() + list.get(list.size() - 1).getLongitude()) / 2;

                createActRequestBean.setLatitude(String.valueOf(lat));
                createActRequestBean.setLongitude(String.valueOf(lon));

                getLatLngBounds(new LatLng(lat, lon));
            }
        }

        // Refreshes the count shown on the submit button, which reads 0 after the last removal.
        tvSubmit.setText("已设置" + list.size() + "个打卡点，下一步填写活动信息");
    }
}
