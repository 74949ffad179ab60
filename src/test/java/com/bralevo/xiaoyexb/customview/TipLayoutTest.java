/*
 * Checks that TipLayout's transparent loading overlay sits above the content view and swallows
 * touches until showContent removes it. A clickable content view counts every touch event it
 * receives in touches. tap() lays the layout out at 400 by 600 and sends a down/up pair to its
 * centre, so each tap that gets through adds two.
 */
package com.bralevo.xiaoyexb.customview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TipLayoutTest {

    /**
     * DOWN and UP are counted separately, so one tap that reaches the content adds 2.
     */
    private int touches;

    @Test
    public void overlayCoversContentAndBlocksTouchesUntilShowContent() {
        Context context = RuntimeEnvironment.getApplication();
        TipLayout tipLayout = new TipLayout(context);
        View content = new View(context);
        content.setClickable(true);
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touches++;
                // Returning false leaves the event to the view's own handling; being clickable,
                // the view consumes the DOWN and so also receives the UP.
                return false;
            }
        });
        tipLayout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Several requests in a row share one overlay.
        tipLayout.showLoadingTransparent();
        tipLayout.showLoadingTransparent();
        // Two children after two calls: the content plus one overlay, so the second call did not
        // add another.
        assertEquals(2, tipLayout.getChildCount());
        tap(tipLayout);
        assertEquals(0, touches);

        // The first response hides it; later ones change nothing.
        tipLayout.showContent();
        tipLayout.showContent();
        tap(tipLayout);
        // After the first showContent the overlay is gone, and the repeated call adds nothing
        // back; the tap now reaches the content, down and up.
        assertEquals(2, touches);

        // Showing the overlay again after it was removed blocks touches once more, so touches
        // stays at 2.
        tipLayout.showLoadingTransparent();
        tap(tipLayout);
        assertEquals(2, touches);
    }

    private static void tap(ViewGroup view) {
        // Measured and laid out on every tap because a newly added overlay has no size until
        // layout, and a view with no size cannot be hit by the touch.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 600);
        long t = SystemClock.uptimeMillis();
        // The point (200, 300) is the centre of the 400 by 600 area, inside both the content and
        // the overlay.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, 300, 0));
    }
}
