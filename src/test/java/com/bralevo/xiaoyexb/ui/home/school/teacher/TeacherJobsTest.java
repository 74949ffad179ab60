/*
 * Robolectric tests that walk a user through the teacher screens against a stub server whose store
 * the tests read and change. Each test first opens the teacher home via `home`, which logs in,
 * calls the authorize endpoint synchronously and launches the home with the returned teacher bean
 * and token. Screens that return a result are started with a result request, followed, and their
 * result is handed back by hand with `receiveResult`. Then `settle` or a looper idle lets the
 * waiting screen refresh. The list and calendar helpers scroll or page the real views so that rows
 * and day cells are laid out before they are read or clicked.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevo.xiaoyexb.AppTest;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.bean.LaoShiSqBean;
import com.bralevo.xiaoyexb.bean.XueShengListBean;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.ui.home.school.InfoLoginActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import sun.bob.mcalendarview.views.ExpCalendarView;
import sun.bob.mcalendarview.vo.DateData;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher area: the home, the email, identities, the class's students and their records, leaves. */
public class TeacherJobsTest extends AppTest {

    /** Opens the teacher home as the home tab does: teacher/authorize, then its teacher bean and token as extras. */
    private TeacherHomeActivity home(int userId, int teacherId) {
        // Logging in first puts the authorize call below in that user's session;
        // `toBlocking().first()` waits for the one response, so the bean and token exist before
        // the home is launched.
        login(userId);
        LaoShiSqBean granted = Http.http.createApi(HomeApi.class).isLaoshiAuthorization(String.valueOf(teacherId))
                .toBlocking().first().getData();
        // The home gets the same two extras, "bean" and "accessToken", that the home tab passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherHomeActivity.class);
        intent.putExtra("bean", granted.getXyTeacher());
        intent.putExtra("accessToken", granted.getAccessToken());
        return launch(TeacherHomeActivity.class, intent);
    }

    private TeacherHomeActivity homeOfTeacher1() {
        // User 2 opens teacher 1; other tests pass users 5 and 7 to reach teachers with a bound
        // email or with several identities.
        return home(2, 1);
    }

