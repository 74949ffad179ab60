/*
 * Robolectric tests that drive the school manager's grade statistics screens against the stub
 * server, and check what those screens show, start and export. Before each test, enterAsManager
 * logs in as user 3 and puts a granted token in the static ManagerHomeActivity.accessToken. Every
 * screen is opened with the extras from grade(). After a click that starts a screen, the test
 * reads the started intent and, where the test goes on there, launches it. pullUp, assertDay and
 * assertFirstPlace are the shared checks for paging, a day's attendance and the class chart.
 * Exports land in server.store.outbox in the order a test makes them, so later mails are read at
 * higher indices.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevo.xiaoyexb.AppTest;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.bean.JiaZhangSqBean;
import com.bralevo.xiaoyexb.bean.RectangleViewBean;
import com.bralevo.xiaoyexb.ui.home.school.parent.ExerciseDataActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The school manager's grade statistics: the grade summary, the grade ranking, its export and the analysis pages. */
public class ManageStatsJobsTest extends AppTest {
    /**
     * MANAGER_USER and MANAGER share the value 3. GRADE_SIZE is the number of students that a full
     * day's counts and a fully paged ranking must reach.
     */
    private static final int MANAGER_USER = 3, MANAGER = 3, GRADE = 1, GRADE_SIZE = 21;

    @Before
    public void enterAsManager() {
        login(MANAGER_USER);
        // The token goes into a static field rather than an intent extra. It is set before the
        // test body runs, so it is already there when any screen is launched.
        ManagerHomeActivity.accessToken = server.store.grant(MANAGER_USER, 3, MANAGER);
    }

    /**
     * gid travels as a String ("1"), not an int. Tests that compare it must read it back with
     * getStringExtra.
     */
    private Intent grade() {
        return new Intent().putExtra("gid", String.valueOf(GRADE)).putExtra("sname", "阳光实验小学").putExtra("gname", "三");
    }

