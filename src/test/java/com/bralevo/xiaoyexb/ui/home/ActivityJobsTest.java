package com.bralevo.xiaoyexb.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
    private static final String AT_EAST_GATE = "39.9087,116.3975"; // punch point 11 of activity 1

    @After
    public void noFix() {
        System.clearProperty("xiaoyexb.location");
    }

    private Intent withAId(Class<?> screen, int aId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("aId", String.valueOf(aId));
    }

    /** What each row of a list shows in the view named. */
    private static List<String> column(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = ((SwipeMenuRecyclerView) list).getOriginAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.add(((TextView) row.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private Intent tapRow(Activity screen, RecyclerView list, int position) {
        click(list.findViewHolderForAdapterPosition(position).itemView);
        return shadowOf(screen).getNextStartedActivity();
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    /** A finger pulls the list down and lets go, as for pull-to-refresh. */
    private void pull(SwipeRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 20) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
        // The spinner then animates into place and, at the animation's end, calls the listener; Robolectric
        // draws no frames, so the animation is ended here as the last frame would.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getAnimation() == null) continue;
            try {
                java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(layout.getChildAt(i));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        settle();
    }

    private ClockInDialog dialog() {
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

        String reward() {
            return d.findViewById(R.id.ll_jianli).getVisibility() != View.VISIBLE ? ""
                    : ((TextView) d.findViewById(R.id.tv_jianli_title)).getText() + "" + ((TextView) d.findViewById(R.id.tv_jianli)).getText();
        }
    }

    private Store.Punch punch(int aId, int userId, int pointId) {
        for (Store.Punch p : server.store.activity(aId).punches) if (p.userId == userId && p.pointId == pointId) return p;
        return null;
    }

    // J41
    @Test
    public void findTabListsMySignUpsAndRefreshes() {
        login(1);
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        click(main.findViewById(R.id.ll_xb));
        View find = ((PagerAdapter) ((ViewPager) main.findViewById(R.id.layout_home)).getAdapter()).getItem(1).getView();
        RecyclerView list = find.findViewById(R.id.rv_list);
        assertEquals(Arrays.asList("校园晨跑打卡", "春季长跑挑战", "操场定向越野"), column(list, R.id.tv_title));
        assertEquals(Arrays.asList("进行中", "进行中", "已结束"), column(list, R.id.tv_state));
        assertEquals("已报名 2/50", column(list, R.id.tv_num).get(0));
        assertFalse(onScreen(find.findViewById(R.id.ll_nodata)));
        Intent details = tapRow(main, list, 0);
        assertEquals(DxActivityDetailsAct.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("aId"));

        server.store.activity(3).signups.add(1); // signed up on another device
        pull((SwipeRefreshLayout) find.findViewById(R.id.sw_refresh));
        assertEquals(Arrays.asList("校园晨跑打卡", "春季长跑挑战", "周末亲子徒步", "操场定向越野"), column(list, R.id.tv_title));
    }
}
