/*
 * Lets a teacher pick students from a paged, searchable list fetched through HomeApi, in one of
 * two modes taken from the "type" extra. getData fills the list one page at a time. pageIndex is
 * shared by the search button, the pull-to-refresh listener and the load-more listener, and each
 * of them sets it before calling getData. In mode "1" a tap marks one student and opens
 * TearcherStudentsDataAct with that bean. In mode "2" taps toggle marks, and submit returns the
 * marked ids and names to the caller. init runs initRecyclerView before the first getData because
 * the response callback writes into list and adapter.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.SelectStudentsAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.XueShengListBean;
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
import java.util.List;

/**
 * 教师端 选择学生
 */
public class SelectStudentsActivity extends BaseActivity {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Rows shown on screen. getData clears or appends to this list and then calls
     * notifyDataSetChanged, and the click handlers read and set each row's choose flag.
     */
    private List<XueShengListBean.XyStudentListBean> list;
    private SelectStudentsAdapter adapter;

    //请求的页数
    private int pageIndex = 1;

    /**
     * Mode read from the launching intent: "1" is single selection that opens a student's detail,
     * and "2" is multiple selection returned as a result. With any other value, taps and submit do
     * nothing.
     */
    private String type;


    @Override
    protected void init() {
        type = getIntent().getStringExtra("type");

        initRecyclerView();

        // The transparent loading state stays over the list until the first response or failure
        // calls showContent.
        tipLayout.showLoadingTransparent();
        getData();
    }

    public void initRecyclerView() {
        list = new ArrayList<>();
        // Sets the footer to "data not empty, more available", so scrolling to the end can trigger
        // mLoadMoreListener.
        rvList.loadMoreFinish(false, true);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setSwipeItemClickListener(itemClickListener);

        // One footer view is both added as a footer and registered as the load-more view, so the
        // same view occupies the last row and receives the load state updates.
        DefineLoadMoreView defineLoadMoreView = new DefineLoadMoreView(context);
        rvList.addFooterView(defineLoadMoreView);
        rvList.setLoadMoreView(defineLoadMoreView);

        adapter = new SelectStudentsAdapter(context, list);

        rvList.setLoadMoreListener(mLoadMoreListener); // 加载更多的监听。
        swRefresh.setOnRefreshListener(mRefreshListener);

        rvList.setAdapter(adapter);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(0, -1, 20);
    }


    @OnClick({R.id.img_back, R.id.tv_sousuo, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_sousuo:
                // A search starts over from page 1 with the current text of etName. It also
                // reopens load-more in case an earlier empty page had closed it.
                pageIndex = 1;
                rvList.loadMoreFinish(false, true);
                tipLayout.showLoadingTransparent();
                getData();
                break;
            case R.id.tv_submit:
                // Mode 1 opens the detail screen for the first marked student and stops there; if
                // no row is marked, nothing happens.
                if (type.equals("1")) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChoose()) {
                            Intent intent = new Intent(SelectStudentsActivity.this, TearcherStudentsDataAct.class);
                            intent.putExtra("bean", list.get(i));
                            startActivity(intent);
                            return;
                        }
                    }
                } else if (type.equals("2")) {
                    // Mode 2 joins the marked rows in list order, each followed by a comma. For
                    // example, ids 3 and 7 give "3,7," and "3,7" after trimming. The names are
                    // trimmed by the same test because both strings gain a comma together.
                    String ids = "";
                    String names = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChoose()) {
                            ids = ids + list.get(i).getId() + ",";
                            names = names + list.get(i).getName() + ",";
                        }
                    }
                    Intent intent = new Intent();
                    // 去掉末尾的逗号
                    if (ids.length() > 0) {
                        ids = ids.substring(0, ids.length() - 1);
                        names = names.substring(0, names.length() - 1);
                    }
                    intent.putExtra("ids", ids);
                    intent.putExtra("names", names);
                    // Result code 4002 is returned even when nothing is marked; ids and names are
                    // then both empty strings.
                    setResult(4002, intent);
                    finish();
                }
                break;
        }
    }


    private void getData() {
        // Captures the page this request is for, so the callback can tell whether pageIndex has
        // moved since. The request itself sends pageIndex, which equals page at this point.
        final int page = pageIndex;
        Http.http.createApi(HomeApi.class)
                .getXueshengList(String.valueOf(pageIndex), TeacherHomeActivity.accessToken, etName.getText().toString())
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<XueShengListBean>() {
                    @Override
                    public void success(XueShengListBean result, String message) {

                        LogUtils.e("获取学生成功==>" + GsonUtil.GsonString(result));

                        tipLayout.showContent();
                        // A page past the current one was asked for before a search or refresh
                        // reset it.
                        if (page > pageIndex)
                            return;

                        // An empty page closes load-more. A non-empty page updates the total line
                        // from the server's total, not from the list size.
                        if (result != null) {

                            if (result.getXyStudentList() != null) {

                                if (result.getXyStudentList().size() == 0) {
                                    rvList.loadMoreFinish(false, false);
                                } else
                                    tvTotal.setText("当前班级有" + result.getTotal() + "位学生");
                            }
                        }


                        // Page 1 replaces the rows and any later page appends to them, so list
                        // holds pages 1 to n in order.
                        if (page == 1)
                            list.clear();
                        if (result != null && result.getXyStudentList() != null)
                            list.addAll(result.getXyStudentList());


                        // Chooses between the list and the empty placeholder by the merged row
                        // count; for example, an empty search result hides swRefresh and shows
                        // llNoData.
                        if (list.size() > 0) {
                            swRefresh.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        } else {
                            swRefresh.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();

                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String message) {
                        // Rolls back a failed load-more so the next scroll asks for the same page
                        // again; for example, a failure on page 3 leaves pageIndex at 2. Failures
                        // on page 1 and on stale pages leave it unchanged.
                        if (page > 1 && page == pageIndex)
                            pageIndex--;
                        tipLayout.showContent();
                        showShort(message);
                    }
                });
    }

    /**
     * 列表点击监听
     */
    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {

            // Mode 1 clears every mark before setting the tapped row, so at most one row is marked
            // if the user comes back and presses submit.
            if (type.equals("1")) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(false);
                }
                list.get(position).setChoose(true);
                adapter.notifyDataSetChanged();

                Intent intent = new Intent(SelectStudentsActivity.this, TearcherStudentsDataAct.class);
                intent.putExtra("bean", list.get(position));
                startActivity(intent);

            } else if (type.equals("2")) {
                // Mode 2 toggles only the tapped row, so any number of rows can be marked.
                list.get(position).setChoose(!list.get(position).isChoose());
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 加载更多监听
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The one-second delay runs on the main thread, and isFinishing stops the request once
            // the activity is closing.
            rvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 如果Activity已经结束了，直接返回
                    if (isFinishing())
                        return;

                    pageIndex++;
                    getData();
                    // Load-more is reopened right away, before the response arrives; an empty page
                    // then closes it again in the success callback.
                    rvList.loadMoreFinish(false, true);

                }
            }, 1000);
        }
    };

    /**
     * 刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            swRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing())
                        return;

                    // Refresh reopens load-more and restarts from page 1. The spinner stops as
                    // soon as the request is sent, not when the response returns.
                    rvList.loadMoreFinish(false, true);// 重置状态，可以加载更多。

                    // 这里是主线程
                    pageIndex = 1;
                    getData();

                    swRefresh.setRefreshing(false); // 结束刷新。
                }
            });
        }
    };


    @Override
    protected int getLayout() {
        return R.layout.activity_select_students;
    }
}
