/*
 * Overlays state pages on this layout's content: a loading spinner, an empty text and an error
 * text. Each page is created on first use and added as a full-size child. switchTo shows at most
 * one state page and hides the others. The content children are never hidden, only covered, so
 * showContent simply hides every state page. Taps on the empty and error pages run whatever action
 * is set at tap time, and the listener hears only real state changes.
 */
package com.module.discount.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.module.universal.R;

import app.core.ErrorCallback;

/**
 * 状态布局：在内容之上切换加载中、空数据、错误页面。错误页点击执行 errorAction，空页面点击执行 emptyAction。
 */
public class DynamicFrameLayout extends FrameLayout implements ErrorCallback {
    /** Values passed to OnVisibilityChangeListener: content shown, loading, and no data (empty or error). */
    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_DATA = 2;

    /**
     * Starts as STATE_CONTENT, so a first showContent call does not notify the listener.
     */
    public int state = STATE_CONTENT;
    public FrameLayout loadingView;
    public TextView emptyView;
    public TextView errorView;
    public View.OnClickListener emptyAction;
    public View.OnClickListener errorAction;
    public OnVisibilityChangeListener visibilityChangeListener;

    public DynamicFrameLayout(@NonNull Context context) {
        super(context);
    }

    public DynamicFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyAction(View.OnClickListener action) {
        emptyAction = action;
    }

    public void setErrorAction(View.OnClickListener action) {
        errorAction = action;
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        visibilityChangeListener = listener;
    }

    @Override
    public void showLoading() {
        // The spinner page is built once; later calls reuse it.
        if (loadingView == null) {
            loadingView = new FrameLayout(getContext());
            loadingView.addView(new ProgressBar(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            addStateView(loadingView);
        }
        switchTo(loadingView, STATE_LOADING);
    }

    @Override
    public void showContent() {
        // Null matches no state page, so all of them are hidden and the content shows through.
        switchTo(null, STATE_CONTENT);
    }

    @Override
    public void showEmpty() {
        switchTo(getEmptyView(), STATE_NO_DATA);
    }

    @Override
    public void showEmptyMessage(@StringRes int message) {
        // The text stays set, so a later plain showEmpty also shows this message instead of the
        // default text.
        getEmptyView().setText(message);
        showEmpty();
    }

    @Override
    public void onErrorRes(@StringRes int message) {
        onErrorText(getContext().getText(message));
    }

    @Override
    public void onErrorText(CharSequence message) {
        if (errorView == null) {
            // The lambda reads errorAction when tapped, so an action set after the page exists
            // still runs.
            errorView = createTextView(v -> {
                if (errorAction != null) errorAction.onClick(v);
            });
        }
        errorView.setText(message);
        // Empty and error share STATE_NO_DATA, so switching from one to the other shows the new
        // page without calling the listener.
        switchTo(errorView, STATE_NO_DATA);
    }

    @Override
    public void onNetworkError() {
        onErrorRes(R.string.universal_error_network);
    }

    @Override
    public void onRetry() {
        // Same as tapping the error page.
        if (errorAction != null) errorAction.onClick(errorView != null ? errorView : this);
    }

    @Override
    public void onServerError() {
        onErrorRes(R.string.universal_error_server);
    }

    private TextView getEmptyView() {
        if (emptyView == null) {
            emptyView = createTextView(v -> {
                if (emptyAction != null) emptyAction.onClick(v);
            });
            // Default text; showEmptyMessage replaces it.
            emptyView.setText(R.string.universal_empty);
        }
        return emptyView;
    }

    private TextView createTextView(View.OnClickListener onClick) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        // The size is in sp, so it follows the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setOnClickListener(onClick);
        addStateView(view);
        return view;
    }

    private void addStateView(View view) {
        // State pages cover the content with the window background and take its touches.
        TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        // Falls back to opaque white when the theme does not define colorBackground.
        view.setBackgroundColor(a.getColor(0, 0xFFFFFFFF));
        // The typed array must be recycled once it has been read.
        a.recycle();
        // Clickable, so touches stop at the state page instead of reaching the content below.
        view.setClickable(true);
        // Added hidden; switchTo decides when it shows.
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void switchTo(@Nullable View stateView, int newState) {
        // Pages not yet created are null and are skipped by the loop.
        View[] stateViews = {loadingView, emptyView, errorView};
        for (View view : stateViews) {
            if (view != null) {
                view.setVisibility(view == stateView ? VISIBLE : GONE);
            }
        }
        // Raises the page above any content added after it, since later children draw on top.
        if (stateView != null) stateView.bringToFront();
        // Example: showLoading twice notifies once, and loading, then empty, then error notifies
        // only for STATE_LOADING and STATE_NO_DATA.
        if (state != newState) {
            state = newState;
            if (visibilityChangeListener != null) {
                visibilityChangeListener.onVisibilityChanged(newState);
            }
        }
    }

    public interface OnVisibilityChangeListener {
        /**
         * @param state STATE_CONTENT (0), STATE_LOADING (1) or STATE_NO_DATA (2)
         */
        void onVisibilityChanged(int state);
    }
}
