/*
 * Drives the teacher's statistics screens against the stub server's seeded grade and checks the
 * figures, charts, rankings and navigation that each screen shows. Each test first calls
 * teacher(), which logs a user in and stores the access token in TeacherHomeActivity's static
 * field, and then opens a screen with the teacher bean as the "bean" extra. Helpers read what a
 * user would see: assertTexts compares several text views at once, bars reads a chart's list field
 * by reflection, and rows lays a RecyclerView out so that ranking has rows to read. Ranges are
 * chosen with the semester, month, week and day tabs and paged with the left and right arrows, and
 * dates are compared against TODAY and YESTERDAY.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bralevo.xiaoyexb.AppTest;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.bean.JiaZhangSqBean;
import com.bralevo.xiaoyexb.bean.LaoShiSqBean;
import com.bralevo.xiaoyexb.bean.RectangleViewBean;
import com.bralevo.xiaoyexb.bean.XueShengListBean;
import com.bralevo.xiaoyexb.ui.home.school.management.BanjiListActivity;
import com.bralevo.xiaoyexb.ui.home.school.management.FullChuqingActivity;
import com.bralevo.xiaoyexb.ui.home.school.management.FullScreenActivity;
import com.bralevo.xiaoyexb.ui.home.school.parent.ExerciseDataActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The teacher's class and grade statistics and the full-screen charts. Grade 1 has classes 1班
 * (teacher 1, 13 pupils) and 2班 (teacher 2, 8 pupils). Expected figures are the seed's: over the current semester
 * (all seeded records) 1班 has 692 present, 60 absent and 5 leave days, average 78.77; 2班 78.75 and 92.24%
 * attendance; yesterday (one day ago in the seed) 1班 had 10 present, 3 absent, average 82.9.
 */
public class TeacherStatsJobsTest extends AppTest {
    /**
     * Both dates are taken once, when the class loads. YESTERDAY matches the seed's one-day-ago
     * records, so the day tests pick it on the calendar rather than using today.
     */
    private static final LocalDate TODAY = LocalDate.now(), YESTERDAY = TODAY.minusDays(1);

    /** The teacher identity as authorize gives it, its access token set as TeacherHomeActivity keeps it. */
    private LaoShiSqBean.XyTeacherBean teacher(int userId, int teacherId) {
        login(userId);
        // The token is set before any screen is launched, because most tests open their screen
        // with only the bean extra.
        TeacherHomeActivity.accessToken = server.store.grant(userId, 2, teacherId);
        LaoShiSqBean.XyTeacherBean bean = new LaoShiSqBean.XyTeacherBean();
        bean.setId(teacherId);
        bean.setAccId("AC10" + teacherId);
        // The bean's class id equals the teacher id and the grade id is 1, so teacher 1 is shown
        // as 1班 and teacher 2 as 2班 of the same grade, as in the seed.
        bean.setCid(teacherId);
        bean.setGid(1);
        bean.setName(teacherId == 1 ? "李老师" : "黄老师");
        bean.setGname("三年级");
        bean.setCname(teacherId + "班");
        return bean;
    }

