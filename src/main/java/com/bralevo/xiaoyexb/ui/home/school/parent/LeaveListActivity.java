/*
 * Shows the parent's leave requests in a paged list with pull-to-refresh, load-more and a per-item
 * cancel action. pageIndex is the one shared cursor: load-more raises it after a one-second delay,
 * refresh and a successful cancel set it back to 1, and each getData call fetches the page it
 * holds at call time. Replies for page 1 replace the list and later pages append to it, while a
 * reply for a page above the current cursor is dropped. A failed later page moves the cursor back
 * so the next load-more asks for it again.
 */
package com.bralevo.xiaoyexb.ui.home.school.parent;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.LeaveListAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.QingjiaListBean;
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

/**
 * 请假列表页面
 */
public class LeaveListActivity extends BaseActivity implements MyClickInterface {

    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private LeaveListAdapter adapter;

    /**
     * Backing list the adapter was given; it is changed in place so notifyDataSetChanged picks up
     * new rows.
     */
    private List<QingjiaListBean.XyActivityListBean> list;

    /**
     * One-based page number of the last page requested.
     */
    private int pageIndex = 1;


    /**
     * Row taps are accepted but do nothing; cancelling comes through myClick from the adapter.
     */
    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_leave_list;
    }

    @Override
    protected void init() {
        initRecyclerView();
        tipLayout.showLoadingTransparent();
        getData();
    }

    /**
     * 初始化RecycleView
     */
    public void initRecyclerView() {
        list = new ArrayList<>();

        // Called with (false, true) so the footer starts in a state that allows loading more;
        // getData switches it to (false, false) once an empty page comes back.
        rvList.loadMoreFinish(false, true);

        rvList.setLayoutManager(new LinearLayoutManager(context));// 布局管理器。

        rvList.setSwipeItemClickListener(itemClickListener);// 添加点击监听。

        // The same view is added as footer and registered as the load-more view, so it both sits
        // at the list end and shows load-more progress.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        rvList.
                addFooterView(loadMoreView);
        rvList.setLoadMoreView(loadMoreView);// 设置LoadMoreView更新监听。

        adapter = new LeaveListAdapter(this.context, list, this);

        rvList.setLoadMoreListener(mLoadMoreListener);// 加载更多的监听。

        swRefresh.setOnRefreshListener(mRefreshListener);

        rvList.setAdapter(adapter);

    }

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {

        @Override
        public void onLoadMore() {
            // Checks isFinishing after the delay because the activity may be closing by the time
            // the posted task runs.
            rvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing())
                        return;
                    pageIndex = pageIndex + 1;
                    getData();
                    // Re-enables loading more before the reply arrives; an empty reply turns it
                    // off again.
                    rvList.loadMoreFinish(false, true);
                }
            }, 1000);
        }
    };

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            swRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing())
                        return;
                    // Refresh re-enables loading more, since an earlier empty page may have turned
                    // it off, then restarts from page 1; the spinner is stopped right away rather
                    // than when the reply comes.
                    rvList.loadMoreFinish(false, true);
                    pageIndex = 1;
                    getData();
                    swRefresh.setRefreshing(false);
                }
            });
        }
    };

    /**
     * Transparent spacing decoration with a height of 20.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(Color.TRANSPARENT, -1, 20);// 添加分割线。
    }

    /***
     * 获取请假列表
     */
    private void getData() {
        // The page is captured so the callback can tell which request replied even if pageIndex
        // has moved since.
        final int page = pageIndex;
        Http.http.createApi(HomeApi.class).getQingjiaList(String.valueOf(pageIndex), ParentInfoActivity.accessToken).
                compose(this.applySchedulers()).
                subscribe(new RequestCallBack<QingjiaListBean>() {
                    @Override
                    public void success(QingjiaListBean bean, String msg) {
                        LogUtils.e("获取请假列表成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        // A page past the current one was asked for before a refresh reset it.
                        if (page > pageIndex) {
                            return;
                        }
                        // An empty page means nothing is left to load, so the footer stops
                        // offering more; the rows already shown are kept.
                        if (bean != null && bean.getXyActivityList() != null && bean.getXyActivityList().size() == 0) {
                            rvList.loadMoreFinish(false, false);
                        }
                        // Page 1 replaces the list, so a refresh does not duplicate rows; later
                        // pages append.
                        if (page == 1) {
                            list.clear();
                        }
                        if (bean != null && bean.getXyActivityList() != null) {
                            list.addAll(bean.getXyActivityList());
                        }
                        // The no-data view shows only when the whole list is empty, not just the
                        // latest page.
                        if (list.size() <= 0) {
                            llNodata.setVisibility(View.VISIBLE);
                        } else {
                            llNodata.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Moves back only when this page is still the current one and above 1,
                        // e.g. a failed page 3 leaves pageIndex at 2 so the next load-more asks
                        // for 3 again; a failed page 1 stays at 1.
                        if (page > 1 && page == pageIndex) {
                            pageIndex = pageIndex - 1;
                        }
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    /***
     * 取消请假
     **/
    private void postCancelQj(String levId) {
        // levId is the id of the row being cancelled; map is the field inherited from BaseActivity
        // and is replaced on each call.
        map = new HashMap<>();
        map.put("levId", levId);
        map.put("accessToken", ParentInfoActivity.accessToken);
        Http.http.createApi(HomeApi.class).postCannelQj(map)
                .compose(this.applySchedulers()).subscribe(new RequestCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {
                LogUtils.e("取消请假成功==>" + GsonUtil.GsonString(bean));
                tipLayout.showContent();
                // After a cancel the whole list is reloaded from page 1, so the cancelled row's
                // new state comes from the server.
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
        // Type 1 from the adapter is the cancel action; other types are ignored. position indexes
        // into list, so it must match the adapter's current rows.
        if (type == 1) {
            tipLayout.showLoadingTransparent();
            postCancelQj(String.valueOf(list.get(position).getId()));
        }
    }
}
