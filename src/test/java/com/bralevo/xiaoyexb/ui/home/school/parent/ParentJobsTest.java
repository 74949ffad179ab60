/*
 * Robolectric tests of the parent's screens for the child 张小明, run against the stub server's
 * seeded records. Most tests start with openChild, which logs in as user 1 and launches
 * ParentInfoActivity. From there they follow each started intent by launching it, and hand results
 * back with receiveResult. The helpers read the screens the way a user would see them. marked
 * reads calendar marks by colour from the shared MarkedDates singleton. tapDay and show page a
 * calendar to a day's month. curve draws a CurveSumBar onto a shadow canvas and collects its range
 * labels and point count. week recounts the expected week from seed.json. Expected dates are
 * computed from today, so the checks hold on any run day. One of the exceptions is taken for the
 * 1st of a month.
 */
package com.bralevo.xiaoyexb.ui.home.school.parent;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevo.xiaoyexb.AppTest;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.bean.JiaZhangSqBean;
import com.bralevo.xiaoyexb.customview.CurveSumBar;
import com.bralevo.xiaoyexb.ui.home.school.InfoLoginActivity;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sun.bob.mcalendarview.vo.DateData;
import sun.bob.mcalendarview.vo.MarkedDates;
import sun.bob.mcalendarview.views.ExpCalendarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parent area: a child's day record, curve, exercise data, leaves, and saving a chart. */
public class ParentJobsTest extends AppTest {
    /**
     * Captured once per test instance; JUnit makes a new instance for each test method.
     */
    private final LocalDate today = LocalDate.now();

    /** Opens the child's screen as HomeFragment does after parent/authorize.json (user 1, child 张小明). */
    private ParentInfoActivity openChild() {
        login(1);
        JiaZhangSqBean.XyParentBean bean = new JiaZhangSqBean.XyParentBean();
        bean.setId(1);
        bean.setGid(1);
        bean.setCid(1);
        bean.setSex(1);
        bean.setStuName("张小明");
        bean.setStuNo("S001");
        bean.setChNumber("CH001");
        bean.setSname("阳光实验小学");
        bean.setGname("三年级");
        bean.setCname("1班");
        // The bean's fields stand in for what HomeFragment would pass. The token comes from the
        // stub store for user 1.
        Intent intent = new Intent().putExtra("bean", bean).putExtra("accessToken", server.store.grant(1, 1, 1));
        return launch(ParentInfoActivity.class, intent);
    }

