/*
 * At most one indicator is held, because each constructor sets only one of them. onSubscribe keeps
 * no Disposable, so the subscription cannot be cancelled through this object.
 */
package subscriber;

import app.common.AppContextHolder;
import app.core.Dismissible;
import app.core.MessageHandler;
import app.view.ToastView;

import io.reactivex.disposables.Disposable;

import mvp.CompletionListener;

/**
 * 请求结束时关闭加载框（Dismissible）或下拉刷新（ToastView），然后分发结果：
 * onNext → onSuccess，onError → onFailure。
 */
public abstract class BaseSubscriber<T> implements io.reactivex.Observer<T>, mvp.Observer<T>,
        CompletionListener {

    private Dismissible dismissible;
    private ToastView toastView;

    public BaseSubscriber() {
    }

    public BaseSubscriber(Dismissible dismissible) {
        this.dismissible = dismissible;
    }

    public BaseSubscriber(ToastView toastView) {
        this.toastView = toastView;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Closing first means anything onSuccess shows is not dismissed by this call.
        finish();
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        finish();
        // Errors follow the same order: the indicator is closed, then onFailure runs.
        onFailure(e);
    }

    @Override
    public void onComplete() {
        // Completion closes the indicators too (onNext has already closed them after a result).
        finish();
    }

    public void onSuccess(T t) {
    }

    /**
     * Default: the classified error (network, timeout, server message) as a toast.
     */
    public void onFailure(Throwable e) {
        // Without an application in the holder, no toast is shown and the error is dropped.
        if (AppContextHolder.application != null) {
            MessageHandler.of(AppContextHolder.getApplication()).showError(e);
        }
    }

    /**
     * Calling it twice, as onNext followed by onComplete does, dismisses and stops refreshing
     * twice.
     */
    private void finish() {
        if (dismissible != null) {
            dismissible.dismiss();
        }
        if (toastView != null) {
            toastView.stopRefreshing();
        }
    }
}
