/*
 * Sets a new password after an SMS check. The phone and SMS code come from intent extras, the user
 * types the new password twice, and forget posts all of it. The type extra decides what happens
 * after success: "1" finishes every activity except LoginActivity, while "2" clears the token,
 * finishes every activity and starts a fresh LoginActivity. The two eye icons toggle masking
 * independently, exactly as on the registration screen.
 */
package com.bralevo.xiaoyexb.ui.login;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.LoginApi;
import com.bralevo.xiaoyexb.base.AppManager;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.base.MyApplication;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;

import java.util.HashMap;

/**
 * @describe 重置密码
 */
public class UpdatePwdActivity extends BaseActivity {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_ispwd)
    ImageView ivIspwd;
    /**
     * True while etPwd is treated as masked, so the first tap on iv_ispwd reveals it.
     */
    private boolean isOldVisibility = true;
    @BindView(R.id.et_pwd_two)
    EditText etPwdTwo;
    @BindView(R.id.iv_ispwd_two)
    ImageView ivIspwdTwo;
    /**
     * Same flag for etPwdTwo, toggled only by iv_ispwd_two.
     */
    private boolean isNewVisibility = true;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * type is read only in the success callback. Any value other than "1" or "2" leaves the user
     * on this screen with the loading layer cleared.
     */
    private String phone, smsCode, type;//登录、退出

    @Override
    protected int getLayout() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void init() {
        phone = getIntent().getStringExtra("phone");
        smsCode = getIntent().getStringExtra("smsCode");
        type = getIntent().getStringExtra("type");
    }

    @OnClick({R.id.iv_ispwd, R.id.iv_ispwd_two, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ispwd:
                if (isOldVisibility) {
                    isOldVisibility = false;
                    ivIspwd.setImageResource(R.drawable.login_btn_biyan);
                    //显示密码
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // The cursor is moved to the end because replacing the transformation method
                    // resets the selection.
                    etPwd.setSelection(etPwd.length());
                } else {
                    isOldVisibility = true;
                    ivIspwd.setImageResource(R.drawable.login_btn_hide);
                    //隐藏密码
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.length());
                }
                break;
            case R.id.iv_ispwd_two:
                if (isNewVisibility) {
                    isNewVisibility = false;
                    ivIspwdTwo.setImageResource(R.drawable.login_btn_biyan);
                    //显示密码
                    etPwdTwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPwdTwo.setSelection(etPwdTwo.length());
                } else {
                    isNewVisibility = true;
                    ivIspwdTwo.setImageResource(R.drawable.login_btn_hide);
                    //隐藏密码
                    etPwdTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwdTwo.setSelection(etPwdTwo.length());
                }
                break;
            case R.id.tv_submit:
                // Validation stops at the first failure: empty first field, empty second field,
                // then mismatch. Each failure shows a toast and sends nothing.
                if (StringUtil.isEmpty(etPwd.getText().toString())) {
                    showShort("请输入登录密码");
                    return;
                }
                if (StringUtil.isEmpty(etPwdTwo.getText().toString())) {
                    showShort("请再次输入登录密码");
                    return;
                }
                // Exact, untrimmed comparison of the two fields.
                if (!etPwd.getText().toString().equals(etPwdTwo.getText().toString())) {
                    showShort("两次输入的密码不一致");
                    return;
                }
                tipLayout.showLoadingTransparent();
                forget(etPwd.getText().toString());
                break;
        }
    }


    /**
     * Builds a fresh map for each attempt, holding the four values the reset needs, with the
     * country fixed to "86".
     */
    private void forget(String pwd) {
        map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", pwd);
        map.put("country", "86");
        map.put("smsCode", smsCode);

        Http.http.createApi(LoginApi.class).postForget(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean bean, String msg) {
                        LogUtils.e("忘记密码==>" + GsonUtil.GsonString(bean));
                        UpdatePwdActivity.this.showShort(msg);
                        tipLayout.showContent();
                        // "1" keeps the existing LoginActivity and closes everything above it.
                        if (type.equals("1"))
                            AppManager.getInstance().finishAllActivityExceptClsActivity(LoginActivity.class);
                        else if (type.equals("2")) {
                            // Clearing the token before restarting login means the user has to
                            // sign in with the new password.
                            MyApplication.setToken(null);
                            AppManager.getInstance().finishAllActivity();
                            Intent intent = new Intent(UpdatePwdActivity.this.context, LoginActivity.class);
                            UpdatePwdActivity.this.startActivity(intent);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        UpdatePwdActivity.this.showShort(msg);
                    }
                });
    }
}
