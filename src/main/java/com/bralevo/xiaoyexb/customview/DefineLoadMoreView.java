/*
 * Shows the footer state of a SwipeMenuRecyclerView list: a spinner with text while loading, a
 * message when there are no more pages or an error, and a tappable prompt when the list waits for
 * a manual load. The listener passed to onWaitToLoadMore is kept only until another state arrives,
 * so a tap starts a load only from the waiting state.
 */
package com.bralevo.xiaoyexb.customview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bralevo.xiaoyexb.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 列表底部的加载更多:正在加载、没有更多、暂无数据、点击加载更多。
 */
public class DefineLoadMoreView extends LinearLayout implements SwipeMenuRecyclerView.LoadMoreView, View.OnClickListener {

    private ProgressBar progressBar;
    private TextView tvMessage;
    private SwipeMenuRecyclerView.LoadMoreListener loadMoreListener;

    public DefineLoadMoreView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(size, size));
        tvMessage = new TextView(context);
        tvMessage.setPadding(size / 2, 0, 0, 0);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvMessage.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        addView(tvMessage);
        setOnClickListener(this);
        // Starts INVISIBLE rather than GONE so the footer keeps its 48dp minimum height from the
        // first layout.
        setVisibility(INVISIBLE);
    }

    /**
     * Every visible state goes through here: the view becomes visible, the spinner shows only when
     * loading is true, and the message replaces the previous one.
     */
    private void show(boolean loading, String message) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        tvMessage.setText(message);
    }

    @Override
    public void onLoading() {
        // Clearing the listener makes taps during loading do nothing.
        loadMoreListener = null;
        show(true, "正在加载...");
    }

    /**
     * 还有下一页时藏起来(占位不变),等滑到底再加载。
     */
    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        loadMoreListener = null;
        if (hasMore) {
            setVisibility(INVISIBLE);
        } else {
            // An empty result with no further page shows 暂无数据; a non-empty one shows 没有更多数据了.
            show(false, dataEmpty ? "暂无数据" : "没有更多数据了");
        }
    }

    @Override
    public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        show(false, "点击加载更多");
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        loadMoreListener = null;
        // Only the message is shown and the listener stays cleared, so tapping the error does not
        // retry; errorCode is not read.
        show(false, errorMessage);
    }

    @Override
    public void onClick(View v) {
        if (loadMoreListener != null) {
            // The listener is copied before onLoading clears the field, so a second tap during the
            // load finds null and is ignored.
            SwipeMenuRecyclerView.LoadMoreListener listener = loadMoreListener;
            onLoading();
            listener.onLoadMore();
        }
    }
}
