/*
 * Robolectric tests for the school-manager screens: the home with its day calendar and charts,
 * switching grade or manager identity, a class's students, leaves and data, and the ranking
 * export. Tests that begin at the home launch it through home(), which builds the manager bean and
 * token. The others put a token straight into the static ManagerHomeActivity.accessToken, which
 * the sub-screens read in place of a home. Started intents are launched by hand, and results are
 * forwarded with receiveResult so the caller reacts as it would on device. Expected attendance
 * counts are not hard-coded but recomputed from the seed data by seeded(), and chart payloads are
 * parsed from the intents' JSON extras.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevo.xiaoyexb.AppTest;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.bean.ManageSqBean;
import com.bralevo.xiaoyexb.bean.RectangleViewBean;
import com.bralevo.xiaoyexb.bean.XueShengListBean;
import com.bralevo.xiaoyexb.customview.CurveSumBar;
import com.bralevo.xiaoyexb.ui.home.school.BindInfoActivity;
import com.bralevo.xiaoyexb.ui.home.school.InfoLoginActivity;
import com.bralevo.xiaoyexb.ui.home.school.teacher.BdTeacherEmailActivity;
import com.bralevo.xiaoyexb.ui.home.school.teacher.TearcherStudentsDataAct;
import com.bralevo.xiaoyexb.ui.home.school.teacher.UpdateEmailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.Store;
import sun.bob.mcalendarview.views.ExpCalendarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The school manager: home, grade and identity switch, a class's students, leaves and data, the export. */
public class ManageJobsTest extends AppTest {
    /**
     * JUnit makes a new instance for each test, so today is fixed for one test's run; the seed
     * keys days by how many days before today they are.
     */
    private final LocalDate today = LocalDate.now();

    /** The manager home as the home tab opens it for user 3: the authorize answer's bean and access token. */
    private ManagerHomeActivity home(int managerId) {
        // The login is always user 3, whichever manager id is asked for.
        login(3);
        ManageSqBean.XySchoolManageBean bean = new ManageSqBean.XySchoolManageBean();
        bean.setId(managerId);
        // Id 1 gives the grade "1" manager with no email bound (empty email, flag 0); any other id
        // gives grade "2" with a bound email, and the tests use 1 and 3.
        bean.setAccId(managerId == 1 ? "AC201" : "AC203");
        bean.setGid(managerId == 1 ? "1" : "2");
        bean.setSname("阳光实验小学");
        bean.setGradeName(managerId == 1 ? "三" : "四");
        bean.setNickName(managerId == 1 ? "王校长" : "王主任");
        bean.setEmail(managerId == 1 ? "" : "wang@school.example");
        bean.setIsBindEmail(managerId == 1 ? 0 : 1);
        // The token is granted for user 3 and this manager id. The same grant call, put straight
        // into ManagerHomeActivity.accessToken, lets other tests skip the home.
        Intent intent = new Intent().putExtra("bean", bean).putExtra("accessToken", server.store.grant(3, 3, managerId));
        return launch(ManagerHomeActivity.class, intent);
    }

    private static List<RectangleViewBean> bars(Intent fullScreen) {
        // The anonymous TypeToken subclass keeps the generic type List<RectangleViewBean>, which a
        // plain class literal would lose, so Gson builds RectangleViewBean elements.
        return new Gson().fromJson(fullScreen.getStringExtra("listbean"), new TypeToken<List<RectangleViewBean>>() {
        }.getType());
    }

    /** Present, absent and leave student-days of a class over the days, and the days with any, from the seed. */
    private int[] seeded(int cid, LocalDate from, LocalDate to) throws Exception {
        JsonObject seed = seed();
        Map<String, Integer> types = dayTypes(seed);
        // Slot 0 counts present days (type 1), slot 1 absent days (type 3), slot 2 every other
        // recorded type, and slot 3 the days with at least one record.
        int[] counts = new int[4];
        // The loop stops at today even when to lies later, so the rest of the current week or
        // month adds nothing, just as a server would have no records for days still to come.
        for (LocalDate d = from; !d.isAfter(to) && !d.isAfter(today); d = d.plusDays(1)) {
            int before = counts[0] + counts[1] + counts[2];
            for (JsonElement st : seed.getAsJsonArray("students")) {
                if (st.getAsJsonObject().get("cid").getAsInt() != cid) continue;
                // The key is the student id, "@", and how many days before today d is; student 7
                // on yesterday's date looks up "7@1", and a missing key means no record.
                Integer type = types.get(st.getAsJsonObject().get("id").getAsInt() + "@" + (today.toEpochDay() - d.toEpochDay()));
                if (type != null) counts[type == 1 ? 0 : type == 3 ? 1 : 2]++;
            }
            // The day counts only if some student of the class added to the three tallies; a day
            // with 13 records raises slot 3 by one, not by 13.
            if (counts[0] + counts[1] + counts[2] > before) counts[3]++;
        }
        return counts;
    }