    /** Scrolls to the list's end (and a scroll view around it to its bottom) and drags the refresh layout up past its footer, as a user loads the next page. */
    private void pullUp(View layout, RecyclerView list) {
        // Scrolling to the last row first means the drag starts at the list's end, not somewhere
        // in the middle.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Walks up from the list to the layout. The layout must be an ancestor of the list;
        // otherwise p reaches null and getParent throws.
        for (ViewParent p = list.getParent(); p != layout; p = p.getParent()) {
            if (p instanceof ScrollView) ((ScrollView) p).fullScroll(View.FOCUS_DOWN);
        }
        // Lets the scrolls settle before the gesture begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        // The drag starts 5 px above the layout's bottom edge and ends at its top. For a layout
        // 800 px high it goes down at 795, moves to 745, then to 0, and lifts at 0.
        int x = layout.getWidth() / 2, bottom = layout.getHeight() - 5;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, bottom - 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 0, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 0, 0));
        // Runs the load that the released drag triggers, so item counts can be read straight
        // afterwards.
        settle();
    }

    /** The day's counts cover the whole grade and the attendance rate is the present's share, as a percent. */
    private static void assertDay(Activity screen, int present, int absent, int leave, int rate) {
        int p = Integer.parseInt(text(screen, present));
        int all = p + Integer.parseInt(text(screen, absent)) + Integer.parseInt(text(screen, leave));
        // A total of 0 is accepted for a day with no records at all.
        assertTrue(all == GRADE_SIZE || all == 0);
        // Example: 18 present out of 21 gives 0.857142…, which rounds HALF_UP at 4 places to
        // 0.8571 and becomes 85.71, shown as "85.71%". 21 of 21 gives 100.00, which strips to 1E+2
        // and prints plain as "100%". A zero total expects "0%".
        BigDecimal expected = all == 0 ? BigDecimal.ZERO
                : BigDecimal.valueOf(p).divide(BigDecimal.valueOf(all), 4, RoundingMode.HALF_UP).movePointRight(2);
        assertEquals(expected.stripTrailingZeros().toPlainString() + "%", text(screen, rate));
    }

    /** The class chart compares the grade's two classes, and 第一名 names the (last) class whose bar ranks first. */
    private void assertFirstPlace(Activity screen) {
        // The full-screen click starts another screen whose intent carries the bars as JSON under
        // "listbean".
        click(screen.findViewById(R.id.ll_full_screen));
        Intent full = shadowOf(screen).getNextStartedActivity();
        List<RectangleViewBean> bars = new Gson().fromJson(full.getStringExtra("listbean"), new TypeToken<List<RectangleViewBean>>() { }.getType());
        assertEquals(2, bars.size());
        // Index 1 is checked first, so if both bars have pm 1 the second one counts as first
        // place. If neither has pm 1, bar 0 is taken.
        RectangleViewBean first = bars.get(1).getPm() == 1 ? bars.get(1) : bars.get(0);
        // indexOf(first) ^ 1 picks the other bar: 0 becomes 1 and 1 becomes 0.
        assertTrue(first.getAverage() >= bars.get(bars.indexOf(first) ^ 1).getAverage());
        assertEquals("第一名：" + first.getBanjiName(), full.getStringExtra("toOne"));
    }

    @Test
    public void gradeSummaryShowsTheDayAndPagesTheSemesters() throws Exception {
        ManagerNjSumActivity sum = launch(ManagerNjSumActivity.class, grade());
        assertDay(sum, R.id.tv_chuqin_num, R.id.tv_queqin_num, R.id.tv_qj_num, R.id.tv_chuqinglv);
        assertFirstPlace(sum);

        // Yesterday, or tomorrow on the 1st, so the picked day always stays in the month the
        // calendar shows.
        LocalDate other = LocalDate.now().getDayOfMonth() > 1 ? LocalDate.now().minusDays(1) : LocalDate.now().plusDays(1);
        clickDay(sum.findViewById(R.id.calendar_exp), other);
        assertDay(sum, R.id.tv_chuqin_num, R.id.tv_queqin_num, R.id.tv_qj_num, R.id.tv_chuqinglv);

        // Only this semester and the one before have data. Right from the current semester, or
        // left from the previous one, must only toast.
        click(sum.findViewById(R.id.tv_xueqi));
        assertEquals("本学期", text(sum, R.id.tv_xueqi_name));
        click(sum.findViewById(R.id.tv_right));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        click(sum.findViewById(R.id.tv_left));
        assertEquals("上学期", text(sum, R.id.tv_xueqi_name));
        assertFirstPlace(sum);
        click(sum.findViewById(R.id.tv_left));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());

        click(sum.findViewById(R.id.tv_paiming));
        Intent ranking = shadowOf(sum).getNextStartedActivity();
        assertEquals(NjPaimingActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals(String.valueOf(GRADE), ranking.getStringExtra("gid"));
        // The ranking receives the picked day as epoch millis under "myTime". It is read back in
        // the system zone so it compares as a local date.
        assertEquals(other, Instant.ofEpochMilli(ranking.getLongExtra("myTime", 0)).atZone(ZoneId.systemDefault()).toLocalDate());
    }

    @Test
    public void gradeRankingPagesToItsEndAndOpensTheStudent() {
        // The first page holds 10 rows. Two pulls reach 21 (10, 20, 21), and the third must find
        // the end and leave the count at 21.
        NjPaimingActivity screen = launch(NjPaimingActivity.class, grade().putExtra("myTime", System.currentTimeMillis()));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("1", rowText(list, 0, R.id.tv_ranking));
        View more = screen.findViewById(R.id.refreshLayout);
        pullUp(more, list);
        pullUp(more, list);
        pullUp(more, list);
        assertEquals(GRADE_SIZE, list.getAdapter().getItemCount());

        click(row(list, 0));
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExerciseDataActivity.class.getName(), open.getComponent().getClassName());
        JiaZhangSqBean.XyParentBean student = (JiaZhangSqBean.XyParentBean) open.getSerializableExtra("bean");
        assertEquals(rowText(list, 0, R.id.tv_name), student.getStuName());

        // Filtering by sex reloads from the first page. One pull then adds a single row, so the
        // filtered list holds 11.
        pickSex(screen, R.id.tv_man).dismiss();
        assertEquals(10, list.getAdapter().getItemCount());
        pullUp(more, list);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void exportsKeepTheRankingSheetForTheAccountsEmail() {
        NjPaimingActivity ranking = launch(NjPaimingActivity.class, grade().putExtra("myTime", System.currentTimeMillis()));
        pickSex(ranking, R.id.tv_man).dismiss();
        RecyclerView list = ranking.findViewById(R.id.rv_list);
        assertEquals(10, list.getAdapter().getItemCount());
        // The export mails every filtered row, not only the 10 loaded: a header row plus 11.
        // Column 1 of the first data row is the name.
        click(ranking.findViewById(R.id.ll_download_exl));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        Store.Mail mail = server.store.outbox.get(0);
        assertEquals("wang@school.example", mail.email);
        assertEquals(1 + 11, mail.rows.size());
        assertEquals(rowText(list, 0, R.id.tv_name), mail.rows.get(1).get(1));

        GradeDataTwoAct two = launch(GradeDataTwoAct.class, grade());
        // Without storage permission the export stops at the toast and sends no mail, so the
        // outbox still holds one mail.
        click(two.findViewById(R.id.ll_download_exl));
        assertEquals("当前无权限，请开启存储权限后重新下载", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.outbox.size());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickSex(two, R.id.tv_female).dismiss();
        click(two.findViewById(R.id.ll_download_exl));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1 + 10, server.store.outbox.get(1).rows.size());

        // The summary exports the whole grade: a header plus 21 rows.
        ManagerNjSumActivity sum = launch(ManagerNjSumActivity.class, grade());
        click(sum.findViewById(R.id.ll_download_exl));
        assertEquals(1 + GRADE_SIZE, server.store.outbox.get(2).rows.size());
    }

    @Test
    public void gradeAnalysisShowsTodaysFiguresAndTheDaysRanking() {
        GradeDataOneAct one = launch(GradeDataOneAct.class, grade());
        assertEquals("三年级", text(one, R.id.tv_banhao));
        assertTrue(text(one, R.id.tv_sum_pj).startsWith("平均分："));
        click(one.findViewById(R.id.rl_query_huizong));
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals(GradeDataTwoAct.class.getName(), next.getComponent().getClassName());

        GradeDataTwoAct two = launch(GradeDataTwoAct.class, next);
        int present = Integer.parseInt(text(two, R.id.tv_chuqin_renshu));
        int absent = Integer.parseInt(text(two, R.id.tv_queqin_renshu));
        int leave = Integer.parseInt(text(two, R.id.tv_qj_renshu));
        // Unlike assertDay, an empty day is not allowed here; the counts must cover the whole
        // grade.
        assertEquals(GRADE_SIZE, present + absent + leave);
        BigDecimal rate = BigDecimal.valueOf(present).divide(BigDecimal.valueOf(GRADE_SIZE), 4, RoundingMode.HALF_UP).movePointRight(2);
        assertEquals(rate.stripTrailingZeros().toPlainString() + "%", text(two, R.id.tv_cq_lv));
        RecyclerView list = two.findViewById(R.id.rv_list);
        assertEquals(10, list.getAdapter().getItemCount());
        View more = two.findViewById(R.id.refreshLayout);
        pullUp(more, list);
        pullUp(more, list);
        pullUp(more, list);
        assertEquals(GRADE_SIZE, list.getAdapter().getItemCount());
        // Changing the day reloads the list from its first page of 10.
        clickDay(two.findViewById(R.id.calendar_exp), LocalDate.now().getDayOfMonth() > 1 ? LocalDate.now().minusDays(1) : LocalDate.now().plusDays(1));
        assertEquals(10, list.getAdapter().getItemCount());

        click(two.findViewById(R.id.rl_query_huizong));
        GradeDetailsActivity details = launch(GradeDetailsActivity.class, shadowOf(two).getNextStartedActivity());
        assertEquals(text(one, R.id.tv_sum_pj), text(details, R.id.tv_sum_pj));
        assertFirstPlace(details);
        click(details.findViewById(R.id.tv_xueqi));
        assertEquals("本学期", text(details, R.id.tv_xueqi_name));
        click(details.findViewById(R.id.tv_left));
        assertEquals("上学期", text(details, R.id.tv_xueqi_name));
        assertFirstPlace(details);
        click(details.findViewById(R.id.tv_left));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        click(details.findViewById(R.id.ll_download_exl));
        // Export on the details screen only toasts and sends no mail.
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        click(details.findViewById(R.id.rl_query_banji));
        Intent classes = shadowOf(details).getNextStartedActivity();
        assertEquals(BanjiListActivity.class.getName(), classes.getComponent().getClassName());
        assertEquals("2", classes.getStringExtra("type"));
    }
}
