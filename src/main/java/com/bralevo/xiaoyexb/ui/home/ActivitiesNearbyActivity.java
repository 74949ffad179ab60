/*
 * Shows a paged list of nearby activities loaded from HomeApi.postFjAct, with pull-to-refresh and
 * load-more on scroll. init sets up the list and requests page 1. The refresh listener resets
 * pageIndex to 1, and load-more raises it, before each calls getData. getData replaces the list
 * for page 1 and appends later pages. The one list object backs both the adapter and the item
 * click handler, so an adapter position indexes list directly.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.MyMovementAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.MyActListBean;
import com.bralevo.xiaoyexb.bean.MyFjActListBean;
import com.bralevo.xiaoyexb.customview.DefineLoadMoreView;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 附近的活动: paged list of nearby activities. A tapped one opens in ActivityDetailsAct; when the
 * user signs up there (4001), this screen passes 4001 to its caller and closes.
 */
public class ActivitiesNearbyActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Page the next getData call asks for. It starts at 1 and is stepped back after a failed
     * load-more, so the same page is asked for again next time.
     */
    private int pageIndex = 1;
    private MyMovementAdapter adapter;
    /**
     * This is the same object the adapter was given, so edits show up after notifyDataSetChanged.
     * Assigning a new list here would leave the adapter on the old one.
     */
    private List<MyActListBean.XyActivityListBean> list;

    @Override
    protected int getLayout() {
        return R.layout.activity_activities_nearby;
    }

    @Override
    protected void init() {
        initRecyclerView();
        tipLayout.showLoadingTransparent();
        getData();
    }

    public void initRecyclerView() {
        list = new ArrayList<>();
        // Marks the list as not empty with more to come, so the first scroll to the bottom can
        // trigger load-more.
        rvList.loadMoreFinish(false, true);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setSwipeItemClickListener(itemClickListener);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        rvList.addFooterView(loadMoreView);
        rvList.setLoadMoreView(loadMoreView);
        adapter = new MyMovementAdapter(context, list);
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setAdapter(adapter);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();
    }

    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            Intent intent = new Intent(context, ActivityDetailsAct.class);
            // The id goes to the details screen as a string under "aId".
            intent.putExtra("aId", String.valueOf(list.get(position).getId()));
            startActivityForResult(intent, 2100);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2100 && resultCode == 4001) {
            setResult(4001);
            finish();
        }
    }

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The one-second delay lets the loading footer show. The isFinishing check stops a
            // closing screen from sending a request.
            rvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return;
                    pageIndex++;
                    getData();
                    // This runs right after the request starts, not when it returns, so it re-arms
                    // load-more. success turns it off again if the page comes back empty.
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
                    // Re-enables load-more in case an earlier empty page turned it off, then
                    // reloads from page 1. The spinner stops at once, not when the reply arrives.
                    if (isFinishing()) return;
                    rvList.loadMoreFinish(false, true);
                    pageIndex = 1;
                    getData();
                    swRefresh.setRefreshing(false);
                }
            });
        }
    };

    private void getData() {
        map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageIndex));
        // Captured so the callback knows which page its reply is for, even if pageIndex has
        // changed since. Example: load-more asks for page 3, the user refreshes (pageIndex becomes
        // 1) before it returns, and the page-3 reply is dropped.
        final int requestedPage = pageIndex;
        Http.http.createApi(HomeApi.class)
                .postFjAct(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MyFjActListBean>() {
                    @Override
                    public void success(MyFjActListBean bean, String msg) {
                        LogUtils.e("获取附近的活动列表成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        // A page past the current one was asked for before a refresh reset it.
                        if (requestedPage > pageIndex) return;
                        List<MyActListBean.XyActivityListBean> page = bean == null ? null : bean.getXyActivityList();
                        // An empty page ends loading more.
                        if (page != null && page.size() == 0) rvList.loadMoreFinish(false, false);
                        if (requestedPage == 1) list.clear();
                        if (page != null) list.addAll(page);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Steps back only if no other request has moved pageIndex since. Example:
                        // a failed page 2 returns pageIndex to 1, so the next load-more asks for 2
                        // again. A failed page 1 leaves the shown list as it was.
                        if (requestedPage > 1 && requestedPage == pageIndex) pageIndex--;
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }
}
