/*
 * Wallet screen with a pull-to-refresh, load-more list and buttons for withdrawing, red envelopes
 * and gift certificates. initRecyclerView builds the list once: a SwipeMenuRecyclerView with a
 * custom footer as its load-more view, a WalletAdapter over a list that starts empty, and
 * listeners for load-more and refresh. Both listeners only change pageIndex and reset the
 * load-more state; neither touches list or the adapter.
 */
package com.bralevo.xiaoyexb.ui.me;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.WalletAdapter;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.customview.DefineLoadMoreView;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.customview.WithdrawDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseActivity {


    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;

    private WalletAdapter adapter;
    /**
     * Created empty in initRecyclerView and handed to the adapter; nothing in this class adds to
     * it.
     */
    private List<String> list;
    /**
     * Page counter starting at 1: a refresh resets it to 1 and each finished load-more adds one,
     * so after two load-mores it is 3.
     */
    private int pageIndex = 1;
    private WithdrawDialog withdrawDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void init() {
        initRecyclerView();
    }

    //初始化
    public void initRecyclerView() {

        list = new ArrayList<>();
        // loadMoreFinish(false, true), used here and in both listeners, reports the data as not
        // empty with more to come, so the footer keeps offering another page.
        rvList.loadMoreFinish(false, true);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setSwipeItemClickListener(itemClickListener);
        //加载更多底部view
        DefineLoadMoreView footView1 = new DefineLoadMoreView(context);
        // The same footer is added as a footer and registered as the load-more view, so its
        // display follows the loadMoreFinish calls.
        rvList.addFooterView(footView1);
        rvList.setLoadMoreView(footView1);
        adapter = new WalletAdapter(context, list);
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setAdapter(adapter);
    }

    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {

        }
    };

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The load-more step runs after a one-second delay; the isFinishing check keeps it
            // from touching the list once the activity is closing.
            rvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }

                    pageIndex += 1;
                    rvList.loadMoreFinish(false, true);

                }
            }, 1000);
        }
    };


    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Posting runs the reset after onRefresh returns; setRefreshing(false) then hides the
            // spinner straight away.
            swRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    rvList.loadMoreFinish(false, true);
                    pageIndex = 1;
                    swRefresh.setRefreshing(false);
                }
            });

        }
    };

    @OnClick({R.id.tv_tixian, R.id.ll_my_red_envelope,R.id.ll_gift_certificate})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Both the withdraw and the red-envelope buttons only show a message that there is no
            // change to withdraw; only gift certificates opens another screen.
            case R.id.tv_tixian:
                showShort("暂无可提现零钱");
                break;
            case R.id.ll_my_red_envelope:
                showShort("暂无可提现零钱");

                break;
            case R.id.ll_gift_certificate:
                intent = new Intent(this, GiftCertificate.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * Replaces any shown withdraw dialog with a new one; both buttons just close it, and the
     * amount passed to ok is not used here.
     */
    public void showWithdrawDialog() {
        if (withdrawDialog != null) {
            withdrawDialog.dismiss();
        }
        withdrawDialog = new WithdrawDialog(context) {
            @Override
            public void ok(int money) {
                super.ok(money);
                if (withdrawDialog != null) {
                    withdrawDialog.dismiss();
                }
            }

            @Override
            public void no() {
                super.no();
                if (withdrawDialog != null) {
                    withdrawDialog.dismiss();
                }
            }
        };
        withdrawDialog.show();
    }


    /**
     * Builds a divider with color 0, which is fully transparent as an ARGB int, and the sizes -1
     * and 20.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(0, -1, 20);
    }

}