    /**
     * Opens a screen directly, with only the teacher bean as the "bean" extra.
     */
    private <T extends Activity> T open(Class<T> screen, LaoShiSqBean.XyTeacherBean bean) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bean", bean));
    }

    /**
     * Every id is read before comparing the whole lists, so a failure shows all shown values
     * beside all expected ones instead of stopping at the first mismatch.
     */
    private static void assertTexts(Activity a, int[] ids, String... expected) {
        String[] shown = new String[ids.length];
        for (int i = 0; i < ids.length; i++) shown[i] = text(a, ids[i]);
        assertEquals(Arrays.asList(expected), Arrays.asList(shown));
    }

    /**
     * The nine summary views in order are: average, attendance rate, absence rate, class rank,
     * attendance rank, grade rank, then the present, absent and leave counts. Expected strings
     * follow this order.
     */
    private static final int[] SUMMARY = {R.id.tv_average, R.id.tv_chuqinglv, R.id.tv_queqinlv, R.id.tv_bj_paiming,
            R.id.tv_chuqin_paiming, R.id.tv_nj_paiming, R.id.tv_chuqin_num, R.id.tv_queqin_num, R.id.tv_qj_num};

    /**
     * Renders each bar as its name, its average rounded to two places, and its rank. An average of
     * 78.7692 gives Math.round(7876.92)=7877, and 7877/100f = 78.77. The rank is cast to an int.
     */
    private static List<String> bars(View chart) {
        List<String> bars = new ArrayList<>();
        for (RectangleViewBean b : ReflectionHelpers.<List<RectangleViewBean>>getField(chart, "list")) {
            bars.add(b.getBanjiName() + " " + Math.round(b.getAverage() * 100) / 100f + " " + (int) b.getPm());
        }
        return bars;
    }

    /** Lays the list out and reads its rows as the user sees them. */
    private static List<View> rows(RecyclerView list) {
        // Width is fixed at 1080 and height may grow up to 20000, so every row of a short list is
        // laid out. Without layout the RecyclerView has no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        // Only children holding a tv_name view count as rows, so any other kind of item in the
        // list is skipped.
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.tv_name) != null) rows.add(list.getChildAt(i));
        return rows;
    }

    /**
     * Each row becomes its rank, name, state and score joined by spaces, for example "2 郑小雨 出勤
     * 99".
     */
    private static List<String> ranking(Activity a) {
        List<String> shown = new ArrayList<>();
        for (View row : rows((RecyclerView) a.findViewById(R.id.rv_list))) {
            shown.add(((TextView) row.findViewById(R.id.tv_ranking)).getText() + " " + ((TextView) row.findViewById(R.id.tv_name)).getText()
                    + " " + ((TextView) row.findViewById(R.id.tv_state)).getText() + " " + ((TextView) row.findViewById(R.id.tv_score)).getText());
        }
        return shown;
    }

    /**
     * Joins year, month and day with dots and no zero padding, the form the first page of a month
     * or week shows. After paging back, the screen shows zero-padded dates instead, as the
     * assertions below expect.
     */
    private static String dots(LocalDate d) {
        return d.getYear() + "." + d.getMonthValue() + "." + d.getDayOfMonth();
    }

    @Test
    public void classDataOverSemesterMonthAndWeekWithPaging() {
        LaoShiSqBean.XyTeacherBean bean = teacher(2, 1);
        TeacherHomeActivity home = launch(TeacherHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), TeacherHomeActivity.class)
                .putExtra("accessToken", TeacherHomeActivity.accessToken).putExtra("bean", bean));
        // The class data is opened from the teacher's home screen, and the intent that screen
        // starts is launched as is for the next screen.
        click(home.findViewById(R.id.ll_nj_data));
        BanjiInfoActivity screen = launch(BanjiInfoActivity.class, shadowOf(home).getNextStartedActivity());
        click(screen.findViewById(R.id.tv_xueqi));
        assertEquals("本学期", text(screen, R.id.tv_xueqi_name));
        // The rates agree with the counts: 692 present out of 692+60+2=754 records is 91.78%, and
        // 60 of 754 is 7.96%.
        assertTexts(screen, SUMMARY, "78.77", "91.78%", "7.96%", "1", "2", "1", "692", "60", "2");
        // Class 1 ranks first on score but second on attendance, so the two charts and their
        // first-place labels name different classes.
        assertEquals(Arrays.asList("1班 78.77 1", "2班 78.75 2"), bars(screen.findViewById(R.id.csb_view)));
        assertEquals(Arrays.asList("1班 91.78 2", "2班 92.24 1"), bars(screen.findViewById(R.id.csb_attendance_view)));
        assertEquals("第一名：1班", text(screen, R.id.tv_diyimin));
        assertEquals("第一名：2班", text(screen, R.id.tv_cql_diyimin));

        // Paging right from the current semester finds no later data and only shows a toast.
        // Paging left reaches the previous semester, which the seed leaves empty, so every count
        // reads 0.
        click(screen.findViewById(R.id.tv_right));
        assertEquals("暂无数据", toast());
        click(screen.findViewById(R.id.tv_left));
        assertEquals("上学期", text(screen, R.id.tv_xueqi_name));
        assertTexts(screen, new int[]{R.id.tv_average, R.id.tv_chuqin_num, R.id.tv_queqin_num, R.id.tv_qj_num}, "0", "0", "0", "0");
        // The next toast has the same text as the earlier one, so clearing the recorded toasts
        // lets the assertion see only a toast raised by this click.
        ShadowToast.reset();
        click(screen.findViewById(R.id.tv_left));
        assertEquals("暂无数据", toast());

        click(screen.findViewById(R.id.tv_yue));
        // The month tab starts on the current month, running from its first day to its last.
        assertEquals(dots(TODAY.withDayOfMonth(1)) + " — " + dots(TODAY.withDayOfMonth(TODAY.lengthOfMonth())),
                text(screen, R.id.tv_kaishi_time) + text(screen, R.id.tv_hengag) + text(screen, R.id.tv_jieshu_time));
        // Float.parseFloat brings the shown text into the form bars() produces, so the first bar
        // and the summary must agree on the same month's average and rank.
        assertEquals(bars(screen.findViewById(R.id.csb_view)).get(0), "1班 " + Float.parseFloat(text(screen, R.id.tv_average)) + " " + text(screen, R.id.tv_bj_paiming));
        click(screen.findViewById(R.id.tv_left));
        // After paging back, the range is printed zero-padded. For example, a previous month of 30
        // days reads yyyy.MM.01 to yyyy.MM.30.
        String before = TODAY.minusMonths(1).format(DateTimeFormatter.ofPattern("yyyy.MM"));
        assertEquals(before + ".01" + before + "." + TODAY.minusMonths(1).lengthOfMonth(), text(screen, R.id.tv_kaishi_time) + text(screen, R.id.tv_jieshu_time));

        click(screen.findViewById(R.id.tv_zhou));
        // Weeks run Monday to Sunday. TODAY.with(MONDAY) is the Monday of the current week, even
        // when today is Sunday.
        LocalDate monday = TODAY.with(DayOfWeek.MONDAY);
        assertEquals(dots(monday) + dots(monday.plusDays(6)), text(screen, R.id.tv_kaishi_time) + text(screen, R.id.tv_jieshu_time));
        click(screen.findViewById(R.id.tv_left));
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        // The previous week starts seven days before this Monday and ends the day before it.
        assertEquals(monday.minusDays(7).format(day) + monday.minusDays(1).format(day), text(screen, R.id.tv_kaishi_time) + text(screen, R.id.tv_jieshu_time));
    }

    @Test
    public void dayRankingWithTheSexFilterOpensAStudent() {
        BanjiInfoActivity screen = open(BanjiInfoActivity.class, teacher(2, 1));
        // Picking yesterday on the expandable calendar switches the screen to that day's figures,
        // and the heading shows the date zero-padded.
        clickDay(screen.findViewById(R.id.calendar_exp), YESTERDAY);
        assertEquals(YESTERDAY.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")), text(screen, R.id.tv_meiri_jl));
        // 10 present out of 13 pupils is 76.92%, and 3 of 13 is 23.08%. Nobody is on leave that
        // day.
        assertTexts(screen, SUMMARY, "82.9", "76.92%", "23.08%", "1", "2", "2", "10", "3", "0");
        // After moving to the semester and back to the day tab, the assertions expect the same
        // day's figures again rather than today's.
        click(screen.findViewById(R.id.tv_xueqi));
        click(screen.findViewById(R.id.tv_day));
        assertTexts(screen, SUMMARY, "82.9", "76.92%", "23.08%", "1", "2", "2", "10", "3", "0");
        // Tied scores share a rank and the next rank skips: both scores of 99 are ranked 2, and
        // the 96 is ranked 4. Absent pupils come last, with "-" as their rank and "..." as their
        // score.
        assertEquals(Arrays.asList("1 王小刚 出勤 100", "2 郑小雨 出勤 99", "2 赵小丽 出勤 99", "4 何小雪 出勤 96", "5 刘小芳 出勤 82",
                "6 吴小梅 出勤 81", "7 陈小军 出勤 77", "8 李小红 出勤 67", "8 许小宇 出勤 67", "10 周小龙 出勤 61",
                "- 张小明 缺勤 ...", "- 孙小虎 缺勤 ...", "- 冯小杰 缺勤 ..."), ranking(screen));

        // The sex filter re-ranks within the chosen group, so the two girls on 99 become joint
        // first and the 96 becomes 3.
        pickSex(screen, R.id.tv_female);
        assertEquals(Arrays.asList("1 郑小雨 出勤 99", "1 赵小丽 出勤 99", "3 何小雪 出勤 96", "4 刘小芳 出勤 82", "5 吴小梅 出勤 81",
                "6 李小红 出勤 67"), ranking(screen));
        pickSex(screen, R.id.tv_man);
        assertEquals("1 王小刚 出勤 100", ranking(screen).get(0));
        // There are seven boys, three of them absent. Choosing all brings back all 13 rows.
        assertEquals(7, ranking(screen).size());
        pickSex(screen, R.id.tv_all);
        assertEquals(13, ranking(screen).size());

        // Tapping the top row opens that pupil's data with the pupil's own bean. 王小刚 is student 3
        // in grade 1.
        click(rows((RecyclerView) screen.findViewById(R.id.rv_list)).get(0));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TearcherStudentsDataAct.class.getName(), next.getComponent().getClassName());
        XueShengListBean.XyStudentListBean student = (XueShengListBean.XyStudentListBean) next.getSerializableExtra("bean");
        assertEquals(3, student.getId());
        assertEquals("王小刚", student.getName());
        assertEquals(1, student.getGid());
    }

    @Test
    public void exportSendsTheDayRankingSheetToTheBoundEmail() {
        // Both storage permissions are granted up front, so the click goes straight on to the
        // upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // User 5, as teacher 2, has an email bound in the seed, so the sheet is mailed there.
        BanjiInfoActivity screen = open(BanjiInfoActivity.class, teacher(5, 2));
        clickDay(screen.findViewById(R.id.calendar_exp), YESTERDAY);
        // The sheet follows the screen's state, which is yesterday and boys only, so it holds four
        // pupils of 2班.
        pickSex(screen, R.id.tv_man);
        click(screen.findViewById(R.id.ll_download_exl));
        assertEquals("上传成功", toast());
        assertEquals(1, server.store.outbox.size());
        Store.Mail mail = server.store.outbox.get(0);
        assertEquals("huang@school.example", mail.email);
        // A header row comes first. The rows are ordered by score from 94 down to 79 and ranked
        // from 1, while the time column is in no particular order.
        assertEquals(Arrays.asList(Arrays.asList("排名", "姓名", "学号", "状态", "用时(秒)", "成绩"),
                Arrays.asList("1", "曹小晨", "S015", "出勤", "266.1", "94.0"), Arrays.asList("2", "朱小峰", "S017", "出勤", "283.5", "90.0"),
                Arrays.asList("3", "邹小博", "S021", "出勤", "396.5", "80.0"), Arrays.asList("4", "尤小航", "S019", "出勤", "294.7", "79.0")), mail.rows);
    }

    // Without storage permission the code asks for it; a teacher without a bound email is refused
    @Test
    public void exportNeedsStoragePermissionAndABoundEmail() {
        // With both permissions denied, the click asks for them instead of exporting.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BanjiInfoActivity screen = open(BanjiInfoActivity.class, teacher(2, 1));
        click(screen.findViewById(R.id.ll_download_exl));
        assertEquals("当前无权限，请开启存储权限后重新下载", toast());
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // Granting the permissions and clicking again reaches the email check, which refuses
        // teacher 1, so nothing is mailed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen.findViewById(R.id.ll_download_exl));
        assertEquals("请先绑定邮箱", toast());
        assertEquals(0, server.store.outbox.size());
    }

    @Test
    public void classSummaryOverRangesAndAnotherClassThroughTheSwitch() {
        LaoShiSqBean.XyTeacherBean bean = teacher(2, 1);
        // The grade screen's class query opens the summary of the teacher's own class, 三年级1班.
        TeacherNjActivity grade = open(TeacherNjActivity.class, bean);
        click(grade.findViewById(R.id.rl_query_banji));
        BanjiSumActivity sum = launch(BanjiSumActivity.class, shadowOf(grade).getNextStartedActivity());
        assertEquals("三年级1班", text(sum, R.id.tv_name));
        assertTrue(onScreen(sum.findViewById(R.id.tv_name)));
        click(sum.findViewById(R.id.tv_xueqi));
        assertTexts(sum, SUMMARY, "78.77", "91.78%", "7.96%", "1", "2", "1", "692", "60", "2");
        // The summary line repeats the semester average and attendance rate with their labels.
        assertEquals("平均分：78.77出勤率：91.78%", text(sum, R.id.tv_sum_pj) + text(sum, R.id.tv_sum_cql));
        // Only the number of entries in the grade chart is checked, not their values.
        assertEquals(58, ReflectionHelpers.<List<?>>getField(sum.findViewById(R.id.csb_grade_view), "list").size());
        // Choosing the day tab and then one step back lands on yesterday, shown as MM-dd, with the
        // same figures as the class screen's day view.
        click(sum.findViewById(R.id.tv_ri));
        click(sum.findViewById(R.id.tv_left));
        assertEquals(YESTERDAY.format(DateTimeFormatter.ofPattern("MM-dd")), text(sum, R.id.tv_today));
        assertTexts(sum, SUMMARY, "82.9", "76.92%", "23.08%", "1", "2", "2", "10", "3", "0");
        click(sum.findViewById(R.id.ll_download_exl));
        // Export is not offered on this screen and only shows a toast.
        assertEquals("暂未开放", toast());

        // The other-class switch lists the teacher's classes. The pull to refresh must load them
        // without any toast, which is why the toasts are cleared just before it.
        click(sum.findViewById(R.id.rl_query_other));
        BanjiListActivity classes = launch(BanjiListActivity.class, shadowOf(sum).getNextStartedActivity());
        ShadowToast.reset();
        pull((SwipeRefreshLayout) classes.findViewById(R.id.sw_refresh)); // the teacher's classes again
        assertNull(toast());
        List<View> rows = rows((RecyclerView) classes.findViewById(R.id.rv_list));
        assertEquals(2, rows.size());
        // Picking the second row sets a result code on the list screen and starts a new summary,
        // this time for 2班.
        click(rows.get(1));
        assertEquals(4001, shadowOf(classes).getResultCode());
        BanjiSumActivity other = launch(BanjiSumActivity.class, shadowOf(classes).getNextStartedActivity());
        assertEquals("三年级2班", text(other, R.id.tv_name));
        // All 8 pupils of 2班 present gives 100%.
        assertTexts(other, new int[]{R.id.tv_average, R.id.tv_chuqinglv, R.id.tv_chuqin_num}, "83.38", "100%", "8");
    }

    @Test
    public void gradeDetailComparesTheClassesOverASemester() {
        TeacherNjActivity screen = open(TeacherNjActivity.class, teacher(2, 1));
        // The grade screen shows the teacher's name taken from the bean.
        assertEquals("李老师", text(screen, R.id.tv_jishu));
        click(screen.findViewById(R.id.tv_xueqi));
        // The grade average of 78.76 lies between the two class averages, 78.77 and 78.75.
        assertEquals("平均分：78.76出勤率：91.95%", text(screen, R.id.tv_sum_pj) + text(screen, R.id.tv_sum_cql));
        assertEquals(Arrays.asList("1班 78.77 1", "2班 78.75 2"), bars(screen.findViewById(R.id.csb_view)));
        assertEquals(Arrays.asList("1班 91.78 2", "2班 92.24 1"), bars(screen.findViewById(R.id.csb_attendance_view)));
        // As on the class screen, first place on score and first place on attendance go to
        // different classes.
        assertEquals("第一名：1班第一名：2班", text(screen, R.id.tv_diyimin) + text(screen, R.id.tv_cql_diyimin));
        click(screen.findViewById(R.id.tv_right));
        assertEquals("暂无数据", toast());
        click(screen.findViewById(R.id.ll_download_exl));
        assertEquals("暂未开放", toast());
    }

    @Test
    public void dayClassStatisticsAndRankingOpenAStudentsExercise() {
        // The class statistics screen for a single day, showing rates, counts and a ranking of all
        // 13 pupils.
        TearcherNjTjActivity screen = open(TearcherNjTjActivity.class, teacher(2, 1));
        clickDay(screen.findViewById(R.id.calendar_exp), YESTERDAY);
        assertTexts(screen, new int[]{R.id.tv_cq_lv, R.id.tv_qq_lv, R.id.tv_chuqin_renshu, R.id.tv_queqin_renshu, R.id.tv_qj_renshu},
                "76.92%", "23.08%", "10", "3", "0");
        assertEquals(13, ranking(screen).size());
        pickSex(screen, R.id.tv_man);
        // With boys only, the ranks close up to 1 through 4 over the four present boys, and the
        // three absent boys stay at the end.
        assertEquals(Arrays.asList("1 王小刚 出勤 100", "2 陈小军 出勤 77", "3 许小宇 出勤 67", "4 周小龙 出勤 61",
                "- 张小明 缺勤 ...", "- 孙小虎 缺勤 ...", "- 冯小杰 缺勤 ..."), ranking(screen));
        // Row 1 is 陈小军. On this screen a tap opens the exercise data screen with a parent bean
        // that carries the pupil's name, unlike the class screen, which opens the student data
        // screen.
        click(rows((RecyclerView) screen.findViewById(R.id.rv_list)).get(1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExerciseDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("陈小军", ((JiaZhangSqBean.XyParentBean) next.getSerializableExtra("bean")).getStuName());
    }

    @Test
    public void gradeSummaryOfToday() {
        // With no range picked, the grade summary shows today. The 21 present are the 13 pupils of
        // 1班 plus the 8 of 2班, so attendance is 100% and absence 0%.
        TeacherNjHzActivity screen = open(TeacherNjHzActivity.class, teacher(2, 1));
        assertTexts(screen, new int[]{R.id.tv_average, R.id.tv_chuqinglv, R.id.tv_queqinlv, R.id.tv_chuqin_num, R.id.tv_queqin_num, R.id.tv_qj_num},
                "87", "100%", "0%", "21", "0", "0");
        assertEquals("平均分：87出勤率：100%", text(screen, R.id.tv_sum_pj) + text(screen, R.id.tv_sum_cql));
        // For a single day the grade chart holds one entry.
        assertEquals(1, ReflectionHelpers.<List<?>>getField(screen.findViewById(R.id.csb_grade_view), "list").size());
    }

    @Test
    public void chartsOpenFullScreenWithTheFirstPlaceAndCloseOnATap() {
        BanjiInfoActivity screen = open(BanjiInfoActivity.class, teacher(2, 1));
        // The full-screen views are opened over the semester, so they carry its bars and first
        // places.
        click(screen.findViewById(R.id.tv_xueqi));
        click(screen.findViewById(R.id.ll_full_screen));
        FullScreenActivity scores = launch(FullScreenActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("第一名：1班", text(scores, R.id.tv_diyimin));
        assertEquals(Arrays.asList("1班 78.77 1", "2班 78.75 2"), bars(scores.findViewById(R.id.csb_view)));
        // Tapping the full-screen button inside the full view closes it again.
        click(scores.findViewById(R.id.ll_full_screen));
        assertTrue(scores.isFinishing());

        click(screen.findViewById(R.id.ll_full_screen_attendance));
        FullChuqingActivity attendance = launch(FullChuqingActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("第一名：2班", text(attendance, R.id.tv_diyimin));
        assertEquals(Arrays.asList("1班 91.78 2", "2班 92.24 1"), bars(attendance.findViewById(R.id.csb_view)));
        click(attendance.findViewById(R.id.ll_full_screen));
        assertTrue(attendance.isFinishing());
    }
}
