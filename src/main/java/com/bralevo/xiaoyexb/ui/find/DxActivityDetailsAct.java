/*
 * Shows one activity's check-in points on a Tencent map and prompts the user to check in when
 * their live position comes within range of a point not yet checked in. init makes this class the
 * map's location source, prepares location updates if permission is already granted, and calls
 * getData. On success, getData sets the check-in radius, state and countdown, starts location
 * updates and redraws the points. Each location fix moves the map's position dot and, while the
 * state is 2 and no prompt is open, is tested against the points. Confirming a prompt calls
 * clockIn, which shows a follow-up dialog and fetches the details again.
 */
package com.bralevo.xiaoyexb.ui.find;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.ActivityDetailsBean;
import com.bralevo.xiaoyexb.bean.ClockInBean;
import com.bralevo.xiaoyexb.customview.ClockInDialog;
import com.bralevo.xiaoyexb.customview.MapContainer;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.PrizePoolTimerUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.bralevo.xiaoyexb.utils.TimeUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * <p>Description: 活动详情 </p>
 */
public class DxActivityDetailsAct extends BaseActivity implements LocationSource {
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.sv_main)
    ScrollView svMain;
    @BindView(R.id.tv_my_hb_jiangli)
    TextView tvMyHbJiangli;
    @BindView(R.id.tv_my_lj_jiangli)
    TextView tvMyLjJiangli;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Only one countdown exists at a time: setPrizePoolTimer cancels the old one before replacing
     * it, and onDestroy cancels it.
     */
    private PrizePoolTimerUtils prizePoolTimerUtils;//倒计时
    private TencentMap mTencentMap;
    /**
     * Activity id read from the launching intent's "aId" extra; it is the only parameter getData
     * sends.
     */
    private String aId;
    /**
     * Stays null if permission was missing when initMap ran, and is set back to null by
     * deactivate; getData starts updates only while it is non-null.
     */
    private TencentLocationManager mLocationManager;
    private TencentLocationRequest locationRequest;
    /**
     * Set by the map through activate and cleared in deactivate; fixes are forwarded and check-in
     * ranges tested only while it is non-null.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    /**
     * Points fed to the camera bounds in getLatLngBounds; initPoint appends to it on each call.
     */
    private List<LatLng> overlays = new ArrayList<>();//经纬度
    /**
     * Replaced as a whole on each getData success that carries a list; indexes into it are the
     * posi values passed to the dialog and clockIn.
     */
    private List<ActivityDetailsBean.MapBean.XyPunchClockListBean> list;//打卡信息列表
    /**
     * Check-in radius from the server's rate field, used both as the circle radius and as the
     * threshold for distanceBetween; it is 0 until details load, so a fix must sit exactly on a
     * point to match before then.
     */
    private int punchRange = 0;

    /**
     * Holds at most one dialog; showClockInDialog dismisses the previous one before replacing it.
     */
    private ClockInDialog clockInDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_dx_details;
    }

    @Override
    protected void init() {
        aId = getIntent().getStringExtra("aId");
        list = new ArrayList<>();
        mTencentMap = mMapView.getMap();
        // Registering this class as the location source makes the map call activate with the
        // listener that draws the position dot.
        mTencentMap.setLocationSource(this);
        mTencentMap.setMyLocationEnabled(true);
        mapContainer.setScrollView(svMain);

        // initMap runs before getData so that mLocationManager already exists when getData's
        // success starts location updates.
        initMap();

        tipLayout.showLoadingTransparent();
        getData();
    }


    public void initMap() {
        // Without permission this only requests it and builds nothing, so mLocationManager stays
        // null and getData starts no updates.
        if (isTurnOnLocation()) {
            mLocationManager = TencentLocationManager.getInstance(this);
            locationRequest = TencentLocationRequest.create();
            locationRequest.setInterval(3000);//定位间隔
            locationRequest.setRequestLevel(0);//定位请求级别
            locationRequest.setAllowGPS(true);//是否允许 GPS 提供定位结果
            locationRequest.setAllowDirection(true);
            /** 控制是否强制指定室内定位模式 */
            locationRequest.setIndoorLocationMode(true);
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(1);
            mTencentMap.setMyLocationStyle(myLocationStyle);
            mTencentMap.setMyLocationEnabled(true);
        }
    }


    /**
     * The first point gets the start icon, the last the end icon and the rest the middle icon,
     * each with a circle of radius punchRange; with a single point the i == 0 branch wins, so it
     * is drawn as a start. Coordinates are parsed from strings, so a non-numeric latitude or
     * longitude throws NumberFormatException.
     */
    public void initPoint() {
        // Removes the markers and circles from the previous call so a refetch does not draw
        // duplicates.
        mTencentMap.clearAllOverlays();
        for (int i = 0; i < list.size(); i++) {
            LatLng latLng = new LatLng(Double.parseDouble(list.get(i).getLatitude()), Double.parseDouble(list.get(i).getLongitude()));//打卡点位置
            //起点、终点和中间点使用不同图标
            if (i == 0) {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_starting_point_img);
                mTencentMap.addMarker(new MarkerOptions(latLng).icon(bitmap));
                overlays.add(latLng);
            } else if (i == list.size() - 1) {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_end_img);
                mTencentMap.addMarker(new MarkerOptions(latLng).icon(bitmap));
                overlays.add(latLng);
            } else {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_dian_img);
                mTencentMap.addMarker(new MarkerOptions(latLng).icon(bitmap));
                overlays.add(latLng);
            }
            //设置点周围的圆圈范围
            mTencentMap.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(punchRange)
                    .fillColor(Color.parseColor("#506DE1FF"))
                    .strokeColor(Color.parseColor("#505AACFF"))
                    .strokeWidth(2));
        }

        // With one point the camera centres on it at zoom 15. With several, it fits every
        // collected point around the midpoint of the first and last, e.g. latitudes 30.0 and 30.2
        // give a centre of 30.1. An empty list leaves the camera where it was.
        if (list.size() > 0) {
            if (list.size() == 1) {
                LatLng latLng = new LatLng(Double.parseDouble(list.get(0).getLatitude()), Double.parseDouble(list.get(0).getLongitude()));//打卡点位置
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15f, 0, 0)); //设置中心点

                mTencentMap.moveCamera(update);//直接到达指定地点
            } else if (list.size() > 1) {
                double latitude = (Double.parseDouble(list.get(0).getLatitude()) + Double.parseDouble(list.get(list.size() - 1).getLatitude())) / 2.0f;
                double longitude = (Double.parseDouble(list.get(0).getLongitude()) + Double.parseDouble(list.get(list.size() - 1).getLongitude())) / 2.0f;
                LatLng latLng = new LatLng(latitude, longitude);
                getLatLngBounds(latLng);
            }
        }
    }


    /**
     * 设置地图范围
     */
    private void getLatLngBounds(LatLng latLng) {
        // Builds bounds from every LatLng in overlays and fits them on screen with latLng as the
        // centre and a padding of 100.
        CameraUpdate msuUpdate = CameraUpdateFactory.newLatLngBoundsWithMapCenter(new LatLngBounds.Builder().include(overlays).build(), latLng, 100);
        mTencentMap.moveCamera(msuUpdate);
    }

    /**
     * 判断位置权限
     */
    public boolean isTurnOnLocation() {
        // Before API 23, permissions are granted at install time, so only newer systems need the
        // runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Asks asynchronously with request code 200 and returns false for now; the user's
                // answer arrives later through the activity's permission callback.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    @OnClick({R.id.img_back, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_complete:
                break;
        }
    }

    /**
     * True from the moment a check-in prompt opens until the user cancels it or taps completion,
     * so repeated fixes cannot stack prompts; it also stays true while a clockIn request is
     * running.
     */
    private boolean isShowDialog = false;
    /**
     * Starts at 1 and is overwritten from the server in getData; prompts open only when it equals
     * 2.
     */
    private int myState = 1;//活动状态

    /**
     * Receives the fixes requested in getData, on the looper of the thread that made the request.
     */
    private TencentLocationListener mLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String desc) {
            // Ignores fixes that arrive while the screen is closing, before onDestroy removes the
            // listener.
            if (isFinishing()) {
                return;
            }

            if (error == TencentLocation.ERROR_OK) {
                if (locationChangedListener != null) {
                    // Copies the Tencent fix into a platform Location, the type the map's listener
                    // accepts.
                    Location location = new Location(tencentLocation.getProvider());//设置定位图标
                    location.setLatitude(tencentLocation.getLatitude());//定位纬度
                    location.setLongitude(tencentLocation.getLongitude());//定位经度
                    location.setAccuracy(tencentLocation.getAccuracy());//定位精度
                    location.setBearing(tencentLocation.getBearing());//定位方向
                    locationChangedListener.onLocationChanged(location);//显示系统小蓝点

                    // Points are tested in list order, and the first one with punchType 2 inside
                    // punchRange opens a prompt; the method then returns, so each fix opens at
                    // most one prompt. Example: with punchRange 50, a point 30 m away with
                    // punchType 2 opens the prompt for its index, while a closer point with
                    // punchType 1 is skipped.
                    if (!isShowDialog && myState == 2) {
                        for (int i = 0; i < list.size(); i++) {
                            double diff = TencentLocationUtils.distanceBetween(tencentLocation.getLatitude(), tencentLocation.getLongitude(), Double.parseDouble(list.get(i).getLatitude()), Double.parseDouble(list.get(i).getLongitude()));
                            if (diff <= punchRange) {//在打卡范围内，弹窗
                                if (list.get(i).getPunchType() == 2) {//没打过卡的才会弹窗
                                    isShowDialog = true;
                                    //显示弹窗
                                    showClockInDialog(1, i, -1, "");
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {

        }
    };

    /**
     * 显示打卡弹窗
     */
    public void showClockInDialog(int determine, final int posi, int completeIs, String prize) {
        // Dismisses any earlier dialog so only one is on screen. Callers pass determine 1 for the
        // in-range prompt, 2 after a successful check-in together with its status and prize, and 3
        // after a failure.
        if (clockInDialog != null) {
            clockInDialog.dismiss();
        }
        clockInDialog = new ClockInDialog(context) {
            @Override
            public void ok(int type) {
                super.ok(type);
                if (clockInDialog != null) {
                    clockInDialog.dismiss();
                }
                // Types 1 and 3 both send the check-in for posi, and isShowDialog stays true while
                // the request runs; only type 2 or a cancel clears the flag and lets fixes prompt
                // again.
                if (type == 1) {//去打卡
                    tipLayout.showLoadingTransparent();
                    clockIn(posi);
                } else if (type == 2) {//完成
                    isShowDialog = false;
                } else if (type == 3) {//重新领取
                    tipLayout.showLoadingTransparent();
                    clockIn(posi);
                }
            }

            @Override
            public void no() {
                super.no();
                if (clockInDialog != null) {
                    clockInDialog.dismiss();
                }
                isShowDialog = false;
            }
        };
        clockInDialog.setData(determine, completeIs, prize);
        clockInDialog.show();
    }


    /**
     * 获取活动详情
     */
    private void getData() {
        // map is an inherited field, rebuilt for each request.
        map = new HashMap<>();
        map.put("aId", aId);
        Http.http.createApi(HomeApi.class)
                .postActivityDetails(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ActivityDetailsBean>() {
                    @Override
                    public void success(ActivityDetailsBean result, String msg) {
                        LogUtils.e("获取活动详情成功==>" + GsonUtil.GsonString(result));
                        tipLayout.showContent();
                        if (result != null) {
                            if (result.getMap() != null) {
                                // The radius is set before initPoint runs below, so the circles
                                // are drawn with the new value.
                                punchRange = result.getMap().getRate();
                                if (result.getMap().getXyActivity() != null) {
                                    long time = new Date().getTime();
                                    long endTime = TimeUtil.getStringToDateTwo(result.getMap().getXyActivity().getEndTime());
                                    // Remaining time in ms: an end of 10:00:00 with now at
                                    // 09:58:30 gives 90000. An end time already past gives a
                                    // negative value, and no countdown starts.
                                    long mss = endTime - time;
                                    if (mss >= 0) {
                                        setPrizePoolTimer(mss);//开启倒计时
                                    }

                                    // This state is read only in mLocationListener, to decide
                                    // whether prompts may open.
                                    myState = result.getMap().getXyActivity().getState();

                                    if (result.getMap().getXyActivity().getReceivedMoney() != null) {
                                        // toPlainString gives the amount without exponent notation
                                        // before StringUtil formats it.
                                        tvMyHbJiangli.setText(StringUtil.subZeroAndDot(result.getMap().getXyActivity().getReceivedMoney().toPlainString()));
                                    }

                                    if (mLocationManager != null) {
                                        // Runs on every successful load, including the refetch
                                        // after a check-in, and delivers fixes on this thread's
                                        // looper.
                                        mLocationManager.requestLocationUpdates(locationRequest, mLocationListener, Looper.myLooper());//开始实时监听定位
                                    }
                                }

                                // A null list keeps the previous points and markers; an empty list
                                // clears the markers and leaves the camera unchanged.
                                if (result.getMap().getXyPunchClockList() != null) {
                                    list.clear();
                                    list.addAll(result.getMap().getXyPunchClockList());
                                    initPoint();
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Hides the loading overlay on failure as well, so the screen is not left
                        // blocked.
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }


    /**
     * 打卡
     */
    private void clockIn(final int clockInPosi) {
        map = new HashMap<>();
        // Sends the server id of the chosen point as pId.
        map.put("pId", String.valueOf(list.get(clockInPosi).getId()));
        Http.http.createApi(HomeApi.class)
                .postClockIn(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ClockInBean>() {
                    @Override
                    public void success(ClockInBean result, String msg) {
                        LogUtils.e("打卡成功==>" + GsonUtil.GsonString(result));
                        tipLayout.showContent();
                        // Marks the point as checked in locally, so later fixes skip it even
                        // before getData's refetch replaces the list.
                        list.get(clockInPosi).setPunchType(1);//打卡成功
                        getData();
                        // Opens the result dialog with the server's status and num values.
                        showClockInDialog(2, clockInPosi, result.getStatus(), result.getNum());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                        // Offers a retry dialog for the same point; its type 3 button calls
                        // clockIn again.
                        showClockInDialog(3, clockInPosi, -1, "");
                    }
                });
    }


    /**
     * 设置奖池倒计时
     *
     * @param millisInFuture
     */
    public void setPrizePoolTimer(long millisInFuture) {
        // Cancelling first keeps a refetch from leaving two countdowns writing to the same views.
        if (prizePoolTimerUtils != null) {
            prizePoolTimerUtils.cancel();
        }
        // Ticks every 1000 ms across millisInFuture, updating the time, minute and second views.
        prizePoolTimerUtils = new PrizePoolTimerUtils(context, tvTime, tvMinute, tvSecond, millisInFuture, 1000) {
            @Override
            public void onFinish() {
                super.onFinish();
                prizePoolTimerUtils.cancel();
            }
        };
        prizePoolTimerUtils.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map and stops location fixes and the countdown, so none of them outlive the
        // screen.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        if (prizePoolTimerUtils != null) {
            prizePoolTimerUtils.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the host's resume and pause calls forwarded to it so it follows the
        // activity lifecycle.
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
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map passes in the listener that draws the position dot; mLocationListener forwards
        // each fix to it.
        locationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        // With the manager set to null, later getData successes start no updates; with the
        // listener set to null, fixes are no longer forwarded or tested against points.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        mLocationManager = null;
        locationRequest = null;
        locationChangedListener = null;
    }

}
