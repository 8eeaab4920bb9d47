/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and adds pull-to-refresh and scroll-to-bottom
 * load-more. Layout attributes set the enabled flags and the list's padding, and a
 * LinearLayoutManager is always installed. A swipe calls refresh() and reaching the bottom calls
 * loadMore(); each forwards to its own listener if one is set, else to the combined
 * DefaultSwipeListener. Loading state, footer visibility and error display live in the adapter and
 * are reached only when it is a BaseRecyclerAdapter; with any other adapter those calls do
 * nothing.
 */
package com.module.discount.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.module.discount.R;
import com.module.universal.base.adapter.BaseRecyclerAdapter;

public class FinalRefreshRecyclerView extends DynamicFrameLayout {
    /**
     * Kept in step with refreshLayout.setEnabled by setRefreshEnabled.
     */
    public boolean refreshEnabled;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Non-null only while load-more is enabled; setLoadMoreEnabled creates and removes it.
     */
    public RecyclerView.OnScrollListener scrollListener;

    public OnRefreshListener refreshListener;
    public OnLoadMoreListener loadMoreListener;
    public DefaultSwipeListener swipeListener;
    public boolean loadMoreEnabled;

    public FinalRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflates into this view, so the two lookups below find children of that layout.
        inflate(context, R.layout.layout_final_refresh_recycler, this);
        refreshLayout = findViewById(R.id.inc_swipe_refresh);
        recyclerView = findViewById(R.id.inc_recyclerView);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FinalRefreshRecyclerView, 0, 0);
        // Refresh is on and load-more is off unless the attributes say otherwise.
        refreshEnabled = a.getBoolean(8, true);
        loadMoreEnabled = a.getBoolean(7, false);

        int paddingTop = a.getDimensionPixelSize(6, 0);
        int paddingBottom = a.getDimensionPixelSize(1, 0);
        // If either value at index 3 or 4 is set, all four sides are applied; otherwise top/bottom
        // are applied only when positive, with zero horizontal padding.
        if (a.hasValue(3) || a.hasValue(4)) {
            int paddingLeft = a.getDimensionPixelSize(3, 0);
            int paddingRight = a.getDimensionPixelSize(4, 0);
            recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else if (paddingTop > 0 || paddingBottom > 0) {
            recyclerView.setPadding(0, paddingTop, 0, paddingBottom);
        }

        // Start/end values, if present, override the left/right set above; otherwise top/bottom
        // are reapplied and the current left/right kept. E.g. with only a top of 8px, both else
        // branches give (0, 8, 0, 0).
        if (a.hasValue(5) || a.hasValue(2)) {
            int paddingStart = a.getDimensionPixelSize(5, 0);
            int paddingEnd = a.getDimensionPixelSize(2, 0);
            recyclerView.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else if (paddingTop > 0 || paddingBottom > 0) {
            recyclerView.setPadding(recyclerView.getPaddingLeft(), paddingTop, recyclerView.getPaddingRight(), paddingBottom);
        }

        // Only changed when the attribute is given, so the RecyclerView default holds otherwise.
        if (a.hasValue(0)) {
            recyclerView.setClipToPadding(a.getBoolean(0, true));
        }

        a.recycle();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        //初始化SwipeRefreshView
        refreshLayout.setColorSchemeResources(R.color.refresh_scheme_color);
        refreshLayout.setEnabled(refreshEnabled);
        // Routes swipes through refresh() so that its listener priority applies.
        refreshLayout.setOnRefreshListener(this::refresh);

        //初始化加载更多
        if (loadMoreEnabled) {
            scrollListener = new LoadMoreScrollListener();
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    /**
     * 滑动监听器
     */
    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // The specific listener takes priority and the swipe listener is the fallback; with
        // neither set, nothing happens.
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        } else if (swipeListener != null) {
            swipeListener.onLoadMore();
        }
    }

    /**
     * 刷新listener
     */
    public void refresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        } else if (swipeListener != null) {
            swipeListener.onRefresh();
        }
    }

    /**
     * 返回是否开启了加载更多功能
     *
     * @return 加载更多功能的状况
     */
    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * 返回是否正在加载更多数据
     *
     * @return 是否正在加载更多数据
     */
    public boolean isLoadingMore() {
        // False when there is no adapter or it is not a BaseRecyclerAdapter.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseRecyclerAdapter) {
            return ((BaseRecyclerAdapter) adapter).isLoading();
        }
        return false;
    }

    /**
     * 获取 recyclerView adapter
     *
     * @return Adapter
     */
    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    /**
     * Empties the list's adapter (only a BaseRecyclerAdapter can be emptied).
     */
    public void clear() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) adapter).clearItems();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    /**
     * 当前是否正在刷新数据
     *
     * @return 当前是否正在刷新数据
     */
    public boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    /**
     * 删除滑动监听器
     */
    public void removeOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.removeOnScrollListener(listener);
    }

    public void setAdapter(@NonNull RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // Footer visibility follows loadMoreEnabled at the time the adapter is set, and
        // setLoadMoreEnabled updates it later.
        if (adapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) adapter).setFooterVisible(loadMoreEnabled);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // The early return keeps the same scroll listener from being added twice.
        if (loadMoreEnabled == enabled)
            return;
        loadMoreEnabled = enabled;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) adapter).setFooterVisible(loadMoreEnabled);
        }
        if (loadMoreEnabled) {
            if (scrollListener == null) {
                scrollListener = new LoadMoreScrollListener();
            }
            recyclerView.addOnScrollListener(scrollListener);
        } else if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            // Cleared so that a later enable builds a fresh listener.
            scrollListener = null;
        }
    }

    /**
     * 手动设置是否正在加载更多数据的标志位
     */
    public void setLoadingMore(boolean flag) {
        // The flag lives in the adapter; isLoadingMore reads it back, and the scroll listener
        // checks it before triggering.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) adapter).setLoading(flag);
        }
    }

    /**
     * 加载更多数据错误
     *
     * @param errorMessage 错误提示信息
     */
    public void setLoadingMoreError(String errorMessage) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) adapter).showLoadingError(errorMessage);
        }
    }

    /**
     * 加载更多数据错误
     *
     * @param errorMessage 错误提示信息
     */
    public void setLoadingMoreError(@StringRes int errorMessage) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) adapter).showLoadingError(getResources().getString(errorMessage));
        }
    }

    /**
     * 设置加载更多重试监听器
     *
     * @param listener OnClickListener
     */
    public void setLoadingMoreErrorRetryListener(View.OnClickListener listener) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) adapter).setOnLoadingMoreErrorRetryListener(listener);
        }
    }

    /**
     * 设置加载更多数据监听器
     *
     * @param listener OnLoadMoreListener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * 设置刷新数据监听器
     *
     * @param listener OnRefreshListener
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * 设置下拉刷新和上拉加载更多的监听器
     *
     * @param listener DefaultSwipeListener
     */
    public void setOnSwipeListener(DefaultSwipeListener listener) {
        this.swipeListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        if (refreshEnabled == enabled)
            return;
        refreshEnabled = enabled;
        refreshLayout.setEnabled(enabled);
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    private class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        public boolean scrolledDown = false;

        /**
         * True once the visible extent reaches the end of the content; e.g. offset 1800 plus
         * extent 1200 meets range 3000.
         */
        private boolean isAtBottom(RecyclerView recyclerView) {
            return recyclerView.computeVerticalScrollExtent()
                    + recyclerView.computeVerticalScrollOffset()
                    >= recyclerView.computeVerticalScrollRange();
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Triggers only when the last scroll step went down, scrolling has stopped, the
            // adapter has data, load-more is enabled, no refresh or load is running and the list
            // is at the bottom.
            if (scrolledDown
                    && newState == RecyclerView.SCROLL_STATE_IDLE
                    && adapter instanceof BaseRecyclerAdapter
                    && ((BaseRecyclerAdapter) adapter).getDataSize() > 0
                    && isLoadMoreEnabled()
                    && !isRefreshing()
                    && !isLoadingMore()
                    && isAtBottom(recyclerView)) {
                // Set before loadMore, so later idle events do not trigger again until the flag is
                // reset with setLoadingMore(false).
                setLoadingMore(true);
                loadMore();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Reflects only the latest scroll delta, so a final upward or zero step blocks the
            // trigger.
            scrolledDown = dy > 0;
        }
    }

    /**
     * 下拉刷新和上拉加载更多接口
     */
    public abstract static class DefaultSwipeListener implements OnRefreshListener, OnLoadMoreListener {
        /**
         * Both callbacks do nothing by default, so a subclass overrides only the one it needs.
         */
        @Override
        public void onLoadMore() {

        }

        @Override
        public void onRefresh() {

        }
    }
}