    /** The texts of a list's rows (the given view of each row). */
    private static List<String> rows(RecyclerView list, int id) {
        // A RecyclerView binds only the rows near the screen, so each position is scrolled into
        // view through `holder` before its text is read.
        java.util.ArrayList<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = holder(list, i);
            // A row whose holder is still null or that lacks the view is skipped, so the list
            // returned can be shorter than the adapter's item count.
            if (row == null || row.itemView.findViewById(id) == null) continue;
            // The text is read whether or not the view is visible, so a hidden button still yields
            // its label.
            texts.add(((TextView) row.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** A row's holder, the list scrolled to show it. */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Scrolling alone does not lay out the row; idling the main looper for 20 ms runs the
        // layout pass, and only then does `findViewHolderForAdapterPosition` return a holder
        // instead of null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The cell of a day of the month the calendar shows (the page in view). */
    private static View day(ExpCalendarView calendar, int day) {
        // Idling first lets a page change from `turn` or the dialog opening finish before the
        // pages are inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // The calendar's children are month pages side by side; only the page whose left edge
        // equals the calendar's scroll offset is the one in view, so a day is never taken from a
        // neighbouring page.
        for (int i = 0; i < calendar.getChildCount(); i++) {
            View page = calendar.getChildAt(i);
            if (page.getLeft() != calendar.getScrollX()) continue;
            View cell = find(page, String.valueOf(day));
            if (cell != null) return cell;
        }
        // Failing here rather than returning null makes a missing day show up as a test failure at
        // the lookup, not as a null click.
        throw new AssertionError("no day " + day);
    }

    /** The user swipes the calendar a month on (1) or back (-1). */
    private void turn(ExpCalendarView calendar, int months) {
        // Passing false jumps straight to the page without animation; for example, from item 5
        // with months -1 the calendar shows item 4, and `settle` then lets it lay out.
        calendar.setCurrentItem(calendar.getCurrentItem() + months, false);
        settle();
    }

    private static View find(View view, String text) {
        // The search is depth first and returns the first match; a text view drawn in colour
        // 0xFFBBBBBB is passed over even when its number matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                && ((TextView) view).getCurrentTextColor() != 0xFFBBBBBB) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks days in the leave screen's calendar dialog: today and the 1st of next month; then confirms. */
    private void pickDays(TearcherLeaveActivity leave) {
        // Clicking the time row opens the dialog that holds the calendar.
        click(leave.findViewById(R.id.rl_act_qj_time));
        ExpCalendarView calendar = leave.findViewById(R.id.calendar_exp);
        // Today and then the 1st of the next month always lie in different months, so exactly two
        // days are picked; the leave test expects "共请假 2 天" and those two dates.
        click(day(calendar, LocalDate.now().getDayOfMonth()));
        turn(calendar, 1);
        click(day(calendar, 1));
        click(leave.findViewById(R.id.tv_queding));
    }

    @Test
    public void homeShowsTheTeacherAndTodaysClassFigures() {
        TeacherHomeActivity home = homeOfTeacher1();
        assertEquals("李老师", text(home, R.id.tv_jishu));
        assertEquals("三年级1班", text(home, R.id.tv_banhao));
        assertTrue(onScreen(home.findViewById(R.id.tv_no_bd)));
        assertFalse(onScreen(home.findViewById(R.id.iv_is_bd)));
        // Seeded today: all 13 of class 1 present, as all of class 2: both first.
        assertEquals("13", text(home, R.id.tv_chuqin_num));
        assertEquals("0", text(home, R.id.tv_queqin_num));
        assertEquals("0", text(home, R.id.tv_qingjia_num));
        assertEquals("100%", text(home, R.id.tv_chuqinlv));
        assertEquals("0%", text(home, R.id.tv_queqinlv));
        assertEquals("1", text(home, R.id.tv_chuqin_paiming));
        // This month's bars compare the grade's two classes; the curve's request succeeds as well (no toast).
        assertEquals(0, ShadowToast.shownToastCount());
        // Both classes are at 100%, so either may be named first; the pattern accepts 1班 or 2班.
        assertTrue(text(home, R.id.tv_diyimin).matches("第一名：[12]班"));
        assertTrue(text(home, R.id.tv_cql_diyimin).matches("第一名：[12]班"));
        click(home.findViewById(R.id.ll_full_screen));
        // The full-screen view receives the bars as a JSON string under "listbean", so the check
        // only looks for both class names in it.
        String bars = shadowOf(home).getNextStartedActivity().getStringExtra("listbean");
        assertTrue(bars.contains("\"banjiName\":\"1班\"") && bars.contains("\"banjiName\":\"2班\""));
    }

    @Test
    public void bindingAnEmailShowsTheBoundIcon() {
        TeacherHomeActivity home = homeOfTeacher1();
        click(home.findViewById(R.id.tv_no_bd));
        // Peeking leaves the intent queued for `follow` and keeps it so the result can be handed
        // back to the home later.
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        BdTeacherEmailActivity bind = follow(home, BdTeacherEmailActivity.class);
        click(bind.findViewById(R.id.tv_submit));
        assertEquals("请输入您的邮箱号码", toast());
        // The checks run in order: an empty field, then an address without a domain ending, then a
        // valid one that is stored.
        type(bind, R.id.et_email, "li@school");
        click(bind.findViewById(R.id.tv_submit));
        assertEquals("邮箱格式不正确", toast());
        type(bind, R.id.et_email, "li@school.example");
        click(bind.findViewById(R.id.tv_submit));
        assertEquals("绑定成功", toast());
        assertTrue(bind.isFinishing());
        assertEquals("li@school.example", server.store.emailOf("AC101"));
        // Robolectric does not carry a result from one activity to another, so the bind screen's
        // result is given to the home by hand.
        shadowOf(home).receiveResult(request, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        settle();
        assertTrue(onScreen(home.findViewById(R.id.iv_is_bd)));
        assertFalse(onScreen(home.findViewById(R.id.tv_no_bd)));
    }

    @Test
    public void changingTheEmailGoesThroughTheDialog() {
        // User 5 with teacher 2 already has an email bound, so the bound icon shows from the
        // start.
        TeacherHomeActivity home = home(5, 2);
        assertTrue(onScreen(home.findViewById(R.id.iv_is_bd)));
        click(home.findViewById(R.id.iv_is_bd));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("huang@school.example", ((TextView) dialog.findViewById(R.id.tv_email)).getText().toString());
        // "No" only closes the dialog; no activity is started.
        click(dialog.findViewById(R.id.tv_no));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        click(home.findViewById(R.id.iv_is_bd));
        dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_ok));
        assertFalse(dialog.isShowing());
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        UpdateEmailActivity update = follow(home, UpdateEmailActivity.class);
        // The update screen shows the current address before it is changed.
        assertEquals("huang@school.example", text(update, R.id.tv_email_jiu));
        click(update.findViewById(R.id.tv_submit));
        assertEquals("请输入新的邮箱号码", toast());
        type(update, R.id.et_email, "huang2@school.example");
        click(update.findViewById(R.id.tv_submit));
        assertEquals("修改成功", toast());
        assertEquals("huang2@school.example", server.store.emailOf("AC102"));
        shadowOf(home).receiveResult(request, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        click(home.findViewById(R.id.iv_is_bd));
        // After the result comes back, the dialog shows the new address, so the home has reloaded
        // the binding.
        assertEquals("huang2@school.example", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_email)).getText().toString());
    }

    @Test
    public void choosingAnotherTeacherReloadsTheHome() {
        // User 7 holds two teacher identities, which is why the chooser lists two rows.
        TeacherHomeActivity home = home(7, 1);
        click(home.findViewById(R.id.rl_avatar));
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        ChooseTeacherActivity choose = follow(home, ChooseTeacherActivity.class);
        RecyclerView list = choose.findViewById(R.id.rc_list);
        assertEquals(Arrays.asList("李老师", "何老师"), rows(list, R.id.tv_name));
        assertEquals(Arrays.asList("阳光实验小学三年级1班", "阳光实验小学四年级1班"), rows(list, R.id.tv_info));
        click(row(list, 1));
        // Choosing a row ends the chooser with code 4003; given that code, the home reloads for
        // the chosen teacher, whose class shows 6 present.
        assertEquals(4003, shadowOf(choose).getResultCode());
        shadowOf(home).receiveResult(request, 4003, shadowOf(choose).getResultIntent());
        settle();
        assertEquals("何老师", text(home, R.id.tv_jishu));
        assertEquals("四年级1班", text(home, R.id.tv_banhao));
        assertTrue(onScreen(home.findViewById(R.id.iv_is_bd)));
        assertEquals("6", text(home, R.id.tv_chuqin_num));
    }

    @Test
    public void teacherIdentitiesAreUnboundOrAdded() {
        TeacherHomeActivity home = home(7, 1);
        click(home.findViewById(R.id.rl_avatar));
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        ChooseTeacherActivity choose = follow(home, ChooseTeacherActivity.class);
        RecyclerView list = choose.findViewById(R.id.rc_list);
        // Submitting with nothing chosen only shows a prompt.
        click(choose.findViewById(R.id.tv_submit));
        assertEquals("请选择老师", toast());
        click(choose.findViewById(R.id.ll_create));
        Intent add = shadowOf(choose).getNextStartedActivity();
        // The class is compared by name; "type" "2" is the same value the more button passes to
        // the identity screen.
        assertEquals("com.bralevo.xiaoyexb.ui.home.school.BindInfoActivity", add.getComponent().getClassName());
        assertEquals("2", add.getStringExtra("type"));

        // The right-hand title button is clicked before the unbind buttons in the rows are used.
        click(choose.findViewById(R.id.tv_right));
        click(row(list, 1).findViewById(R.id.tv_jiebang));
        assertEquals("解除绑定成功", toast());
        assertEquals(Arrays.asList("李老师"), rows(list, R.id.tv_name));
        click(row(list, 0).findViewById(R.id.tv_jiebang));
        // Unbinding the last identity ends the chooser with 4001; the home, given 4001, finishes
        // and passes 4001 on as its own result.
        assertEquals(4001, shadowOf(choose).getResultCode());
        shadowOf(home).receiveResult(request, 4001, null);
        settle();
        assertTrue(home.isFinishing());
        assertEquals(4001, shadowOf(home).getResultCode());
    }

    @Test
    public void moreOpensTheIdentitiesAndTheirChoiceClosesTheHome() {
        TeacherHomeActivity home = homeOfTeacher1();
        click(home.findViewById(R.id.btn_more));
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(InfoLoginActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("2", request.getStringExtra("type"));
        // A result of 1001 from the identity screen closes the home.
        shadowOf(home).receiveResult(request, 1001, null);
        settle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void classStudentsArePagedSearchedAndOpenTheirRecord() {
        TeacherHomeActivity home = homeOfTeacher1();
        click(home.findViewById(R.id.ll_bj_info));
        SelectStudentsActivity students = follow(home, SelectStudentsActivity.class);
        RecyclerView list = students.findViewById(R.id.rv_list);
        assertEquals("当前班级有13位学生", text(students, R.id.tv_total));
        // The original adapter is counted, so only student rows count; the first page holds 10 of
        // the class's 13.
        assertEquals(10, ((SwipeMenuRecyclerView) list).getOriginAdapter().getItemCount());
        dragToEnd(list);
        idleFor(1000); // the footer asks for the next page a second later
        assertEquals(13, ((SwipeMenuRecyclerView) list).getOriginAdapter().getItemCount());

        type(students, R.id.et_name, "小红");
        // Searching by "小红" narrows the class to one student, and the total line follows the
        // search.
        click(students.findViewById(R.id.tv_sousuo));
        assertEquals("当前班级有1位学生", text(students, R.id.tv_total));
        assertEquals(Arrays.asList("李小红"), rows(list, R.id.tv_name));
        click(row(list, 0));
        Intent open = shadowOf(students).getNextStartedActivity();
        assertEquals(TearcherStudentsDataAct.class.getName(), open.getComponent().getClassName());
        XueShengListBean.XyStudentListBean bean = (XueShengListBean.XyStudentListBean) open.getSerializableExtra("bean");
        // The record screen gets the student as a serializable bean with its id, grade id and
        // student number.
        assertEquals(2, bean.getId());
        assertEquals(1, bean.getGid());
        assertEquals("S002", bean.getStuNo());
    }

    @Test
    public void aStudentsDailyRecordOpensFromTheClassList() {
        TeacherHomeActivity home = homeOfTeacher1();
        click(home.findViewById(R.id.ll_bj_info));
        SelectStudentsActivity students = follow(home, SelectStudentsActivity.class);
        // Row 1 is 李小红, the same student as in the search test.
        click(row((RecyclerView) students.findViewById(R.id.rv_list), 1));
        TearcherStudentsDataAct record = follow(students, TearcherStudentsDataAct.class);
        assertEquals("李小红", text(record, R.id.tv_stu_name));
        assertEquals("学号：S002", text(record, R.id.tv_bianhao));
        // Seeded today: present, 392.8 s, score 87, 9th of the class's 13 and 13th of the grade's 21.
        assertEquals("出勤", text(record, R.id.tv_attendance_status));
        // 392.8 s is 6 × 60 + 32.8, shown as 00:06:32 with the fraction dropped.
        assertEquals("00:06:32", text(record, R.id.tv_yd_chengji));
        assertEquals("87", text(record, R.id.tv_fenshu));
        assertEquals("9", text(record, R.id.tv_bj_paimin));
        assertEquals("13", text(record, R.id.tv_nj_paimin));
        assertEquals(4, ((RecyclerView) record.findViewById(R.id.rc_list)).getAdapter().getItemCount());
        LocalDate today = LocalDate.now();
        // The mark on today's date carries the colour used for a present day.
        DateData marked = ((ExpCalendarView) record.findViewById(R.id.calendar_exp)).getMarkedDates()
                .find(new DateData(today.getYear(), today.getMonthValue(), today.getDayOfMonth()));
        assertEquals(record.getResources().getColor(R.color.color_03958b), marked.getMarkStyle().getColor());

        click(record.findViewById(R.id.ll_yundong_data));
        Intent open = shadowOf(record).getNextStartedActivity();
        assertEquals(TearcherStudentsYundongAct.class.getName(), open.getComponent().getClassName());
        assertEquals(2, ((XueShengListBean.XyStudentListBean) open.getSerializableExtra("bean")).getId());
    }

    @Test
    public void aStudentsExerciseSummaryGoesBySemester() {
        // The home is opened for its login and authorization, though the summary screen is
        // launched directly with a bean built here.
        homeOfTeacher1();
        XueShengListBean.XyStudentListBean bean = new XueShengListBean.XyStudentListBean();
        bean.setId(2);
        bean.setGid(1);
        bean.setSex(2);
        bean.setName("李小红");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TearcherStudentsYundongAct.class);
        TearcherStudentsYundongAct summary = launch(TearcherStudentsYundongAct.class, intent.putExtra("bean", bean));
        // Clicking the semester label loads the current semester's figures.
        click(summary.findViewById(R.id.tv_xueqi));
        // This semester holds every seeded day: 52 present, 6 absent.
        assertEquals("本学期", text(summary, R.id.tv_xueqi_name));
        assertEquals("52", text(summary, R.id.tv_chuqin_num));
        assertEquals("6", text(summary, R.id.tv_queqin_num));
        assertEquals("0", text(summary, R.id.tv_qj_num));
        assertEquals("79.69", text(summary, R.id.tv_average));
        // 52 present out of 52 + 6 = 58 days gives 0.89655, shown as 89.66%.
        assertEquals("89.66%", text(summary, R.id.tv_chuqinglv));
        // Each click on the left arrow steps one semester back; the previous one has no
        // attendance, and stepping past it shows only a toast.
        click(summary.findViewById(R.id.tv_left));
        assertEquals("上学期", text(summary, R.id.tv_xueqi_name));
        assertEquals("0", text(summary, R.id.tv_chuqin_num));
        click(summary.findViewById(R.id.tv_left));
        assertEquals("暂无数据", toast());
    }

    @Test
    public void aLeaveForChosenStudentsIsStoredForEach() {
        TeacherHomeActivity home = homeOfTeacher1();
        click(home.findViewById(R.id.ll_qingjia));
        TearcherLeaveActivity leave = follow(home, TearcherLeaveActivity.class);
        click(leave.findViewById(R.id.tv_qingjiaren_name));
        // The student picker is opened for a result, so its intent is kept for `receiveResult`.
        Intent request = shadowOf(leave).peekNextStartedActivityForResult().intent;
        SelectStudentsActivity picker = follow(leave, SelectStudentsActivity.class);
        RecyclerView list = picker.findViewById(R.id.rv_list);
        click(row(list, 1));
        click(row(list, 2));
        click(picker.findViewById(R.id.tv_submit));
        // Rows 1 and 2 are students 2 and 3, joined with commas in the order chosen; the leave
        // screen shows their names the same way.
        assertEquals("2,3", shadowOf(picker).getResultIntent().getStringExtra("ids"));
        shadowOf(leave).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        assertEquals("李小红,王小刚", text(leave, R.id.tv_qingjiaren_name));

        ((Spinner) leave.findViewById(R.id.sp_qj_yuanyin)).setSelection(1);
        settle();
        assertEquals("事假", text(leave, R.id.et_qj_yuanyin));
        pickDays(leave);
        assertEquals("共请假 2 天", text(leave, R.id.tv_qj_time));
        click(leave.findViewById(R.id.tv_submit));
        assertEquals("请假成功", toast());
        assertTrue(leave.isFinishing());
        LocalDate today = LocalDate.now();
        for (int stuId : new int[]{2, 3}) {
            // A leave is stored for each chosen student, and the newest is last in that student's
            // list, so the last entry is the one just made.
            List<Store.Leave> leaves = server.store.leavesOf(stuId);
            Store.Leave made = leaves.get(leaves.size() - 1);
            assertEquals(2, made.type);
            assertEquals("事假", made.reason);
            assertEquals(Arrays.asList(today, today.withDayOfMonth(1).plusMonths(1)), made.dates);
        }
    }

    @Test
    public void aLeaveNeedsAReasonDaysFromTodayAndStudents() {
        TeacherHomeActivity home = homeOfTeacher1();
        click(home.findViewById(R.id.ll_qingjia));
        TearcherLeaveActivity leave = follow(home, TearcherLeaveActivity.class);
        assertEquals("病假", text(leave, R.id.et_qj_yuanyin));
        // Submitting checks the reason first, then the days, then the students, so each missing
        // field is reported in that order.
        type(leave, R.id.et_qj_yuanyin, "");
        click(leave.findViewById(R.id.tv_submit));
        assertEquals("请输入请假的原因", toast());
        type(leave, R.id.et_qj_yuanyin, "参加比赛");
        click(leave.findViewById(R.id.tv_submit));
        assertEquals("请选择请假时间", toast());

        click(leave.findViewById(R.id.rl_act_qj_time));
        ExpCalendarView calendar = leave.findViewById(R.id.calendar_exp);
        // The 1st of last month is before today, so picking it is refused with a toast; the
        // calendar is then turned back to the current month.
        turn(calendar, -1);
        click(day(calendar, 1));
        assertEquals("请假日期不得小于当前日期", toast());
        turn(calendar, 1);
        click(day(calendar, LocalDate.now().getDayOfMonth()));
        click(leave.findViewById(R.id.tv_queding));
        assertEquals("共请假 1 天", text(leave, R.id.tv_qj_time));
        click(leave.findViewById(R.id.tv_submit));
        assertEquals("请输入请假人的姓名", toast());
        assertFalse(leave.isFinishing());
    }

    @Test
    public void theClassLeavesListNewestFirstAndAnActiveOneIsRevoked() {
        TeacherHomeActivity home = homeOfTeacher1();
        click(home.findViewById(R.id.ll_leave_list));
        LaoshiLeaveListActivity leaves = follow(home, LaoshiLeaveListActivity.class);
        RecyclerView list = leaves.findViewById(R.id.rv_list);
        // Leaves are listed newest first; the top row is 王小刚's leave for tomorrow.
        assertEquals(Arrays.asList("王小刚", "张小明", "张小明", "陈小军"), rows(list, R.id.tv_qjr));
        assertEquals(Arrays.asList("老师提交的请假", "家长提交的请假", "家长提交的请假", "老师提交的请假"), rows(list, R.id.tv_sqr));
        assertEquals(LocalDate.now().plusDays(1).toString(), rows(list, R.id.tv_shijian).get(0));
        // The message is shown if a row is narrower or wider than the list.
        assertEquals("the row spans the list", list.getWidth(), row(list, 0).getWidth());
        assertEquals(Arrays.asList("取消", "取消", "取消", "取消"), rows(list, R.id.tv_quxiao));
        // Row 2's cancel button is hidden, yet `rows` still reads its label, which is why all four
        // rows read "取消".
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_quxiao).getVisibility());

        click(row(list, 0).findViewById(R.id.tv_quxiao));
        // Row 0 is student 3's leave, and revoking it sets the flag on that student's first stored
        // leave.
        assertTrue(server.store.leavesOf(3).get(0).revoked);
        assertEquals("已取消", rows(list, R.id.tv_quxiao).get(0));
        // A second click on a revoked leave only shows a toast.
        click(row(list, 0).findViewById(R.id.tv_quxiao));
        assertEquals("该请假已取消", toast());
    }

    @Test
    public void theLeavesListPagesToItsEnd() {
        TeacherHomeActivity home = homeOfTeacher1();
        Map<String, String> form = new HashMap<>();
        form.put("reason", "参加区运动会");
        form.put("startTime", LocalDate.now().plusDays(1).toString());
        // The form reuses the token kept by the home, so the leave is made as teacher 1.
        form.put("accessToken", TeacherHomeActivity.accessToken);
        // These 11 students, added to the 4 seeded leaves, give 15 rows in all.
        form.put("stuIds", "2,4,5,6,7,8,9,10,11,12,13");
        // Blocking makes sure the leaves are stored before the list screen loads.
        Http.http.createApi(HomeApi.class).postLaoshiQjSubmit(form).toBlocking().first();
        click(home.findViewById(R.id.ll_leave_list));
        LaoshiLeaveListActivity leaves = follow(home, LaoshiLeaveListActivity.class);
        RecyclerView list = leaves.findViewById(R.id.rv_list);
        RecyclerView.Adapter rows = ((SwipeMenuRecyclerView) list).getOriginAdapter();
        // The first page holds 10 rows; dragging to the end loads the other 5 a second later, and
        // a further drag adds nothing once the list is complete.
        assertEquals(10, rows.getItemCount());
        dragToEnd(list);
        idleFor(1000);
        assertEquals(15, rows.getItemCount());
        dragToEnd(list);
        idleFor(1000);
        assertEquals(15, rows.getItemCount());
    }
}
