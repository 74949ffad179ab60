/*
 * Final step of the password-recovery chain. It reads the user name, SMS code, account id and the
 * password typed on the previous screen from the launching intent, then asks the user to type that
 * password again. Submit goes ahead only when the retyped text is non-empty and equal to the
 * earlier password. It then shows a transparent loading overlay and posts accId, pwd and smsCode
 * to the recovery endpoint. On success it returns result 4001 and finishes; on failure it clears
 * the overlay and shows the server message.
 */
package com.bralevo.xiaoyexb.ui.home.school;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;

import java.util.HashMap;

public class SchoolUpNewPwdAct extends BaseActivity {


    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_ispwd)
    ImageView ivIspwd;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * The toggle treats true as the masked state: a tap while true reveals the text and flips it
     * to false.
     */
    private boolean isOldVisibility = true;//指示原密码框是否可见
    private String userName;
    private String smsCode;
    private String accId;
    private String pwd;

    @Override
    protected void init() {
        // These extras are put by SchoolUppwdActivity; any extra that was not put reads as null.
        userName = getIntent().getStringExtra("userName");
        smsCode = getIntent().getStringExtra("smsCode");
        accId = getIntent().getStringExtra("accId");
        pwd = getIntent().getStringExtra("pwd");

    }


    @OnClick({R.id.iv_ispwd, R.id.tv_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_ispwd:
                if (isOldVisibility) {
                    isOldVisibility = false;
                    ivIspwd.setImageResource(R.drawable.login_btn_biyan);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the caret back to the end of the text after the masking method
                    // changes, so typing continues where it left off.
                    etPwd.setSelection(etPwd.length());
                } else {
                    isOldVisibility = true;
                    ivIspwd.setImageResource(R.drawable.login_btn_hide);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.length());
                }
                break;
            case R.id.tv_submit:
                if (StringUtil.isEmpty(etPwd.getText().toString())){
                    showShort("请重复输入账号的绑定密码");
                    return;
                }
                // Compares against the password entered on the previous screen; for example
                // "abc123" against "abc124" stops here before any request is made.
                if (!pwd.equals(etPwd.getText().toString())){
                    showShort("两次输入的绑定密码不一致");
                    return;
                }
                // The overlay stays up until one of the two callbacks calls showContent.
                tipLayout.showLoadingTransparent();
                postGuanxiBd();
                break;

        }
    }

    private void postGuanxiBd() {
        // map is an inherited field that is replaced on each request, so values from an earlier
        // attempt are not carried over.
        map = new HashMap<>();
        // accId is set only after a successful SMS request on the code screen, so it may be
        // absent; pwd and smsCode are always put.
        if (accId != null) map.put("accId", accId);
        map.put("pwd",pwd);
        map.put("smsCode", smsCode);


        Http.http.createApi(HomeApi.class)
                .postZhaohuiPwd(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {

                    @Override
                    public void success(BaseBean bean, String msg) {
                        LogUtils.e("绑定成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        showShort("找回密码成功");
                        // 4001 is the code each earlier screen in the chain checks in
                        // onActivityResult, so every one of them finishes in turn and the whole
                        // flow closes.
                        setResult(4001);
                        finish();

                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        // Removes the overlay so the user can retry from the same screen.
                        tipLayout.showContent();
                        showShort(errorMsg);

                    }


                });

    }



    @Override
    protected int getLayout() {
        return R.layout.activity_school_up_new_pwd;
    }
}
