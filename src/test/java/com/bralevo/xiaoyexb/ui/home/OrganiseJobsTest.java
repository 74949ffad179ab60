package com.bralevo.xiaoyexb.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevo.xiaoyexb.AppTest;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.bean.DkPointBean;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.bean.CreateActRequestBean;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Organising an activity: the four create steps, the location pick, paying, real-name verification, my created activities. */
public class OrganiseJobsTest extends AppTest {

    @After
    public void clearSettings() {
        System.clearProperty("xiaoyexb.location");
        System.clearProperty("xiaoyexb.geocoder");
        System.clearProperty("xiaoyexb.faceid");
    }

    // J48
    @Test
    public void pointsShowAsMarkersAndRowsAndGoOnToStepTwo() {
        OrientationActivity menu = launch(OrientationActivity.class, new Intent());
        click(menu.findViewById(R.id.rl_hd_create));
        CreatActivityAct one = launch(CreatActivityAct.class, next(menu, CreatActivityAct.class));
        addPoint(one, "学校东门", 39.9087, 116.3975);
        addPoint(one, "操场", 39.9095, 116.399);
        addPoint(one, "图书馆", 39.9101, 116.4012);
        TencentMap map = ((MapView) one.findViewById(R.id.map)).getMap();
        assertEquals(3, map.getMarkers().size());
        assertEquals("已设置3个打卡点，下一步填写活动信息", text(one, R.id.tv_submit));
        RecyclerView rows = one.findViewById(R.id.rc_list);
        assertEquals("操场", text(row(rows, 1), R.id.tv_name));
        click(row(rows, 1).findViewById(R.id.tv_delete));
        assertEquals(2, map.getMarkers().size());
        assertEquals("已设置2个打卡点，下一步填写活动信息", text(one, R.id.tv_submit));
        assertEquals("图书馆", text(row(rows, 1), R.id.tv_name));
        click(one.findViewById(R.id.tv_submit));
        CreateActRequestBean bean = (CreateActRequestBean) next(one, CreatActivityTwoAct.class).getSerializableExtra("createActRequestBean");
        List<DkPointBean> points = GsonUtil.GsonToList(bean.getPunchAddress(), DkPointBean.class);
        assertEquals("2", bean.getPunchAddressSize());
        assertEquals("学校东门", points.get(0).getName());
        assertEquals(2, points.get(1).getType());
        assertEquals(String.valueOf((39.9087 + 39.9101) / 2), bean.getLatitude());
    }

    // J49
    @Test
    public void pickALocationByCitySuggestionAndDrag() throws Exception {
        System.setProperty("xiaoyexb.location", "39.9087,116.3975");
        System.setProperty("xiaoyexb.geocoder", server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final SearchForActivity search = launch(SearchForActivity.class, new Intent());
        TencentMap map = ((MapView) search.findViewById(R.id.map)).getMap();
        assertEquals(39.9087, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(1, map.getMarkers().size());

        until(new Callable<Boolean>() {
            public Boolean call() {
                click(search.findViewById(R.id.ll_location));
                return !"数据加载中".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        List<NumberPicker> wheels = wheels(ShadowDialog.getLatestDialog());
        spin(wheels.get(0), 1);
        spin(wheels.get(1), 0);
        submit(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("杭州市", text(search, R.id.tv_location_text));

        ((EditText) search.findViewById(R.id.et_search)).setText("  ");
        click(search.findViewById(R.id.iv_search));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ((EditText) search.findViewById(R.id.et_search)).setText("湖");
        click(search.findViewById(R.id.iv_search));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView suggestions = popup.getContentView().findViewById(R.id.rc_list);
        assertEquals(1, suggestions.getAdapter().getItemCount());
        assertEquals("西湖区", text(row(suggestions, 0), R.id.tv_name));
        click(row(suggestions, 0));
        assertFalse(popup.isShowing());
        assertEquals(30.2593, map.getCameraPosition().target.latitude, 1e-9);

        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(30.2425, 120.169), 15f, 0, 0)));
        assertEquals(120.169, map.getMarkers().get(0).getPosition().longitude, 1e-9);
        click(search.findViewById(R.id.tv_submit));
        until(new Callable<Boolean>() {
            public Boolean call() {
                return search.isFinishing();
            }
        });
        ShadowActivity result = shadowOf(search);
        assertEquals(2001, result.getResultCode());
        assertEquals(30.2425, result.getResultIntent().getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(120.169, result.getResultIntent().getDoubleExtra("longitude", 0), 1e-9);
        assertEquals("浙江省杭州市上城区", result.getResultIntent().getStringExtra("name"));
    }

    /** Answers step 1's request for a point as SearchForActivity does. */
    private void addPoint(Activity one, String name, double lat, double lng) {
        click(one.findViewById(R.id.rl_qun_activity));
        ShadowActivity.IntentForResult pick = shadowOf(one).getNextStartedActivityForResult();
        assertEquals(SearchForActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(one).receiveResult(pick.intent, 2001, new Intent().putExtra("name", name).putExtra("latitude", lat).putExtra("longitude", lng));
        settle();
    }

    private Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<NumberPicker> wheels(Dialog dialog) {
        List<NumberPicker> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View v, List<NumberPicker> into) {
        if (v instanceof NumberPicker) into.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }

    /** Turns a wheel as the user does: its listener hears the change. */
    private static void spin(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
        if (listener != null) listener.onValueChange(wheel, old, value);
    }

    private void submit(Dialog dialog, String label) {
        List<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, label, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    /** Settles until the condition holds: for work on threads of the app's own (outside services, the city loader). */
    private void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            settle();
            Thread.sleep(20);
        }
    }
}
