/*
 * Callback a screen implements to show loading, content, empty and error states. MessageHandler
 * reports errors to it through onErrorRes with a string resource id.
 */
package app.core;

import androidx.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ErrorCallback {
    /**
     * Integer error codes 0–3; ErrorType has SOURCE retention, so it exists only at compile time.
     */
    public static final int TYPE_NETWORK = 0;
    public static final int TYPE_UNKNOWN = 1;
    public static final int TYPE_TIMEOUT = 2;
    public static final int TYPE_SERVER = 3;

    void onErrorRes(@StringRes int i);

    void onErrorText(CharSequence charSequence);

    void onNetworkError();

    void onRetry();

    void onServerError();

    /** 显示加载中页面（请求开始前） */
    void showLoading();

    /** 显示内容（请求成功且有数据） */
    void showContent();

    /** 显示空数据页面 */
    void showEmpty();

    void showEmptyMessage(@StringRes int message);

    /** Source-only marker annotation. */
    @Retention(RetentionPolicy.SOURCE)
    @interface ErrorType {
    }
}
