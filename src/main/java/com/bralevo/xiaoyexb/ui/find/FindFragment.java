/*
 * Lists the activities the user signed up for, one page at a time, and opens the detail screen for
 * a tapped item. The first init, pull-to-refresh and each time the fragment becomes visible all
 * fetch page 1, while load-more advances pageIndex after a delay. getData records which page it
 * asked for, so stale responses can be dropped and failed ones rolled back. A page-1 response
 * replaces the list shared with the adapter, later pages append to it, and the adapter is notified
 * after each change.
 */
package com.bralevo.xiaoyexb.ui.find;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.FindFragmentAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseFragment;
import com.bralevo.xiaoyexb.bean.MyActListBean;
import com.bralevo.xiaoyexb.customview.DefineLoadMoreView;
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
 * <p>Description: 发现页面 </p>
 */
public class FindFragment extends BaseFragment {
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * The 1-based page requested most recently; load-more advances it, and refresh and visibility
     * changes reset it to 1.
     */
    private int pageIndex = 1;
    /**
     * Shared with the adapter, so getData edits it in place and then calls notifyDataSetChanged.
     */
    private List<MyActListBean.XyActivityListBean> list;
    private FindFragmentAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRecyclerView();
        tipLayout.showLoadingTransparent();
        getData();
    }

    @Override
    protected void onFragmentFirstVisible() {

    }


    public void initRecyclerView() {
        list = new ArrayList<>();

        // Marks the list as not empty with more to load, so load-more fires when the user first
        // scrolls to the end.
        rvList.loadMoreFinish(false, true);//进入APP默认加载更多
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setSwipeItemClickListener(itemClickListener);
        // The custom footer also serves as the load-more view, so its state follows each
        // loadMoreFinish call.
        DefineLoadMoreView defineLoadMoreView = new DefineLoadMoreView(context);
        rvList.addFooterView(defineLoadMoreView);
        rvList.setLoadMoreView(defineLoadMoreView);
        adapter = new FindFragmentAdapter(context, list);
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setAdapter(adapter);

    }


    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(Color.TRANSPARENT, -1, 20);
    }

    @OnClick(R.id.img_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                break;
        }
    }

    /**
     * RecyclerView的Item单击监听。
     */
    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            Intent intent = new Intent(context, DxActivityDetailsAct.class);
            // Passes the id under the "aId" key that DxActivityDetailsAct reads in init.
            intent.putExtra("aId", String.valueOf(list.get(position).getId()));
            startActivity(intent);
        }
    };

    /**
     * 加载更多。
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // After a 1000 ms delay, advances the page and fetches it; the has-more flag is reset
            // at once, before the response, and getData turns it off if the page comes back empty.
            rvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (context.isFinishing()) {
                        return;
                    }
                    pageIndex++;
                    getData();
                    rvList.loadMoreFinish(false, true);
                }
            }, 1000);
        }
    };

    /**
     * 刷新监听。
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Hides the spinner as soon as the request is sent, not when the response returns.
            swRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (context.isFinishing()) {
                        return;
                    }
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
        // Records the page this request is for, to compare with pageIndex when the response
        // arrives.
        final int page = pageIndex;
        Http.http.createApi(HomeApi.class)
                .postSignUpAct(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MyActListBean>() {
                    @Override
                    public void success(MyActListBean result, String msg) {
                        LogUtils.e("获取定向成功==>" + GsonUtil.GsonString(result));
                        tipLayout.showContent();
                        // A page past the current one was asked for before a refresh reset it.
                        if (page > pageIndex) {
                            return;
                        }
                        if (result != null) {
                            // Only an empty page, not a null one, turns off further load-more.
                            if (result.getXyActivityList() != null && result.getXyActivityList().size() == 0) {
                                rvList.loadMoreFinish(false, false);
                            }

                            // Page 1 replaces the list and any other page appends to it, so after
                            // a refresh the page-1 result removes the earlier pages.
                            if (page == 1) {
                                list.clear();
                            }
                            if (result.getXyActivityList() != null) {
                                list.addAll(result.getXyActivityList());
                            }
                            // Shows the empty-state view only when nothing has loaded at all.
                            if (list.size() <= 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        // Rolls back only a later page that is still the current one, so the next
                        // load-more requests it again; e.g. page 3 failing while pageIndex is 3
                        // sets it to 2. A failed page 1, or a request a refresh has superseded,
                        // leaves pageIndex unchanged.
                        if (page > 1 && page == pageIndex) {
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * Reloads from the first page whenever the fragment becomes visible, in addition to the
     * load in init.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // Also turns load-more back on in case an earlier empty page switched it off.
            rvList.loadMoreFinish(false, true);
            pageIndex = 1;
            getData();
        }
    }

}
