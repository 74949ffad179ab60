/*
 * Shows the binding record fetched on the previous screen: an avatar and a name chosen by the
 * record's type, plus the school and class. On submit it posts the binding with the credentials
 * received from the caller, using a different request body for type 1 than for types 2 and 3.
 * After a successful binding it sets result 4002. goHome then requests an authorization for the
 * record's xyParent id, opens the parent, teacher or manager home screen with the returned data
 * and access token, and finishes. Because 4002 is already set, it reaches BindInfoActivity, which
 * relays it and closes in turn.
 */
package com.bralevo.xiaoyexb.ui.home.school;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.InfoConfirmBean;
import com.bralevo.xiaoyexb.bean.JiaZhangSqBean;
import com.bralevo.xiaoyexb.bean.LaoShiSqBean;
import com.bralevo.xiaoyexb.bean.ManageSqBean;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.school.management.ManagerHomeActivity;
import com.bralevo.xiaoyexb.ui.home.school.parent.ParentInfoActivity;
import com.bralevo.xiaoyexb.ui.home.school.teacher.TeacherHomeActivity;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;

import java.util.HashMap;

public class InfoConfirmActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sc_name)
    TextView tvScName;
    @BindView(R.id.tv_bj)
    TextView tvBj;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    private InfoConfirmBean bean;
    private int isBind = 0;
    private String userName;
    private String passWord;
    private String accId;

    @Override
    protected int getLayout() {
        return R.layout.activity_info_confirm;
    }

    @Override
    protected void init() {
        //1是家长 2是老师 3是校管
        bean = (InfoConfirmBean) getIntent().getSerializableExtra("bean");
        userName = getIntent().getStringExtra("userName");
        passWord = getIntent().getStringExtra("passWord");
        isBind = bean.getIsBind();
        accId = bean.getAccId();

        // The type picks the avatar and which name field to show: student name for 1, name for 2
        // and nick name for 3. Any other type leaves the layout's own avatar and name.
        if (bean.getType() == 1) {
            ivTouxiang.setImageResource(R.drawable.me_is_jiazhang_img);
            if (!StringUtil.isEmpty(bean.getXyParent().getStuName())) {
                tvName.setText(bean.getXyParent().getStuName());
            }
        } else if (bean.getType() == 2) {
            ivTouxiang.setImageResource(R.drawable.me_is_laoshi_img);
            if (!StringUtil.isEmpty(bean.getXyParent().getName())) {
                tvName.setText(bean.getXyParent().getName());
            }
        } else if (bean.getType() == 3) {
            ivTouxiang.setImageResource(R.drawable.me_is_laoshi_img);
            if (!StringUtil.isEmpty(bean.getXyParent().getNickName())) {
                tvName.setText(bean.getXyParent().getNickName());
            }
        }


        // Each text view is overwritten only when the source value is non-empty; otherwise it
        // keeps the text from the layout.
        if (!StringUtil.isEmpty(bean.getXyParent().getSchName())) {
            tvScName.setText(bean.getXyParent().getSchName());
        }
        if (!StringUtil.isEmpty(bean.getXyParent().getGname())) {
            // The grade and class names are joined with no separator; for example, "G3" and "C2"
            // display as "G3C2".
            tvBj.setText(bean.getXyParent().getGname()+bean.getXyParent().getCname());
        }
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                tipLayout.showLoadingTransparent();
                // 绑定  type: '1',
                if (bean.getType() == 1) {
                    postGuanxiBd();
                }

                // 绑定  type: '2',
                else if (bean.getType() == 2) {
                    postGuanxiBdTwo(bean.getType());
                }
                // 绑定  type: '3',
                else if (bean.getType() == 3) {
                    postGuanxiBdTwo(bean.getType());
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relays 4001 from a child started under request 2100 and closes this screen.
        if (requestCode == 2100) {
            if (resultCode == 4001) {
                setResult(4001);
                finish();
            }
        }
    }

    /**
     * Sends the account under both "userName" and "chNum" and the second credential as "stuNo",
     * then posts to the same postGuanxiBdTwo endpoint that types 2 and 3 use.
     */
    private void postGuanxiBd() {
        map = new HashMap<>();
        map.put("userName", userName);
        //账号
        map.put("chNum", userName);
        map.put("stuNo", passWord);
        //type 类型 1家长 2教师 3校管
        map.put("type", String.valueOf(bean.getType()));
        Http.http.createApi(HomeApi.class).postGuanxiBdTwo(map)
                .compose(this.<BaseBean>applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean bean, String msg) {
                        LogUtils.e("绑定成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        showShort("绑定成功");
                        // The result is set before goHome, so it is already in place when the
                        // authorization callback finishes this screen.
                        setResult(4002);
                        goHome();

                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showShort(message);
                    }
                });
    }

    /**
     * Chooses the authorization call by type, always passing xyParent's id as a string, even for
     * the teacher and manager types. The overlay shown here is cleared by whichever callback
     * answers.
     */
    public void goHome() {
        //跳转到相应的页面
        if (bean.getType() == 1) {
            //家长
            tipLayout.showLoadingTransparent();
            isAuthorization(String.valueOf(bean.getXyParent().getId()));
        } else if (bean.getType() == 2) {
            //老师
            tipLayout.showLoadingTransparent();
            isLaoshiAuthorization(String.valueOf(bean.getXyParent().getId()));
        } else if (bean.getType() == 3) {
            //校管
            tipLayout.showLoadingTransparent();
            isManageAuthorization(String.valueOf(bean.getXyParent().getId()));
        }
    }


    private void isAuthorization(String s) {
        Http.http.createApi(HomeApi.class).isAuthorization(s)
                .compose(this.<BaseBean<JiaZhangSqBean>>applySchedulers())
                .subscribe(new RequestCallBack<JiaZhangSqBean>() {
                    @Override
                    public void success(JiaZhangSqBean bean, String msg) {
                        LogUtils.e("家长-授权成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        // A null response clears the overlay and leaves the user on this screen
                        // without a message.
                        if (bean != null) {
                            Intent intent = new Intent(context, ParentInfoActivity.class);
                            intent.putExtra("bean", bean.getXyParent());
                            intent.putExtra("accessToken", bean.getAccessToken());
                            // This screen finishes right after the launch, so the home screen
                            // stays on top and the 4002 set earlier goes back to BindInfoActivity.
                            startActivityForResult(intent, 2100);
                            finish();
                        }

                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showShort(message);

                    }
                });
    }

    private void isLaoshiAuthorization(String s) {
        Http.http.createApi(HomeApi.class).isLaoshiAuthorization(s)
                .compose(this.<BaseBean<LaoShiSqBean>>applySchedulers())
                .subscribe(new RequestCallBack<LaoShiSqBean>() {
                    @Override
                    public void success(LaoShiSqBean bean, String msg) {
                        LogUtils.e("老师-授权成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null) {
                            Intent intent = new Intent(context, TeacherHomeActivity.class);
                            // The teacher home receives xyTeacher from the authorization response,
                            // not anything from the confirm record.
                            intent.putExtra("bean", bean.getXyTeacher());
                            intent.putExtra("accessToken", bean.getAccessToken());
                            startActivityForResult(intent, 2100);
                            finish();
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showShort(message);

                    }
                });
    }


    private void isManageAuthorization(String s) {
        Http.http.createApi(HomeApi.class).isManageAuthorization(s)
                .compose(this.<BaseBean<ManageSqBean>>applySchedulers())
                .subscribe(new RequestCallBack<ManageSqBean>() {
                    @Override
                    public void success(ManageSqBean bean, String msg) {
                        LogUtils.e("校管-授权成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null) {
                            Intent intent = new Intent(context, ManagerHomeActivity.class);
                            // The manager home receives xySchoolManage from the response, together
                            // with its access token.
                            intent.putExtra("bean", bean.getXySchoolManage());
                            intent.putExtra("accessToken", bean.getAccessToken());
                            startActivityForResult(intent, 2100);
                            finish();
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showShort(message);

                    }
                });
    }

    /**
     * The second credential is sent as "inviteCode" here, and the type comes from the caller,
     * which passes only 2 or 3. Success is handled the same way as in postGuanxiBd: result 4002,
     * then goHome.
     */
    private void postGuanxiBdTwo(int type) {
        map = new HashMap<>();
        //账号
        map.put("chNum", userName);
        //passWord 密码
        map.put("inviteCode", passWord);
        //type 类型 1家长 2教师 3校管
        map.put("type", String.valueOf(type));
        Http.http.createApi(HomeApi.class).postGuanxiBdTwo(map)
                .compose(this.<BaseBean>applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean bean, String msg) {
                        LogUtils.e("绑定成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        showShort("绑定成功");
                        setResult(4002);
                        goHome();

                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showShort(message);
                    }
                });
    }
}
