/*
 * Lets the user choose a point on a Tencent map and hands its coordinates and an address back to
 * the caller. On start, a background thread parses a province, city and district list from assets,
 * and reports back through mHandler. At the same time a location request, made after the runtime
 * permission on API 23 and up, centers the map and a marker on the device fix and fills name and
 * city. Dragging the map keeps the marker at the camera center and stores the settled coordinates.
 * A keyword search queries the suggestion service within the current city and lists results in a
 * popup; picking one recenters the map. Submitting reverse-geocodes the stored point over HTTP,
 * returns longitude, latitude and name through setResult, then finishes.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.SearchInfoAdapter;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.base.CoreKeys;
import com.bralevo.xiaoyexb.bean.AddrsDataBean;
import com.bralevo.xiaoyexb.bean.TxAddrsBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.KeyBoardUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The switch in onViewClicked uses R.id values as case labels, which the NonConstantResourceId
 * lint check flags; the warning is suppressed for the whole class.
 */
@SuppressLint("NonConstantResourceId")
public class SearchForActivity extends BaseActivity implements MyClickInterface {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_location_text)
    TextView tvLocationText;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Together with currentLon, this is the point that submit returns. It is written by the
     * location fix, by the end of each camera move and by a picked suggestion, so whichever of
     * these ran last wins.
     */
    private double currentLat;
    private double currentLon;
    /**
     * Starts empty and is set by the location fix or by the city picker; suggestion passes it as
     * the search region.
     */
    private String city = "";
    /**
     * The same instance is handed to SearchInfoAdapter, so suggestion refills it in place and
     * myClick indexes it by the adapter position it receives.
     */
    private List<SuggestionResultObject.SuggestionData> list;
    private TencentMap mTencentMap;
    private TencentLocationManager mLocationManager;
    private TencentLocationRequest locationRequest;
    private Marker marker;
    private SearchInfoAdapter adapter;
    /**
     * Non-null only while the suggestion popup is showing; suggestion uses this to choose between
     * refreshing the adapter and building a new popup.
     */
    private PopupWindow optionWindow;
    /**
     * Sent back as the "name" extra; it is replaced by the fix's address, a picked suggestion's
     * title or a successful reverse-geocode result.
     */
    private String name;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_for;
    }

    @Override
    protected void init() {
        // Must exist before the first suggestion result or adapter uses it.
        list = new ArrayList<>();

        mTencentMap = mMapView.getMap();

        // Starts the background parse of addrs.json; the city picker becomes usable only once
        // MSG_LOAD_SUCCESS sets isLoaded.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        // Has to run after mTencentMap is assigned, because it registers the camera listener on
        // it.
        initClick();

        //创建定位对象
        mLocationManager = TencentLocationManager.getInstance(this);
        // The interval below is 24 * 60 * 60 * 1000 = 86,400,000 ms, so updates are requested one
        // day apart.
        locationRequest = TencentLocationRequest.create();
        // 设置定位请求间隔
        locationRequest.setInterval(24 * 60 * 60 * 1000);
        // 设置定位请求级别
        locationRequest.setRequestLevel(3);
        // 设置是否允许使用GPS
        locationRequest.setAllowGPS(true);
        // 设置是否需要获取方向信息
        locationRequest.setAllowDirection(true);
        //室内定位支持
        locationRequest.setIndoorLocationMode(true);

        //获取当前经纬度实例
        getCurrentLocationLatLng();
    }

    //事件点击监听
    public void initClick() {
        //地图搜索事件监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed by returning true; any
                // other action returns false and keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    suggestion(etSearch.getText().toString());
                    KeyBoardUtil.closeKeyboard(context, etSearch);
                    return true;
                }
                return false;
            }
        });

        // While the map is dragged, the marker follows the camera target so it stays at the
        // center; the coordinates are committed only when the move finishes.
        mTencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // marker is null until the first fix or picked suggestion, so earlier moves shift
                // nothing, though onCameraChangeFinished still records the center.
                if (marker != null) {
                    marker.setPosition(cameraPosition.target);
                }
            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                currentLat = cameraPosition.target.latitude;
                currentLon = cameraPosition.target.longitude;
            }
        });
    }

    /**
     * 逆地址解析
     */
    private void queryAddrs(String latlng) {
        OkHttpClient client = new OkHttpClient();
        // The base address can be overridden through the "xiaoyexb.geocoder" system property. The
        // latlng argument is passed as the location parameter; for example, 31.2 and 121.5 give
        // "31.2,121.5".
        String url = System.getProperty("xiaoyexb.geocoder", "https://apis.map.qq.com/") + "ws/geocoder/v1/?location=" + latlng + "&key=" + "YOUR_TENCENT_MAP_KEY";
        Request request = new Request.Builder().get().url(url).build();
        Call call = client.newCall(request);
        // The request runs asynchronously, and both callbacks run on an OkHttp worker thread
        // rather than the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // If the activity is already finishing, for example after the back button, nothing
                // is returned.
                if (isFinishing()) return;
                // Failure still returns the point with result code CoreKeys.SET_DK_SUCCESSS. The name is whatever was
                // last set, by the location fix or a picked suggestion.
                Intent intent = new Intent();
                intent.putExtra("longitude", currentLon);
                intent.putExtra("latitude", currentLat);
                intent.putExtra("name", name);
                setResult(CoreKeys.SET_DK_SUCCESSS, intent);
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response is closed before bailing out so its connection is released.
                if (isFinishing()) {
                    response.close();
                    return;
                }
                // On a non-2xx reply, or a body status other than 0, name keeps its last value and
                // the point is still returned.
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    TxAddrsBean addrsBean = GsonUtil.GsonToBean(result, TxAddrsBean.class);
                    if (addrsBean.getStatus() == 0) {
                        name = addrsBean.getResult().getAddress();
                    }

                }
                // string() has already consumed the body; closing it here frees the response on
                // every path that reaches this line.
                response.close();
                Intent intent = new Intent();
                intent.putExtra("longitude", currentLon);
                intent.putExtra("latitude", currentLat);
                intent.putExtra("name", name);
                // The success and failure callbacks both use SET_DK_SUCCESSS, so the caller reads
                // the same extras either way.
                setResult(CoreKeys.SET_DK_SUCCESSS, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.img_back, R.id.ll_location, R.id.tv_submit, R.id.iv_search})
    public void onViewClicked(View view) {
        // The back button finishes without calling setResult.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_location:
                // The picker is built only after the asset parse succeeds; until then a loading
                // toast is shown.
                if (isLoaded) {
                    addressPickerView.show();
                } else {
                    showShort("数据加载中");
                }
                break;
            case R.id.tv_submit:
                // The transparent loading overlay stays up because both HTTP callbacks end in
                // finish().
                tipLayout.showLoadingTransparent();
                // Sends the coordinates stored at this moment; the HTTP callbacks read currentLat
                // and currentLon again when they build the result.
                queryAddrs(currentLat + "," + currentLon);
                break;
            case R.id.iv_search:
                suggestion(etSearch.getText().toString());
                KeyBoardUtil.closeKeyboard(context, etSearch);
                break;
        }
    }


    /**
     * 只显示窗口
     */
    private void showAddrs(View view) {
        // 创建View对象
        View v = LayoutInflater.from(this).inflate(R.layout.window_recy, null);
        // 设置recy
        RecyclerView recyclerView = v.findViewById(R.id.rc_list);
        // 设置 LayoutManager 为 RecyclerView 使用
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //创建 adapter 并且设置
        adapter = new SearchInfoAdapter(context, list, this);
        // 把设置好 Adapter 设给 Recyclerview
        recyclerView.setAdapter(adapter);
        //实例化弹窗
        optionWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置windows能够响应
        optionWindow.setTouchable(true);
        //解决5.0版本以上点击其他地方无法关闭的问题
        optionWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //解决5.0版本以上点击其他地方无法关闭的问题
        optionWindow.setOutsideTouchable(true);
        //设置windows在哪个view的下方
        optionWindow.showAsDropDown(view, 0, 0);

        // The popup was created focusable, with a transparent background and outside touches
        // enabled, so tapping elsewhere dismisses it and this listener runs.
        optionWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resetting the field to null makes the next suggestion build a fresh popup
                // instead of notifying the adapter of a window that is gone.
                if (optionWindow != null) {
                    optionWindow.dismiss();
                    optionWindow = null;
                }
            }
        });
    }

    /**
     * 地址联想建议
     *
     * @param keyword
     */
    protected void suggestion(String keyword) {
        // A blank or whitespace-only keyword sends no request and leaves the list and popup as
        // they are.
        if (keyword.trim().length() == 0) return;
        // A new searcher is made per query; city is empty until the fix or the picker sets it.
        TencentSearch mSuggestionSearcher = new TencentSearch(this);
        // 传入参数：搜索关键词，拉取结果的城市
        SuggestionParam param = new SuggestionParam(keyword, city);
        mSuggestionSearcher.suggestion(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject object) {
                if (object != null) {
                    // If the search box was cleared while the request was in flight, the result is
                    // dropped so stale suggestions don't appear.
                    if (etSearch.getText().toString().trim().length() == 0) return;
                    Log.e("test", "suggestion:" + statusCode);
                    // The list is cleared in place rather than replaced, because the adapter holds
                    // this same reference.
                    if (list.size() > 0) {
                        list.clear();
                    }
                    SuggestionResultObject oj = (SuggestionResultObject) object;
                    if (oj.data != null) {
                        for (SuggestionResultObject.SuggestionData sug : oj.data) {
                            // Entries without a coordinate or title are skipped, since myClick
                            // reads both from the picked entry.
                            if (sug.latLng != null && sug.title != null) {
                                list.add(sug);
                            }
                        }
                        // An open popup just refreshes its adapter; otherwise a new popup drops
                        // down below the title bar. If the result has no data, nothing changes.
                        if (optionWindow != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            showAddrs(rlTitle);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                // Failures are only logged; the list and any open popup stay unchanged.
                Log.e("test", "error code:" + statusCode + ", msg:" + responseString);
            }
        });
    }

    /*******************************************定位相关的方法****************************************/

    //获取用户当前经纬度
    private void getCurrentLocationLatLng() {
        // Simply delegates to startLocation.
        startLocation();
    }


    /**
     * 开始定位
     */
    public void startLocation() {
        // When the permission is missing, a request has just been made, so this returns now and
        // onRequestPermissionsResult calls startLocation again on a grant.
        boolean isTurnOnLocation = isTurnOnLocation();
        if (!isTurnOnLocation) return;
        // Passing the main looper makes the listener run on the UI thread, where it updates views
        // and the map.
        mLocationManager.requestLocationUpdates(locationRequest, mLocationListener, Looper.getMainLooper());
    }


    /**
     * 判断是否开了定位服务
     */
    public boolean isTurnOnLocation() {
        // Runtime permissions exist from API 23; on older versions the permission is granted at
        // install, so this returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The request code 200 must match the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant restarts location; after a denial the user can still search or drag the map
        // to choose a point.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    private TencentLocationListener mLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            // Fixes that arrive after the activity starts finishing are ignored.
            if (isFinishing()) return;

            if (error == TencentLocation.ERROR_OK) {
                // 定位成功
                if (location != null) {
                    // A successful fix overwrites the coordinates, name and city, and shows the
                    // city in the header.
                    currentLat = location.getLatitude();
                    currentLon = location.getLongitude();
                    name = location.getAddress();
                    city = location.getCity();
                    tvLocationText.setText(city);
                    LatLng latlng = new LatLng(currentLat, currentLon);
                    BitmapDescriptor bmp = BitmapDescriptorFactory.fromResource(R.drawable.map_dian_img);
                    // The reference is kept so the camera listener can drag this marker along with
                    // the map center.
                    marker = mTencentMap.addMarker(new MarkerOptions(latlng).icon(bmp).visible(true));
                    // The camera centers on the point at zoom 15 with no tilt or rotation.
                    CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 15f, 0, 0));
                    mTencentMap.moveCamera(cu);
                }
            } else {
                // 定位失败
                showShort("定位失败");
            }
        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {
            //不做处理
        }
    };


    /**************************************加载省市区的功能********************************************************************/

    private ArrayList<String> provinces = new ArrayList<>();
    /**
     * citys.get(i) holds the city names of provinces.get(i); the picker shows these two levels.
     */
    private ArrayList<ArrayList<String>> citys = new ArrayList<>();
    /**
     * areas.get(i).get(j) holds the district names of city j in province i.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    /**
     * Has the same shape as areas, holding each district's id at the matching position.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areasIds = new ArrayList<>();     //地区ID
    private List<AddrsDataBean> addrsDataBeanList;
    private OptionsPickerView addressPickerView;
    /**
     * Set on the UI thread only after addressPickerView is built.
     */
    private boolean isLoaded = false;

    /**
     * Message codes handled by mHandler; MSG_LOAD_DATA starts the load and the other two report
     * its outcome.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Holds the loader thread so a repeated MSG_LOAD_DATA does not start a second parse.
     */
    private Thread thread;

    /**
     * Created in a field initializer on the main thread, this Handler is bound to the main looper,
     * so messages sent from the loader thread are handled on the UI thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                // The picker is built before isLoaded turns true, so an ll_location click never
                // finds it null.
                case MSG_LOAD_SUCCESS:
                    initProvinceCityCountryDialog();
                    isLoaded = true;
                    break;

                // A failure is only logged; isLoaded stays false, so location clicks keep showing
                // the loading toast.
                case MSG_LOAD_FAILED:
                    LogUtils.e("省市区数据加载失败了");
                    break;

            }
            return false;
        }
    });


    //根据json数据，初始化省市区三维数据集
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        try {
            // Reads the whole asset into one string; the line breaks are dropped as lines are
            // appended.
            StringBuilder stringBuilder = new StringBuilder();
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("addrs.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                // Stops reading as soon as the activity is finishing.
                if (isFinishing()) break;
                stringBuilder.append(line);
            }
            bf.close();

            String jsonResult = stringBuilder.toString();

            //获取所有省，一级地址
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the generic List<AddrsDataBean> type, so Gson builds
            // typed beans.
            addrsDataBeanList = gson.fromJson(jsonResult, new TypeToken<List<AddrsDataBean>>() {
            }.getType());

            // For each depth "1" entry (province), the whole list is scanned for depth "2" entries
            // whose parent id equals its id; for each such city it is scanned again for depth "3"
            // children.
            for (int i = 0; i < addrsDataBeanList.size(); i++) {
                // Returning here sends no message, so isLoaded stays false.
                if (isFinishing()) return;
                //当前介紹是一级地址->省
                if (addrsDataBeanList.get(i).getArea_deep().equals("1")) {
                    //添加省
                    provinces.add(addrsDataBeanList.get(i).getArea_name());
                    //所有的城市，二级地址
                    ArrayList<String> city_AddressList = new ArrayList<>();
                    //所有区，三级地址
                    ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
                    ArrayList<ArrayList<String>> area_AreaIdList = new ArrayList<>();
                    for (int z = 0; z < addrsDataBeanList.size(); z++) {
                        if (isFinishing()) return;
                        //当前介紹是二级地址->市
                        if (addrsDataBeanList.get(z).getArea_deep().equals("2") && (addrsDataBeanList.get(i).getId().equals(addrsDataBeanList.get(z).getArea_parent_id()))) {
                            //添加市
                            if (addrsDataBeanList.get(z).getArea_name() == null) {
                                // A null city name is stored as "" so that index j in citys still
                                // lines up with index j in areas.
                                city_AddressList.add("");
                            } else {
                                city_AddressList.add(addrsDataBeanList.get(z).getArea_name());
                            }
                            ArrayList<String> city_AreaList = new ArrayList<>();
                            ArrayList<String> city_AreaIdList = new ArrayList<>();
                            // For example, if the province at index 0 has cities A and B,
                            // citys.get(0) is [A, B] and areas.get(0) is [districts of A,
                            // districts of B].
                            for (int c = 0; c < addrsDataBeanList.size(); c++) {
                                //当前介紹是三级地址->区
                                if (addrsDataBeanList.get(c).getArea_deep().equals("3")) {
                                    if (isFinishing()) return;
                                    if ((addrsDataBeanList.get(z).getId().equals(addrsDataBeanList.get(c).getArea_parent_id()))) {
                                        //添加区
                                        if (addrsDataBeanList.get(c).getArea_name() == null) {
                                            // Both lists receive "" so the names and ids stay the
                                            // same length.
                                            city_AreaList.add("");
                                            city_AreaIdList.add("");
                                        } else {
                                            city_AreaList.add(addrsDataBeanList.get(c).getArea_name());
                                            city_AreaIdList.add(addrsDataBeanList.get(c).getId());
                                        }
                                    }
                                }
                            }
                            // One district list is added per city even when it is empty, keeping
                            // the city indexes aligned.
                            province_AreaList.add(city_AreaList);
                            area_AreaIdList.add(city_AreaIdList);
                        }
                    }
                    // Each province adds exactly one entry to all three lists, at the same index
                    // as provinces.
                    citys.add(city_AddressList);
                    areas.add(province_AreaList);
                    areasIds.add(area_AreaIdList);
                }
            }
            // Sent only after the full pass completes without the activity finishing.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (Exception e) {
            LogUtils.e("异常信息：" + e.getMessage());
            e.printStackTrace();
            // Any exception, such as a missing asset, malformed JSON or a null depth or id field,
            // is reported as a load failure.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }

    /**
     * Builds a non-cyclic two-level province and city picker; areas and areasIds are not handed to
     * it, so options3 is not used.
     */
    private void initProvinceCityCountryDialog() {
        //条件选择器
        addressPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                city = citys.get(options1).get(options2);
                tvLocationText.setText(city);
            }
        })
                .setCyclic(false, false, false)
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        //省市二级联动效果
        addressPickerView.setPicker(provinces, citys);
    }


    //**************************************活动生命周期的管理****************************************************************

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards destruction to the MapView, which depends on these lifecycle calls.
        if (mMapView != null) {
            mMapView.onDestroy();
        }

        if (mLocationManager != null) {
            // Unregistering the listener stops location callbacks after the activity is gone.
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            // Resume and pause are forwarded to the MapView as well.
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
    public void myClick(int key, int code) {
        // Only code 1 is handled; key is the index of the tapped entry in list.
        if (code == 1) {
            // The popup is closed and its field cleared before the map moves.
            if (optionWindow != null) {
                optionWindow.dismiss();
                optionWindow = null;
            }
            //点击地址建议  移动地图进行定位
            currentLat = list.get(key).latLng.latitude;
            currentLon = list.get(key).latLng.longitude;
            // title is non-null here because suggestion skipped entries without one.
            name = list.get(key).title + "";
            // Earlier markers are removed so only the picked point's marker remains, and the new
            // one becomes the marker the camera listener moves.
            mTencentMap.clearAllOverlays();
            LatLng latlng = new LatLng(currentLat, currentLon);
            BitmapDescriptor bmp = BitmapDescriptorFactory.fromResource(R.drawable.map_dian_img);
            marker = mTencentMap.addMarker(new MarkerOptions(latlng).icon(bmp).visible(true));
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 15f, 0, 0));
            mTencentMap.moveCamera(cu);
        }
    }
}
