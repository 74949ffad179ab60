/*
 * Signs the user in with either phone plus SMS code or phone plus password, chosen by loginType.
 * It also routes to registration, password recovery and two protocol pages. Every click enters
 * onViewClicked, which checks that the agreement box is ticked and the needed fields are filled,
 * shows a transparent loading layer, then calls postCodeLogin or postPwdLogin. Both post a map
 * through LoginApi. On success they store the LoginBean with MyApplication.setToken, open
 * MainActivity and finish. getSmsCode requests a code and, on success, starts the countdown timer
 * that onDestroy cancels.
 */
package com.bralevo.xiaoyexb.ui.login;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.LoginApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.base.MainActivity;
import com.bralevo.xiaoyexb.base.MyApplication;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.LoginBean;
import com.bralevo.xiaoyexb.customview.CountDownTimerUtils;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.me.ProtocolActivity;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;

import java.util.HashMap;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_two_title)
    TextView tvTwoTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_switch_pwd)
    TextView tvSwitchPwd;
    @BindView(R.id.iv_ispwd)
    ImageView ivIspwd;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Whether the agreement box is ticked. It starts false, so submit is refused until iv_choose
     * has been tapped an odd number of times.
     */
    private boolean isChooseXx = false;
    /**
     * True means the next tap on iv_ispwd reveals the password; false means it masks it again. The
     * flag, the icon and the transformation always flip together.
     */
    private boolean isVisibility = true;
    /**
     * Selects which fields submit validates and which request it sends. tv_switch_pwd toggles it
     * between 0 and 1, the only values it ever takes.
     */
    private int loginType = 0;//0 验证码  1 密码
    /**
     * Assigned only in getSmsCode's success callback, and kept so onDestroy can cancel it.
     */
    private CountDownTimerUtils timer;

    @Override
    protected void onDestroy() {
        // The null check covers screens where no code request ever succeeded, since only a
        // successful request creates the timer.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
    }

    @OnClick({R.id.iv_choose, R.id.tv_submit, R.id.tv_forget, R.id.tv_create, R.id.tv_yingsi,
            R.id.tv_zhuce, R.id.tv_send_code, R.id.tv_switch_pwd, R.id.iv_ispwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_choose:
                // Toggles the agreement flag and swaps the checkbox image to match the new state.
                if (isChooseXx) {
                    isChooseXx = false;
                    ivChoose.setImageResource(R.drawable.login_btn_selected_not);
                } else {
                    isChooseXx = true;
                    ivChoose.setImageResource(R.drawable.login_btn_selected_yes);
                }
                break;
            case R.id.iv_ispwd:
                // Revealing uses HideReturnsTransformationMethod so the characters show; masking
                // restores PasswordTransformationMethod. In both branches setSelection then puts
                // the cursor after the last character.
                if (isVisibility) {
                    isVisibility = false;
                    ivIspwd.setImageResource(R.drawable.login_btn_biyan);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.length());
                } else {
                    isVisibility = true;
                    ivIspwd.setImageResource(R.drawable.login_btn_hide);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.length());
                }
                break;
            case R.id.tv_submit:
                // The agreement check runs first, so an unticked box blocks both login modes
                // before any field is read.
                if (!isChooseXx) {
                    showShort("请勾选并同意注册协议和隐私政策");
                    return;
                }

                // The phone is checked before the code, so with both fields empty only the phone
                // toast appears. The loading layer shown here is removed only in fail; on success
                // the activity finishes instead.
                if (loginType == 0) {//验证码登录
                    if (StringUtil.isEmpty(etPhone.getText().toString())) {
                        showShort("请输入手机号码");
                        return;
                    }

                    if (StringUtil.isEmpty(etCode.getText().toString())) {
                        showShort("请输入验证码");
                        return;
                    }
                    tipLayout.showLoadingTransparent();
                    postCodeLogin(etPhone.getText().toString(), etCode.getText().toString());
                } else if (loginType == 1) {//密码登录
                    if (StringUtil.isEmpty(etPhone.getText().toString())) {
                        showShort("请输入手机号码");
                        return;
                    }

                    if (StringUtil.isEmpty(etPwd.getText().toString())) {
                        showShort("请输入登录密码");
                        return;
                    }
                    tipLayout.showLoadingTransparent();
                    postPwdLogin(etPhone.getText().toString(),etPwd.getText().toString());
                }
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.tv_create:
                startActivity(new Intent(this, RegisteredActivity.class));
                break;
            case R.id.tv_send_code:
                // Sending a code needs only a non-empty phone number; the agreement box is not
                // consulted here.
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    showShort("请输入手机号码");
                    return;
                }
                tipLayout.showLoadingTransparent();
                getSmsCode(etPhone.getText().toString());
                break;
            case R.id.tv_switch_pwd:
                // Password mode shows the password row and the forget link and hides the code row;
                // code mode reverses this. The forget link becomes INVISIBLE rather than GONE, so
                // it keeps its space in the layout.
                if (loginType == 0) {
                    loginType = 1;
                    tvSwitchPwd.setText("切换验证码登录");
                    tvTwoTitle.setText("登录密码");
                    rlPwd.setVisibility(View.VISIBLE);
                    rlCode.setVisibility(View.GONE);
                    tvForget.setVisibility(View.VISIBLE);
                } else if (loginType == 1) {
                    loginType = 0;
                    tvSwitchPwd.setText("切换密码登录");
                    tvTwoTitle.setText("手机验证码");
                    rlPwd.setVisibility(View.GONE);
                    rlCode.setVisibility(View.VISIBLE);
                    tvForget.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.tv_yingsi:
                // Both protocol links open ProtocolActivity and differ only in the type extra: "3"
                // here and "4" for tv_zhuce.
                Intent intent2 = new Intent(this, ProtocolActivity.class);
                intent2.putExtra("type", "3");
                startActivity(intent2);
                break;
            case R.id.tv_zhuce:
                Intent intent3 = new Intent(this, ProtocolActivity.class);
                intent3.putExtra("type", "4");
                startActivity(intent3);
                break;
        }
    }

    /**
     * 手机验证码登录
     *
     * @param phone
     * @param smsCode
     */
    private void postCodeLogin(String phone, String smsCode) {
        // Each call replaces the shared map field with a fresh map. It holds the phone as
        // userName, the entered code, and fixed type and country values.
        map = new HashMap<>();
        map.put("userName", phone);
        map.put("smsCode", smsCode);
        map.put("type", "1");
        map.put("country", "86");
        Http.http.createApi(LoginApi.class)
                .postCodeLogin(map)
                .compose(applySchedulers()).subscribe(new RequestCallBack<LoginBean>() {
            @Override
            public void success(LoginBean bean, String message) {
                // The result is ignored if the activity is already finishing, so a late response
                // does not open MainActivity again.
                if (isFinishing()) return;

                // The token is stored before MainActivity starts; finish() then removes the login
                // screen from the back stack.
                MyApplication.setToken(bean);

                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void fail(int code, String message) {
                // On failure the content view returns, which drops the loading layer, and the
                // server message is toasted.
                tipLayout.showContent();
                showShort(message);
            }
        });
    }

    /**
     * 密码登录
     *
     * @param phone
     * @param password
     */
    private void postPwdLogin(String phone, String password) {
        // Same shape as postCodeLogin, but it sends password instead of smsCode and has no country
        // entry.
        map = new HashMap<>();
        map.put("userName", phone);
        map.put("password", password);
        map.put("type", "1");
        Http.http.createApi(LoginApi.class)
                .postPwdLogin(map)
                .compose(applySchedulers()).subscribe(new RequestCallBack<LoginBean>() {
            @Override
            public void success(LoginBean bean, String message) {
                if (isFinishing()) return;

                MyApplication.setToken(bean);

                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void fail(int code, String message) {
                tipLayout.showContent();
                showShort(message);
            }
        });
    }


    /**
     * 获取短信验证码
     *
     * @param phone
     */
    private void getSmsCode(String phone) {
        // The country and userType values match those in SafetySendCodeActivity, while
        // SendCodeActivity sends userType "1".
        map = new HashMap<>();
        map.put("mobile", phone);
        map.put("country", "86");
        map.put("userType", "2");

        Http.http.createApi(LoginApi.class)
                .postSendMsg(map)
                .compose(applySchedulers()).subscribe(new RequestCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String message) {
                // Logs the whole response as JSON via GsonUtil before the user sees the message.
                LogUtils.e("获取短信验证码==>" + GsonUtil.GsonString(bean));

                showShort(message);
                // Passes tvSendCode, 120000 and 1000 to a new CountDownTimerUtils. Every success
                // creates a new timer and overwrites the reference that onDestroy cancels.
                timer = new CountDownTimerUtils(tvSendCode, 120000, 1000);
                timer.start();
                tipLayout.showContent();
            }

            @Override
            public void fail(int code, String message) {
                // On failure no timer starts, so tvSendCode stays as it was, and the loading layer
                // is removed.
                tipLayout.showContent();
                showShort(message);
            }
        });
    }

}
