/*
 * Drives MainActivity through AppTest's helpers to check the app shell: tab switching in the
 * ViewPager, the two-press Back that leaves the app, the redirect to login when the stored token
 * is stale, and the news page title. The four parallel arrays are indexed by tab position, so
 * entry i of each one belongs to the same tab and to page i of the pager. Every test launches with
 * the same launcher intent built by launchMain.
 */
package com.bralevo.xiaoyexb.base;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bralevo.xiaoyexb.AppTest;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.PagerAdapter;
import com.bralevo.xiaoyexb.bean.LoginBean;
import com.bralevo.xiaoyexb.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The app shell: MainActivity's tabs, leaving the app, an expired login, the news tab. */
public class ShellJobsTest extends AppTest {
    /**
     * Tab containers in pager order: index i must match page i, which the first test checks with
     * getCurrentItem.
     */
    private static final int[] TABS = {R.id.ll_home, R.id.ll_xb, R.id.ll_zx, R.id.ll_me};
    private static final int[] ICONS = {R.id.iv_home, R.id.iv_xb, R.id.iv_zx, R.id.iv_me};
    private static final int[] LABELS = {R.id.tv_home, R.id.tv_xb, R.id.tv_zx, R.id.tv_me};
    /**
     * The drawable each tab shows when selected; PLAIN holds the unselected drawable at the same
     * index.
     */
    private static final int[] SELECTED = {R.drawable.tab_home_pre, R.drawable.tab_treasure_hunt_pre, R.drawable.tab_news_pre, R.drawable.tab_my_pre};
    private static final int[] PLAIN = {R.drawable.tab_home, R.drawable.tab_treasure_hunt, R.drawable.tab_news, R.drawable.tab_my};

    /**
     * Carries the action and category a launcher tap sends, so the activity starts the same way it
     * does from the home screen.
     */
    private MainActivity launchMain() {
        return launch(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void eachTabShowsItsPageAndHighlightsOnlyItself() {
        MainActivity main = launchMain();
        ViewPager pager = main.findViewById(R.id.layout_home);
        // Walks the tabs backwards, so the loop ends by clicking tab 0 again after the other three
        // have been selected.
        for (int tab = TABS.length - 1; tab >= 0; tab--) {
            click(main.findViewById(TABS[tab]));
            assertEquals(tab, pager.getCurrentItem());
            // Reads the page fragment back from the app's PagerAdapter by index, so this check
            // depends on that adapter returning the same instance the pager attached.
            Fragment page = ((PagerAdapter) pager.getAdapter()).getItem(tab);
            assertTrue(onScreen(page.getView()));
            // Every tab is checked in each round, not only the clicked one: the clicked tab must
            // be in its selected state and the other three in the plain state, so a highlight left
            // over from the previous round fails here.
            for (int other = 0; other < TABS.length; other++) {
                boolean on = other == tab;
                ImageView icon = main.findViewById(ICONS[other]);
                // getCreatedFromResId compares the resource the drawable was loaded from, not its
                // pixels.
                assertEquals(on ? SELECTED[other] : PLAIN[other], shadowOf(icon.getDrawable()).getCreatedFromResId());
                assertEquals(ContextCompat.getColor(main, on ? R.color.color_2d2e2d : R.color.color_999999),
                        ((TextView) main.findViewById(LABELS[other])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void secondBackWithinTwoSecondsLeavesTheApp() {
        MainActivity main = launchMain();
        // One key event is reused for both presses; only onKeyDown is called, never onKeyUp.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first press only shows this toast and leaves the activity running.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The JVM's current manager is saved and restored in finally, so later tests run with it
        // again.
        SecurityManager before = System.getSecurityManager();
        // Allows everything but turns System.exit into a SecurityException, so the app's exit call
        // can be seen without stopping the test JVM.
        System.setSecurityManager(new SecurityManager() {
            // The empty override permits every other check; without it the default manager would
            // refuse ordinary operations the test run needs.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second Back did not exit");
        } catch (SecurityException exit) {
            // The exit status travels in the message, so this proves that System.exit(0) was
            // called.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The exception aborted the key handler at System.exit, so finishing must already have
        // been requested before that call.
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredLoginClosesTheAppAndOpensLogin() {
        // A login whose token the server will not accept, stored before launch so it is already in
        // place when MainActivity starts.
        LoginBean stale = new LoginBean();
        stale.setToken("a-token-the-server-no-longer-knows");
        MyApplication.setToken(stale);
        MainActivity main = launchMain();
        // On the rejected token the app clears the stored login, finishes the shell and starts
        // LoginActivity.
        assertNull(MyApplication.getToken());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A second poll returns null, so exactly one activity was started and the login screen was
        // not opened twice.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void newsTabShowsItsPage() {
        MainActivity main = launchMain();
        click(main.findViewById(R.id.ll_zx));
        ViewPager pager = main.findViewById(R.id.layout_home);
        // Index 2 is the news page, matching ll_zx at index 2 of TABS.
        TextView title = ((PagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.title);
        assertTrue(onScreen(title));
        assertEquals("资讯", title.getText().toString());
    }
}
