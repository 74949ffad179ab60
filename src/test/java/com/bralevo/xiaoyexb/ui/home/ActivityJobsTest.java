/*
 * Runs the activity screens against the data held in the stub server's Store, using AppTest's
 * login, launch, click and text helpers. Tests rely on fixed seed data such as activity ids 1 to
 * 5, their sign-up lists and their punch points, and they assert on texts, started intents and
 * changes to the Store. List rows are read either by rebinding the adapter off-screen in column()
 * or by scrolling to a real row and clicking it in tapRow(). Check-in tests grant or deny fine
 * location and set xiaoyexb.location to a fixed "latitude,longitude" fix; noFix clears the
 * property after each test so one test's fix cannot reach the next.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bralevo.xiaoyexb.AppTest;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.PagerAdapter;
import com.bralevo.xiaoyexb.base.MainActivity;
import com.bralevo.xiaoyexb.ui.find.DxActivityDetailsAct;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Activities, taking part: the Find tab, the menu, nearby, details and sign-up, my sign-ups, check-in, punch points. */
public class ActivityJobsTest extends AppTest {
    /**
     * Latitude and longitude separated by a comma, the same format every test here gives
     * xiaoyexb.location.
     */
    private static final String AT_EAST_GATE = "39.9087,116.3975"; // punch point 11 of activity 1

    @After
    public void noFix() {
        // Runs after every test, including ones that never set the property; clearing a property
        // that is not set does nothing.
        System.clearProperty("xiaoyexb.location");
    }

    /**
     * aId travels as a String extra, the same form the app's own intents carry and the assertions
     * read with getStringExtra.
     */
    private Intent withAId(Class<?> screen, int aId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("aId", String.valueOf(aId));
    }

