/*
 * Robolectric tests that drive the school-binding screens end to end against the stub server: the
 * identity list, binding as parent, teacher or manager, and the two chains that set or reset a
 * binding password. Each screen a test reaches is taken up from the one that started it. When a
 * screen finishes, back hands its result code and intent to the caller, which is how a chain of
 * forms unwinds to the list. The server keeps what a test binds or resets, so the tests reopen the
 * list or bind again to check the new state. Input checks are read from the latest toast after
 * each tap.
 */
package com.bralevo.xiaoyexb.ui.home.school;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevo.xiaoyexb.AppTest;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.bean.JiaZhangSqBean;
import com.bralevo.xiaoyexb.bean.LaoShiSqBean;
import com.bralevo.xiaoyexb.bean.ManageSqBean;
import com.bralevo.xiaoyexb.ui.home.school.management.ManagerHomeActivity;
import com.bralevo.xiaoyexb.ui.home.school.parent.ParentInfoActivity;
import com.bralevo.xiaoyexb.ui.home.school.teacher.TeacherHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** School binding: the identity list, binding as parent, teacher or manager, binding passwords. */
public class BindJobsTest extends AppTest {

    /** The identity list as the home tab (type "0") or a role home (its type) opens it. */
    private InfoLoginActivity identities(String type) {
        // Each call launches a new activity, so a test that wants to see a changed binding reopens
        // the list instead of reusing the old instance.
        return launch(InfoLoginActivity.class, new Intent().putExtra("type", type));
    }

