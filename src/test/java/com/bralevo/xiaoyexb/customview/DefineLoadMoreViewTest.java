/*
 * Checks how DefineLoadMoreView, used as both the footer and the load-more view of a
 * SwipeMenuRecyclerView, reacts to each loadMoreFinish state. setUp builds the list inside an
 * activity with an adapter of 20 blank 100-pixel rows, plus a listener that counts load requests
 * in loads. The test then scrolls with synthetic finger drags, grows or empties the adapter, and
 * reads the footer's visibility and the text of its second child. idle() drains the main looper so
 * that layout and posted work settle between steps, and it also runs after each test.
 */
package com.bralevo.xiaoyexb.customview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DefineLoadMoreViewTest {

    private SwipeMenuRecyclerView list;
    private DefineLoadMoreView footer;
    private RowAdapter adapter;
    /**
     * Incremented each time the list asks for the next page; the test expects it to go 0, 1, 2 as
     * the end is reached each time.
     */
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The order every paged screen uses (LeaveListActivity and the others).
        list = new SwipeMenuRecyclerView(activity);
        // Called before the footer and listener are attached; it sets the starting data state (not
        // empty, more to come) up front.
        list.loadMoreFinish(false, true);
        list.setLayoutManager(new LinearLayoutManager(activity));
        footer = new DefineLoadMoreView(activity);
        // The same view is both the footer row and the load-more view, so it sits after the last
        // data row.
        list.addFooterView(footer);
        list.setLoadMoreView(footer);
        list.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        adapter = new RowAdapter();
        // Twenty rows of 100 pixels make 2000 pixels, taller than the default Robolectric screen,
        // so the footer starts off-screen and only a scroll brings it in.
        adapter.rows = 20;
        list.setAdapter(adapter);
        activity.setContentView(list);
        idle();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void footerFollowsThePaging() {
        assertEquals(View.INVISIBLE, footer.getVisibility());

        scrollToEnd();
        // Exactly one request: reaching the end once must not ask twice.
        assertEquals(1, loads);
        assertShows("正在加载...");

        // The next page arrives and more may follow: the footer steps back until the new end.
        adapter.rows = 40;
        // Forty rows put the end beyond the viewport again, so the next scrollToEnd has to drag
        // further before it triggers the second load.
        adapter.notifyDataSetChanged();
        list.loadMoreFinish(false, true);
        // Lets the list lay out the 40 rows before the footer's visibility is read.
        idle();
        assertEquals(View.INVISIBLE, footer.getVisibility());
        scrollToEnd();
        assertEquals(2, loads);

        // No more pages: the footer becomes visible with the end text at once, without any further
        // scroll.
        list.loadMoreFinish(false, false);
        assertShows("没有更多数据了");

        // The adapter is emptied before dataEmpty is reported as true, so the list matches the
        // state the footer is told.
        adapter.rows = 0;
        adapter.notifyDataSetChanged();
        list.loadMoreFinish(true, false);
        assertShows("暂无数据");
    }

    private void assertShows(String text) {
        assertEquals(View.VISIBLE, footer.getVisibility());
        // Child 1 of the footer is its text view; this check depends on that child order inside
        // DefineLoadMoreView.
        assertEquals(text, ((TextView) footer.getChildAt(1)).getText().toString());
    }

    /** Finger drags up the list until its end (the footer) comes into view. */
    private void scrollToEnd() {
        // Each pass is one drag. There are at most 20 passes, and the loop stops as soon as the
        // list cannot scroll further down, which is when the footer is in view.
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            long t = SystemClock.uptimeMillis();
            // Down at y=350, then six moves of 50 pixels each up to y=50: a 300-pixel drag spread
            // over 120 ms.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 350, 0));
            for (int step = 1; step <= 6; step++) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, 100, 350 - step * 50, 0));
            }
            // CANCEL rather than UP ends the gesture without a release fling, so the list stops
            // where the drag left it.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 140, MotionEvent.ACTION_CANCEL, 100, 50, 0));
            idle();
        }
    }

    private static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int rows;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Blank rows with a fixed height: the test only needs their height, not any content.
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Read live, so setting rows and then calling notifyDataSetChanged is how the test
            // adds or removes pages.
            return rows;
        }
    }
}
