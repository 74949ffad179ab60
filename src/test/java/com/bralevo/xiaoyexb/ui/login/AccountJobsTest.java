/*
 * Walks the account screens end to end against the stub server: SMS and password login, the
 * agreement pages, registration, resetting a forgotten password, and changing the password or
 * phone while logged in. Each flow types into fields, clicks, and follows the next started
 * activity to the next screen. It then checks the toast, the token held by MyApplication, and the
 * stub store's user record. Codes are read back from the store's smsCode after sending, so the
 * flows use whatever code the server issued, and "000000" serves as a code the server refuses. The
 * refusal tests check that the client-side checks fire in a fixed order before the server's own
 * refusals.
 */
package com.bralevo.xiaoyexb.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bralevo.xiaoyexb.AppTest;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.base.MainActivity;
import com.bralevo.xiaoyexb.base.MyApplication;
import com.bralevo.xiaoyexb.ui.me.AboutUsActivity;
import com.bralevo.xiaoyexb.ui.me.ProtocolActivity;
import com.bralevo.xiaoyexb.ui.me.SetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, the agreements, registering, the forgotten and the changed password, the changed phone. */
public class AccountJobsTest extends AppTest {
    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call gives the
     * next launch, and null once none is left.
     */
    private static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Opens a fresh login screen with an empty intent.
     */
    private LoginActivity loginScreen() {
        return launch(LoginActivity.class, new Intent());
    }

    @Test
    public void smsCodeLoginStoresTheTokenAndOpensMain() {
        LoginActivity login = loginScreen();
        type(login, R.id.et_phone, "13800000001");
        // The code has to be sent before submitting. The store holds it under the phone number
        // until it is used.
        click(login.findViewById(R.id.tv_send_code));
        assertEquals("验证码已发送", toast());
        type(login, R.id.et_code, server.store.smsCode("13800000001"));
        // The agreement box must be ticked, or submit is refused, as the refusal test shows.
        click(login.findViewById(R.id.iv_choose));
        click(login.findViewById(R.id.tv_submit));
        assertEquals(1, MyApplication.getToken().getMemberId());
        // A successful login uses up the code, so the store no longer holds one for this number.
        assertNull(server.store.smsCode("13800000001"));
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // The login screen finishes after opening main, so back does not return to it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginStoresTheTokenAndOpensMain() {
        LoginActivity login = loginScreen();
        // The forgotten-password link is hidden in code mode. It appears only after switching to
        // password mode, and the code row disappears at the same time.
        assertFalse(login.findViewById(R.id.tv_forget).isShown());
        click(login.findViewById(R.id.tv_switch_pwd));
        assertEquals("登录密码", text(login, R.id.tv_two_title));
        assertTrue(onScreen(login.findViewById(R.id.tv_forget)));
        assertFalse(login.findViewById(R.id.rl_code).isShown());
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_pwd, "123456");
        click(login.findViewById(R.id.iv_choose));
        click(login.findViewById(R.id.tv_submit));
        assertEquals(2, MyApplication.getToken().getMemberId());
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    // The checks in order, then the server's refusals
    @Test
    public void loginChecksItsInputAndShowsTheServersRefusal() {
        LoginActivity login = loginScreen();
        // With no phone entered, the send button refuses first.
        click(login.findViewById(R.id.tv_send_code));
        assertEquals("请输入手机号码", toast());
        // Submit checks the agreement tick before any field, so with every field empty this toast
        // still comes first.
        click(login.findViewById(R.id.tv_submit));
        assertEquals("请勾选并同意注册协议和隐私政策", toast());
        click(login.findViewById(R.id.iv_choose));
        click(login.findViewById(R.id.tv_submit));
        assertEquals("请输入手机号码", toast());
        type(login, R.id.et_phone, "13800000001");
        click(login.findViewById(R.id.tv_submit));
        assertEquals("请输入验证码", toast());
        type(login, R.id.et_code, "000000");
        click(login.findViewById(R.id.tv_submit));
        // A code the server did not issue is refused.
        assertEquals("验证码错误或已失效", toast());
        // An unknown number with the same wrong code is refused as unregistered, so the server
        // checks the number before the code.
        type(login, R.id.et_phone, "13900000000");
        click(login.findViewById(R.id.tv_submit));
        assertEquals("该手机号未注册", toast());
        // Still with the unknown number, password mode first checks locally for a password, and
        // then the server gives the general account-or-password error.
        click(login.findViewById(R.id.tv_switch_pwd));
        click(login.findViewById(R.id.tv_submit));
        assertEquals("请输入登录密码", toast());
        type(login, R.id.et_pwd, "654321");
        click(login.findViewById(R.id.tv_submit));
        assertEquals("账号或密码错误", toast());
        // After all the refusals, no token is stored and no screen has been opened.
        assertNull(MyApplication.getToken());
        assertFalse(login.isFinishing());
        assertNull(next(login));
    }

