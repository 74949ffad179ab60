/*
 * Shows the signed-in account's school bindings as a list and lets the user either open a bound
 * role or start binding a missing one. init reads the "type" extra, sets up the RecyclerView and
 * calls getData, which refills the shared list from the server and pads it so that role types 1, 2
 * and 3 each appear once. Taps come back through myClick: unbound placeholder rows open a binding
 * screen under request 2100, while bound rows call one of three authorization requests that open
 * the matching home screen and finish this one. Results 4001 and 4002 from those binding screens
 * either reload the list or close this screen.
 */
package com.bralevo.xiaoyexb.ui.home.school;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.InfoLoginAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.JiaZhangSqBean;
import com.bralevo.xiaoyexb.bean.LaoShiSqBean;
import com.bralevo.xiaoyexb.bean.ManageSqBean;
import com.bralevo.xiaoyexb.bean.SchoolInfoBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.school.management.ManagerHomeActivity;
import com.bralevo.xiaoyexb.ui.home.school.parent.ParentInfoActivity;
import com.bralevo.xiaoyexb.ui.home.school.teacher.TeacherHomeActivity;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class InfoLoginActivity extends BaseActivity implements MyClickInterface {
    private InfoLoginAdapter adapter;
    /**
     * Handed to the adapter once in initRecyclerView; getData clears and refills this same
     * instance before notifying the adapter, rather than assigning a new list.
     */
    private List<SchoolInfoBean.ListBean> list;
    /**
     * Compared against "1", "2" and "3" in getData to mark the matching row as chosen; the initial
     * "0" is overwritten in init by the intent extra.
     */
    private String type = "0";

    @BindView(R.id.rc_list)
    RecyclerView rcList;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_info_login;
    }

    @Override
    protected void init() {
        // Must be read before getData, because the success handler compares it with every row's
        // type.
        type = getIntent().getStringExtra("type");
        // The list and adapter must exist before getData, since its success callback writes into
        // both.
        initRecyclerView();
        tipLayout.showLoadingTransparent();
        getData();
    }

    public void initRecyclerView() {
        list = new ArrayList<>();
        rcList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InfoLoginAdapter(context, list, this);
        rcList.setAdapter(adapter);
    }

    /**
     * Only ll_create has a branch here; it opens BindInfoActivity with no "type" extra under
     * request 2100, so its result reaches onActivityResult like the other binding screens.
     */
    @OnClick({R.id.tv_submit, R.id.ll_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_create:
                startActivityForResult(new Intent(context, BindInfoActivity.class), 2100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2100 is shared by every screen started from here: 4001 reloads the list behind
        // the loading overlay, 4002 closes this screen as well, and any other code is ignored.
        if (requestCode == 2100) {
            if (resultCode == 4001) {
                tipLayout.showLoadingTransparent();
                getData();
            } else if (resultCode == 4002) {
                finish();
            }
        }
    }

    /**
     * The overlay shown by the caller is hidden on both success and failure, so every call path
     * must show it first.
     */
    private void getData() {
        Http.http.createApi(HomeApi.class).querySchoolInfo()
                .compose(applySchedulers()).subscribe(new RequestCallBack<SchoolInfoBean>() {
            @Override
            public void success(SchoolInfoBean bean, String message) {
                LogUtils.e("获取绑定关系列表成功==>" + GsonUtil.GsonString(bean));
                tipLayout.showContent();
                // When the bean or its list is null, only the overlay is hidden and the old rows
                // stay on screen unchanged.
                if (bean != null && bean.getList() != null) {
                    list.clear();
                    list.addAll(bean.getList());
                    boolean isAddJiaZhang = false;
                    boolean isAddLaoshi = false;
                    boolean isAddGuanli = false;
                    // Null rows are removed in place and i is stepped back so the shifted element
                    // is not skipped; for [A, null, B], index 1 is removed, i drops to 0, then
                    // rises to 1 and checks B.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) == null) {
                            list.remove(i);
                            i--;
                            continue;
                        }
                        // Every row returned by the server counts as bound (bdState 1), which
                        // myClick uses to route it to an authorization request.
                        list.get(i).setBdState(1);
                        // A row of a type other than 1, 2 or 3 is kept and marked bound but sets
                        // no flag, so it does not stop a placeholder for that type.
                        if (list.get(i).getType() == 1) {
                            if (type.equals("1")) {
                                list.get(i).setChoose(true);
                            }
                            isAddJiaZhang = true;
                        } else if (list.get(i).getType() == 2) {
                            if (type.equals("2")) {
                                list.get(i).setChoose(true);
                            }
                            isAddLaoshi = true;
                        } else if (list.get(i).getType() == 3) {
                            if (type.equals("3")) {
                                list.get(i).setChoose(true);
                            }
                            isAddGuanli = true;
                        }
                    }
                    // Each missing type gets one unbound placeholder appended after the server
                    // rows, in type order; if the server returns only types 1 and 3, one type 2
                    // row with bdState 0 is added at the end.
                    if (!isAddJiaZhang) {
                        SchoolInfoBean.ListBean bean1 = new SchoolInfoBean.ListBean();
                        bean1.setType(1);
                        bean1.setBdState(0);
                        list.add(bean1);
                    }
                    if (!isAddLaoshi) {
                        SchoolInfoBean.ListBean bean1 = new SchoolInfoBean.ListBean();
                        bean1.setType(2);
                        bean1.setBdState(0);
                        list.add(bean1);
                    }
                    if (!isAddGuanli) {
                        SchoolInfoBean.ListBean bean1 = new SchoolInfoBean.ListBean();
                        bean1.setType(3);
                        bean1.setBdState(0);
                        list.add(bean1);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(int i, String message) {
                tipLayout.showContent();
                showShort(message);
            }
        });
    }

    /**
     * Sends the row id as a string; on success the parent object and access token from the
     * response go to ParentInfoActivity, and this screen finishes. A null response only hides the
     * overlay.
     */
    private void isAuthorization(String accId) {
        Http.http.createApi(HomeApi.class).isAuthorization(accId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<JiaZhangSqBean>() {
                    @Override
                    public void success(JiaZhangSqBean bean, String message) {
                        LogUtils.e("家长-授权成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null) {
                            Intent intent = new Intent(context, ParentInfoActivity.class);
                            intent.putExtra("bean", bean.getXyParent());
                            intent.putExtra("accessToken", bean.getAccessToken());
                            startActivityForResult(intent, 2100);
                            finish();
                        }
                    }

                    @Override
                    public void fail(int i, String message) {
                        tipLayout.showContent();
                        showShort(message);
                    }
                });
    }

    /**
     * Same flow as isAuthorization, but for type 2 rows: the teacher object and token from the
     * response are passed to TeacherHomeActivity.
     */
    private void isLaoshiAuthorization(String accId) {
        Http.http.createApi(HomeApi.class).isLaoshiAuthorization(accId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<LaoShiSqBean>() {
                    @Override
                    public void success(LaoShiSqBean bean, String message) {
                        LogUtils.e("老师-授权成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null) {
                            Intent intent = new Intent(context, TeacherHomeActivity.class);
                            intent.putExtra("bean", bean.getXyTeacher());
                            intent.putExtra("accessToken", bean.getAccessToken());
                            startActivityForResult(intent, 2100);
                            finish();
                        }
                    }

                    @Override
                    public void fail(int i, String message) {
                        tipLayout.showContent();
                        showShort(message);
                    }
                });
    }

    /**
     * Same flow for type 3 rows: the school-manage object and token are passed to
     * ManagerHomeActivity.
     */
    private void isManageAuthorization(String accId) {
        Http.http.createApi(HomeApi.class).isManageAuthorization(accId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ManageSqBean>() {
                    @Override
                    public void success(ManageSqBean bean, String message) {
                        LogUtils.e("校管-授权成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null) {
                            Intent intent = new Intent(context, ManagerHomeActivity.class);
                            intent.putExtra("bean", bean.getXySchoolManage());
                            intent.putExtra("accessToken", bean.getAccessToken());
                            startActivityForResult(intent, 2100);
                            finish();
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
    public void myClick(int position, int clickType) {
        if (clickType == 1) {
            // Set before any branch, so the caller receives 1001 whenever this screen later
            // finishes without another setResult.
            setResult(1001);
            // bdState 0 marks a placeholder added in getData, so the row has no id yet and must go
            // through binding instead of authorization.
            if (list.get(position).getBdState() == 0) {
                if (list.get(position).getType() == 1) {
                    Intent intent = new Intent(context, JiaZhangBdActivity.class);
                    // The type travels as a string, for example type 1 becomes "1", matching how
                    // this class reads its own "type" extra.
                    intent.putExtra("type", String.valueOf(list.get(position).getType()));
                    startActivityForResult(intent, 2100);
                } else {
                    Intent intent = new Intent(context, BindInfoActivity.class);
                    intent.putExtra("type", String.valueOf(list.get(position).getType()));
                    startActivityForResult(intent, 2100);
                }
            } else {
                // Bound rows show the overlay first because each authorization callback hides it
                // when it returns.
                if (list.get(position).getType() == 1) {
                    tipLayout.showLoadingTransparent();
                    isAuthorization(list.get(position).getId() + "");
                } else if (list.get(position).getType() == 2) {
                    tipLayout.showLoadingTransparent();
                    isLaoshiAuthorization(list.get(position).getId() + "");
                } else if (list.get(position).getType() == 3) {
                    tipLayout.showLoadingTransparent();
                    isManageAuthorization(list.get(position).getId() + "");
                }
            }
        }
    }
}