    /** What each row of a list shows in the view named. */
    private static List<String> column(RecyclerView list, int id) {
        // Takes the wrapped adapter rather than getAdapter(), so header and footer rows are not
        // counted; the cast fails for a plain RecyclerView.
        RecyclerView.Adapter adapter = ((SwipeMenuRecyclerView) list).getOriginAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for each position without being attached, so
            // every row is read even when only part of the list is laid out.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.add(((TextView) row.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private Intent tapRow(Activity screen, RecyclerView list, int position) {
        // Scrolls first so the row has a laid-out holder; idling 100 ms of looper time lets the
        // scroll finish before the lookup, which would otherwise return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(list.findViewHolderForAdapterPosition(position).itemView);
        // Returns the intent the click started; Robolectric hands out each started intent once, so
        // a later call returns the next one or null.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** A finger drags over the view from one height to another and lets go. */
    private ClockInDialog dialog() {
        // Only the latest dialog is examined: it counts if it is the app's check-in dialog and
        // still showing, so a closed dialog or any other kind yields null.
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof com.bralevo.xiaoyexb.customview.ClockInDialog && d.isShowing() ? new ClockInDialog(d) : null;
    }

    /** The check-in dialog as the user sees it. */
    private static class ClockInDialog {
        final Dialog d;

        ClockInDialog(Dialog d) {
            this.d = d;
        }

        String tip() {
            return ((TextView) d.findViewById(R.id.tv_tishi)).getText().toString();
        }

        /**
         * Returns an empty string while the ll_jianli row is hidden; otherwise it joins the title
         * text and the value text with no separator, which gives the whole reward line the tests
         * compare.
         */
        String reward() {
            return d.findViewById(R.id.ll_jianli).getVisibility() != View.VISIBLE ? ""
                    : ((TextView) d.findViewById(R.id.tv_jianli_title)).getText() + "" + ((TextView) d.findViewById(R.id.tv_jianli)).getText();
        }
    }

    private Store.Punch punch(int aId, int userId, int pointId) {
        // A linear search of the activity's punches in the Store; it returns null when that user
        // has no punch at that point, which the permission test relies on.
        for (Store.Punch p : server.store.activity(aId).punches) if (p.userId == userId && p.pointId == pointId) return p;
        return null;
    }

    @Test
    public void findTabListsMySignUpsAndRefreshes() {
        login(1);
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        click(main.findViewById(R.id.ll_xb));
        View find = ((PagerAdapter) ((ViewPager) main.findViewById(R.id.layout_home)).getAdapter()).getItem(1).getView();
        RecyclerView list = find.findViewById(R.id.rv_list);
        // Only the activities user 1 has signed up for, in the server's order; 周末亲子徒步 is missing
        // until the sign-up added below.
        assertEquals(Arrays.asList("校园晨跑打卡", "春季长跑挑战", "操场定向越野"), column(list, R.id.tv_title));
        assertEquals(Arrays.asList("进行中", "进行中", "已结束"), column(list, R.id.tv_state));
        assertEquals("已报名 2/50", column(list, R.id.tv_num).get(0));
        assertFalse(onScreen(find.findViewById(R.id.ll_nodata)));
        // Tapping row 0 opens DxActivityDetailsAct with that activity's id, 1.
        Intent details = tapRow(main, list, 0);
        assertEquals(DxActivityDetailsAct.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("aId"));

        // The Store is changed without going through the app; only the pull-to-refresh below
        // brings it in, and the new row appears third, in the server's order, rather than at the
        // end.
        server.store.activity(3).signups.add(1); // signed up on another device
        pull((SwipeRefreshLayout) find.findViewById(R.id.sw_refresh));
        assertEquals(Arrays.asList("校园晨跑打卡", "春季长跑挑战", "周末亲子徒步", "操场定向越野"), column(list, R.id.tv_title));
    }

    // No sign-ups shows the no-data view; a list reaches its end
    @Test
    public void findTabEmptyViewAndPagingEnd() {
        // User 4 has no sign-ups, so the Find list is empty and the no-data view shows.
        login(4);
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        click(main.findViewById(R.id.ll_xb));
        View find = ((PagerAdapter) ((ViewPager) main.findViewById(R.id.layout_home)).getAdapter()).getItem(1).getView();
        assertTrue(onScreen(find.findViewById(R.id.ll_nodata)));
        assertEquals(0, ((SwipeMenuRecyclerView) find.findViewById(R.id.rv_list)).getOriginAdapter().getItemCount());

        login(1);
        MyMovementActivity mine = launch(MyMovementActivity.class, new Intent());
        RecyclerView list = mine.findViewById(R.id.rv_list);
        // The last position of the wrapping adapter is the load-more footer, which comes after the
        // three data rows.
        int footer = list.getAdapter().getItemCount() - 1;
        drag(list, 300, 0); // at the end the next page is asked for, and comes back empty
        // One second of looper time lets the empty reply arrive and be applied before the footer
        // is read.
        idleFor(1000);
        list.scrollToPosition(footer);
        settle();
        // Still three rows: the empty page added none.
        assertEquals(3, column(list, R.id.tv_title).size());
        // Child 1 of the footer row holds its text, as in DefineLoadMoreView.
        assertEquals("没有更多数据了", ((TextView) ((ViewGroup) list.findViewHolderForAdapterPosition(footer).itemView).getChildAt(1)).getText().toString());
    }

    @Test
    public void menuOpensNearbyMySignUpsAndCreate() {
        OrientationActivity menu = launch(OrientationActivity.class, new Intent());
        click(menu.findViewById(R.id.rl_fj_activity));
        Intent nearby = shadowOf(menu).getNextStartedActivity();
        assertEquals(ActivitiesNearbyActivity.class.getName(), nearby.getComponent().getClassName());
        click(menu.findViewById(R.id.rl_hd_xq));
        assertEquals(MyMovementActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(menu.findViewById(R.id.rl_hd_create));
        assertEquals(CreatActivityAct.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Delivers result code 4001 for the nearby intent as if that screen had returned it; the
        // menu then finishes and passes the same code on to its own caller.
        shadowOf(menu).receiveResult(nearby, 4001, null); // signed up from the nearby list
        assertTrue(menu.isFinishing());
        assertEquals(4001, shadowOf(menu).getResultCode());
    }

    @Test
    public void nearbyListsOpenActivitiesAndOpensOne() {
        login(1);
        ActivitiesNearbyActivity nearby = launch(ActivitiesNearbyActivity.class, new Intent());
        RecyclerView list = nearby.findViewById(R.id.rv_list);
        // Nearby lists six activities, including ones not yet started, and leaves out 操场定向越野,
        // which the Find tab shows as ended.
        assertEquals(Arrays.asList("校园晨跑打卡", "春季长跑挑战", "班级骑行打卡", "冬季长跑挑战", "周末亲子徒步", "环湖骑行"), column(list, R.id.tv_title));
        assertEquals(Arrays.asList("进行中", "进行中", "进行中", "未开始", "未开始", "未开始"), column(list, R.id.tv_state));
        assertEquals("¥ 30", column(list, R.id.tv_fee).get(4));
        // Row 4 is 周末亲子徒步, so the details intent carries aId 3.
        Intent details = tapRow(nearby, list, 4);
        assertEquals(ActivityDetailsAct.class.getName(), details.getComponent().getClassName());
        assertEquals("3", details.getStringExtra("aId"));
        // The same start was made for a result with request code 2100; this reads it through the
        // for-result queue, not the plain one.
        assertEquals(2100, shadowOf(nearby).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void signUpOpensTheFindTabWithTheActivity() {
        login(1);
        // MainActivity is launched first so it is still alive when the sign-up finishes and can
        // switch itself to the Find tab.
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ActivityDetailsAct details = launch(ActivityDetailsAct.class, withAId(ActivityDetailsAct.class, 3));
        assertEquals("周末亲子徒步", text(details, R.id.tv_title));
        assertEquals("李老师", text(details, R.id.tv_uname));
        assertEquals("2", text(details, R.id.tv_img_sum));
        assertEquals("2/20", text(details, R.id.tv_registered_num) + text(details, R.id.tv_sum_num));
        assertEquals("¥30", text(details, R.id.tv_registered_fee));
        assertEquals("红包奖励", text(details, R.id.tv_hd_jiangli_type));
        assertEquals("打卡地点(2)", text(details, R.id.tv_dakaaddrs));
        // The dates depend on when the test runs, so only their shape and the 08:00 to 20:00 times
        // are fixed.
        assertTrue(text(details, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d 08:00:00至\\d{4}-\\d\\d-\\d\\d 20:00:00"));
        assertTrue(onScreen(details.findViewById(R.id.tv_submit)));
        assertEquals("立即报名", text(details, R.id.tv_submit));

        // Signing up appends user 1 to activity 3's list after 3 and 5, finishes the screen with
        // 4001, and leaves MainActivity on page 1 with the activity in its list.
        click(details.findViewById(R.id.tv_submit));
        assertTrue(details.isFinishing());
        assertEquals(4001, shadowOf(details).getResultCode());
        assertEquals(Arrays.asList(3, 5, 1), server.store.activity(3).signups);
        ViewPager pager = main.findViewById(R.id.layout_home);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = ((PagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_list);
        assertTrue(column(list, R.id.tv_title).contains("周末亲子徒步"));
    }

    // Running (countdown), ended, signed up, coupons
    @Test
    public void detailsShowEachState() {
        login(1);
        ActivityDetailsAct running = launch(ActivityDetailsAct.class, withAId(ActivityDetailsAct.class, 2));
        // Activity 2 is running: the countdown block shows, while the plain time block and the
        // sign-up button do not.
        assertTrue(running.findViewById(R.id.rl_huodong_djs).isShown());
        assertFalse(running.findViewById(R.id.rl_huodong_time).isShown());
        assertFalse(running.findViewById(R.id.tv_submit).isShown());
        assertEquals("礼券奖励", text(running, R.id.tv_hd_jiangli_type));
        String second = text(running, R.id.tv_second);
        assertTrue(Integer.parseInt(text(running, R.id.tv_time_two)) >= 4 * 24);
        // One second of looper time must change the seconds field, which proves the countdown
        // ticks.
        idleFor(1000);
        assertFalse(second.equals(text(running, R.id.tv_second)));

        ActivityDetailsAct ended = launch(ActivityDetailsAct.class, withAId(ActivityDetailsAct.class, 5));
        assertFalse(ended.findViewById(R.id.rl_huodong_djs).isShown());
        assertFalse(ended.findViewById(R.id.rl_huodong_time).isShown());
        assertFalse(ended.findViewById(R.id.tv_submit).isShown());

        // User 5 is already in activity 3's sign-ups, so the button shows the signed-up text and
        // cannot be clicked.
        login(5);
        ActivityDetailsAct signed = launch(ActivityDetailsAct.class, withAId(ActivityDetailsAct.class, 3));
        assertEquals("已报名", text(signed, R.id.tv_submit));
        assertFalse(signed.findViewById(R.id.tv_submit).isClickable());
    }

    // A full activity, a second sign-up, an unknown activity
    @Test
    public void signUpRefusals() {
        login(1);
        // Activity 4 is at its limit of 2; the refusal toast leaves the screen open and the Store
        // unchanged.
        ActivityDetailsAct full = launch(ActivityDetailsAct.class, withAId(ActivityDetailsAct.class, 4));
        assertEquals("2/2", text(full, R.id.tv_registered_num) + text(full, R.id.tv_sum_num));
        click(full.findViewById(R.id.tv_submit));
        assertEquals("报名人数已满", ShadowToast.getTextOfLatestToast());
        assertFalse(full.isFinishing());
        assertEquals(2, server.store.activity(4).signups.size());

        // Both screens load before either click, so both offer the button; the first click signs
        // up and takes activity 3 from 2 to 3 sign-ups, and the second click is refused.
        ActivityDetailsAct first = launch(ActivityDetailsAct.class, withAId(ActivityDetailsAct.class, 3));
        ActivityDetailsAct second = launch(ActivityDetailsAct.class, withAId(ActivityDetailsAct.class, 3));
        click(first.findViewById(R.id.tv_submit));
        click(second.findViewById(R.id.tv_submit));
        assertEquals("您已报名该活动", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        assertEquals(3, server.store.activity(3).signups.size());

        // An unknown id shows a toast but leaves the screen usable; asking for punch points when
        // none were loaded gives another toast.
        ActivityDetailsAct unknown = launch(ActivityDetailsAct.class, withAId(ActivityDetailsAct.class, 99));
        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
        click(unknown.findViewById(R.id.tv_chakan));
        assertEquals("当前没有打卡点", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mySignUpsListAndOpenOne() {
        login(1);
        MyMovementActivity mine = launch(MyMovementActivity.class, new Intent());
        RecyclerView list = mine.findViewById(R.id.rv_list);
        assertEquals(Arrays.asList("校园晨跑打卡", "春季长跑挑战", "操场定向越野"), column(list, R.id.tv_title));
        Intent takePart = tapRow(mine, list, 1);
        assertEquals(DxActivityDetailsAct.class.getName(), takePart.getComponent().getClassName());
        assertEquals("2", takePart.getStringExtra("aId"));
    }

    @Test
    public void checkInAtAPointWinsARedPacket() {
        // Permission and location are set before launch so the screen's first fix is taken at the
        // east-gate point.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("xiaoyexb.location", AT_EAST_GATE);
        login(1);
        DxActivityDetailsAct take = launch(DxActivityDetailsAct.class, withAId(DxActivityDetailsAct.class, 1));
        TencentMap map = ((MapView) take.findViewById(R.id.map)).getMap();
        // Activity 1 has three punch points, and each one gets a marker and a circle of radius
        // 100.
        assertEquals(3, map.getMarkers().size());
        assertEquals(3, map.getCircles().size());
        assertEquals(100, map.getCircles().get(0).getRadius(), 0);
        assertEquals(39.9087, map.getMyLocation().getLatitude(), 1e-9);
        // The red-packet total before the check-in; winning 0.20 raises it from 0.2 to 0.4.
        assertEquals("0.2", text(take, R.id.tv_my_hb_jiangli));
        assertTrue(Integer.parseInt(text(take, R.id.tv_time)) >= 9 * 24);

        // Being inside a circle on the first fix opens the check-in dialog without any tap.
        ClockInDialog dialog = dialog();
        assertEquals("你已在打卡位置范围内", dialog.tip());
        assertEquals("我要打卡", text(dialog.d.getWindow().getDecorView(), R.id.tv_submit));
        // Submitting records punch 11 for user 1 with the amount "0.20", after which the latest
        // dialog shows success and the reward line.
        click(dialog.d.findViewById(R.id.tv_submit));
        dialog = dialog();
        assertEquals("打卡成功", dialog.tip());
        assertEquals("获得红包：0.20", dialog.reward());
        assertEquals("0.20", punch(1, 1, 11).num);
        assertEquals("0.4", text(take, R.id.tv_my_hb_jiangli));

        // Closing the dialog and letting 3 s of looper time pass delivers another fix at the same
        // point; a point already checked in must not offer the dialog again.
        click(dialog.d.findViewById(R.id.iv_close));
        idleFor(3000); // the next fix, still at the checked point: no dialog
        assertNull(dialog());
    }

    // A coupon; a point checked meanwhile is refused
    @Test
    public void checkInWinsACouponAndRefusesAPointCheckedTwice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Two screens for activity 2 both take the fix at point 21, and each one shows its own
        // dialog before either submits.
        System.setProperty("xiaoyexb.location", "39.9067,116.3995"); // point 21 of activity 2
        login(1);
        DxActivityDetailsAct phone = launch(DxActivityDetailsAct.class, withAId(DxActivityDetailsAct.class, 2));
        ClockInDialog onPhone = dialog();
        DxActivityDetailsAct tablet = launch(DxActivityDetailsAct.class, withAId(DxActivityDetailsAct.class, 2));
        ClockInDialog onTablet = dialog();
        click(onPhone.d.findViewById(R.id.tv_submit));
        assertEquals("获得礼券：运动水杯券", dialog().reward());
        assertEquals(2, punch(2, 1, 21).status);

        // The second screen submits the same point: it is refused with a toast, its dialog
        // switches to the failure tip with a retry button, and the Store keeps a single punch.
        click(onTablet.d.findViewById(R.id.tv_submit));
        assertEquals("该打卡点已打卡", ShadowToast.getTextOfLatestToast());
        assertEquals("打卡失败", dialog().tip());
        assertEquals("重新打卡", text(dialog().d.getWindow().getDecorView(), R.id.tv_submit));
        assertEquals(1, server.store.activity(2).punches.size());
    }

    // A fix outside every circle, an ended activity, no location permission
    @Test
    public void noCheckInOutOfRangeAfterTheEndOrWithoutPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A fix outside every circle of activity 1: the map shows the location, but no dialog
        // opens.
        System.setProperty("xiaoyexb.location", "39.9200,116.4100");
        login(1);
        DxActivityDetailsAct far = launch(DxActivityDetailsAct.class, withAId(DxActivityDetailsAct.class, 1));
        assertEquals(39.92, ((MapView) far.findViewById(R.id.map)).getMap().getMyLocation().getLatitude(), 1e-9);
        assertNull(dialog());

        System.setProperty("xiaoyexb.location", AT_EAST_GATE); // also point 51 of the ended activity 5
        // Activity 5 has ended, so even a fix on its point 51 opens no dialog.
        launch(DxActivityDetailsAct.class, withAId(DxActivityDetailsAct.class, 5));
        assertNull(dialog());

        // Without the permission the screen requests it, puts no location on the map, opens no
        // dialog and records no punch.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DxActivityDetailsAct denied = launch(DxActivityDetailsAct.class, withAId(DxActivityDetailsAct.class, 1));
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(((MapView) denied.findViewById(R.id.map)).getMap().getMyLocation());
        assertNull(dialog());
        assertNull(punch(1, 1, 11));
    }

    // J47a
    @Test
    public void punchPointsListWithMarkers() {
        login(1);
        ActivityDetailsAct details = launch(ActivityDetailsAct.class, withAId(ActivityDetailsAct.class, 1));
        click(details.findViewById(R.id.tv_chakan));
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("state"));
        // The intent taken from the details screen is launched by hand, because Robolectric
        // records a started activity without creating it.
        CheckInlocationAct points = launch(CheckInlocationAct.class, intent);
        RecyclerView list = points.findViewById(R.id.rc_list);
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 0 is read from the laid-out list, so the first point's row must already be
        // bound after launch.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("打卡点1", text(first, R.id.tv_dk_addrs_num));
        assertEquals("学校东门", text(first, R.id.tv_dk_addrs));
        assertEquals("1人", text(first, R.id.tv_dk_renshu));
        TencentMap map = ((MapView) points.findViewById(R.id.map)).getMap();
        assertEquals(3, map.getMarkers().size());
        // The camera target is compared to within 1e-9 degrees, so the map must be centred on
        // exactly this latitude.
        assertEquals(39.9107, map.getCameraPosition().target.latitude, 1e-9);
    }

    // J47b
    @Test
    public void groupActivitiesShowsItsList() {
        GroupActivityActivity group = launch(GroupActivityActivity.class, new Intent());
        assertTrue(onScreen(group.findViewById(R.id.rv_list)));
        // The list is shown, but its wrapped adapter has no rows.
        assertEquals(0, ((SwipeMenuRecyclerView) group.findViewById(R.id.rv_list)).getOriginAdapter().getItemCount());
    }
}
