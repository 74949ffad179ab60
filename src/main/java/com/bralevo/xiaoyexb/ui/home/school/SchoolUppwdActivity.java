/*
 * Collects the new password and hands it, together with the user name, SMS code and account id it
 * received, to SchoolUpNewPwdAct for confirmation. It starts that screen with request code 2100.
 * When that screen reports 4001, this one passes the same code up and finishes.
 */
package com.bralevo.xiaoyexb.ui.home.school;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.utils.StringUtil;

public class SchoolUppwdActivity extends BaseActivity {


    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_ispwd)
    ImageView ivIspwd;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * The same masking toggle as on the confirm screen: true means masked, and a tap reveals the
     * text.
     */
    private boolean isOldVisibility = true;//指示原密码框是否可见
    private String userName;
    private String smsCode;
    private String accId;

    @Override
    protected void init() {
        // These extras come from WjPwdInputCodeAct; accId is null there until an SMS request has
        // succeeded.
        userName = getIntent().getStringExtra("userName");
        smsCode = getIntent().getStringExtra("smsCode");
        accId = getIntent().getStringExtra("accId");


    }


    @OnClick({R.id.iv_ispwd, R.id.tv_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_ispwd:
                if (isOldVisibility) {
                    isOldVisibility = false;
                    ivIspwd.setImageResource(R.drawable.login_btn_biyan);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.length());
                } else {
                    isOldVisibility = true;
                    ivIspwd.setImageResource(R.drawable.login_btn_hide);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.length());
                }
                break;
            case R.id.tv_submit:
                // Only emptiness is checked here; whether the two entries match is checked on the
                // next screen.
                if (StringUtil.isEmpty(etPwd.getText().toString())){
                    showShort("请输入绑定密码");
                    return;
                }
                Intent intent=new Intent(this,SchoolUpNewPwdAct.class);
                intent.putExtra("userName",userName);
                intent.putExtra("smsCode",smsCode);
                intent.putExtra("accId",accId);
                // The typed password travels as the "pwd" extra, which the confirm screen compares
                // against its own field.
                intent.putExtra("pwd",etPwd.getText().toString());
                startActivityForResult(intent,2100);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of the confirm screen, leaves this screen
        // open so the password can be changed.
        if (requestCode==2100&&resultCode==4001){
            setResult(4001);
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_school_uppwd;
    }
}