    @Test
    public void homeShowsTheGradeForTheDayAndReloadsForATappedDate() throws Exception {
        ManagerHomeActivity home = home(1);
        assertEquals("王校长", text(home, R.id.tv_name));
        assertEquals("三年级", text(home, R.id.tv_nj_name));
        // Manager 1 has no email, so the "not bound" prompt is shown.
        assertTrue(onScreen(home.findViewById(R.id.tv_no_bd)));
        assertEquals("87", text(home, R.id.tv_average));
        assertEquals("100%", text(home, R.id.tv_chuqinglv));
        assertEquals("第一名：1班", text(home, R.id.tv_diyimin));

        // Tapping a calendar day reloads the grade's average, attendance rate and first places for
        // that date.
        clickDay((ExpCalendarView) home.findViewById(R.id.calendar_exp), today.minusDays(1));
        assertEquals("81.44", text(home, R.id.tv_average));
        assertEquals("85.71%", text(home, R.id.tv_chuqinglv));
        assertEquals("第一名：1班", text(home, R.id.tv_diyimin));
        assertEquals("第一名：2班", text(home, R.id.tv_cql_diyimin));
        click(home.findViewById(R.id.ll_full_screen_attendance));
        // The full-screen chart gets its bars as JSON in the "listbean" extra of the intent the
        // home started.
        List<RectangleViewBean> attendance = bars(next(home, FullChuqingActivity.class));
        assertEquals("1班", attendance.get(0).getBanjiName());
        assertEquals(76.92f, attendance.get(0).getAverage(), 0.001);
        // getPm is the class's rank; class 1 is second here because class 2 leads the attendance
        // chart that day.
        assertEquals(2f, attendance.get(0).getPm(), 0);
        assertEquals(100f, attendance.get(1).getAverage(), 0);
    }

    // The home opens the email screens with the account and shows their result
    @Test
    public void emailStateFollowsTheEmailScreens() {
        ManagerHomeActivity home = home(1);
        click(home.findViewById(R.id.tv_no_bd));
        Intent bind = next(home, BdTeacherEmailActivity.class);
        assertEquals("AC201", bind.getStringExtra("accId"));
        // Result 4002 with an email extra switches the home to the bound state without another
        // request.
        shadowOf(home).receiveResult(bind, 4002, new Intent().putExtra("email", "wang@school.example"));
        settle();
        assertTrue(onScreen(home.findViewById(R.id.iv_is_bd)));
        assertEquals(View.GONE, home.findViewById(R.id.tv_no_bd).getVisibility());

        // The bound icon opens a dialog showing the email, and its OK button opens the update
        // screen with that email.
        click(home.findViewById(R.id.iv_is_bd));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("wang@school.example", ((TextView) dialog.findViewById(R.id.tv_email)).getText().toString());
        click(dialog.findViewById(R.id.tv_ok));
        Intent update = next(home, UpdateEmailActivity.class);
        assertEquals("wang@school.example", update.getStringExtra("email"));
    }

