/*
 * Backs a RecyclerView with a list of items plus an optional trailing footer row that shows a
 * loading spinner or a retryable error message. Subclasses supply row holders through
 * createItemViewHolder and bind them through bindItemViewHolder. This class owns the item count,
 * view-type routing, click wiring and footer binding. Each item mutation changes the list and
 * sends the matching RecyclerView notification inside one block guarded by dataLock. The footer
 * sits at position getDataSize() only while footerVisible is set, and loading and loadingError
 * choose its content. Callers toggle those two flags through setLoading and showLoadingError,
 * which refresh just that position.
 */
package com.module.universal.base.adapter;

import support.ItemViewListener;
import support.OnAdapterItemClickListener;
import support.OnAdapterItemLongClickListener;
import support.OnItemLongClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.module.universal.R;
import com.module.universal.widget.RotateLoadingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * 数据集合
     */
    public final List<T> items;
    /**
     * RecyclerView数据修改锁
     */
    public final Object dataLock = new Object();
    /**
     * Item点击监听器
     */
    public ItemViewListener onItemClickListener;
    /**
     * Item长按监听器
     */
    public OnItemLongClickListener onItemLongClickListener;
    /**
     * 页脚是否可见,由于loading/error
     */
    public boolean footerVisible;
    /**
     * 影响整体Item点击事件是否响应
     */
    public boolean clickable = true;
    /**
     * Like clickable, but for long presses: when a holder is created, it decides whether a
     * long-click listener is attached.
     */
    public boolean longClickable = true;
    /**
     * 上下文
     */
    public final Context context;
    /**
     * 布局加载器
     */
    public final LayoutInflater layoutInflater;
    /**
     * Footer state read at bind time: when the footer is visible and loadingError is false, true
     * shows the spinner and the loading text.
     */
    public boolean loading;
    /**
     * Takes precedence over loading when the footer binds; showLoadingError sets it, and
     * setLoading or a retry tap clears it.
     */
    public boolean loadingError;
    /**
     * 加载数据错误,重试监听器
     */
    public View.OnClickListener loadingMoreErrorRetryListener;

    /**
     * The inflater is derived once from the given context, and the list starts empty; later
     * changes go through the mutation methods or through the live list returned by getItems.
     */
    public BaseRecyclerAdapter(@NonNull Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
        items = new ArrayList<>();
    }

    @SuppressWarnings("unused")
    public BaseRecyclerAdapter(@NonNull Context context, @Nullable List<T> items) {
        this(context);
        // Elements are copied into the adapter's own list, so later additions to the passed list
        // are not reflected; a null list leaves it empty.
        if (null != items) this.items.addAll(items);
    }

    public final Context getContext() {
        return context;
    }

    public final LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    /**
     * Counts only data items, so a visible footer does not make this false.
     */
    public final boolean isEmpty2() {
        return items.isEmpty();
    }

    /**
     * Item是否执行点击事件(未指定点击事件的Item不影响)
     */
    public final void setClickable(boolean clickable) {
        // Notifies only on an actual change. This flag is read in onCreateViewHolder, when a
        // holder is created, and again when a row is clicked.
        if (this.clickable != clickable) {
            this.clickable = clickable;
            notifyDataSetChanged();
        }
    }

    public final boolean isClickable() {
        return clickable;
    }

    public final void setLongClickable(boolean longClickable) {
        if (this.longClickable != longClickable) {
            this.longClickable = longClickable;
            notifyDataSetChanged();
        }
    }

    public final boolean isLongClickable() {
        return longClickable;
    }

    public final void setLoading(boolean isLoading) {
        // The error flag is cleared even when the loading state does not change, so a later
        // showLoadingError can fire again.
        loadingError = false;
        if (loading != isLoading) {
            loading = isLoading;
            if (getItemCount() != 0) {
                // Position getDataSize() is the footer slot; the payload only marks this as a
                // partial bind, and the loading branch ignores its value.
                notifyItemChanged(getDataSize(), 0);
            }
        }
    }

    public final boolean isLoading() {
        return loading;
    }

    public final void dispatchItemClick(ItemViewHolder viewHolder, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(viewHolder, position);
        }
    }

    public final void dispatchItemLongClick(ItemViewHolder viewHolder, int position) {
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(viewHolder, position);
        }
    }

    public final boolean isLoadingError() {
        return loadingError;
    }

    /**
     * Once in the error state, further calls are ignored, so a new message only shows after
     * setLoading or a retry tap clears the flag.
     */
    public final void showLoadingError(String error) {
        if (!loadingError) {
            loadingError = true;
            if (getItemCount() != 0) {
                // The message travels as the payload and is shown from the last payload; a full
                // rebind has no payload and falls back to the default load-error string.
                notifyItemChanged(getDataSize(), error);
            }
        }
    }

    /**
     * 显示加载更多View.
     *
     * @see #getDataSize()
     */
    public final void setFooterVisible(boolean visible) {
        if (footerVisible != visible) {
            footerVisible = visible;
            // getItemCount already reflects the new flag here: showing the footer always yields at
            // least one row, while hiding it with no data yields zero and sends no notification.
            if (getItemCount() != 0) {
                if (footerVisible) {
                    // With 4 items, the footer is inserted or removed at position 4, right after
                    // the last item.
                    notifyItemInserted(getDataSize());
                } else {
                    notifyItemRemoved(getDataSize());
                }
            }
        }
    }

    public final boolean isFooterVisible() {
        return footerVisible;
    }

    @Deprecated
    public void setOnItemClickListener(ItemViewListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both click setters share one field, so the later call wins; the adapter-aware variant is
     * detected with instanceof at click time.
     */
    public void setOnItemClickListener2(OnAdapterItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Deprecated
    public void setOnItemLongClickListener(final OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * As with clicks, one field holds either kind of listener, and the adapter-aware callback's
     * return value decides whether the long press is consumed.
     */
    public void setOnItemLongClickListener2(final OnAdapterItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * With no retry listener, tapping the error message does nothing and the footer stays in the
     * error state.
     */
    public void setOnLoadingMoreErrorRetryListener(View.OnClickListener listener) {
        this.loadingMoreErrorRetryListener = listener;
    }

    /* *******************************************增删改********************************************************** */
    public final void addItem(@Nullable T item) {
        synchronized (dataLock) {
            // The item lands at the old size, which is size()-1 after the add.
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    public final void addItem(int index, @Nullable T item) {
        synchronized (dataLock) {
            // A negative index is skipped, while an index past the end makes ArrayList.add throw.
            if (index >= 0) {
                this.items.add(index, item);
                notifyItemInserted(index);
            }
        }
    }


    public final void addItems(@Nullable List<? extends T> items) {
        if (null != items && !items.isEmpty()) {
            synchronized (dataLock) {
                this.items.addAll(items);
                // Example: 3 existing items plus 2 new ones give size 5, so the range starts at 3
                // with count 2.
                notifyItemRangeInserted(this.items.size() - items.size(), items.size());
            }
        }
    }

    public final void removeItem(int index) {
        synchronized (dataLock) {
            // Out-of-range indexes are ignored rather than throwing.
            if (index >= 0 && index < items.size()) {
                items.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    public final void removeItem(@Nullable T item) {
        synchronized (dataLock) {
            // indexOf matches by equals() and takes the first match, so only one occurrence is
            // removed.
            int index = this.items.indexOf(item);
            if (index >= 0) {
                this.items.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    public final void removeItems(@Nullable List<? extends T> items) {
        if (null != items && !items.isEmpty()) {
            synchronized (dataLock) {
                // removeAll drops every element equal to any element of the argument, duplicates
                // included; the removed positions may be scattered, so the whole set is refreshed.
                this.items.removeAll(items);
                notifyDataSetChanged();
            }
        }
    }

    public final void setItem(int index, @Nullable T item) {
        synchronized (dataLock) {
            // There is no bounds check here; ArrayList.set throws for an index outside 0..size-1.
            this.items.set(index, item);
            notifyItemChanged(index);
        }
    }

    /**
     * 更新某项数据
     */
    public final void updateItem(@Nullable T item) {
        synchronized (dataLock) {
            // The element found by equals() is replaced with the passed instance, so an object
            // equal to a stored one but holding newer fields takes its place.
            int index = this.items.indexOf(item);
            if (index >= 0) {
                this.items.set(index, item);
                notifyItemChanged(index);
            }
        }
    }

    /**
     * 更新某项数据
     *
     * @param item    目标数据
     * @param payload 只更新UI某部分,复杂卡顿时 {@link #onBindViewHolder(ItemViewHolder, int, List)}
     */
    @SuppressWarnings("unused")
    public final void updateItem(@Nullable T item, Object payload) {
        synchronized (dataLock) {
            int index = this.items.indexOf(item);
            // The payload reaches bindItemViewHolder in its payload list, letting the subclass
            // redraw only part of the row.
            if (index != -1) {
                this.items.set(index, item);
                notifyItemChanged(index, payload);
            }
        }
    }

    /**
     * 更新多项项数据
     */
    public final void updateItems(List<? extends T> items) {
        if (null != items && !items.isEmpty()) {
            synchronized (dataLock) {
                // Each incoming item replaces the first stored element it equals; items with no
                // match are ignored, not added.
                for (T item : items) {
                    int index = this.items.indexOf(item);
                    if (index >= 0) {
                        this.items.set(index, item);
                    }
                }
                // Every data row is refreshed, not just the replaced ones: with 10 items and 2
                // matches, positions 0 to 9 are all notified.
                notifyItemRangeChanged(0, this.items.size());
            }
        }
    }

    /**
     * 更新多项项数据
     *
     * @param items   目标数据
     * @param payload 只更新UI某部分,复杂卡顿时 {@link #onBindViewHolder(ItemViewHolder, int, List)}
     */
    @SuppressWarnings("unused")
    public final void updateItems(List<? extends T> items, Object payload) {
        if (null != items && !items.isEmpty()) {
            synchronized (dataLock) {
                for (T item : items) {
                    int index = this.items.indexOf(item);
                    if (index >= 0) {
                        this.items.set(index, item);
                    }
                }
                notifyItemRangeChanged(0, this.items.size(), payload);
            }
        }
    }

    /**
     * 替换全部数据
     */
    @SuppressWarnings("unused")
    public final void replaceAll(@Nullable List<? extends T> items) {
        synchronized (dataLock) {
            // items is final, so the same list instance is cleared and refilled.
            if (!this.items.isEmpty()) {
                this.items.clear();
            }
            if (null != items && !items.isEmpty()) {
                this.items.addAll(items);
            }
            // Notifies even when both the old and the new lists are empty.
            notifyDataSetChanged();
        }
    }

    /**
     * Same as replaceAll.
     */
    public final void setItems(@Nullable List<? extends T> items) {
        replaceAll(items);
    }

    public final void clearItems() {
        synchronized (dataLock) {
            if (!items.isEmpty()) {
                items.clear();
                notifyDataSetChanged();
            }
        }
    }

    public final void sortItems() {
        // A null comparator makes Collections.sort use natural ordering, so the elements must be
        // Comparable.
        sortItems(null);
    }

    @SuppressWarnings("unused")
    public final void sortItems(final Comparator<T> c) {
        synchronized (dataLock) {
            if (!items.isEmpty()) {
                Collections.sort(this.items, c);
                notifyDataSetChanged();
            }
        }
    }

    public final int indexOf(final T item) {
        synchronized (dataLock) {
            return this.items.indexOf(item);
        }
    }

    public final T getItem(int position) {
        // The position wraps by the data size: with 5 items, position 7 returns the item at index
        // 2.
        return this.items.get(position % items.size());
    }

    public final boolean containsItem(final T item) {
        synchronized (dataLock) {
            return items.contains(item);
        }
    }

    /**
     * 禁用默认通知管理
     */
    @Override
    public final void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
    }

    /**
     * 创建需要的Holder回调,默认实现为返回0,如果存在不同类型的Item请重写该方法,并返回不同的类型值
     */
    public int getDataViewType(int position) {
        // Returned types must differ from VIEW_TYPE_LOADING (99), because holder creation and
        // binding route that value to the footer holder.
        return 0;
    }

    //region Holder管理

    public abstract ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * Receives only data rows; payloads is empty for a full bind and holds the values passed to
     * updateItem or updateItems for a partial one.
     */
    public abstract void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads);

    /**
     * Overridable, and every footer position is computed from it, so an override moves the footer
     * slot as well.
     */
    public int getDataSize() {
        return this.items.size();
    }

    /**
     * Returns the live list; changes made through it bypass dataLock and send no notification.
     */
    public final List<T> getItems() {
        return this.items;
    }

    @Override
    public final int getItemCount() {
        // Example: 6 items with the footer shown give 7 rows, with the footer at position 6.
        return getDataSize() + (footerVisible ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // Checked before delegating, so position getDataSize() never reaches getDataViewType while
        // the footer is visible.
        if (footerVisible && (position == getDataSize())) {
            return VIEW_TYPE_LOADING;
        }
        return getDataViewType(position);
    }

    @NonNull
    @Override
    public final ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemViewHolder viewHolder;
        if (viewType == VIEW_TYPE_LOADING) {
            // The footer holder inflates its own layout and starts collapsed to 1 px.
            viewHolder = new LoadingViewHolder(getLayoutInflater().inflate(R.layout.universal_design_loading, parent, false));
        } else {
            viewHolder = createItemViewHolder(parent, viewType);
        }
        // Click settings and listeners are read here, at creation, and the footer holder gets
        // them too; clickable is checked again at click time. The position is read at click time, so it reflects moves since binding. The
        // legacy callback runs first, then the adapter-aware one.
        if (clickable && onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(view -> {
                if (!clickable) return;
                // A listener that implements the adapter-aware interface is called twice: first
                // through the legacy method, then through the extended one.
                onItemClickListener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
                if (onItemClickListener instanceof OnAdapterItemClickListener) {
                    ((OnAdapterItemClickListener) onItemClickListener).onAdapterItemClick(this, viewHolder, viewHolder.getAdapterPosition());
                }
            });
        } else {
            // With clicks disabled at creation, no listener is set and the row view is marked
            // non-clickable.
            viewHolder.itemView.setClickable(false);
        }
        if (longClickable && onItemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(view -> {
                boolean result = onItemLongClickListener.onItemLongClick(viewHolder, viewHolder.getAdapterPosition());
                if (onItemLongClickListener instanceof OnAdapterItemLongClickListener) {
                    // The adapter-aware result overwrites the legacy one, so it alone decides
                    // whether the long press is consumed.
                    result = ((OnAdapterItemLongClickListener) onItemLongClickListener).onAdapterItemLongClick(this, viewHolder, viewHolder.getAdapterPosition());
                }
                return result;
            });
        } else {
            viewHolder.itemView.setLongClickable(false);
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        final int viewType = holder.getItemViewType();
        if (viewType == VIEW_TYPE_LOADING) {
            LoadingViewHolder loadingViewHolder = ((LoadingViewHolder) holder);
            // A footer bound while hidden shrinks to 1 px instead of showing its previous content.
            if (!footerVisible) {
                loadingViewHolder.collapseHeight();
            } else {
                if (loadingError) {
                    // When several payloads are queued, only the most recent one is shown.
                    loadingViewHolder.showError(payloads.isEmpty() ? context.getString(R.string.universal_load_error) : String.valueOf(payloads.get(payloads.size() - 1)), v -> {
                        if (loadingMoreErrorRetryListener != null) {
                            // Cleared before the callback, so a later showLoadingError can take
                            // effect again.
                            loadingError = false;
                            loadingViewHolder.showLoading();
                            loadingMoreErrorRetryListener.onClick(v);
                        }
                    });
                } else if (loading) {
                    loadingViewHolder.showLoading();
                }
            }
        } else {
            // Data rows receive the payloads unchanged.
            bindItemViewHolder(holder, position, payloads);
        }
    }

    /* *******************************************分割线********************************************************** */

    public static final int VIEW_TYPE_LOADING = 99;

    /**
     * Footer row holder; it switches between 1 px and a 48dp dimension by changing its height, not
     * its visibility.
     */
    private static class LoadingViewHolder extends ItemViewHolder {

        public RotateLoadingView progressView;
        public AppCompatTextView messageView;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressView = findView(R.id.loading_progress);
            messageView = findView(R.id.loading_message);
            collapseHeight();
        }

        private void expandHeight() {
            // Only a collapsed 1 px row is expanded, so a height set to anything else is left
            // alone.
            ViewGroup.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (params.height == 1) {
                params.height = itemView.getResources().getDimensionPixelSize(R.dimen.dimen_48dp);
                itemView.setLayoutParams(params);
            }
        }

        /**
         * 高度设为1以隐藏页脚
         */
        private void collapseHeight() {
            ViewGroup.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Heights of 1 or less are left unchanged, including the negative MATCH_PARENT and
            // WRAP_CONTENT constants.
            if (params.height > 1) {
                params.height = 1;
                itemView.setLayoutParams(params);
            }
        }

        private void showLoading() {
            expandHeight();
            messageView.setText(R.string.universal_loading);
            // Clears any retry listener left over from a previous error state.
            messageView.setOnClickListener(null);
            progressView.start();
        }

        private void showError(String error, View.OnClickListener clickListener) {
            expandHeight();
            messageView.setText(error);
            messageView.setOnClickListener(clickListener);
            // Stops the spinner animation that showLoading started.
            stopProgress();
        }

        private void stopProgress() {
            progressView.stop();
        }
    }

}
