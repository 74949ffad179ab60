/*
 * Drives the app's home tab against seeded users and checks what the dashboard shows for each
 * login and where its taps lead. Each test calls home, which clears the token, logs a user in when
 * asked and relaunches MainActivity. That launch is stored in main, which enter and every
 * shadowOf(main) call read, so home must run first in each test. A later home call replaces main,
 * so started intents are always read from the latest launch. The Find tab check posts on the
 * shared default EventBus instead of tapping.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bralevo.xiaoyexb.AppTest;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.PagerAdapter;
import com.bralevo.xiaoyexb.base.EventBusConstant;
import com.bralevo.xiaoyexb.base.MainActivity;
import com.bralevo.xiaoyexb.base.MessageEvent;
import com.bralevo.xiaoyexb.base.MyApplication;
import com.bralevo.xiaoyexb.bean.JiaZhangSqBean;
import com.bralevo.xiaoyexb.bean.LaoShiSqBean;
import com.bralevo.xiaoyexb.bean.ManageSqBean;
import com.bralevo.xiaoyexb.customview.XMarqueeView;
import com.bralevo.xiaoyexb.ui.home.school.InfoLoginActivity;
import com.bralevo.xiaoyexb.ui.home.school.management.ManagerHomeActivity;
import com.bralevo.xiaoyexb.ui.home.school.parent.ParentInfoActivity;
import com.bralevo.xiaoyexb.ui.home.school.teacher.TeacherHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: its dashboard, the card/banner toggle, entering the role area; the Find tab after a sign-up. */
public class HomeJobsTest extends AppTest {
    /**
     * Holds the MainActivity from the latest home call; enter and the started-intent checks depend
     * on it being set there first.
     */
    private MainActivity main;

    /** The home page of MainActivity, launched as Android does, for the user logged in (0: logged out). */
    private View home(int userId) {
        // Clearing the token first keeps a login from an earlier call in the same test from
        // carrying over, so userId 0 really gives the logged-out page.
        MyApplication.setToken(null);
        if (userId > 0) login(userId);
        main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ViewPager pager = main.findViewById(R.id.layout_home);
        // The pager's first page is the home fragment, and its view is where every dashboard id in
        // these tests is looked up.
        return ((PagerAdapter) pager.getAdapter()).getItem(0).getView();
    }

    /**
     * Reads one row of the marquee with the given id, taking each child of the marquee to be a
     * TextView in display order.
     */
    private static String marquee(View home, int id, int row) {
        return ((TextView) ((XMarqueeView) home.findViewById(id)).getChildAt(row)).getText().toString();
    }

    @Test
    public void dashboardShowsBannerUntilBoundThenTheSchoolCard() {
        View home = home(0);
        // The banner's first child is its inner ViewPager, whose adapter count is the number of
        // banner pages.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.cb_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals("平台新功能：班级运动排行上线啦", marquee(home, R.id.upview2, 0));
        assertEquals("暑期亲子定向赛开始报名", marquee(home, R.id.upview2, 1));
        assertFalse(onScreen(home.findViewById(R.id.ll_my_sc)));
        // Logged out, the tap shows a dialog instead of starting an activity.
        click(home.findViewById(R.id.tv_query_info));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        home = home(4); // no binding, so the tap opens the identity list
        assertTrue(onScreen(home.findViewById(R.id.cb_banner)));
        assertFalse(onScreen(home.findViewById(R.id.ll_my_sc)));
        assertFalse(onScreen(home.findViewById(R.id.iv_is_stealth)));
        assertEquals("点击绑定", text(home, R.id.tv_query_info));
        click(home.findViewById(R.id.tv_query_info));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("type"));

        home = home(1); // parent of 张小明: the seed's latest record is today, 267.2 s and 99 points
        assertFalse(onScreen(home.findViewById(R.id.cb_banner)));
        assertTrue(onScreen(home.findViewById(R.id.ll_my_sc)));
        assertEquals("查看信息", text(home, R.id.tv_query_info));
        assertEquals("阳光实验小学", text(home, R.id.tv_xx_name));
        assertEquals("张小明", text(home, R.id.tv_xs_name));
        assertEquals("三年级1班", text(home, R.id.tv_bj_nj));
        assertEquals("99", text(home, R.id.tv_fenshu));
        // 267.2 seconds is 4 minutes and 27.2 seconds, so the score shows as 04:27 with the
        // fraction dropped.
        assertEquals("04:27", text(home, R.id.tv_chengji));
        // Only the date prefix is checked, so the assertion does not depend on the record's time
        // of day.
        assertTrue(text(home, R.id.tv_upload_time).startsWith(java.time.LocalDate.now().toString()));
        assertEquals("本周五下午举行班级跳绳比赛，请同学们按时参加。", marquee(home, R.id.upview3, 0));
        assertFalse(onScreen(home.findViewById(R.id.iv_xx_img)));

