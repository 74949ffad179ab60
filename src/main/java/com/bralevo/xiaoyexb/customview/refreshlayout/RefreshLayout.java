/*
 * Lays out one content child between a header hint above and a footer hint below, and scrolls the
 * whole layout to reveal them when the user drags past the content's top or bottom edge. A drag
 * starts only once movement passes the touch slop in a direction the content cannot scroll
 * further, then moves the layout by half the finger distance. Releasing past the hint height
 * enters refreshing or loading and calls the listener; the host then calls onLoad to return to
 * idle, since no new pull starts before that. Scroll animations run through a Scroller driven by
 * computeScroll.
 */
package com.bralevo.xiaoyexb.customview.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bralevo.xiaoyexb.R;

/**
 * 包住一个列表的刷新布局:列表到顶后下拉刷新,到底后上拉加载下一页;pageNumber 记当前页。
 */
public class RefreshLayout extends ViewGroup {

    /**
     * IDLE accepts new pulls; REFRESHING and LOADING block them until onLoad resets the state.
     */
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    /** 当前页,从 1 开始:下拉时宿主设为 1,上拉时加 1 */
    public int pageNumber = 1;

    private OnRefreshListener onRefreshListener;
    /**
     * BOTTOM blocks pull-down, TOP blocks pull-up, BOTH allows both.
     */
    private RefreshLayoutDirection direction = RefreshLayoutDirection.BOTH;
    private int state = IDLE;
    /**
     * Changed only by onLoad with a non-negative size; while false, pulling up shows the no-more
     * text and release springs back without loading.
     */
    private boolean hasMore = true;

    private final TextView headerView;
    private final TextView footerView;
    private final int hintHeight;
    private final int touchSlop;
    private final Scroller scroller;
    /**
     * Y of the last ACTION_DOWN; both touch methods measure drag distance from it.
     */
    private float downY;
    private boolean dragging;
    private boolean pullingDown;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 50dp, e.g. 150 px at density 3.0; it is both the distance that triggers a refresh or
        // load and the offset held while one runs.
        hintHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        headerView = hintView("下拉刷新");
        footerView = hintView("上拉加载更多");
        addView(headerView);
        addView(footerView);
    }

    private TextView hintView(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
        view.setText(text);
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * 一页数据回来(失败传 -1)后调用:收起提示;空页表示没有下一页。
     */
    public void onLoad(int size) {
        // A failure (-1) leaves hasMore as it was; 0 sets it false, so an empty page ends paging;
        // any positive size sets it true.
        if (size >= 0) {
            hasMore = size > 0;
        }
        state = IDLE;
        headerView.setText("下拉刷新");
        footerView.setText(hasMore ? "上拉加载更多" : "没有更多数据了");
        // Scrolls back to 0 in every state, hiding both hints.
        smoothScrollTo(0);
    }

    /**
     * Only the first child that is not a hint is measured and laid out as content; any further
     * children get neither.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are taken whatever their mode, so the layout fills the space offered as
        // if match_parent.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = getContentView();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        int hintSpec = MeasureSpec.makeMeasureSpec(hintHeight, MeasureSpec.EXACTLY);
        headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), hintSpec);
        footerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), hintSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // The header sits just above the top edge and the footer just below the bottom, both
        // off-screen at scroll 0; they appear only when scrollY goes negative or positive.
        headerView.layout(0, -hintHeight, width, 0);
        View content = getContentView();
        if (content != null) {
            content.layout(0, 0, width, height);
        }
        footerView.layout(0, height, width, height + hintHeight);
    }

    private boolean canPullDown() {
        View content = getContentView();
        // canScrollVertically(-1) being false means the content is already at its top.
        return direction != RefreshLayoutDirection.BOTTOM && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = getContentView();
        return direction != RefreshLayoutDirection.TOP && content != null && !content.canScrollVertically(1);
    }

    /**
     * 拖过门槛就开始下拉或上拉;刷新或加载中的时候不再开始新的。
     */
    private boolean startDrag(float y) {
        // A positive dy is a downward finger move.
        float dy = y - downY;
        if (state != IDLE) {
            return false;
        }
        // With a touch slop of 24 px, a 30 px downward move at the content top starts a pull-down,
        // while a 10 px move does not.
        if (dy > touchSlop && canPullDown()) {
            pullingDown = true;
        } else if (dy < -touchSlop && canPullUp()) {
            pullingDown = false;
        } else {
            return false;
        }
        dragging = true;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDrag(ev.getY());
                }
                break;
            default:
                break;
        }
        // Once a drag starts this returns true, taking the rest of the gesture from the content so
        // onTouchEvent handles it.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                // Returning true on DOWN keeps the gesture coming here when no child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // If no drag is under way and none can start, the move is consumed without
                // scrolling.
                if (!dragging && !startDrag(ev.getY())) {
                    return true;
                }
                // 阻尼:手指移动一半的距离
                int offset = (int) ((ev.getY() - downY) / 2);
                if (pullingDown) {
                    // Clamping at 0 keeps a pull-down gesture from turning into a pull-up, and the
                    // min below does the reverse.
                    offset = Math.max(offset, 0);
                    headerView.setText(offset >= hintHeight ? "释放立即刷新" : "下拉刷新");
                } else {
                    offset = Math.min(offset, 0);
                    footerView.setText(!hasMore ? "没有更多数据了" : -offset >= hintHeight ? "释放加载更多" : "上拉加载更多");
                }
                // Negated because a downward finger offset must reveal the header above, which
                // needs a negative scroll.
                scrollTo(0, -offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        // Released short of the hint height, or pulling up with no more pages, it only springs
        // back; with a 150 px hint, scrollY -100 springs back while -160 starts a refresh and
        // settles at -150.
        if (Math.abs(getScrollY()) < hintHeight || (!pullingDown && !hasMore)) {
            smoothScrollTo(0);
            return;
        }
        if (pullingDown) {
            // The header stays open at the hint height until the host calls onLoad.
            state = REFRESHING;
            headerView.setText("正在刷新...");
            smoothScrollTo(-hintHeight);
            if (onRefreshListener != null) {
                onRefreshListener.onPullDownToRefresh();
            }
        } else {
            state = LOADING;
            footerView.setText("正在加载...");
            smoothScrollTo(hintHeight);
            if (onRefreshListener != null) {
                onRefreshListener.onPullUpToRefresh();
            }
        }
    }

    private void smoothScrollTo(int y) {
        // Stops any running animation so the new one starts from the current scroll position.
        scroller.forceFinished(true);
        // Animates from the current scrollY to y over 250 ms.
        scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's position and asks for the next frame until the scroll
        // finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    /**
     * Both callbacks run on the UI thread during release; after either one the host calls onLoad
     * with the page size, or -1 on failure.
     */
    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }
}
