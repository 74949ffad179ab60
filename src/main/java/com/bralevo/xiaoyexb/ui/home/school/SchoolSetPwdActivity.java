/*
 * First step of setting a binding password: it reads the "accId" extra, takes a non-empty password
 * and hands both to SchoolNewPwdActivity under request 2100 for confirmation. An eye button
 * toggles masking on the field. When the confirm screen returns 4001, this screen sets the same
 * result and finishes, so the caller learns the binding succeeded.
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

public class SchoolSetPwdActivity extends BaseActivity {
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_ispwd)
    ImageView ivIspwd;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Only passed through to SchoolNewPwdActivity; this screen sends no request of its own.
     */
    private String accId;

    /**
     * True while the password is masked; flipped together with the icon on each iv_ispwd tap.
     */
    private boolean isOldVisibility = true;//原来密码的可见性,默认是因藏密码
    @Override
    protected int getLayout() {
        return R.layout.activity_school_set_pwd;
    }

    @Override
    protected void init() {
        accId = getIntent().getStringExtra("accId");
    }

    @OnClick({R.id.iv_ispwd, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (StringUtil.isEmpty(etPwd.getText().toString())) {
                    showShort("请输入绑定密码");
                    return;
                }
                // The entered password travels as the "pwd" extra, where the next screen compares
                // the retyped text against it.
                Intent intent = new Intent(this, SchoolNewPwdActivity.class);
                intent.putExtra("accId", accId);
                intent.putExtra("pwd", etPwd.getText().toString());
                startActivityForResult(intent, 2100);
                break;
            case R.id.iv_ispwd:
                if (isOldVisibility) {
                    isOldVisibility = false;
                    ivIspwd.setImageResource(R.drawable.login_btn_biyan);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    etPwd.setSelection(etPwd.length());
                } else {
                    isOldVisibility = true;
                    ivIspwd.setImageResource(R.drawable.login_btn_hide);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    // Keeps the cursor at the end after the transformation method changes.
                    etPwd.setSelection(etPwd.length());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2100) {
            // Only 4001 is forwarded, so backing out of the confirm screen keeps this screen open
            // for another attempt.
            if (resultCode == 4001) {
                setResult(4001);
                finish();
            }
        }
    }
}