        home = home(2); // a teacher: the school image instead of the student rows
        assertTrue(onScreen(home.findViewById(R.id.iv_xx_img)));
        // For a teacher the student rows under ll_one are hidden, while the school name still
        // shows.
        assertFalse(onScreen(home.findViewById(R.id.ll_one)));
        assertEquals("阳光实验小学", text(home, R.id.tv_xx_name));
    }

    @Test
    public void stealthIconTogglesBetweenSchoolCardAndBanner() {
        View home = home(1);
        click(home.findViewById(R.id.iv_is_stealth));
        assertTrue(onScreen(home.findViewById(R.id.cb_banner)));
        assertFalse(onScreen(home.findViewById(R.id.ll_my_sc)));
        // INVISIBLE rather than GONE: the query link keeps its place in the layout while the
        // banner is up.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.tv_query_info).getVisibility());
        // A second tap brings the card back, so the icon toggles both ways instead of hiding once.
        click(home.findViewById(R.id.iv_is_stealth));
        assertFalse(onScreen(home.findViewById(R.id.cb_banner)));
        assertTrue(onScreen(home.findViewById(R.id.ll_my_sc)));
        assertTrue(onScreen(home.findViewById(R.id.tv_query_info)));
    }

    /** Taps 查看信息 and returns the role screen it opened, or null. */
    private Intent enter(int userId) {
        click(home(userId).findViewById(R.id.tv_query_info));
        // Returns null when the tap started no activity, as for the ended service, where only a
        // toast appears.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void firstBindingPicksTheRoleAreaAndAnEndedServiceIsRefused() {
        Intent parent = enter(5); // parent, teacher and manager: the parent binding comes first
        assertEquals(ParentInfoActivity.class.getName(), parent.getComponent().getClassName());
        JiaZhangSqBean.XyParentBean child = (JiaZhangSqBean.XyParentBean) parent.getSerializableExtra("bean");
        assertEquals("李小红", child.getStuName());
        assertEquals("S002", child.getStuNo());
        // Each role screen gets the bean for its binding plus an access token; only that the token
        // is non-empty is checked, not its value.
        assertFalse(parent.getStringExtra("accessToken").isEmpty());

        Intent teacher = enter(2);
        assertEquals(TeacherHomeActivity.class.getName(), teacher.getComponent().getClassName());
        LaoShiSqBean.XyTeacherBean t = (LaoShiSqBean.XyTeacherBean) teacher.getSerializableExtra("bean");
        assertEquals("李老师", t.getName());
        // Grade and class names joined give 三年级1班, the same text the parent's card shows for the
        // student.
        assertEquals("三年级1班", t.getGname() + t.getCname());
        assertFalse(teacher.getStringExtra("accessToken").isEmpty());

        Intent manager = enter(3);
        assertEquals(ManagerHomeActivity.class.getName(), manager.getComponent().getClassName());
        ManageSqBean.XySchoolManageBean m = (ManageSqBean.XySchoolManageBean) manager.getSerializableExtra("bean");
        assertEquals("王校长", m.getNickName());
        assertEquals("1", m.getGid());
        assertFalse(manager.getStringExtra("accessToken").isEmpty());

        assertNull(enter(6)); // teacher of 青山小学, whose service ended
        assertEquals("服务已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signingUpSwitchesToTheFindTab() {
        home(1);
        EventBus.getDefault().post(new MessageEvent(EventBusConstant.REQUEST_GOTO_XUNBAO)); // as ActivityDetailsAct does after 报名
        // Settling lets any delivery or page change queued on the main looper run before the pager
        // is read.
        settle();
        // Page 1 of layout_home is the Find tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.layout_home)).getCurrentItem());
    }
}
