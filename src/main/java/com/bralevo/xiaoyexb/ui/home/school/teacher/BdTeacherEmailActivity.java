/*
 * Lets the user type an email address and posts it, together with an account id passed in by the
 * launching intent, to the email-binding call of HomeApi. init reads that id once. A tap on the
 * submit view checks that the field is not empty, shows a transparent loading state and sends the
 * request. On success the screen hands the email back with result code 4002 and closes; on failure
 * it restores the content and shows the returned message.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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

public class BdTeacherEmailActivity extends BaseActivity {

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Taken from the "accId" intent extra; it is null when the launching intent has no such extra,
     * and is then sent as a null value.
     */
    private String accId;

    @Override
    protected void init() {
        accId = getIntent().getStringExtra("accId");
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_submit) {
            // An empty field stops here, before the loading state is shown, so no request is sent.
            if (StringUtil.isEmpty(etEmail.getText().toString())){
                showShort("请输入您的邮箱号码");
                return;
            }
            // Loading is shown before the request, and each callback below hides it again with
            // showContent.
            tipLayout.showLoadingTransparent();
            postBdEmail();
        }
    }

    /**
     * 绑定邮箱
     */
    private void postBdEmail() {
        // map is reassigned on every submit, so no keys from an earlier request carry over.
        map = new HashMap<>();
        map.put("accId",accId);
        map.put("email",etEmail.getText().toString());
        Http.http.createApi(HomeApi.class)
                .postGuanxiBdEmail(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean response, String msg) {
                        LogUtils.e("绑定成功==>"+ GsonUtil.GsonString(response));
                        tipLayout.showContent();
                        showShort("绑定成功");
                        Intent it = new Intent();
                        // The email is read from the field again at success time, so the caller
                        // gets what the field holds then, which may differ from what was sent.
                        it.putExtra("email",etEmail.getText().toString());
                        setResult(4002, it);
                        finish();
                    }
                    @Override
                    public void fail(int statusCode, String msg) {
                        // On failure the screen stays open and the user can edit the address and
                        // submit again.
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bd_teacher_email;
    }
}
