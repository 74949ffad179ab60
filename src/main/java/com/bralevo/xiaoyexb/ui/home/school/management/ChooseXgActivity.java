/*
 * Lists school managers fetched by getHaiZiList("3"), and lets the user pick one, unbind one, or
 * apply for a new one. Row actions come from the adapter through myClick: action 1 marks the row
 * and requests authorization, action 2 unbinds by accbId. chooseItem holds the index of the row
 * acted on and is shared by submit, authorization and the unbind callback. A successful
 * authorization returns 4003 with the manager bean and token. Removing the current manager, or
 * getting 4002 back from the application screen, returns 4001 and closes.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.XgListAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.HaiZiListBean;
import com.bralevo.xiaoyexb.bean.ManageSqBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.school.BindInfoActivity;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe:  选择校管
 */

public class ChooseXgActivity extends BaseActivity implements MyClickInterface {

    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private XgListAdapter adapter;
    private List<HaiZiListBean.ListBean> list;
    /**
     * Index into list of the row last acted on, or -1 when none is chosen, in which case submit
     * refuses. It is reset to -1 only after unbinding a row that is not the current manager.
     */
    private int chooseItem = -1;
    private boolean isRightState = false;//是否点击编辑
    /**
     * Compared with the unbound row's id to tell whether the current manager was removed. Must be
     * non-null, since equals is called on it.
     */
    private String id;//当前管理ID
    @Override
    protected void init() {
        id=getIntent().getStringExtra("id");
        initRecyclerView();
        tipLayout.showLoadingTransparent();
        getData();
    }

    public void initRecyclerView() {
        list = new ArrayList<>();
        rcList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new XgListAdapter(context, list, this);
        rcList.setAdapter(adapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_xg;
    }

    @OnClick({R.id.img_back, R.id.tv_right, R.id.ll_create, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.tv_right://编辑
                // Toggles between normal mode (label "解绑", grey, setIsJb(0)) and unbind mode
                // (label "取消", red, setIsJb(1)). The label names the action the next tap will
                // take.
                if (isRightState) {
                    isRightState = false;
                    tvRight.setText("解绑");
                    tvRight.setTextColor(getResources().getColor(R.color.color_cccccc));
                    adapter.setIsJb(0);
                } else {
                    isRightState = true;
                    tvRight.setText("取消");
                    tvRight.setTextColor(getResources().getColor(R.color.color_f35d5d));
                    adapter.setIsJb(1);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.ll_create://申请新校管
                // Request code 2100 ties the application screen's result to onActivityResult.
                // BindInfoActivity is opened with type "3".
                Intent intent = new Intent(context, BindInfoActivity.class);
                intent.putExtra("type", "3");
                startActivityForResult(intent, 2100);
                break;
            case R.id.tv_submit://确定选择
                if (chooseItem == -1) {
                    showShort("请选择校管");
                    return;
                }
                // The overlay stays until isManageAuthorization's callback removes it.
                tipLayout.showLoadingTransparent();
                isManageAuthorization(String.valueOf(list.get(chooseItem).getId()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4001 from the application screen reloads the list. 4002 is passed up as 4001 and this
        // screen closes. Any other result code is ignored.
        if (requestCode == 2100) {
            if (resultCode == 4001) {//申请校管返回
                getData();
            } else if (resultCode == 4002) {
                setResult(4001);
                finish();
            }
        }
    }

    /**
     * 获取校管列表
     */
    private void getData() {
        // The request uses the fixed argument "3". A failure keeps the current rows and only shows
        // the message.
        Http.http.createApi(HomeApi.class)
                .getHaiZiList("3")
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<HaiZiListBean>() {
                    @Override
                    public void success(HaiZiListBean data, String msg) {
                        LogUtils.e("获取校管列表==>" + GsonUtil.GsonString(data));
                        tipLayout.showContent();
                        if (data != null && data.getList() != null) {
                            // A non-empty response replaces the list. An empty one clears the rows
                            // and shows the no-data view; a missing one only shows the no-data view
                            // and leaves the old rows in place.
                            if (data.getList().size() > 0) {
                                llNoData.setVisibility(View.GONE);
                                list.clear();
                                list.addAll(data.getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                llNoData.setVisibility(View.VISIBLE);
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    @Override
    public void myClick(int itemNum, int type) {//1 选择校管 2 解除绑定
        // Selecting a row marks it and starts authorization at once, so tapping a row has the same
        // effect as submit.
        if (type == 1) {
            chooseItem = itemNum;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChoose(false);
            }
            list.get(itemNum).setChoose(true);
            adapter.notifyDataSetChanged();
            tipLayout.showLoadingTransparent();
            isManageAuthorization(String.valueOf(list.get(chooseItem).getId()));
        } else if (type == 2) {
            // Unbinding leaves the choose flags alone. chooseItem records the row so the success
            // callback can read its id.
            chooseItem = itemNum;
            tipLayout.showLoadingTransparent();
            jiechuBd(list.get(chooseItem).getAccbId());
        }
    }

    /**
     * 校管-校管授权检查
     */
    private void isManageAuthorization(String id) {
        // The parameter id shadows the field of the same name; the row id is what goes to the
        // server. With non-null data, the Intent only carries the result back through
        // setResult(4003) and is never started. Null data just removes the overlay.
        Http.http.createApi(HomeApi.class)
                .isManageAuthorization(id)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ManageSqBean>() {
                    @Override
                    public void success(ManageSqBean data, String msg) {
                        LogUtils.e("校管-授权成功");
                        tipLayout.showContent();
                        //获得授权信息
                        if (data != null) {
                            Intent intent = new Intent(context, ManagerHomeActivity.class);
                            intent.putExtra("bean", data.getXySchoolManage());
                            intent.putExtra("accessToken", data.getAccessToken());
                            setResult(4003, intent);
                            finish();
                        }

                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    /**
     * 解除绑定
     */
    private void jiechuBd(String id) {
        // map is assigned but not declared here, so it is a field inherited from the base class.
        // The request body holds only the "accbId" key.
        map = new HashMap<>();
        map.put("accbId", id);
        Http.http.createApi(HomeApi.class)
                .jiechuBd(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean data, String msg) {
                        LogUtils.e("解除绑定" + GsonUtil.GsonString(data));
                        tipLayout.showContent();
                        showShort("解除绑定成功");
                        // chooseItem still points at the unbound row because the list is not
                        // reloaded yet. If that row is the current manager, this screen returns
                        // 4001 and closes; otherwise the selection is cleared and the list is reloaded.
                        if (ChooseXgActivity.this.id.equals(String.valueOf(list.get(chooseItem).getId()))) {
                            setResult(4001);
                            finish();
                        } else {
                            chooseItem = -1;
                            getData();
                        }

                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }
}