    @Test
    public void switchingGradeReloadsTheHome() {
        ManagerHomeActivity home = home(1);
        click(home.findViewById(R.id.ll_chakan_nj));
        Intent pick = next(home, ManagerInfoActivity.class);
        // The intent the home started is launched by hand, and the same intent is used as the
        // request when the result is forwarded.
        ManagerInfoActivity grades = launch(ManagerInfoActivity.class, pick);
        RecyclerView list = grades.findViewById(R.id.rc_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("阳光实验小学三年级", text(row(list, 0), R.id.tv_name));
        // Tapping a grade finishes the picker at once, with no separate confirm.
        click(row(list, 1));
        assertTrue(grades.isFinishing());
        shadowOf(home).receiveResult(pick, shadowOf(grades).getResultCode(), shadowOf(grades).getResultIntent());
        settle();
        assertEquals("四年级", text(home, R.id.tv_nj_name));
        assertEquals("76", text(home, R.id.tv_average));
        click(home.findViewById(R.id.ll_bj_data));
        // The class-data button passes on the newly chosen grade's id.
        assertEquals("2", next(home, BanjiListActivity.class).getStringExtra("gid"));
    }

    @Test
    public void managerIdentitiesSwitchUnbindAndAdd() {
        ManagerHomeActivity home = home(1);
        click(home.findViewById(R.id.btn_more));
        // The more button opens the identity list in manager mode, type "3".
        assertEquals("3", next(home, InfoLoginActivity.class).getStringExtra("type"));
        click(home.findViewById(R.id.rl_avatar));
        Intent choose = next(home, ChooseXgActivity.class);
        ChooseXgActivity identities = launch(ChooseXgActivity.class, choose);
        RecyclerView rows = identities.findViewById(R.id.rc_list);
        assertEquals("王校长", text(row(rows, 0), R.id.tv_name));
        assertEquals("阳光实验小学四年级", text(row(rows, 1), R.id.tv_info));
        // Submitting with no row chosen is refused with a toast.
        click(identities.findViewById(R.id.tv_submit));
        assertEquals("请选择校管", ShadowToast.getTextOfLatestToast());
        // Tapping a row finishes the chooser straight away; the home then takes the chosen manager
        // from the result intent under code 4003.
        click(row(rows, 1));
        assertTrue(identities.isFinishing());
        shadowOf(home).receiveResult(choose, 4003, shadowOf(identities).getResultIntent());
        settle();
        assertEquals("王主任", text(home, R.id.tv_name));
        assertEquals("四年级", text(home, R.id.tv_nj_name));
        // The switched-to manager has an email, so the bound icon is shown and the home reloads
        // that grade.
        assertTrue(onScreen(home.findViewById(R.id.iv_is_bd)));
        assertEquals("76", text(home, R.id.tv_average));

        click(home.findViewById(R.id.rl_avatar));
        choose = next(home, ChooseXgActivity.class);
        // The chooser is told which manager is current through the "id" extra, which now holds 3.
        assertEquals("3", choose.getStringExtra("id"));
        identities = launch(ChooseXgActivity.class, choose);
        rows = identities.findViewById(R.id.rc_list);
        click(identities.findViewById(R.id.ll_create));
        assertEquals("3", next(identities, BindInfoActivity.class).getStringExtra("type"));
        click(identities.findViewById(R.id.tv_right));
        // Unbinding the first row removes it from the list and leaves the other manager.
        click(row(rows, 0).findViewById(R.id.tv_jiebang));
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("王主任", text(row(rows, 0), R.id.tv_name));
        // Unbinding the last manager finishes the chooser, and its result code makes the home
        // finish too.
        click(row(rows, 0).findViewById(R.id.tv_jiebang));
        assertTrue(identities.isFinishing());
        shadowOf(home).receiveResult(choose, shadowOf(identities).getResultCode(), null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void classStudentsArePagedSearchableAndOpenTheStudent() {
        ManagerHomeActivity home = home(1);
        click(home.findViewById(R.id.ll_xs_data));
        BanjiListActivity classes = launch(BanjiListActivity.class, next(home, BanjiListActivity.class));
        RecyclerView classList = classes.findViewById(R.id.rv_list);
        assertEquals("三年级2班", text(row(classList, 1), R.id.tv_name));
        click(row(classList, 0));
        SelectStudentsActivity students = launch(SelectStudentsActivity.class, next(classes, SelectStudentsActivity.class));
        RecyclerView list = students.findViewById(R.id.rv_list);
        assertEquals("当前班级有13位学生", text(students, R.id.tv_total));
        // The adapter holds one extra row besides the students, so the first page shows 10 of the
        // 13.
        assertEquals(10, list.getAdapter().getItemCount() - 1);
        dragToEnd(list);
        idleFor(1000); // the footer asks for the next page a second later
        assertEquals(13, list.getAdapter().getItemCount() - 1);

        ((EditText) students.findViewById(R.id.et_name)).setText("小明");
        click(students.findViewById(R.id.tv_sousuo));
        assertEquals("当前班级有1位学生", text(students, R.id.tv_total));
        assertEquals("学号：S001", text(row(list, 0), R.id.tv_info));
        click(row(list, 0));
        Intent open = next(students, TearcherStudentsDataAct.class);
        // The student screen receives the row's bean, which carries the student's id.
        assertEquals(1, ((XueShengListBean.XyStudentListBean) open.getSerializableExtra("bean")).getId());
    }

    @Test
    public void classLeavesListAndRevokeAnActiveOne() {
        ManagerHomeActivity home = home(1);
        click(home.findViewById(R.id.ll_leave_list));
        BanjiListActivity classes = launch(BanjiListActivity.class, next(home, BanjiListActivity.class));
        click(row((RecyclerView) classes.findViewById(R.id.rv_list), 0));
        XgLeaveListActivity leaves = launch(XgLeaveListActivity.class, next(classes, XgLeaveListActivity.class));
        RecyclerView list = leaves.findViewById(R.id.rv_list);
        // All 4 leaves fit on one page, so scrolling to the end loads no more rows.
        assertEquals(4, list.getAdapter().getItemCount() - 1);
        View first = row(list, 0);
        assertEquals("王小刚", text(first, R.id.tv_qjr));
        assertEquals("老师提交的请假", text(first, R.id.tv_sqr));
        // A leave that has not yet ended shows a cancel button; row 3 has none.
        assertEquals(today.plusDays(1).toString(), text(first, R.id.tv_shijian));
        assertEquals("取消", text(first, R.id.tv_quxiao));
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.tv_quxiao).getVisibility());
        dragToEnd(list);
        idleFor(1000);
        assertEquals(4, list.getAdapter().getItemCount() - 1);

        // Cancelling changes the row's label in place; tapping it again is refused by the server.
        click(first.findViewById(R.id.tv_quxiao));
        assertEquals("已取消", text(row(list, 0), R.id.tv_quxiao));
        click(row(list, 0).findViewById(R.id.tv_quxiao));
        assertEquals("该请假已结束或已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leaveForStudentsOfTheClassIsStoredAndReloadsTheList() throws Exception {
        // No home is launched here, so the token the sub-screens read is set on the static field
        // directly.
        ManagerHomeActivity.accessToken = server.store.grant(3, 3, 1);
        XgLeaveListActivity leaves = launch(XgLeaveListActivity.class, new Intent().putExtra("gid", "1").putExtra("cid", "2"));
        click(leaves.findViewById(R.id.rl_right_img));
        Intent add = next(leaves, XgLeaveActivity.class);
        XgLeaveActivity form = launch(XgLeaveActivity.class, add);
        click(form.findViewById(R.id.rl_act_qj_time));
        ExpCalendarView calendar = form.findViewById(R.id.calendar_exp);
        // Two picked days make a two-day leave, which the form shows once tv_queding is tapped.
        clickDay(calendar, today.plusDays(1));
        clickDay(calendar, today.plusDays(2));
        click(form.findViewById(R.id.tv_queding));
        assertEquals("共请假 2 天", text(form, R.id.tv_qj_time));

        click(form.findViewById(R.id.tv_qingjiaren_name));
        Intent pickIntent = next(form, SelectStudentsActivity.class);
        assertEquals("2", pickIntent.getStringExtra("cid"));
        SelectStudentsActivity pick = launch(SelectStudentsActivity.class, pickIntent);
        RecyclerView list = pick.findViewById(R.id.rv_list);
        // Two students are picked and returned through the result, and the form shows their names
        // joined by a comma in the order tapped.
        click(row(list, 0));
        click(row(list, 1));
        click(pick.findViewById(R.id.tv_submit));
        shadowOf(form).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("韩小涵,曹小晨", text(form, R.id.tv_qingjiaren_name));
        ((EditText) form.findViewById(R.id.et_qj_yuanyin)).setText("参加市里比赛");
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请假成功", ShadowToast.getTextOfLatestToast());
        // A stored leave finishes the form with code 8008, and forwarding that code makes the list
        // reload.
        assertEquals(8008, shadowOf(form).getResultCode());

        shadowOf(leaves).receiveResult(add, 8008, null);
        settle();
        RecyclerView rows = leaves.findViewById(R.id.rv_list);
        // One leave row is stored per student, listed in the reverse of the order they were
        // picked.
        assertEquals(2, rows.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 2; i++) {
            assertEquals(Arrays.asList("曹小晨", "韩小涵").get(i), text(row(rows, i), R.id.tv_qjr));
            assertEquals("参加市里比赛", text(row(rows, i), R.id.tv_liyou));
            // Each row shows the leave's dates joined by a comma.
            assertEquals(today.plusDays(1) + "," + today.plusDays(2), text(row(rows, i), R.id.tv_shijian));
            assertEquals("老师提交的请假", text(row(rows, i), R.id.tv_sqr));
        }
    }

    // Input checks
    @Test
    public void leaveFormChecksReasonDatesAndStudents() throws Exception {
        ManagerHomeActivity.accessToken = server.store.grant(3, 3, 1);
        XgLeaveActivity form = launch(XgLeaveActivity.class, new Intent().putExtra("gid", "1").putExtra("cid", "1"));
        // The calendar is opened first, so the later day taps reach it.
        click(form.findViewById(R.id.rl_act_qj_time));
        ((EditText) form.findViewById(R.id.et_qj_yuanyin)).setText("");
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入请假的原因", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_qj_yuanyin)).setText("事假");
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择请假时间", ShadowToast.getTextOfLatestToast());
        ExpCalendarView calendar = form.findViewById(R.id.calendar_exp);
        // A past day is refused as soon as it is tapped, before any submit.
        clickDay(calendar, today.minusDays(1));
        assertEquals("请假日期不得小于当前日期", ShadowToast.getTextOfLatestToast());
        clickDay(calendar, today);
        click(form.findViewById(R.id.tv_queding));
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入请假人的姓名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void classDataForADayWithTheSexFilter() throws Exception {
        ManagerHomeActivity home = home(1);
        click(home.findViewById(R.id.ll_bj_data));
        BanjiListActivity classes = launch(BanjiListActivity.class, next(home, BanjiListActivity.class));
        click(row((RecyclerView) classes.findViewById(R.id.rv_list), 0));
        BanjiDataActivity data = launch(BanjiDataActivity.class, next(classes, BanjiDataActivity.class));
        assertEquals("三年级1班", text(data, R.id.tv_banhao));
        assertEquals("100%", text(data, R.id.tv_chuqinglv));
        assertEquals("13", text(data, R.id.tv_chuqin_num));
        RecyclerView ranking = data.findViewById(R.id.rv_list);
        assertEquals(13, ranking.getAdapter().getItemCount());
        assertEquals("1", text(row(ranking, 0), R.id.tv_ranking));
        // The two curves of the grade chart, read through reflection, hold one point for each day
        // this month, up to today, on which class 1 has any record.
        int days = seeded(1, today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth()))[3];
        for (String line : new String[]{"list", "listTwo"}) {
            Field points = CurveSumBar.class.getDeclaredField(line);
            points.setAccessible(true);
            assertEquals(line, days, ((List<?>) points.get(data.findViewById(R.id.csb_grade_view))).size());
        }

        // Yesterday 3 of the 13 were absent: 10/13 gives 76.92% present and 3/13 gives 23.08%
        // absent, and the last ranking row is one of the absent students.
        clickDay((ExpCalendarView) data.findViewById(R.id.calendar_exp), today.minusDays(1));
        assertEquals("76.92%", text(data, R.id.tv_chuqinglv));
        assertEquals("23.08%", text(data, R.id.tv_queqinlv));
        assertEquals("3", text(data, R.id.tv_queqin_num));
        assertEquals("缺勤", text(row(ranking, 12), R.id.tv_state));
        // The female filter leaves 6 of the 13 students, and the first of them is expected to have
        // an even id.
        pickSex(data, R.id.tv_female);
        assertEquals(6, ranking.getAdapter().getItemCount());
        click(row(ranking, 0));
        int id = ((XueShengListBean.XyStudentListBean) next(data, TearcherStudentsDataAct.class).getSerializableExtra("bean")).getId();
        assertEquals(0, id % 2);
    }

    @Test
    public void exportedRankingWaitsInTheOutboxForTheBoundEmail() {
        // Manager 3 has a bound email, so the export is queued in the stub server's outbox for
        // that address.
        ManagerHomeActivity.accessToken = server.store.grant(3, 3, 3);
        BanjiDataActivity data = launch(BanjiDataActivity.class, new Intent().putExtra("cid", "3").putExtra("gid", "2")
                .putExtra("gname", "四年级1班").putExtra("sname", "阳光实验小学"));
        click(data.findViewById(R.id.ll_download_exl));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        Store.Mail mail = server.store.outbox.get(0);
        assertEquals("wang@school.example", mail.email);
        RecyclerView ranking = data.findViewById(R.id.rv_list);
        // The mail has one more row than the ranking, a header at index 0. Row 1 holds the first
        // student, the name in column 1 and the score in column 5, where "87.0" becomes "87" to
        // match the screen.
        assertEquals(ranking.getAdapter().getItemCount() + 1, mail.rows.size());
        assertEquals(text(row(ranking, 0), R.id.tv_name), mail.rows.get(1).get(1));
        assertEquals(text(row(ranking, 0), R.id.tv_score), mail.rows.get(1).get(5).replaceAll("\\.0$", ""));

        // Switching to manager 1, who has no email, makes the export refused and leaves the outbox
        // unchanged.
        ManagerHomeActivity.accessToken = server.store.grant(3, 3, 1);
        click(data.findViewById(R.id.ll_download_exl));
        assertEquals("请先绑定邮箱", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.outbox.size());
    }

    @Test
    public void classSummaryByWeekAndMonthWithTheClassCharts() throws Exception {
        ManagerHomeActivity.accessToken = server.store.grant(3, 3, 1);
        BanjiDataActivity data = launch(BanjiDataActivity.class, new Intent().putExtra("cid", "1").putExtra("gid", "1")
                .putExtra("gname", "三年级1班").putExtra("sname", "阳光实验小学"));
        click(data.findViewById(R.id.ll_shujutongji));
        BanjiDataSumActivity sum = launch(BanjiDataSumActivity.class, next(data, BanjiDataSumActivity.class));
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        // The start of the week is shown as year.month.day without leading zeros.
        assertEquals(monday.getYear() + "." + monday.getMonthValue() + "." + monday.getDayOfMonth(), text(sum, R.id.tv_kaishi_time));
        int[] week = seeded(1, monday, monday.plusDays(6));
        assertEquals(String.valueOf(week[0]), text(sum, R.id.tv_chuqin_num));
        assertEquals(String.valueOf(week[1]), text(sum, R.id.tv_queqin_num));

        // tv_left steps back one week, and the totals are compared with the seed's counts for that
        // week.
        click(sum.findViewById(R.id.tv_left));
        week = seeded(1, monday.minusDays(7), monday.minusDays(1));
        assertEquals(String.valueOf(week[0]), text(sum, R.id.tv_chuqin_num));

        // tv_yue switches to months, and tv_left then steps back to the whole previous month.
        click(sum.findViewById(R.id.tv_yue));
        click(sum.findViewById(R.id.tv_left));
        LocalDate month = today.minusMonths(1).withDayOfMonth(1);
        int[] counts = seeded(1, month, month.plusMonths(1).minusDays(1));
        assertEquals(String.valueOf(counts[0]), text(sum, R.id.tv_chuqin_num));
        assertEquals(String.valueOf(counts[2]), text(sum, R.id.tv_qj_num));
        click(sum.findViewById(R.id.ll_full_screen));
        Intent chart = next(sum, FullScreenActivity.class);
        List<RectangleViewBean> bars = bars(chart);
        // The chart holds one bar per class of the grade, two here.
        assertEquals(2, bars.size());
        String first = "";
        // The class ranked 1 gives the "toOne" text; if no bar had rank 1, first would stay empty.
        for (RectangleViewBean bar : bars) if (bar.getPm() == 1) first = "第一名：" + bar.getBanjiName();
        assertEquals(first, chart.getStringExtra("toOne"));
    }
}
