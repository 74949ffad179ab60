/*
 * Shows a paged ranking list for the group named by the gid extra at the time passed as myTime,
 * with a gender filter and an export action. init reads the extras, builds the list and adapter,
 * then loads page one. Pull-down, pull-up and each filter choice all go through getDataPaiming,
 * which reads the shared selectType and refreshLayout.pageNumber to build its request, then
 * replaces or appends rows in list. postExport sends the same time, filter and gid to a separate
 * endpoint and only reports success or failure. Tapping a row with click type 1 opens
 * ExerciseDataActivity for that row.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.BjRankAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.JiaZhangSqBean;
import com.bralevo.xiaoyexb.bean.OneBjPaimingBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.customview.refreshlayout.RefreshLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.school.parent.ExerciseDataActivity;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NjPaimingActivity extends BaseActivity implements MyClickInterface {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.view_link)
    View viewLink;
    /**
     * Backing list shared with the adapter. It is only changed in place with clear and addAll, so
     * the adapter keeps seeing the same instance.
     */
    private List<OneBjPaimingBean.RankListBean> list;
    private BjRankAdapter adapter;
    /**
     * Gender filter sent as "sex": 0 for tv_all, 1 for tv_man, 2 for tv_female. It persists across
     * reloads and is also sent by postExport.
     */
    private int selectType = 0;
    private PopupWindow optionWindow;
    /**
     * Time taken from the launching intent, or 0 when the extra is absent. Every request formats
     * it with TimeUtil.getTime.
     */
    private long myTime;
    private String gid;

    @Override
    protected int getLayout() {
        return R.layout.activity_nj_paiming;
    }

    @Override
    protected void init() {
        gid = getIntent().getStringExtra("gid");
        myTime = getIntent().getLongExtra("myTime", 0);
        // The list and adapter are created before the first load because the load callback writes
        // into list and notifies adapter.
        initRecyclerView();
        tipLayout.showLoadingTransparent();
        getDataPaiming(myTime);
    }

    public void initRecyclerView() {
        list = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BjRankAdapter(context, list, this);
        rvList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down resets to page 1, so the callback clears the list before adding
                // results. Pull-up requests the next page, and its rows are appended.
                refreshLayout.pageNumber = 1;
                getDataPaiming(myTime);
            }

            @Override
            public void onPullUpToRefresh() {
                refreshLayout.pageNumber += 1;
                getDataPaiming(myTime);
            }
        });
    }

    @OnClick({ R.id.ll_all, R.id.ll_download_exl })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                chooseGender(viewLink);
                break;
            case R.id.ll_download_exl:
                // The loading overlay shown here is hidden again by either outcome of postExport.
                tipLayout.showLoadingTransparent();
                postExport(myTime);
                break;
        }
    }

    private void postExport(long time) {
        // A fresh map for each export keeps parameters from an earlier call from carrying over.
        map = new HashMap<>();
        map.put("accessToken", ManagerHomeActivity.accessToken);
        map.put("startTime", TimeUtil.getTime(time));
        map.put("sex", String.valueOf(selectType));
        map.put("gid", gid);
        Http.http.createApi(HomeApi.class).postXiaoguanExport(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean bean, String message) {
                        LogUtils.e("上传表格==>" + GsonUtil.GsonString(bean));
                        // The export response body is only logged; the user sees a short message
                        // on success or the server's message on failure.
                        tipLayout.showContent();
                        showShort("上传成功");
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showShort(message);
                    }
                });
    }

    /**
     * 性别筛选
     */
    private void chooseGender(View view) {
        //初始化视图布局
        View windowView = LayoutInflater.from(this).inflate(R.layout.window_gender, null);
        TextView tv_all = windowView.findViewById(R.id.tv_all);
        TextView tv_female = windowView.findViewById(R.id.tv_female);
        TextView tv_man = windowView.findViewById(R.id.tv_man);
        // Highlights the option that matches the current filter. The other options keep the styles
        // from the inflated layout.
        if (selectType == 0) {
            tv_all.setBackgroundResource(R.drawable.stroke_bg_192a47_top_r5);
            tv_all.setTextColor(getResources().getColor(R.color.white));
        } else if (selectType == 1) {
            tv_man.setBackgroundResource(R.drawable.stroke_bg_192a47_bottom_r5);
            tv_man.setTextColor(getResources().getColor(R.color.white));
        } else if (selectType == 2) {
            tv_female.setBackgroundResource(R.drawable.shape_192a47_bg);
            tv_female.setTextColor(getResources().getColor(R.color.white));
        }
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option sets selectType, restyles all three options and reloads from page 1.
                // That way the list is replaced under the new filter rather than appended to.
                selectType = 0;
                tv_all.setBackgroundResource(R.drawable.stroke_bg_192a47_top_r5);
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_female.setBackgroundResource(R.drawable.shape_ffffff_bg);
                tv_female.setTextColor(getResources().getColor(R.color.color_333333));
                tv_man.setBackgroundResource(R.drawable.stroke_bg_ffffff_bottom_r5);
                tv_man.setTextColor(getResources().getColor(R.color.color_333333));
                tipLayout.showLoadingTransparent();
                refreshLayout.pageNumber = 1;
                getDataPaiming(myTime);
            }
        });
        tv_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 1;
                tv_all.setBackgroundResource(R.drawable.stroke_bg_ffffff_top_r5);
                tv_all.setTextColor(getResources().getColor(R.color.color_333333));
                tv_female.setBackgroundResource(R.drawable.shape_ffffff_bg);
                tv_female.setTextColor(getResources().getColor(R.color.color_333333));
                tv_man.setBackgroundResource(R.drawable.stroke_bg_192a47_bottom_r5);
                tv_man.setTextColor(getResources().getColor(R.color.white));
                tipLayout.showLoadingTransparent();
                refreshLayout.pageNumber = 1;
                getDataPaiming(myTime);
            }
        });
        tv_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 2;
                tv_all.setBackgroundResource(R.drawable.stroke_bg_ffffff_top_r5);
                tv_all.setTextColor(getResources().getColor(R.color.color_333333));
                tv_female.setBackgroundResource(R.drawable.shape_192a47_bg);
                tv_female.setTextColor(getResources().getColor(R.color.white));
                tv_man.setBackgroundResource(R.drawable.stroke_bg_ffffff_bottom_r5);
                tv_man.setTextColor(getResources().getColor(R.color.color_333333));
                tipLayout.showLoadingTransparent();
                refreshLayout.pageNumber = 1;
                getDataPaiming(myTime);
            }
        });
        // The popup is focusable. Setting a background drawable, here a transparent one, is what
        // lets outside touches dismiss it. It is anchored directly below viewLink.
        optionWindow = new PopupWindow(windowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        optionWindow.setTouchable(true);
        optionWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        optionWindow.setOutsideTouchable(true);
        optionWindow.showAsDropDown(view, 0, 0);
    }

    private void getDataPaiming(long time) {
        // pageNumber and selectType are read when the request is built, so callers set them before
        // calling this method.
        Http.http.createApi(HomeApi.class)
                .getOneNjPaiming(ManagerHomeActivity.accessToken, TimeUtil.getTime(time), String.valueOf(selectType), gid, String.valueOf(refreshLayout.pageNumber))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<OneBjPaimingBean>() {
                    @Override
                    public void success(OneBjPaimingBean bean, String message) {
                        LogUtils.e("年级排名==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        // A null bean or rank list leaves the list as it was and ends the
                        // refresh layout's loading state.
                        if (bean == null || bean.getRankList() == null) {
                            refreshLayout.onLoad(0);
                            return;
                        }
                        // Page 1 replaces the rows and later pages append. For example, page 1
                        // returns 20 rows, then a pull-up sets page 2 and 15 more rows make 35
                        // items.
                        if (refreshLayout.pageNumber == 1) {
                            list.clear();
                        }
                        list.addAll(bean.getRankList());
                        adapter.notifyDataSetChanged();
                        // Passes the returned row count to the refresh layout. A missing list
                        // passes 0 and a failure passes -1.
                        refreshLayout.onLoad(bean.getRankList().size());
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        refreshLayout.onLoad(-1);
                        showShort(message);
                    }
                });
    }

    @Override
    public void myClick(int position, int type) {
        // Only click type 1 opens details; other types from the adapter are ignored. The row's
        // fields are copied into an XyParentBean, which is the type passed to ExerciseDataActivity
        // under the "bean" extra.
        if (type == 1) {
            JiaZhangSqBean.XyParentBean bean = new JiaZhangSqBean.XyParentBean();
            bean.setChNumber(list.get(position).getChNumber());
            bean.setStuNo(list.get(position).getStuNo());
            bean.setStuName(list.get(position).getName());
            bean.setId(list.get(position).getId());
            bean.setGid(list.get(position).getGid());
            Intent intent = new Intent(context, ExerciseDataActivity.class);
            intent.putExtra("bean", bean);
            startActivity(intent);
        }
    }

}
