/*
 * Confirms a binding password by asking the user to type it again, then posts the account ID and
 * password to the server. Both values arrive as intent extras from SchoolSetPwdActivity. On
 * success it reports result 4001 and finishes; on failure it stays open and shows the server
 * message.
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

public class SchoolNewPwdActivity extends BaseActivity {
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_ispwd)
    ImageView ivIspwd;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Read once in init and sent as "accId" in postGuanxiBd.
     */
    private String accId;
    /**
     * The password entered on the previous screen; the retyped text must equal it exactly, and
     * this value, not the field text, is what gets posted.
     */
    private String pwd;

    private boolean isOldVisibility = true;//原来密码的可见性,默认是因藏密码
    @Override
    protected int getLayout() {
        return R.layout.activity_school_new_pwd;
    }

    @Override
    protected void init() {
        accId = getIntent().getStringExtra("accId");
        pwd = getIntent().getStringExtra("pwd");
    }

    @OnClick({R.id.iv_ispwd, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // An empty field is rejected before the comparison, so two empty entries cannot
                // pass as matching.
                if (StringUtil.isEmpty(etPwd.getText().toString())) {
                    showShort("请重复输入账号的绑定密码");
                    return;
                }
                // Comparison is exact and case-sensitive: "Ab1" retyped as "ab1" is refused and no
                // request is sent.
                if (!pwd.equals(etPwd.getText().toString())) {
                    showShort("两次输入的绑定密码不一致");
                    return;
                }
                tipLayout.showLoadingTransparent();
                postGuanxiBd();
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
                    etPwd.setSelection(etPwd.length());
                }
                break;
        }
    }

    private void postGuanxiBd() {
        // Assigns a fresh map to the map field inherited from BaseActivity, so each submit sends
        // only these two keys.
        map = new HashMap<>();
        map.put("accId", accId);
        map.put("pwd", pwd);
        Http.http.createApi(HomeApi.class).postGuanxiBdPhone(map)
                .compose(applySchedulers()).subscribe(new RequestCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String message) {
                LogUtils.e("绑定成功==>" + GsonUtil.GsonString(bean));
                tipLayout.showContent();
                showShort("绑定成功");
                // 4001 is the code SchoolSetPwdActivity waits for to forward the success and close
                // itself.
                setResult(4001);
                finish();
            }

            @Override
            public void fail(int i, String message) {
                tipLayout.showContent();
                showShort(message);
            }
        });
    }
}
