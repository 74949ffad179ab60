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

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, registering, the forgotten and the changed password, the changed phone. */
public class AccountJobsTest extends AppTest {
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    private <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent intent = next(from);
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return launch(to, intent);
    }

    private LoginActivity loginScreen() {
        return launch(LoginActivity.class, new Intent());
    }

    // J11
    @Test
    public void smsCodeLoginStoresTheTokenAndOpensMain() {
        LoginActivity login = loginScreen();
        type(login, R.id.et_phone, "13800000001");
        click(login.findViewById(R.id.tv_send_code));
        assertEquals("验证码已发送", toast());
        type(login, R.id.et_code, server.store.smsCode("13800000001"));
        click(login.findViewById(R.id.iv_choose));
        click(login.findViewById(R.id.tv_submit));
        assertEquals(1, MyApplication.getToken().getMemberId());
        assertNull(server.store.smsCode("13800000001"));
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    // J12
    @Test
    public void passwordLoginStoresTheTokenAndOpensMain() {
        LoginActivity login = loginScreen();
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

    // J11 J12: the checks in order, then the server's refusals
    @Test
    public void loginChecksItsInputAndShowsTheServersRefusal() {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.tv_send_code));
        assertEquals("请输入手机号码", toast());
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
        assertEquals("验证码错误或已失效", toast());
        type(login, R.id.et_phone, "13900000000");
        click(login.findViewById(R.id.tv_submit));
        assertEquals("该手机号未注册", toast());
        click(login.findViewById(R.id.tv_switch_pwd));
        click(login.findViewById(R.id.tv_submit));
        assertEquals("请输入登录密码", toast());
        type(login, R.id.et_pwd, "654321");
        click(login.findViewById(R.id.tv_submit));
        assertEquals("账号或密码错误", toast());
        assertNull(MyApplication.getToken());
        assertFalse(login.isFinishing());
        assertNull(next(login));
    }

    // J07
    @Test
    public void loadingOverlayCountdownEyeAndKeyboard() {
        LoginActivity login = loginScreen();
        ViewGroup tip = login.findViewById(R.id.tipLayout);
        TextView send = login.findViewById(R.id.tv_send_code);
        String label = send.getText().toString();
        type(login, R.id.et_phone, "12345");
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
        click(login.findViewById(R.id.iv_ispwd));
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.iv_ispwd));
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        InputMethodManager imm = (InputMethodManager) login.getSystemService(Context.INPUT_METHOD_SERVICE);
        pwd.requestFocus();
        shadowOf(login).setCurrentFocus(pwd);
        imm.showSoftInput(pwd, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        long t = SystemClock.uptimeMillis();
        login.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
