/*
 * Collects an account ID and a student number, checks neither is empty, and queries the server for
 * the binding record they describe along with the "type" extra. A found record opens
 * InfoConfirmActivity under request 2100 with the record and both inputs. A side button opens
 * WjPwdActivity with whatever has been typed, and a toggle shows or hides the second field.
 * Results 4001 and 4002 from either child screen are passed on to this screen's caller and close
 * this screen.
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
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.InfoConfirmBean;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;

public class JiaZhangBdActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_ispwd)
    ImageView ivIspwd;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Taken from the starter's intent and sent unchanged as the middle argument of queryJzBdInfo.
     */
    private String type;

    /**
     * True while etPwd masks its text; each tap on iv_ispwd flips it along with the icon and the
     * transformation method.
     */
    private boolean isOldVisibility = true;//密码的可见性,默认是因藏密码

    @Override
    protected int getLayout() {
        return R.layout.activity_jia_zhang_bd;
    }

    @Override
    protected void init() {
        type = getIntent().getStringExtra("type");
    }

    @OnClick({R.id.iv_ispwd, R.id.tv_submit, R.id.tv_wj_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Both checks return early with a message, so the overlay is shown and a request
                // sent only when both fields are non-empty.
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    showShort("请输入需要绑定的账号ID");
                    return;
                }
                if (StringUtil.isEmpty(etPwd.getText().toString())) {
                    showShort("请输入学生编号");
                    return;
                }
                tipLayout.showLoadingTransparent();
                getData(etPhone.getText().toString(), etPwd.getText().toString());
                break;
            case R.id.tv_wj_pwd:
                Intent intent = new Intent(context, WjPwdActivity.class);
                // Whatever is currently typed is passed along, even if empty, since this branch
                // does no validation.
                intent.putExtra("userName", etPhone.getText().toString());
                intent.putExtra("passWord", etPwd.getText().toString());
                startActivityForResult(intent, 2100);
                break;
            case R.id.iv_ispwd:
                if (isOldVisibility) {
                    isOldVisibility = false;
                    ivIspwd.setImageResource(R.drawable.login_btn_biyan);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    // Changing the transformation method can move the cursor, so it is put back at
                    // the end of the text.
                    etPwd.setSelection(etPwd.length());
                } else {
                    isOldVisibility = true;
                    ivIspwd.setImageResource(R.drawable.login_btn_hide);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    etPwd.setSelection(etPwd.length());
                }
                break;
        }
    }

    /**
     * The inputs are passed as arguments instead of re-read from the fields, so the confirm screen
     * gets exactly the values that were queried.
     */
    private void getData(String userName, String passWord) {
        Http.http.createApi(HomeApi.class).queryJzBdInfo(userName, type, passWord)
                .compose(applySchedulers()).subscribe(new RequestCallBack<InfoConfirmBean>() {
            @Override
            public void success(InfoConfirmBean bean, String message) {
                LogUtils.e("查询绑定信息成功==>" + GsonUtil.GsonString(bean));
                tipLayout.showContent();
                // A null response only removes the overlay, and the user stays on this screen with
                // the inputs intact.
                if (bean != null) {
                    Intent intent = new Intent(context, InfoConfirmActivity.class);
                    intent.putExtra("bean", bean);
                    intent.putExtra("userName", userName);
                    intent.putExtra("passWord", passWord);
                    startActivityForResult(intent, 2100);
                }
            }

            @Override
            public void fail(int i, String message) {
                tipLayout.showContent();
                showShort(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens use request 2100; the result code is copied to this screen's caller
        // so a chain of screens can close at once, and any other code leaves this screen open.
        if (requestCode == 2100) {
            if (resultCode == 4001) {
                setResult(4001);
                finish();
            } else if (resultCode == 4002) {
                setResult(4002);
                finish();
            }
        }
    }
}
