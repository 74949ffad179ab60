/*
 * Shows the user's submitted feedback as a paged list with pull-to-refresh and load-more.
 * pageIndex is the page last requested; refresh and a successful new submission reset it to 1, and
 * load-more increments it. getData fetches pageIndex and either replaces the list (page 1) or
 * appends to it. Responses for a page beyond the current one are dropped, and a failed load-more
 * rolls the counter back so it can be retried. Tapping an item opens ChakanFeedBackActivity with
 * that entry.
 */
package com.bralevo.xiaoyexb.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.FkListAdapter;
import com.bralevo.xiaoyexb.api.MeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.FkListBean;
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
import java.util.List;

/**
 * 建议提交列表
 */
public class FeedbackListActivity extends BaseActivity implements MyClickInterface {

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;

    private FkListAdapter adapter;
    /**
     * Shared with the adapter; getData clears it for page 1 and appends later pages before
     * notifying.
     */
    private List<FkListBean.ListBean> list;

    /**
     * One-based page counter, sent to the server as a string.
     */
    private int pageIndex = 1;

    @Override
    protected void init() {
        initRecyclerView();
        tipLayout.showLoadingTransparent();
        getData();
    }


    @OnClick({R.id.img_back, R.id.rl_fk_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.rl_fk_right_img:       //添加 建议反馈
                // 8008 is both the request code here and the result code FeedBackActivity sets
                // after a successful submission.
                startActivityForResult(new Intent(context, FeedBackActivity.class), 8008);

                break;


        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8008:
                // Only a successful submission reloads: load-more is re-enabled and the list
                // fetched again from page 1.
                if (resultCode == 8008) {
                    rvList.loadMoreFinish(false, true);
                    pageIndex = 1;
                    getData();
                }
                break;
        }
    }

    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
        }
    };

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // After a one-second delay the next page is requested; load-more is marked as having
            // more data straight away, and getData switches that off if the page comes back empty.
            rvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    pageIndex++;
                    getData();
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
                    if (isFinishing()) {
                        return;
                    }
                    // Re-enables load-more before resetting to page 1, since an earlier empty page
                    // may have turned it off.
                    rvList.loadMoreFinish(false, true);
                    pageIndex = 1;
                    getData();
                    swRefresh.setRefreshing(false);
                }
            });
        }
    };


    public void initRecyclerView() {
        list = new ArrayList<>();

        // Starts with load-more enabled.
        rvList.loadMoreFinish(false, true);
        rvList.setLayoutManager(new LinearLayoutManager(context));

        // 加载更多。
        rvList.setSwipeItemClickListener(itemClickListener);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        rvList.addFooterView(loadMoreView);  // 添加为Footer。
        rvList.setLoadMoreView(loadMoreView);  // 设置LoadMoreView更新监听。


        adapter = new FkListAdapter(context, list, this);

        rvList.setLoadMoreListener(mLoadMoreListener);  // 加载更多的监听。
        swRefresh.setOnRefreshListener(mRefreshListener);


        rvList.setAdapter(adapter);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(0, -1, 20);
    }

    private void getData() {
        // Captures the page at request time so the callbacks can tell whether pageIndex changed
        // while the request was in flight.
        final int page = pageIndex;
        Http.http.createApi(MeApi.class)
                .getFkList(String.valueOf(pageIndex))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<FkListBean>() {
                    @Override
                    public void success(FkListBean bean, String mag) {
                        LogUtils.e("获取请假列表成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        // A page past the current one was asked for before a refresh reset it.
                        if (page > pageIndex) {
                            return;
                        }

                        // An empty page stops further load-more; on page 1 it shows the no-data view.
                        if (bean != null && bean.getList() != null) {
                            if (bean.getList().size() == 0) {
                                rvList.loadMoreFinish(false, false);
                                llNoData.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }
                        }
                        if (page == 1) {
                            list.clear();
                        }
                        if (bean != null && bean.getList() != null) {
                            list.addAll(bean.getList());
                        }

                        adapter.notifyDataSetChanged();
                        tipLayout.showContent();

                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Rolls back only a failed load-more that is still the latest request,
                        // e.g. page 3 failing sets pageIndex to 2, so the next load-more asks for
                        // page 3 again.
                        if (page > 1 && page == pageIndex) {
                            pageIndex--;
                        }
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });

    }

    @Override
    public void myClick(int position, int type) {
        if (type == 1) {      //查看反馈内容

            Intent intent = new Intent(context, ChakanFeedBackActivity.class);
            // The entry must be Serializable or Parcelable for this putExtra overload; position
            // comes from the adapter callback and indexes list.
            intent.putExtra("bean", list.get(position));
            startActivity(intent);

        }

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_feedback_list;
    }
}
