/*
 * Drives RefreshLayout with synthetic vertical drags over a RecyclerView child to check when it
 * calls its pull-down and pull-up listeners, and how onLoad ends each request. The listener resets
 * or advances the layout's public pageNumber and logs each request in requests, which the tests
 * compare against the expected order. The list has no adapter, so it has nothing of its own to
 * scroll.
 */
package com.bralevo.xiaoyexb.customview.refreshlayout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshLayoutTest {

    private RefreshLayout layout;
    /**
     * Each request is logged as "page N" in call order; JUnit makes a new instance per test, so
     * each test starts with an empty log.
     */
    private final List<String> requests = new ArrayList<>();
    private RecyclerView list;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        layout = new RefreshLayout(context);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        layout.addView(list);
        // An exact 400 by 800 size, so the drags between y 100 and 600 fall inside the layout.
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 800);
        // As GradeDataTwoAct and NjPaimingActivity do: page 1 on pull-down, next page on pull-up.
        layout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                layout.pageNumber = 1;
                requests.add("page " + layout.pageNumber);
            }

            @Override
            public void onPullUpToRefresh() {
                layout.pageNumber++;
                requests.add("page " + layout.pageNumber);
            }
        });
    }

    @Test
    public void pullUpWalksThePagesUntilOneComesBackEmpty() {
        // A new layout starts on page 1, so the first pull-up asks for page 2.
        assertEquals(1, layout.pageNumber);
        drag(600, 100);
        drag(600, 100); // still loading page 2: ignored
        // A page of 10 items ends the loading state and, being non-empty, leaves pull-up open for
        // page 3.
        layout.onLoad(10);
        drag(600, 100);
        layout.onLoad(-1); // page 3 failed: the loading state ends
        drag(600, 100);
        layout.onLoad(0); // page 4 is empty: no more pages
        // This drag requests nothing, because after the empty page pull-up stays off.
        drag(600, 100);
        assertEquals(Arrays.asList("page 2", "page 3", "page 4"), requests);
        assertEquals(4, layout.pageNumber);

        // The pull-down resets pageNumber to 1 through the listener; after onLoad(10), pull-up
        // works again.
        drag(100, 600);
        assertEquals(1, layout.pageNumber);
        layout.onLoad(10);
        drag(600, 100);
        // Page 2 again: the refresh and a later non-empty load cleared the end state left by the
        // empty page.
        assertEquals(Arrays.asList("page 2", "page 3", "page 4", "page 1", "page 2"), requests);
    }

    @Test
    public void shortDragsAndPullsDuringARefreshRequestNothing() {
        // A 50-pixel drag in either direction is too short to trigger anything.
        drag(100, 150);
        drag(600, 550);
        assertEquals(0, requests.size());

        // A 500-pixel downward drag is a full pull-down and requests page 1.
        drag(100, 600);
        drag(600, 100); // refresh still running
        assertEquals(Arrays.asList("page 1"), requests);
        layout.onLoad(-1); // a failed refresh ends the refreshing state
        drag(600, 100);
        assertEquals(Arrays.asList("page 1", "page 2"), requests);
    }

    /**
     * Down at fromY, four moves that each cover a quarter of toY - fromY over 80 ms, then up at
     * toY 100 ms after the down, all at x=200.
     */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 200, fromY + (toY - fromY) * i / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, toY, 0));
        list.stopScroll(); // a fling of the detached list would never settle
    }
}
