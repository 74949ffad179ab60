/*
 * Lets a parent pick one child from the list returned by getHaiZiList, request authorization for
 * that child and hand the result to the caller, or unbind a child. Row actions arrive through
 * myClick: action 1 selects the row and requests authorization at once, and action 2 unbinds it.
 * The submit button requests authorization for the row already chosen. The screen ends with result
 * 4002 carrying the authorization data. It ends with 4001 after the child whose id came in the
 * intent is unbound, or after the bind screen reports 4002. chooseItem carries the clicked index
 * to the callbacks that read list.
 */
package com.bralevo.xiaoyexb.ui.home.school.parent;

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
import com.bralevo.xiaoyexb.adapter.ChildListAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.HaiZiListBean;
import com.bralevo.xiaoyexb.bean.JiaZhangSqBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.school.JiaZhangBdActivity;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseChildActivity extends BaseActivity implements MyClickInterface {

    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private List<HaiZiListBean.ListBean> list;
    private ChildListAdapter adapter;
    /**
     * Holds the index into list of the last clicked row. It is -1 until a row is clicked and again
     * after each reload, which the submit button checks.
     */
    private int chooseItem = -1;
    /**
     * Id of the child passed in by the caller; compared with an unbound child's id to decide
     * whether this screen must close.
     */
    private String id;
    /**
     * True while unbind mode is on; each tap on the right button flips it, changes the button's
     * text and colour, and passes 1 or 0 to the adapter through setIsJb.
     */
    private boolean isRightState=false;

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_child;
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        initRecyclerView();
        tipLayout.showLoadingTransparent();
        getData();
    }


    public void initRecyclerView() {
        //内容列表
        list = new ArrayList<>();
        rcList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChildListAdapter(context, list, this);
        rcList.setAdapter(adapter);

    }


    @OnClick({R.id.img_back, R.id.tv_right,R.id.ll_create, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                if (isRightState){
                    isRightState=false;
                    tvRight.setText("解绑");
                    tvRight.setTextColor(getResources().getColor(R.color.color_cccccc));
                    adapter.setIsJb(0);

                }else {
                    isRightState=true;
                    tvRight.setText("取消");
                    tvRight.setTextColor(getResources().getColor(R.color.color_f35d5d));
                    adapter.setIsJb(1);
                }
                // Redraws every row so the mode just passed to setIsJb is shown.
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_submit:
                // Submit needs a row picked since the last load; getData resets chooseItem to -1,
                // so a pick made before a reload no longer counts.
                if (chooseItem == -1) {
                    showShort("请选择学生");
                    return;
                }
                tipLayout.showLoadingTransparent();
                isAuthorization(String.valueOf(list.get(chooseItem).getId()));
                break;
            case R.id.ll_create:
                Intent intent = new Intent(context, JiaZhangBdActivity.class);
                intent.putExtra("type", "1");
                // 2100 marks the return from JiaZhangBdActivity, whose result codes
                // onActivityResult handles.
                startActivityForResult(intent, 2100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2100) {
            // 4001 from the bind screen reloads the list here; 4002 closes this screen too,
            // handing 4001 to its own caller.
            if (resultCode == 4001) {
                getData();
            } else if (resultCode == 4002) {
                setResult(4001);
                finish();
            }
        }
    }

    private void isAuthorization(String studentId) {
        Http.http.createApi(HomeApi.class).isAuthorization(studentId).compose(applySchedulers())
                .subscribe(new RequestCallBack<JiaZhangSqBean>() {
                    @Override
                    public void success(JiaZhangSqBean data, String message) {
                        LogUtils.e("家长-授权成功==>" + GsonUtil.GsonString(data));
                        tipLayout.showContent();
                        // With a null body the overlay is hidden but the screen stays open and no
                        // result is set.
                        if (data != null) {
                            Intent intent = new Intent();
                            // The caller receives the parent data under "bean" and the token under
                            // "accessToken", with result code 4002.
                            intent.putExtra("bean", data.getXyParent());
                            intent.putExtra("accessToken", data.getAccessToken());
                            setResult(4002, intent);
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

    private void jiechuBd(String accbId) {
        map = new HashMap<>();
        map.put("accbId", accbId);

        Http.http.createApi(HomeApi.class).jiechuBd(map).compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean data, String message) {
                        LogUtils.e("解除绑定" + GsonUtil.GsonString(data));
                        tipLayout.showContent();
                        showShort("解除绑定成功");
                        // chooseItem still holds the row set in myClick before this request.
                        // Unbinding the child this screen was opened for ends it with 4001;
                        // unbinding any other child reloads the list.
                        if (id.equals(String.valueOf(list.get(chooseItem).getId()))){
                            setResult(4001);
                            finish();
                        }else {
                            getData();
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showShort(message);
                    }
                });
    }

    private void getData() {
        // The list is requested with the fixed argument "1" and is not paged; each load replaces
        // it whole.
        Http.http.createApi(HomeApi.class).getHaiZiList("1")
                .compose(applySchedulers()).subscribe(new RequestCallBack<HaiZiListBean>() {
            @Override
            public void success(HaiZiListBean data, String message) {
                LogUtils.e("获取孩子列表==>" + GsonUtil.GsonString(data));
                tipLayout.showContent();
                // A non-empty response replaces the list. With a null or empty one, the
                // no-data view is shown and list is emptied.
                chooseItem = -1;
                list.clear();
                if (data != null && data.getList() != null) {
                    if (data.getList().size() > 0) {
                        llNoData.setVisibility(View.GONE);
                        list.addAll(data.getList());
                    } else {
                        llNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String message) {
                tipLayout.showContent();
                showShort(message);
            }
        });
    }

    @Override
    public void myClick(int pos, int position) {
        if (position == 1) {
            chooseItem = pos;
            // Clears the flag on every row before setting it on the clicked one, so at most one
            // row is marked as chosen.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChoose(false);
            }
            list.get(pos).setChoose(true);
            adapter.notifyDataSetChanged();

            // Picking a row also starts the authorization request right away, the same call the
            // submit button makes.
            tipLayout.showLoadingTransparent();
            isAuthorization(String.valueOf(list.get(chooseItem).getId()));
        } else if (position == 2) {
            // Set before the request because the unbind callback reads list.get(chooseItem) to
            // compare ids.
            chooseItem = pos;
            tipLayout.showLoadingTransparent();
            jiechuBd(list.get(chooseItem).getAccbId());
        }
    }
}
