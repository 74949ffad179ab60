/*
 * Lists the activities the current user created, one page at a time, with pull-to-refresh and
 * load-more. init sets up the list, shows a loading state and requests page 1. Refresh resets
 * pageIndex to 1, and load-more raises it after a one-second delay. Both then call getData, which
 * posts the page number. Its callbacks compare the page they asked for with pageIndex: they drop
 * stale pages, replace the list on page 1, append on other pages, and step pageIndex back when a
 * request fails. Tapping an item opens one of two screens chosen by the item's state.
 */
package com.bralevo.xiaoyexb.ui.me;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.CreateActListAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.MyCreateActListBean;
import com.bralevo.xiaoyexb.customview.DefineLoadMoreView;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.CreatActivityFourAct;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的创建活动列表
 */
public class CreateActDetailsActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * The list is shared with the adapter, so every change is followed by notifyDataSetChanged.
     * pageIndex is the 1-based page last requested.
     */
    private List<MyCreateActListBean.XyActivityListBean> list;
    private CreateActListAdapter adapter;
    private int pageIndex = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_create_act_details;
    }

    @Override
    protected void init() {
        initRecyclerView();
        tipLayout.showLoadingTransparent();
        getData();
    }

    public void initRecyclerView() {
        list = new ArrayList<>();

        // In this library's loadMoreFinish(dataEmpty, hasMore), these arguments mark the list as
        // not empty and allow more pages to load.
        rvList.loadMoreFinish(false, true);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setSwipeItemClickListener(itemClickListener);

        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        rvList.addFooterView(loadMoreView);  // 添加为Footer。
        rvList.setLoadMoreView(loadMoreView);

        // The adapter is given the same list instance, so getData's clear and addAll show up in
        // the view.
        adapter = new CreateActListAdapter(context, list);

        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setAdapter(adapter);
    }

    /**
     * Item点击监听。
     */
    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // 根据状态
            if (list.get(position).getState() == 0) {
                Intent i = new Intent(CreateActDetailsActivity.this, CreatActivityFourAct.class);
                i.putExtra("aId", String.valueOf(list.get(position).getId()));
                startActivityForResult(i, 2100);
            } else {
                // 其他状态 GOTO 活动详情
                Intent i = new Intent(CreateActDetailsActivity.this, ReleaseActDetailsActivity.class);
                i.putExtra("aId", String.valueOf(list.get(position).getId()));
                startActivity(i);
            }

        }
    };

    //加载更多
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The request starts 1000 ms after the list asks for more. The isFinishing check skips
            // it when the screen is closing by then.
            rvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    // The page is raised before the request. If it fails, getData's fail callback
                    // steps it back.
                    pageIndex++;
                    getData();
                    // Load-more is re-enabled at once. A later empty response calls
                    // loadMoreFinish(false, false) to stop it.
                    rvList.loadMoreFinish(false, true);
                }
            }, 1000);
        }
    };
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            //刷新
            swRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    // Allows load-more again in case an earlier empty page had turned it off.
                    rvList.loadMoreFinish(false, true);
                    pageIndex = 1;
                    getData();
                    // The spinner stops as soon as the request is sent, not when the response
                    // arrives.
                    swRefresh.setRefreshing(false);
                }
            });
        }
    };

    /**
     * Recycler分割线
     *
     * @return 分割线。
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(0, -1, 20);
    }


    /**
     * 获取数据
     */
    private void getData() {
        map = new HashMap<>();
        // The server receives the page number as a String under "pageNum".
        map.put("pageNum", String.valueOf(pageIndex));
        // Keeps the page this request was for. For example, if load-more asks for page 3 and a
        // refresh then sets pageIndex to 1, page 3's response sees 3 > 1 and is dropped.
        final int page = pageIndex;
        Http.http.createApi(HomeApi.class)
                .postCreateAct(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MyCreateActListBean>() {
                    @Override
                    public void success(MyCreateActListBean bean, String msg) {
                        LogUtils.e("获取我的创建活动列表成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        // A page past the current one was asked for before a refresh reset it.
                        if (page > pageIndex) {
                            return;
                        }
                        // An empty page means there is nothing more to load, so load-more is
                        // turned off.
                        if (bean != null && bean.getXyActivityList() != null && bean.getXyActivityList().size() == 0) {
                            rvList.loadMoreFinish(false, false);
                        }
                        // Page 1 replaces the whole list. Later pages are appended.
                        if (page == 1) {
                            list.clear();
                        }

                        if (bean != null && bean.getXyActivityList() != null) {
                            list.addAll(bean.getXyActivityList());
                        }
                        adapter.notifyDataSetChanged();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        // For example, if page 3 fails while pageIndex is still 3, pageIndex goes
                        // back to 2, so the next load-more asks for 3 again. If a refresh has
                        // already reset pageIndex, it is left alone. Page 1 is never stepped back.
                        if (page > 1 && pageIndex == page) {
                            pageIndex--;
                        }
                        showShort(msg);
                    }
                });
    }
}
