/*
 * Shows a paged list of leave requests fetched with the static TeacherHomeActivity.accessToken,
 * with pull-to-refresh, load-more, and a cancel action on each row. pageIndex is the shared state
 * between them: refresh resets it to 1, load-more increments it, and getData captures it to decide
 * whether a response replaces or extends the list. A cancel tap arrives through myClick with type
 * 1, posts the cancel, and then reloads from page 1.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.LaoshiLeaveListAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.LaoshiQingjiaListBean;
import com.bralevo.xiaoyexb.customview.DefineLoadMoreView;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LaoshiLeaveListActivity extends BaseActivity implements MyClickInterface {
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * This is the adapter's backing list. It is cleared only when a page-1 response arrives; other
     * pages are appended.
     */
    private List<LaoshiQingjiaListBean.XyStudentLeaveListBean> list;
    //当前下拉页码
    private int pageIndex = 1;
    private LaoshiLeaveListAdapter adapter;

    @Override
    protected void init() {
        initRecyclerView();
        tipLayout.showLoadingTransparent();
        getData();
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_laoshi_leave_list;
    }

    public void initRecyclerView() {
        list = new ArrayList<>();
        // The same call that load-more and refresh use to keep loading enabled. The (false, false)
        // form further down turns it off.
        rvList.loadMoreFinish(false, true);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setSwipeItemClickListener(itemClickListener);//监听列表item点击
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        // One view serves as both the list footer and the load-more indicator.
        rvList.addFooterView(loadMoreView);              // 添加为Footer。
        rvList.setLoadMoreView(loadMoreView);
        adapter = new LaoshiLeaveListAdapter(context, list,this);
        rvList.setLoadMoreListener(mLoadMoreListener);             // 加载更多的监听。
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setAdapter(adapter);
    }
    /**
     * RecyclerView的Item的Divider。
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(0, ViewGroup.LayoutParams.MATCH_PARENT, 20);
    }
    /**
     * item的点击监听。
     */
    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
        }
    };
    /**
     * 加载更多。
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Waits one second before loading. The isFinishing check stops a request from starting
            // after the activity has begun closing.
            rvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return;
                    pageIndex++;
                    getData();
                    // Load-more is re-enabled before the response arrives. An empty page in the
                    // response switches it off again.
                    rvList.loadMoreFinish(false, true);
                }
            }, 1000);
        }
    };

    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            swRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return;

                    // Refresh turns load-more back on, since an earlier empty page may have
                    // switched it off.
                    rvList.loadMoreFinish(false, true);
                    pageIndex = 1;
                    getData();
                    // The refresh spinner stops as soon as the request is sent, not when the data
                    // returns.
                    swRefresh.setRefreshing(false);
                }
            });

        }
    };

    //获取请假列表
    private void getData(){
        // Captures the page for this request, because pageIndex may change before the callback
        // runs.
        final int page = pageIndex;
        Http.http.createApi(HomeApi.class)
                .getLaoshiQingjiaList(String.valueOf(pageIndex),TeacherHomeActivity.accessToken)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<LaoshiQingjiaListBean>() {
                    @Override
                    public void success(LaoshiQingjiaListBean bean, String msg) {
                        LogUtils.e("获取请假列表成功==>"+ GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        // Drops stale pages. For example, if page 3 is in flight and a refresh
                        // sets pageIndex to 1, the page-3 response has page 3 > 1 and is ignored.
                        if(page>pageIndex) return;
                        if(bean!=null){
                            if(bean.getXyStudentLeaveList()!=null){
                                // An empty page means there is nothing further, so load-more is
                                // switched off.
                                if(bean.getXyStudentLeaveList().size()==0){
                                    //关闭加载更多
                                    rvList.loadMoreFinish(false, false);
                                }
                            }
                        }
                        // Page 1 replaces the current rows; any later page is appended.
                        if(page==1){
                            list.clear();
                        }
                        if(bean!=null&&bean.getXyStudentLeaveList()!=null){
                            list.addAll(bean.getXyStudentLeaveList());
                        }

                        if(list.size()<=0){
                            llNodata.setVisibility(View.VISIBLE);
                        }else {
                            llNodata.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        tipLayout.showContent();
                    }
                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        // Undoes the increment only for the latest load-more. For example, if page
                        // 3 fails while pageIndex is still 3, it drops to 2 and the next load-more
                        // asks for 3 again. Page 1 is never decremented.
                        if(page>1&&page==pageIndex) pageIndex--;
                        showShort(msg);
                    }
                });
    }

    //取消请假
    private void postCancelQj(String id){
        // The inherited map field is replaced on each call and sends the leave id together with
        // the teacher access token.
        map = new HashMap<>();
        map.put("levId",id);
        map.put("accessToken",TeacherHomeActivity.accessToken);
        Http.http.createApi(HomeApi.class)
                .postLaoshiCannelQj(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean bean, String msg) {
                        LogUtils.e("取消请假成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        // After a cancel, the list reloads from page 1, so the earlier pages are
                        // replaced and the changed row shows fresh data.
                        pageIndex = 1;
                        getData();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    @Override
    public void myClick(int position, int type) {
        // Only type 1 (cancel) is handled; other types from the adapter are ignored.
        if(type==1){
            tipLayout.showLoadingTransparent();
            //取消请假
            postCancelQj(String.valueOf(list.get(position).getId()));
        }
    }
}