    private static boolean shown(View root, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false. The id must exist in root, or
        // findViewById returns null and this throws.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The marks of the calendar with that colour. */
    private static List<LocalDate> marked(View root, int color) {
        List<LocalDate> days = new ArrayList<>();
        // MarkedDates is a process-wide singleton, so marks from every calendar created so far are
        // read, not only root's. Colours are compared after resolving the resource id through
        // root's resources.
        for (DateData d : MarkedDates.getInstance().getAll()) {
            if (d.getMarkStyle().getColor() == root.getResources().getColor(color)) days.add(LocalDate.of(d.getYear(), d.getMonth(), d.getDay()));
        }
        return days;
    }

    /** Taps a day, swiping the calendar to its month first (its first page shows this month). */
    private void tapDay(ExpCalendarView calendar, LocalDate day) {
        // The month offset between day and today. With today in month 3 and day in month 12 of the
        // year before, it is -12 + 12 - 3 = -3.
        int months = (day.getYear() - today.getYear()) * 12 + day.getMonthValue() - today.getMonthValue();
        // Page 1200 is this month, so the current item minus 1200 is the offset shown. The pager
        // moves one page at a time and idles a second after each step so every page settles.
        while (calendar.getCurrentItem() - 1200 != months) {
            calendar.setCurrentItem(calendar.getCurrentItem() + (calendar.getCurrentItem() - 1200 < months ? 1 : -1));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        ViewGroup page = null;
        for (int i = 0; i < calendar.getChildCount(); i++) {
            // ViewPager lays pages side by side, so the page on screen is the child whose left
            // edge equals the scroll offset. If none matches, page stays null and the click below
            // throws.
            if (calendar.getChildAt(i).getLeft() == calendar.getScrollX()) page = (ViewGroup) calendar.getChildAt(i);
        }
        // DayOfWeek runs Monday 1 to Sunday 7, and % 7 turns Sunday into 0, so the grid starts on
        // Sunday. For a month starting on a Wednesday, day 10 gives 3 + 9 = 12: week row 1 + 12 /
        // 7 = 2, column 12 % 7 = 5. Child 0 of the page is skipped.
        int index = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        click(((ViewGroup) page.getChildAt(1 + index / 7)).getChildAt(index % 7));
    }

    /** What the curve draws: its range labels and the number of points of its score line. */
    private static List<String> curve(CurveSumBar bar) {
        // Width and height are clamped to 1 so a view that has not been laid out can still be
        // drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, bar.getWidth()), Math.max(1, bar.getHeight()), Bitmap.Config.ARGB_8888));
        bar.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> drawn = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            // Only texts with a dash are kept, which keeps the ISO date labels that the tests
            // compare with LocalDate.toString().
            if (shadow.getDrawnTextEvent(i).text.contains("-")) drawn.add(shadow.getDrawnTextEvent(i).text);
        }
        // The point count is the first path's point count when a path was drawn, otherwise the
        // number of circles drawn.
        int points = shadow.getPathPaintHistoryCount() == 0 ? shadow.getCirclePaintHistoryCount() : shadowOf(shadow.getDrawnPath(0)).getPoints().size();
        // The count comes after the labels, so with two range labels it sits at index 2, where the
        // tests read it.
        drawn.add("points " + points);
        return drawn;
    }

    @Test
    public void childDayRecordShowsTodayAndTheMonthMarks() {
        ParentInfoActivity screen = openChild();
        View root = screen.getWindow().getDecorView();
        assertEquals("张小明", text(root, R.id.tv_stu_name));
        assertEquals("学号：S001", text(root, R.id.tv_bianhao));
        assertEquals("CH卡号：CH001", text(root, R.id.tv_ch_number));
        assertEquals(R.drawable.info_avatar_img, shadowOf(((ImageView) root.findViewById(R.id.iv_m_avatar_img)).getDrawable()).getCreatedFromResId());
        assertEquals("出勤", text(root, R.id.tv_attendance_status));
        assertEquals("99", text(root, R.id.tv_fenshu));
        assertEquals("00:04:27", text(root, R.id.tv_yd_chengji));
        assertEquals("3", text(root, R.id.tv_bj_paimin));
        assertEquals("3", text(root, R.id.tv_nj_paimin));
        RecyclerView punches = root.findViewById(R.id.rc_list);
        assertEquals(4, punches.getAdapter().getItemCount());
        assertTrue(marked(root, R.color.color_03958b).contains(today));
        // On the 1st of the month, yesterday belongs to the previous month, so this check is
        // skipped that day.
        assertTrue(today.getDayOfMonth() < 2 || marked(root, R.color.color_f35d5d).contains(today.minusDays(1)));
    }

    @Test
    public void pickingADayShowsItsRecordAndTheArrowsPageTheMonths() {
        ParentInfoActivity screen = openChild();
        View root = screen.getWindow().getDecorView();
        ExpCalendarView calendar = root.findViewById(R.id.calendar_exp);
        LocalDate invalid = today.minusDays(6), leave = today.minusDays(9);
        // show pages with the arrows, so the screen's month label and records follow the day.
        // tapDay then finds the pager already on that month.
        show(root, invalid);
        tapDay(calendar, invalid);
        assertEquals("出勤", text(root, R.id.tv_attendance_status));
        assertTrue(shown(root, R.id.ll_wxyi));
        assertEquals("跳绳次数异常，成绩无效", text(root, R.id.tv_wuxiaoyy));
        assertEquals(R.drawable.wuxiao_img, shadowOf(((ImageView) root.findViewById(R.id.iv_youxiaoxin)).getDrawable()).getCreatedFromResId());
        show(root, leave);
        tapDay(calendar, leave);
        assertEquals("请假", text(root, R.id.tv_attendance_status));
        assertEquals("家中有事", text(root, R.id.tv_qj_shiyou));
        assertEquals("家长", text(root, R.id.tv_sqr));
        // The leave was applied for on the day before the leave day, at 09:00:00.
        assertEquals(today.minusDays(10) + " 09:00:00", text(root, R.id.tv_sq_time));
        assertTrue(marked(root, R.color.color_999999).contains(leave));
        click(root.findViewById(R.id.tv_left_data));
        assertEquals(month(today.minusMonths(1).withDayOfMonth(1)), text(root, R.id.tv_meiri_jl));
        click(root.findViewById(R.id.tv_right_data));
        click(root.findViewById(R.id.tv_right_data));
        assertEquals(month(today.plusMonths(1).withDayOfMonth(1)), text(root, R.id.tv_meiri_jl));
    }

    private static String month(LocalDate day) {
        // The month is zero-padded, so month 3 prints as "03".
        return String.format("%d.%02d", day.getYear(), day.getMonthValue());
    }

    /** Pages the calendar with the arrows until it shows the day's month. */
    private void show(View root, LocalDate day) {
        // A plain string comparison orders these labels correctly because the month is always two
        // digits and years have the same number of digits.
        while (!text(root, R.id.tv_meiri_jl).equals(month(day))) {
            boolean back = text(root, R.id.tv_meiri_jl).compareTo(month(day)) > 0;
            click(root.findViewById(back ? R.id.tv_left_data : R.id.tv_right_data));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void curveTabsDrawTheWeekTheMonthAndTheSemester() {
        ParentInfoActivity screen = openChild();
        View root = screen.getWindow().getDecorView();
        CurveSumBar bar = root.findViewById(R.id.csb_grade_view);
        // Steps back getValue() - 1 days, so on a Monday this is today itself.
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        List<String> week = curve(bar);
        assertEquals(monday.toString(), week.get(0));
        assertEquals(today.toString(), week.get(1));
        click(root.findViewById(R.id.tv_yue));
        List<String> month = curve(bar);
        assertEquals(today.withDayOfMonth(1).toString(), month.get(0));
        int present = 0;
        // In the month tab the score line has one point per day marked present this month.
        for (LocalDate d : marked(root, R.color.color_03958b)) present += d.getMonth() == today.getMonth() ? 1 : 0;
        assertEquals("points " + present, month.get(2));
        click(root.findViewById(R.id.tv_xueqi));
        List<String> semester = curve(bar);
        assertEquals(today.minusDays(100).toString(), semester.get(0));
        // substring(7) strips the "points " prefix before parsing.
        assertTrue(Integer.parseInt(semester.get(2).substring(7)) > 40);
    }

    @Test
    public void leaveForTwoDaysIsStoredAndShowsInTheDayRecord() {
        ParentInfoActivity child = openChild();
        click(child.findViewById(R.id.ll_qingjia));
        Intent next = shadowOf(child).getNextStartedActivity();
        assertEquals("家长", next.getStringExtra("sqrName"));
        LeaveApplicationActivity leave = launch(LeaveApplicationActivity.class, next);
        assertEquals("张小明", text(leave.getWindow().getDecorView(), R.id.tv_qj_name));
        assertEquals("三年级1班", text(leave.getWindow().getDecorView(), R.id.tv_bj));
        ExpCalendarView calendar = leave.findViewById(R.id.calendar_exp);
        click(leave.findViewById(R.id.rl_act_qj_time));
        // The first tap sets the start and the second the end. For this range the screen is
        // expected to count 2 days.
        tapDay(calendar, today.plusDays(1));
        tapDay(calendar, today.plusDays(4));
        click(leave.findViewById(R.id.tv_queding));
        assertEquals("共请假 2 天", text(leave.getWindow().getDecorView(), R.id.tv_qj_time));
        ((TextView) leave.findViewById(R.id.et_qj_yuanyin)).setText("去医院复查");
        click(leave.findViewById(R.id.tv_submit));
        assertEquals("请假成功", ShadowToast.getTextOfLatestToast());
        assertTrue(leave.isFinishing());
        View root = child.getWindow().getDecorView();
        // After the leave screen closes, the child's calendar must show the new leave on its last
        // day.
        show(root, today.plusDays(4));
        tapDay((ExpCalendarView) root.findViewById(R.id.calendar_exp), today.plusDays(4));
        assertEquals("请假", text(root, R.id.tv_attendance_status));
        assertEquals("去医院复查", text(root, R.id.tv_qj_shiyou));
        assertEquals("家长", text(root, R.id.tv_sqr));
    }

    // The leave screen's checks, and a day kept by closing the calendar
    @Test
    public void leaveRefusesAPastDayAnEmptyReasonAndNoDaysThenTakesADayKeptByClosing() {
        openChild();
        Intent intent = new Intent().putExtra("stuName", "张小明").putExtra("gname", "三年级").putExtra("cname", "1班").putExtra("sqrName", "家长");
        LeaveApplicationActivity leave = launch(LeaveApplicationActivity.class, intent);
        click(leave.findViewById(R.id.rl_act_qj_time));
        // A past day is refused with a toast. Closing the calendar then leaves 0 days chosen.
        tapDay((ExpCalendarView) leave.findViewById(R.id.calendar_exp), today.minusDays(1));
        assertEquals("请假日期不得小于当前日期", ShadowToast.getTextOfLatestToast());
        click(leave.findViewById(R.id.iv_close));
        assertEquals("共请假 0 天", text(leave.getWindow().getDecorView(), R.id.tv_qj_time));
        // The reason is checked before the dates: an empty reason toasts first, and the missing
        // dates only once a reason is filled in.
        click(leave.findViewById(R.id.tv_submit));
        assertEquals("请输入请假的原因", ShadowToast.getTextOfLatestToast());
        ((TextView) leave.findViewById(R.id.et_qj_yuanyin)).setText("家中有事");
        click(leave.findViewById(R.id.tv_submit));
        assertEquals("请选择请假时间", ShadowToast.getTextOfLatestToast());
        assertTrue(!leave.isFinishing());

        click(leave.findViewById(R.id.rl_act_qj_time));
        tapDay((ExpCalendarView) leave.findViewById(R.id.calendar_exp), today.plusDays(1));
        click(leave.findViewById(R.id.iv_close)); // closing keeps the marked day, as confirming does
        click(leave.findViewById(R.id.tv_submit));
        assertEquals("请假成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leaveListShowsTheRowsAndCancelsAnActiveLeave() {
        ParentInfoActivity child = openChild();
        click(child.findViewById(R.id.ll_leave_list));
        LeaveListActivity list = launch(LeaveListActivity.class, shadowOf(child).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertEquals(today.minusDays(1) + " 09:00:00", rowText(rows, 0, R.id.tv_title));
        assertEquals("张小明", rowText(rows, 0, R.id.tv_qjr));
        assertEquals("感冒发烧", rowText(rows, 0, R.id.tv_liyou));
        assertEquals(today.plusDays(2) + "," + today.plusDays(3), rowText(rows, 0, R.id.tv_shijian));
        assertEquals("家长提交的请假", rowText(rows, 0, R.id.tv_sqr));
        // The row must span the list's full width.
        assertEquals("the row spans the list", rows.getWidth(), row(rows, 0).getWidth());
        assertEquals("取消", rowText(rows, 0, R.id.tv_quxiao));
        assertEquals("家中有事", rowText(rows, 1, R.id.tv_liyou));
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.tv_quxiao).getVisibility());
        click(row(rows, 0).findViewById(R.id.tv_quxiao));
        assertEquals("已取消", rowText(rows, 0, R.id.tv_quxiao));
        // A second tap on a cancelled leave leaves it cancelled, and the list keeps its size.
        click(row(rows, 0).findViewById(R.id.tv_quxiao));
        assertEquals("已取消", rowText(rows, 0, R.id.tv_quxiao));
        assertEquals("two rows and the footer", 3, rows.getAdapter().getItemCount());
    }

    // The list's end
    @Test
    public void leaveListStopsWhenTheNextPageIsEmpty() {
        ParentInfoActivity child = openChild();
        click(child.findViewById(R.id.ll_leave_list));
        LeaveListActivity list = launch(LeaveListActivity.class, shadowOf(child).getNextStartedActivity());
        SwipeMenuRecyclerView rows = list.findViewById(R.id.rv_list);
        // Each swipe is given a second to load. However many swipes are made, the list must stay
        // at two rows plus the footer.
        for (int i = 0; i < 5; i++) {
            swipeUp(rows);
            idleFor(1000);
        }
        ViewGroup footer = (ViewGroup) row(rows, 2);
        // The footer's second child carries the end-of-list text.
        assertEquals("没有更多数据了", ((TextView) footer.getChildAt(1)).getText().toString());
        assertEquals("two rows and the footer", 3, rows.getAdapter().getItemCount());
    }

    @Test
    public void exerciseDataShowsTheSemesterFiguresAndPagesTheRanges() {
        ParentInfoActivity child = openChild();
        click(child.findViewById(R.id.ll_yundong_info));
        ExerciseDataActivity data = launch(ExerciseDataActivity.class, shadowOf(child).getNextStartedActivity());
        View root = data.getWindow().getDecorView();
        assertEquals("学号：S001", text(root, R.id.tv_bianhao));
        click(root.findViewById(R.id.tv_xueqi));
        assertEquals("本学期", text(root, R.id.tv_xueqi_name));
        assertEquals("78.82", text(root, R.id.tv_average));
        assertEquals("86.21%", text(root, R.id.tv_chuqinglv));
        assertEquals("13", text(root, R.id.tv_chuqin_paiming));
        assertEquals("12.07%", text(root, R.id.tv_queqinlv));
        assertEquals("7", text(root, R.id.tv_bj_paiming));
        assertEquals("11", text(root, R.id.tv_nj_paiming));
        assertEquals("50", text(root, R.id.tv_chuqin_num));
        assertEquals("7", text(root, R.id.tv_queqin_num));
        assertEquals("1", text(root, R.id.tv_qj_num));
        List<String> semester = curve((CurveSumBar) root.findViewById(R.id.csb_grade_view));
        assertEquals(today.minusDays(100).toString(), semester.get(0));
        assertEquals("points 50", semester.get(2));
        click(root.findViewById(R.id.tv_left));
        assertEquals("上学期", text(root, R.id.tv_xueqi_name));
        assertEquals("0", text(root, R.id.tv_chuqin_num));
        click(root.findViewById(R.id.tv_left));
        // Left from the previous semester has no data and only toasts.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        click(root.findViewById(R.id.tv_right));
        assertEquals("本学期", text(root, R.id.tv_xueqi_name));
        assertEquals("50", text(root, R.id.tv_chuqin_num));
        // The reset clears the earlier "暂无数据" toast, so the assertion below proves that a new
        // toast was shown.
        ShadowToast.reset();
        click(root.findViewById(R.id.tv_right));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        click(root.findViewById(R.id.tv_yue));
        // The range start is written without zero-padding here ("year.month.1"), while the end
        // below pads the month and uses the month's length.
        assertEquals(today.getYear() + "." + today.getMonthValue() + ".1", text(root, R.id.tv_kaishi_time));
        click(root.findViewById(R.id.tv_left));
        LocalDate last = today.minusMonths(1);
        assertEquals(String.format("%d.%02d.%d", last.getYear(), last.getMonthValue(), last.lengthOfMonth()), text(root, R.id.tv_jieshu_time));
        assertEquals(last.withDayOfMonth(1).toString(), curve((CurveSumBar) root.findViewById(R.id.csb_grade_view)).get(0));
    }

    // Opened by a teacher's and a manager's screens; refused to a user who may not see the child
    @Test
    public void exerciseDataServesTheChildsTeacherAndManagerOnly() {
        JiaZhangSqBean.XyParentBean bean = new JiaZhangSqBean.XyParentBean();
        bean.setId(1);
        bean.setGid(1);
        bean.setStuName("张小明");
        for (int user : new int[]{2, 3, 4}) {
            login(user);
            ExerciseDataActivity data = launch(ExerciseDataActivity.class, new Intent().putExtra("bean", bean));
            click(data.findViewById(R.id.tv_xueqi));
            // Users 2 and 3 see the data; user 4 gets empty figures. The toast check after the
            // loop works because user 4 comes last.
            boolean allowed = user != 4;
            assertEquals(allowed ? "50" : "", text(data.getWindow().getDecorView(), R.id.tv_chuqin_num));
            assertEquals("本学期", text(data.getWindow().getDecorView(), R.id.tv_xueqi_name));
        }
        assertEquals("无权查看该学生", ShadowToast.getTextOfLatestToast());
    }

    /** The child's present, absent and leave days from Monday to today, as seed.json records them. */
    private int[] week(int stuId) throws Exception {
        // Seed records are keyed "stuId@daysAgo". Type 1 counts as present, 3 as absent and any
        // other type as leave.
        Map<String, Integer> types = dayTypes(seed());
        int[] counts = new int[3];
        // ago runs from 0 to getValue() - 1, which covers Monday through today. On a Wednesday
        // (value 3) it checks 0, 1 and 2 days ago.
        for (long ago = 0; ago < today.getDayOfWeek().getValue(); ago++) {
            Integer type = types.get(stuId + "@" + ago);
            if (type != null) counts[type == 1 ? 0 : type == 3 ? 1 : 2]++;
        }
        return counts;
    }

    @Test
    public void summaryPagesTheRangesWithTheCurve() throws Exception {
        login(1);
        JiaZhangSqBean.XyParentBean bean = new JiaZhangSqBean.XyParentBean();
        bean.setId(1);
        bean.setGid(1);
        bean.setSex(2);
        bean.setStuName("张小明");
        SummaryActivity summary = launch(SummaryActivity.class, new Intent().putExtra("bean", bean));
        View root = summary.getWindow().getDecorView();
        CurveSumBar bar = root.findViewById(R.id.csb_grade_view);
        int[] week = week(1);
        assertEquals(week[0] + " " + week[1] + " " + week[2],
                text(root, R.id.tv_chuqin_num) + " " + text(root, R.id.tv_queqin_num) + " " + text(root, R.id.tv_qj_num));
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        // The week label is month-day without padding, unlike the padded month label checked at
        // the end of this test.
        assertEquals(monday.getMonthValue() + "-" + monday.getDayOfMonth(), text(root, R.id.tv_kaishi_time));
        assertEquals(monday.toString(), curve(bar).get(0));
        // In the week tab, the left arrow moves the curve back by one week.
        click(root.findViewById(R.id.tv_left));
        assertEquals(monday.minusWeeks(1).toString(), curve(bar).get(0));
        click(root.findViewById(R.id.tv_xueqi));
        assertEquals("本学期", text(root, R.id.tv_xueqi_name));
        assertEquals("points 50", curve(bar).get(2));
        click(root.findViewById(R.id.tv_left));
        assertEquals("上学期", text(root, R.id.tv_xueqi_name));
        assertEquals("points 0", curve(bar).get(2));
        click(root.findViewById(R.id.tv_left));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        click(root.findViewById(R.id.tv_yue));
        // In the month tab, the right arrow moves to the 1st of next month.
        click(root.findViewById(R.id.tv_right));
        LocalDate next = today.plusMonths(1).withDayOfMonth(1);
        assertEquals(String.format("%02d-01", next.getMonthValue()), text(root, R.id.tv_kaishi_time));
        assertEquals(next.toString(), curve(bar).get(0));
    }

    /**
     * Robolectric's image decoder reads streams but not the file descriptor that Android 15's ImageDecoder opens for
     * a file (MediaStore.Images.Media.insertImage decodes the saved JPEG so): read the descriptor as a stream.
     */
    @Implements(value = ImageDecoder.class, minSdk = Build.VERSION_CODES.P)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * Passes the descriptor on as a FileInputStream to the stream form of nCreate, with an 8
         * KB buffer. The length argument is not used.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, src);
        }
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void savingTheCurveNeedsStorageAndWritesAJpegUnderDcim() {
        ParentInfoActivity child = openChild();
        click(child.findViewById(R.id.ll_yundong_info));
        ExerciseDataActivity data = launch(ExerciseDataActivity.class, shadowOf(child).getNextStartedActivity());
        click(data.findViewById(R.id.ll_save_grade));
        assertEquals("当前无权限，请开启存储权限后重新下载", ShadowToast.getTextOfLatestToast());
        // The save asks for two permissions at once before toasting.
        assertTrue(shadowOf(data).getLastRequestedPermission().requestedPermissions.length == 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // DCIM is created beforehand, so listFiles returns the saved files rather than null. The
        // name must be 14 digits followed by ".JPEG".
        dcim.mkdirs();
        click(data.findViewById(R.id.ll_save_grade));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = dcim.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d{14}\\.JPEG") && saved[0].length() > 0);
    }

    @Test
    public void switchingUnbindingAndAddingChildren() {
        ParentInfoActivity child = openChild();
        click(child.findViewById(R.id.rl_avatar));
        Intent pick = shadowOf(child).getNextStartedActivity();
        ChooseChildActivity children = launch(ChooseChildActivity.class, pick);
        RecyclerView rows = children.findViewById(R.id.rc_list);
        assertEquals("张小明", rowText(rows, 0, R.id.tv_name));
        assertEquals("阳光实验小学三年级2班", rowText(rows, 1, R.id.tv_info));
        click(children.findViewById(R.id.tv_submit));
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
        click(row(rows, 1));
        assertTrue(children.isFinishing());
        String before = ParentInfoActivity.accessToken;
        // The chooser's result, with code 4002, switches the child. The screen shows the new child
        // and holds a different token afterwards.
        shadowOf(child).receiveResult(pick, 4002, shadowOf(children).getResultIntent());
        settle();
        View root = child.getWindow().getDecorView();
        assertEquals("韩小涵", text(root, R.id.tv_stu_name));
        assertEquals("学号：S014", text(root, R.id.tv_bianhao));
        assertEquals(R.drawable.me_is_jiazhang_img, shadowOf(((ImageView) root.findViewById(R.id.iv_m_avatar_img)).getDrawable()).getCreatedFromResId());
        assertTrue(!before.equals(ParentInfoActivity.accessToken));

        click(child.findViewById(R.id.rl_avatar));
        pick = shadowOf(child).getNextStartedActivity();
        // The chooser is told the current child's id, as a String.
        assertEquals("14", pick.getStringExtra("id"));
        children = launch(ChooseChildActivity.class, pick);
        rows = children.findViewById(R.id.rc_list);
        click(children.findViewById(R.id.ll_create));
        assertEquals("1", shadowOf(children).getNextStartedActivity().getStringExtra("type"));
        // tv_right toggles unbind mode, and its label turns to "取消".
        click(children.findViewById(R.id.tv_right));
        assertEquals("取消", text(children.getWindow().getDecorView(), R.id.tv_right));
        click(row(rows, 0).findViewById(R.id.tv_jiebang));
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("韩小涵", rowText(rows, 0, R.id.tv_name));
        // Submitting now must toast again: the choice made before went with the unbound row.
        click(children.findViewById(R.id.tv_submit)); // the unbound row's choice is gone with it
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
        // Unbinding the last child closes the chooser. Handing its result code back also closes
        // the child's screen.
        click(row(rows, 0).findViewById(R.id.tv_jiebang));
        assertTrue(children.isFinishing());
        shadowOf(child).receiveResult(pick, shadowOf(children).getResultCode(), null);
        assertTrue(child.isFinishing());
    }

    @Test
    public void switchingIdentityClosesTheArea() {
        ParentInfoActivity child = openChild();
        click(child.findViewById(R.id.btn_more));
        Intent identities = shadowOf(child).getNextStartedActivity();
        assertEquals("1", identities.getStringExtra("type"));
        InfoLoginActivity login = launch(InfoLoginActivity.class, identities);
        RecyclerView rows = login.findViewById(R.id.rc_list);
        // Picking an identity starts that identity's screen and sets result 1001. Delivering 1001
        // to the child's screen closes it.
        click(row(rows, 0));
        assertEquals(ParentInfoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1001, shadowOf(login).getResultCode());
        shadowOf(child).receiveResult(identities, 1001, null);
        assertTrue(child.isFinishing());
    }
}