    @Test
    public void loadingOverlayCountdownEyeAndKeyboard() {
        LoginActivity login = loginScreen();
        ViewGroup tip = login.findViewById(R.id.tipLayout);
        TextView send = login.findViewById(R.id.tv_send_code);
        String label = send.getText().toString();
        // Five digits pass the empty check but fail the format check.
        type(login, R.id.et_phone, "12345");
        // performClick is called directly so that the loading overlay, the last child of
        // tipLayout, is still visible before settle(). The refused number leaves the button's
        // label and enabled state unchanged.
        send.performClick();
        View overlay = tip.getChildAt(tip.getChildCount() - 1);
        assertTrue(overlay.isShown());
        settle();
        assertFalse(overlay.isShown());
        assertEquals("请输入正确的手机号码", toast());
        assertEquals(label, send.getText().toString());
        assertTrue(send.isEnabled());

        type(login, R.id.et_phone, "13800000001");
        click(send);
        // After a code is sent, the button counts down from 120 seconds and stays disabled. 60
        // seconds of idle main looper show 60s, and another 60 restore the label and enable the
        // button.
        assertEquals("120s", send.getText().toString());
        assertFalse(send.isEnabled());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("60s", send.getText().toString());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(label, send.getText().toString());
        assertTrue(send.isEnabled());

        click(login.findViewById(R.id.tv_switch_pwd));
        EditText pwd = login.findViewById(R.id.et_pwd);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The eye icon switches the password between masked and plain on each tap.
        click(login.findViewById(R.id.iv_ispwd));
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.iv_ispwd));
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        InputMethodManager imm = (InputMethodManager) login.getSystemService(Context.INPUT_METHOD_SERVICE);
        pwd.requestFocus();
        // Gives the activity the password field as its focused view, as a real tap on it would,
        // before the keyboard is shown.
        shadowOf(login).setCurrentFocus(pwd);
        imm.showSoftInput(pwd, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        long t = SystemClock.uptimeMillis();
        // A touch down at (1,1), outside the field, hides the soft keyboard.
        login.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void agreementAndPrivacyPolicyOpenFromEveryCaller() {
        LoginActivity login = loginScreen();
        // SetPwdActivity is opened with a phone and a code extra. Their values play no part in the
        // links.
        SetPwdActivity setPwd = launch(SetPwdActivity.class, new Intent().putExtra("phone", "13900000009").putExtra("smsCode", "1"));
        AboutUsActivity about = launch(AboutUsActivity.class, new Intent());
        // The three arrays run in step: the caller, the link view and the expected page title for
        // each of the five links.
        Activity[] callers = {login, login, setPwd, setPwd, about};
        int[] links = {R.id.tv_yingsi, R.id.tv_zhuce, R.id.tv_yingsi, R.id.tv_zhuce, R.id.rl_xieyi};
        String[] titles = {"隐私政策", "注册协议", "隐私政策", "注册协议", "隐私政策"};
        for (int i = 0; i < links.length; i++) {
            click(callers[i].findViewById(links[i]));
            ProtocolActivity protocol = follow(callers[i], ProtocolActivity.class);
            assertEquals(titles[i], text(protocol, R.id.title));
            // The page text starts with the title in 《》 brackets.
            assertTrue(text(protocol, R.id.tv_content).startsWith("《" + titles[i] + "》"));
            click(protocol.findViewById(R.id.img_back));
            // The back arrow closes only the agreement page, so the same caller is reused for its
            // next link.
            assertTrue(protocol.isFinishing());
        }
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        LoginActivity login = loginScreen();
        // Registration spans three screens: the phone, the code, and then the password together
        // with an invitation code.
        click(login.findViewById(R.id.tv_create));
        RegisteredActivity phone = follow(login, RegisteredActivity.class);
        type(phone, R.id.et_phone, "13900000009");
        click(phone.findViewById(R.id.tv_submit));
        SendCodeActivity code = follow(phone, SendCodeActivity.class);
        click(code.findViewById(R.id.tv_send_code));
        assertEquals("验证码已发送", toast());
        type(code, R.id.et_code, server.store.smsCode("13900000009"));
        click(code.findViewById(R.id.tv_submit));
        SetPwdActivity pwd = follow(code, SetPwdActivity.class);
        type(pwd, R.id.et_pwd, "abc123");
        type(pwd, R.id.et_pwd_two, "abc123");
        // YQ0001 is an invitation code that the store accepts.
        type(pwd, R.id.et_yq_code, "YQ0001");
        click(pwd.findViewById(R.id.iv_choose));
        click(pwd.findViewById(R.id.tv_submit));
        assertEquals("注册成功", toast());
        // Success closes all three registration screens and leaves the login screen open.
        assertTrue(pwd.isFinishing() && code.isFinishing() && phone.isFinishing());
        assertFalse(login.isFinishing());
        // The store keeps the password exactly as typed.
        assertEquals("abc123", server.store.userByMobile("13900000009").password);

        click(login.findViewById(R.id.tv_switch_pwd));
        type(login, R.id.et_phone, "13900000009");
        type(login, R.id.et_pwd, "abc123");
        click(login.findViewById(R.id.iv_choose));
        click(login.findViewById(R.id.tv_submit));
        // The new account's id is read from the store, since registration assigns it.
        assertEquals(server.store.userByMobile("13900000009").id, MyApplication.getToken().getMemberId());
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    // Each screen's checks, then a registered phone, a wrong code and an unknown invitation code
    @Test
    public void registrationChecksAndRefusals() {
        RegisteredActivity phone = launch(RegisteredActivity.class, new Intent());
        // Each registration screen checks its own input before anything reaches the server.
        click(phone.findViewById(R.id.tv_submit));
        assertEquals("请输入手机号码", toast());
        // The go-to-login link simply closes the registration screen.
        click(phone.findViewById(R.id.ll_go_login));
        assertTrue(phone.isFinishing());
        // A phone that is already registered is refused when the code is requested, and no code is
        // stored for it.
        SendCodeActivity taken = launch(SendCodeActivity.class, new Intent().putExtra("phone", "13800000001"));
        click(taken.findViewById(R.id.tv_send_code));
        assertEquals("该手机号已注册", toast());
        assertNull(server.store.smsCode("13800000001"));
        click(taken.findViewById(R.id.tv_submit));
        assertEquals("请输入验证码", toast());

        SetPwdActivity pwd = launch(SetPwdActivity.class, new Intent().putExtra("phone", "13900000009").putExtra("smsCode", "000000"));
        // The arrays give five attempts in step, each filling in one more field. The fourth has
        // matching passwords and the unknown invitation code NOPE. The fifth leaves the invitation
        // empty, so the request reaches the code check and is refused for 000000.
        String[] firsts = {"", "abc123", "abc123", "abc123", "abc123"};
        String[] seconds = {"", "", "abc124", "abc123", "abc123"};
        String[] invites = {"", "", "", "NOPE", ""};
        String[] toasts = {"请输入登录密码", "请再次输入登录密码", "两次输入的密码不一致", "邀请码不存在", "验证码错误或已失效"};
        // Before the box is ticked, submit is refused whatever is typed. The tick is set once and
        // kept for the whole loop.
        click(pwd.findViewById(R.id.tv_submit));
        assertEquals("请勾选并同意注册协议和隐私政策", toast());
        click(pwd.findViewById(R.id.iv_choose));
        for (int i = 0; i < toasts.length; i++) {
            type(pwd, R.id.et_pwd, firsts[i]);
            type(pwd, R.id.et_pwd_two, seconds[i]);
            type(pwd, R.id.et_yq_code, invites[i]);
            click(pwd.findViewById(R.id.tv_submit));
            assertEquals(toasts[i], toast());
        }
        // None of the attempts created the account.
        assertNull(server.store.userByMobile("13900000009"));
    }

    @Test
    public void resetAForgottenPassword() {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.tv_switch_pwd));
        click(login.findViewById(R.id.tv_forget));
        ForgetActivity forget = follow(login, ForgetActivity.class);
        type(forget, R.id.et_phone, "13800000004");
        click(forget.findViewById(R.id.tv_submit));
        // The forgotten-password path runs from the phone screen through the safety code screen to
        // the new password screen, each one following the intent the previous screen started.
        SafetySendCodeActivity code = follow(forget, SafetySendCodeActivity.class);
        click(code.findViewById(R.id.tv_send_code));
        type(code, R.id.et_code, server.store.smsCode("13800000004"));
        click(code.findViewById(R.id.tv_submit));
        UpdatePwdActivity pwd = follow(code, UpdatePwdActivity.class);
        type(pwd, R.id.et_pwd, "newpass1");
        type(pwd, R.id.et_pwd_two, "newpass1");
        click(pwd.findViewById(R.id.tv_submit));
        assertEquals("密码修改成功", toast());
        assertEquals("newpass1", server.store.userByMobile("13800000004").password);
        // Success closes all three screens, and the login screen stays open.
        assertTrue(pwd.isFinishing() && code.isFinishing() && forget.isFinishing());
        assertFalse(login.isFinishing());
    }

    // The checks of the three screens and a wrong code
    @Test
    public void passwordResetChecksAndRefusal() {
        ForgetActivity forget = launch(ForgetActivity.class, new Intent());
        click(forget.findViewById(R.id.tv_submit));
        assertEquals("请输入手机号码", toast());
        // The code screen and the password screen are opened straight from intents carrying the
        // phone, a code and a type extra, so each can be checked on its own.
        SafetySendCodeActivity code = launch(SafetySendCodeActivity.class, new Intent().putExtra("type", "1").putExtra("phone", "13800000004"));
        click(code.findViewById(R.id.tv_submit));
        assertEquals("请输入验证码", toast());
        UpdatePwdActivity pwd = launch(UpdatePwdActivity.class, new Intent().putExtra("phone", "13800000004").putExtra("smsCode", "000000").putExtra("type", "1"));
        // Each row is one attempt with a first and a second password. Only the last passes the
        // local checks, and the server then refuses it for the code 000000.
        String[][] typed = {{"", ""}, {"newpass1", ""}, {"newpass1", "newpass2"}, {"newpass1", "newpass1"}};
        String[] toasts = {"请输入登录密码", "请再次输入登录密码", "两次输入的密码不一致", "验证码错误或已失效"};
        for (int i = 0; i < toasts.length; i++) {
            type(pwd, R.id.et_pwd, typed[i][0]);
            type(pwd, R.id.et_pwd_two, typed[i][1]);
            click(pwd.findViewById(R.id.tv_submit));
            assertEquals(toasts[i], toast());
        }
        // The seeded password 123456 is unchanged.
        assertEquals("123456", server.store.userByMobile("13800000004").password);
        // A refused change leaves the screen open for another try.
        assertFalse(pwd.isFinishing());
    }

    @Test
    public void changeThePasswordWhileLoggedInThenLogInAgain() {
        // Logged in as user 1. The settings screen receives the user's number through the
        // memberMobile extra.
        login(1);
        SetActivity set = launch(SetActivity.class, new Intent().putExtra("memberMobile", "13800000001"));
        click(set.findViewById(R.id.rl_update_login_pwd));
        SafetySendCodeActivity code = follow(set, SafetySendCodeActivity.class);
        click(code.findViewById(R.id.tv_send_code));
        type(code, R.id.et_code, server.store.smsCode("13800000001"));
        click(code.findViewById(R.id.tv_submit));
        UpdatePwdActivity pwd = follow(code, UpdatePwdActivity.class);
        type(pwd, R.id.et_pwd, "newpass1");
        type(pwd, R.id.et_pwd_two, "newpass1");
        click(pwd.findViewById(R.id.tv_submit));
        // Changing the password ends the session: the token is cleared, all three screens close,
        // and the login screen opens.
        assertEquals("newpass1", server.store.user(1).password);
        assertNull(MyApplication.getToken());
        assertTrue(pwd.isFinishing() && code.isFinishing() && set.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(pwd).getComponent().getClassName());
    }

    @Test
    public void changeThePhoneByTheOldNumbersCodeThenLogInWithTheNewOne() {
        login(1);
        SetActivity set = launch(SetActivity.class, new Intent().putExtra("memberMobile", "13800000001"));
        click(set.findViewById(R.id.rl_update_phone));
        // A code sent to the old number is required before the new number can be entered.
        UpPhoneSenCodeActivity old = follow(set, UpPhoneSenCodeActivity.class);
        click(old.findViewById(R.id.tv_send_code));
        type(old, R.id.et_code, server.store.smsCode("13800000001"));
        click(old.findViewById(R.id.tv_submit));
        UpDatePhoneActivity fresh = follow(old, UpDatePhoneActivity.class);
        type(fresh, R.id.et_phone, "13900000009");
        // The new number gets its own code, read back from the store under that number.
        click(fresh.findViewById(R.id.tv_send_code));
        type(fresh, R.id.et_code, server.store.smsCode("13900000009"));
        click(fresh.findViewById(R.id.tv_submit));
        assertEquals("手机号修改成功", toast());
        assertEquals("13900000009", server.store.user(1).mobile);
        // The phone change also logs out. The password is unchanged, so 123456 works with the new
        // number.
        assertNull(MyApplication.getToken());
        LoginActivity login = follow(fresh, LoginActivity.class);
        click(login.findViewById(R.id.tv_switch_pwd));
        type(login, R.id.et_phone, "13900000009");
        type(login, R.id.et_pwd, "123456");
        click(login.findViewById(R.id.iv_choose));
        click(login.findViewById(R.id.tv_submit));
        assertEquals(1, MyApplication.getToken().getMemberId());
    }

    // By password; the checks, a wrong password, a phone in use, then success
    @Test
    public void changeThePhoneByPasswordWithChecksAndRefusals() {
        login(1);
        UpPhoneSenCodeActivity old = launch(UpPhoneSenCodeActivity.class, new Intent().putExtra("memberMobile", "13800000001"));
        click(old.findViewById(R.id.tv_submit));
        assertEquals("请输入验证码", toast());
        // The password tab replaces the code row with a password row, and submit then checks for a
        // password instead of a code.
        click(old.findViewById(R.id.tv_tab_pwd));
        assertTrue(onScreen(old.findViewById(R.id.rl_pwd)));
        assertFalse(old.findViewById(R.id.rl_code).isShown());
        click(old.findViewById(R.id.tv_submit));
        assertEquals("请输入密码", toast());
        // A wrong password still leads on to the new phone screen, because it is checked only
        // together with the phone change itself.
        type(old, R.id.et_pwd, "654321");
        click(old.findViewById(R.id.tv_submit));
        UpDatePhoneActivity fresh = follow(old, UpDatePhoneActivity.class);
        click(fresh.findViewById(R.id.tv_send_code));
        // Both send and submit need a phone number first.
        assertEquals("请输入手机号", toast());
        click(fresh.findViewById(R.id.tv_submit));
        assertEquals("请输入手机号", toast());
        type(fresh, R.id.et_phone, "13800000002");
        click(fresh.findViewById(R.id.tv_submit));
        assertEquals("请输验证码", toast());
        type(fresh, R.id.et_code, "000000");
        click(fresh.findViewById(R.id.tv_submit));
        // Only after the local checks pass does the server refuse the wrong old password.
        assertEquals("原密码错误", toast());

        // Back on the first screen, the right password starts a new phone screen, taken from the
        // next started intent.
        type(old, R.id.et_pwd, "123456");
        click(old.findViewById(R.id.tv_submit));
        fresh = follow(old, UpDatePhoneActivity.class);
        type(fresh, R.id.et_phone, "13800000002");
        type(fresh, R.id.et_code, "000000");
        click(fresh.findViewById(R.id.tv_submit));
        // A number that is already in use is refused before the code is checked.
        assertEquals("该手机号已注册", toast());
        type(fresh, R.id.et_phone, "13900000009");
        click(fresh.findViewById(R.id.tv_submit));
        assertEquals("验证码错误或已失效", toast());
        // None of the refused attempts changed the number.
        assertEquals("13800000001", server.store.user(1).mobile);
        // A real code for the new number lets the change through, and the user is logged out.
        click(fresh.findViewById(R.id.tv_send_code));
        type(fresh, R.id.et_code, server.store.smsCode("13900000009"));
        click(fresh.findViewById(R.id.tv_submit));
        assertEquals("13900000009", server.store.user(1).mobile);
        assertNull(MyApplication.getToken());
    }
}
