/*
 * Collects an account and a password, queries the server for the matching binding record under the
 * "type" passed in by the caller, and opens InfoConfirmActivity with that record and the same
 * credentials. A forgot-password link opens WjPwdActivity with whatever is typed so far. Both
 * child screens are started under request code 2100. When either returns result 4001 or 4002, this
 * screen sets the same result and finishes, so the code travels further back up the chain. The
 * password field can be switched between masked and plain text by tapping an eye icon.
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
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.InfoConfirmBean;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;

public class BindInfoActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_ispwd)
    ImageView ivIspwd;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * True while the password is masked. It starts true, so the first tap on iv_ispwd takes the
     * reveal branch, and each later tap flips it back.
     */
    private boolean isOldVisibility = true;
    /**
     * Read once in init from the launching intent and passed unchanged as the third argument of
     * queryBdInfoTwo; it stays null if the caller sent no "type" extra.
     */
    private String type;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_info;
    }

    @Override
    protected void init() {
        type = getIntent().getStringExtra("type");
    }


    @OnClick({R.id.tv_submit, R.id.iv_ispwd,R.id.tv_wj_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wj_pwd:
                // Passes the current text of both fields, even when they are empty, and uses
                // request code 2100 so onActivityResult treats this screen's result the same way
                // as the confirm screen's.
                Intent intent0 = new Intent(context, WjPwdActivity.class);
                intent0.putExtra("userName", etPhone.getText().toString());
                intent0.putExtra("passWord", etPwd.getText().toString());
                startActivityForResult(intent0, 2100);
                break;
            case R.id.tv_submit:
                // Only the password is checked here; an empty account field is still sent to the
                // server.
                if (StringUtil.isEmpty(etPwd.getText().toString())) {
                    showShort("请输入绑定密码");
                    return;
                }
                // The overlay goes up before the request, and both callbacks in getData call
                // showContent to take it down again.
                tipLayout.showLoadingTransparent();
                getData(etPhone.getText().toString(),etPwd.getText().toString());
                break;
            case R.id.iv_ispwd:
                //是否可见
                if (isOldVisibility) {
                    isOldVisibility = false;
                    ivIspwd.setImageResource(R.drawable.login_btn_biyan);
                    //变为可见
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor to the end of the text after the display mode changes, so
                    // typing continues after the last character.
                    etPwd.setSelection(etPwd.length());
                } else {
                    isOldVisibility = true;
                    ivIspwd.setImageResource(R.drawable.login_btn_hide);
                    //隐藏密码显示
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.length());
                }
                break;
        }
    }


    /**
     * The parameters are final because the anonymous callback captures them and forwards them to
     * the confirm screen after the response arrives.
     */
    private void getData(final String userName,final String passWord){
        Http.http.createApi(HomeApi.class)
                .queryBdInfoTwo(userName,passWord,type)
                .compose(this.<BaseBean<InfoConfirmBean>>applySchedulers())
                .subscribe(new RequestCallBack<InfoConfirmBean>() {
                    @Override
                    public void success(InfoConfirmBean bean, String msg) {
                        LogUtils.e("查询绑定信息成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        // A null record clears the overlay but neither navigates nor shows a
                        // message, so the user stays on this form.
                        if(bean!=null){
                            Intent intent = new Intent(context,InfoConfirmActivity.class);
                            intent.putExtra("bean",bean);
                            intent.putExtra("userName",userName);
                            intent.putExtra("passWord",passWord);
                            // The credentials travel with the record because the confirm screen
                            // submits the binding with them.
                            startActivityForResult(intent,2100);
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showShort(message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2100 is handled. Results 4001 and 4002 are relayed unchanged before
        // finishing. Any other result, such as a plain back press from the child, leaves this form
        // open for another try.
        if(requestCode == 2100){
            if(resultCode == 4001){
                setResult(4001);
                finish();
            }else if(resultCode == 4002){
                setResult(4002);
                finish();
            }
        }
    }
}