    /** Row i of the identity list: name, type, school/grade/class and state as the user reads them. */
    private static String row(InfoLoginActivity list, int i) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so i must be
        // a row the RecyclerView has bound on screen.
        RecyclerView rc = list.findViewById(R.id.rc_list);
        View v = rc.findViewHolderForAdapterPosition(i).itemView;
        // The four texts are joined with "|", and an empty field leaves two bars side by side, as
        // in "未绑定|家长||去绑定".
        return text(v, R.id.tv_name) + "|" + text(v, R.id.tv_type) + "|" + text(v, R.id.tv_info) + "|" + text(v, R.id.tv_state);
    }

    private void tapRow(InfoLoginActivity list, int i) {
        click(((RecyclerView) list.findViewById(R.id.rc_list)).findViewHolderForAdapterPosition(i).itemView);
    }

    private void submit(Activity a) {
        // Every form in these tests starts its action from a view with the id tv_submit, so one
        // helper serves the parent form, the school form, the confirm screen and the password
        // screens.
        click(a.findViewById(R.id.tv_submit));
    }

    /** Hands the finished screen's result to the screen that started it, as Android does. */
    private void back(Activity finished, Activity caller) {
        // Checking isFinishing first makes the test fail if a screen stayed open, rather than
        // quietly forwarding the result of a screen the user would still see.
        assertTrue(finished.isFinishing());
        // The finished screen's own intent is passed as the request, so Robolectric can match it
        // to the startActivityForResult call the caller made.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    @Test
    public void identityListShowsBindingsAndPlaceholdersAndEntersTheTappedOne() {
        // User 2 has only a teacher binding, so rows 1 and 2 are placeholders that lead to the
        // binding forms for the other roles.
        login(2);
        InfoLoginActivity list = identities("2"); // as TeacherHomeActivity's btn_more opens it
        assertEquals("李老师|老师|阳光实验小学三年级1班|当前身份", row(list, 0));
        assertEquals("未绑定|家长||去绑定", row(list, 1));
        assertEquals("未绑定|校管||去绑定", row(list, 2));
        tapRow(list, 1);
        Intent parent = shadowOf(list).getNextStartedActivity();
        assertEquals(JiaZhangBdActivity.class.getName(), parent.getComponent().getClassName());
        // The role codes used here are "1" for parent, "3" for manager and, as bind("2", ...)
        // shows below, "2" for teacher.
        assertEquals("1", parent.getStringExtra("type"));
        tapRow(list, 2);
        assertEquals("3", shadowOf(list).getNextStartedActivity().getStringExtra("type"));
        click(list.findViewById(R.id.ll_create));
        Intent create = shadowOf(list).getNextStartedActivity();
        assertEquals(BindInfoActivity.class.getName(), create.getComponent().getClassName());
        // Without a type the form binds whatever role the account belongs to, as the manager bind
        // further down shows.
        assertNull(create.getStringExtra("type"));
        tapRow(list, 0);
        Intent teacher = shadowOf(list).getNextStartedActivity();
        assertEquals(TeacherHomeActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("李老师", ((LaoShiSqBean.XyTeacherBean) teacher.getSerializableExtra("bean")).getName());
        assertFalse(teacher.getStringExtra("accessToken").isEmpty());
        // Entering a bound identity starts that role's home and finishes the list with code 1001.
        assertTrue(list.isFinishing());
        assertEquals(1001, shadowOf(list).getResultCode()); // the calling role home closes on 1001

        // User 5 is bound in all three roles, so no placeholder row appears and the adapter holds
        // exactly the three bindings.
        login(5);
        list = identities("0");
        assertEquals("李小红|家长|阳光实验小学三年级1班|切换", row(list, 0));
        assertEquals("黄老师|老师|阳光实验小学三年级2班|切换", row(list, 1));
        assertEquals("王校长|校管|阳光实验小学三年级|切换", row(list, 2));
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rc_list)).getAdapter().getItemCount());
        // Result code 4002 from the binding form closes the list, whereas 4001 in the
        // password-reset test leaves it open.
        shadowOf(list).receiveResult(new Intent(list, BindInfoActivity.class), 4002, null);
        assertTrue(list.isFinishing());
    }

    @Test
    public void parentBindsAChildAndEntersTheParentArea() {
        login(4);
        InfoLoginActivity list = identities("0");
        // User 4 starts with no bindings; row 0 is the parent placeholder and row 1 the teacher
        // one, as the forms they open show.
        tapRow(list, 0);
        JiaZhangBdActivity form = follow(list, JiaZhangBdActivity.class);
        // The parent form takes the account ID in et_phone and the student number in et_pwd, as
        // the toasts in the input-check test confirm.
        type(form, R.id.et_phone, "CH003");
        type(form, R.id.et_pwd, "S003");
        submit(form);
        InfoConfirmActivity confirm = follow(form, InfoConfirmActivity.class);
        assertEquals("王小刚", text(confirm.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("阳光实验小学", text(confirm.getWindow().getDecorView(), R.id.tv_sc_name));
        assertEquals("三年级1班", text(confirm.getWindow().getDecorView(), R.id.tv_bj));
        submit(confirm);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Intent area = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ParentInfoActivity.class.getName(), area.getComponent().getClassName());
        // The parent area's bean carries the student number that was typed, so the binding is tied
        // to that student.
        assertEquals("S003", ((JiaZhangSqBean.XyParentBean) area.getSerializableExtra("bean")).getStuNo());
        assertFalse(area.getStringExtra("accessToken").isEmpty());
        // The results unwind from the confirm screen to the form and then to the list, and the
        // list closes once the parent area is entered.
        back(confirm, form);
        back(form, list);
        assertTrue(list.isFinishing());

        assertEquals("王小刚|家长|阳光实验小学三年级1班|切换", row(identities("0"), 0)); // the server keeps the binding
    }

    /** Binds the school account through BindInfoActivity opened with the type (null: 添加绑定) and returns the confirm screen. */
    private InfoConfirmActivity bind(String type, String account, String password) {
        Intent intent = new Intent();
        // The extra is left out when type is null rather than put as null, so the form sees the
        // same intent that ll_create sends.
        if (type != null) intent.putExtra("type", type);
        BindInfoActivity form = launch(BindInfoActivity.class, intent);
        type(form, R.id.et_phone, account);
        type(form, R.id.et_pwd, password);
        submit(form);
        return follow(form, InfoConfirmActivity.class);
    }

    @Test
    public void teacherAndManagerBindWithTheBindingPassword() {
        login(4);
        InfoLoginActivity list = identities("0");
        tapRow(list, 1);
        BindInfoActivity form = follow(list, BindInfoActivity.class);
        type(form, R.id.et_phone, "T1002");
        type(form, R.id.et_pwd, "888888");
        submit(form);
        InfoConfirmActivity confirm = follow(form, InfoConfirmActivity.class);
        assertEquals("黄老师", text(confirm.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("三年级2班", text(confirm.getWindow().getDecorView(), R.id.tv_bj));
        submit(confirm);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Intent teacher = shadowOf(confirm).getNextStartedActivity();
        assertEquals(TeacherHomeActivity.class.getName(), teacher.getComponent().getClassName());
        LaoShiSqBean.XyTeacherBean t = (LaoShiSqBean.XyTeacherBean) teacher.getSerializableExtra("bean");
        // The account ID and email flag are taken from the server's answer, not from anything
        // typed into the form.
        assertEquals("AC102", t.getAccId());
        assertEquals(1, t.getIsBindEmail());

        confirm = bind(null, "M2001", "666666"); // 添加绑定: the account tells the role
        assertEquals("王校长", text(confirm.getWindow().getDecorView(), R.id.tv_name));
        submit(confirm);
        Intent manager = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ManagerHomeActivity.class.getName(), manager.getComponent().getClassName());
        assertEquals("阳光实验小学", ((ManageSqBean.XySchoolManageBean) manager.getSerializableExtra("bean")).getSname());

        // Bound identities are listed before the remaining placeholder, so after binding a teacher
        // and a manager the parent placeholder moves to row 2.
        list = identities("0");
        assertEquals("黄老师|老师|阳光实验小学三年级2班|切换", row(list, 0));
        assertEquals("王校长|校管|阳光实验小学三年级|切换", row(list, 1));
        assertEquals("未绑定|家长||去绑定", row(list, 2));
    }

    @Test
    public void forgottenBindingPasswordIsResetByTheAccountsSmsCode() {
        login(4);
        InfoLoginActivity list = identities("0");
        tapRow(list, 1);
        BindInfoActivity form = follow(list, BindInfoActivity.class);
        click(form.findViewById(R.id.tv_wj_pwd));
        WjPwdActivity account = follow(form, WjPwdActivity.class);
        type(account, R.id.et_phone, "T1004");
        submit(account);
        WjPwdInputCodeAct code = follow(account, WjPwdInputCodeAct.class);
        click(code.findViewById(R.id.tv_send_code));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // smsCode reads what the stub server stored when tv_send_code was tapped; it is keyed by
        // phone number, not by account ID.
        type(code, R.id.et_code, server.store.smsCode("13900000104")); // the code the account's phone received
        submit(code);
        // The new password is typed on one screen and repeated on the next, and only the second
        // submit saves it.
        SchoolUppwdActivity pwd = follow(code, SchoolUppwdActivity.class);
        type(pwd, R.id.et_pwd, "135790");
        submit(pwd);
        SchoolUpNewPwdAct repeat = follow(pwd, SchoolUpNewPwdAct.class);
        type(repeat, R.id.et_pwd, "135790");
        submit(repeat);
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        // Every screen of the chain finishes, and the results are handed back one step at a time
        // down to the identity list.
        back(repeat, pwd);
        back(pwd, code);
        back(code, account);
        back(account, form);
        back(form, list);
        assertFalse(list.isFinishing()); // 4001: the list reloads and stays

        // Binding with the new password succeeding shows that the reset reached the server.
        assertEquals("林老师", text(bind("2", "T1004", "135790").getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void phoneChainSetsTheBindingPassword() {
        login(4);
        // This chain is keyed by the account's accId, which is passed in, instead of by an account
        // ID the user types.
        BindInfoPhoneActivity phone = launch(BindInfoPhoneActivity.class, new Intent().putExtra("accId", "AC104"));
        type(phone, R.id.et_phone, "13900000104");
        submit(phone);
        BindInputCodeActivity code = follow(phone, BindInputCodeActivity.class);
        type(code, R.id.et_code, "246810"); // the code (api/common/msg.json) is not sent on
        submit(code);
        SchoolSetPwdActivity pwd = follow(code, SchoolSetPwdActivity.class);
        type(pwd, R.id.et_pwd, "112233");
        submit(pwd);
        SchoolNewPwdActivity repeat = follow(pwd, SchoolNewPwdActivity.class);
        type(repeat, R.id.et_pwd, "112233");
        submit(repeat);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        back(repeat, pwd);
        back(pwd, code);
        back(code, phone);
        // The phone screen finishes once the chain it started returns, with no identity list
        // involved.
        assertTrue(phone.isFinishing());

        assertEquals("林老师", text(bind("2", "T1004", "112233").getWindow().getDecorView(), R.id.tv_name));
    }

    /**
     * getTextOfLatestToast returns the last toast ever shown, so if a click shows none the earlier
     * text comes back. Each check below therefore expects a message different from the one before
     * it.
     */
    private String toastAfter(View tap) {
        click(tap);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bindFormsCheckTheirInputAndShowTheServersRefusal() {
        login(4);
        JiaZhangBdActivity parent = launch(JiaZhangBdActivity.class, new Intent().putExtra("type", "1"));
        // The parent form checks the account ID, then the student number, and only then asks the
        // server; a wrong pair is refused there and no screen is started.
        assertEquals("请输入需要绑定的账号ID", toastAfter(parent.findViewById(R.id.tv_submit)));
        type(parent, R.id.et_phone, "CH003");
        assertEquals("请输入学生编号", toastAfter(parent.findViewById(R.id.tv_submit)));
        type(parent, R.id.et_pwd, "S004");
        assertEquals("账号ID或学生编号错误", toastAfter(parent.findViewById(R.id.tv_submit)));
        assertNull(shadowOf(parent).getNextStartedActivity());

        BindInfoActivity school = launch(BindInfoActivity.class, new Intent().putExtra("type", "2"));
        type(school, R.id.et_phone, "T1001");
        // A teacher form with an account but no password stops on the local check before anything
        // is sent.
        assertEquals("请输入绑定密码", toastAfter(school.findViewById(R.id.tv_submit)));
        type(school, R.id.et_pwd, "666666");
        assertEquals("绑定密码错误", toastAfter(school.findViewById(R.id.tv_submit)));
        type(school, R.id.et_phone, "M2001"); // a manager's account is no teacher account
        assertEquals("账号ID不存在", toastAfter(school.findViewById(R.id.tv_submit)));
        assertNull(shadowOf(school).getNextStartedActivity());
    }

    @Test
    public void passwordChainsCheckTheirInput() {
        login(4);
        WjPwdActivity account = launch(WjPwdActivity.class, new Intent());
        assertEquals("请输入绑定的账号ID", toastAfter(account.findViewById(R.id.tv_submit)));
        // An unknown account ID is refused when the code is requested, yet the screen still lets
        // the user go on with any typed code.
        WjPwdInputCodeAct code = launch(WjPwdInputCodeAct.class, new Intent().putExtra("userName", "T9999"));
        assertEquals("账号ID不存在", toastAfter(code.findViewById(R.id.tv_send_code)));
        assertEquals("请输入验证码", toastAfter(code.findViewById(R.id.tv_submit)));
        type(code, R.id.et_code, "123456"); // no code was sent: no accId either
        submit(code);
        SchoolUppwdActivity pwd = follow(code, SchoolUppwdActivity.class);
        // Each password screen checks for empty input locally before moving on.
        assertEquals("请输入绑定密码", toastAfter(pwd.findViewById(R.id.tv_submit)));
        type(pwd, R.id.et_pwd, "135790");
        submit(pwd);
        SchoolUpNewPwdAct repeat = follow(pwd, SchoolUpNewPwdAct.class);
        assertEquals("请重复输入账号的绑定密码", toastAfter(repeat.findViewById(R.id.tv_submit)));
        type(repeat, R.id.et_pwd, "135791");
        // The repeat screen compares its input with the password typed on the screen before.
        assertEquals("两次输入的绑定密码不一致", toastAfter(repeat.findViewById(R.id.tv_submit)));
        type(repeat, R.id.et_pwd, "135790");
        // The SMS code is checked only at the last step, when the server is asked to reset; the
        // refusal leaves the repeat screen open.
        assertEquals("验证码错误或已过期", toastAfter(repeat.findViewById(R.id.tv_submit)));
        assertFalse(repeat.isFinishing());

        BindInfoPhoneActivity phone = launch(BindInfoPhoneActivity.class, new Intent().putExtra("accId", "AC104"));
        assertEquals("请输入手机号码", toastAfter(phone.findViewById(R.id.tv_submit)));
        BindInputCodeActivity phoneCode = launch(BindInputCodeActivity.class, new Intent().putExtra("accId", "AC104"));
        assertEquals("请输入验证码", toastAfter(phoneCode.findViewById(R.id.tv_submit)));
        SchoolSetPwdActivity set = launch(SchoolSetPwdActivity.class, new Intent().putExtra("accId", "AC104"));
        assertEquals("请输入绑定密码", toastAfter(set.findViewById(R.id.tv_submit)));
        // SchoolNewPwdActivity gets the first password in the "pwd" extra and compares the repeat
        // against it.
        SchoolNewPwdActivity again = launch(SchoolNewPwdActivity.class, new Intent().putExtra("accId", "AC104").putExtra("pwd", "112233"));
        assertEquals("请重复输入账号的绑定密码", toastAfter(again.findViewById(R.id.tv_submit)));
        type(again, R.id.et_pwd, "112234");
        assertEquals("两次输入的绑定密码不一致", toastAfter(again.findViewById(R.id.tv_submit)));
    }
}
