/*
 * Implements MessageView for a weakly held Context. Toasts go through ToastUtils. Loading uses one
 * lazily created ProgressDialog shown on the context's FragmentActivity. Errors are turned into
 * messages. The showError overloads check connectivity first, then sort the throwable into a host
 * or connect failure, a timeout, or, on the toast path, an ApiException with its own message.
 * Anything else falls back to caller text or an unknown-error string.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.NiceAppCompatDialog;

import com.module.universal.R;
import com.module.universal.dialog.ProgressDialog;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import app.discount.exception.ApiException;
import app.util.ActivityUtils;
import app.util.NetworkUtils;
import toast.ToastUtils;

public class MessageHandler implements MessageView {
    /**
     * Held weakly so the handler does not keep its Activity from being collected; getContext may
     * then return null.
     */
    public final WeakReference<Context> contextRef;
    public ProgressDialog progressDialog;

    public MessageHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public static MessageHandler of(@NonNull Context context) {
        return new MessageHandler(context);
    }

    private Context getContext() {
        return this.contextRef.get();
    }

    @Override
    public void showInfo(CharSequence charSequence) {
        ToastUtils.showInfo(getContext(), charSequence);
    }

    @Override
    public void showInfo(int i) {
        ToastUtils.showInfo(getContext(), i);
    }

    @Override
    public void showToast(CharSequence charSequence) {
        ToastUtils.showToast(getContext(), charSequence);
    }

    @Override
    public void showToast(int i) {
        ToastUtils.showToast(getContext(), i);
    }

    @Override
    public Dismissible showLoading() {
        Context context = getContext();
        // With the context gone, the message is null and the dialog keeps the text it already had.
        return showLoading(context != null ? context.getText(R.string.universal_loading) : null);
    }

    @Override
    public Dismissible showLoading(int i) {
        Context context = getContext();
        return showLoading(context != null ? context.getText(i) : null);
    }

    @Override
    public Dismissible showLoading(CharSequence charSequence) {
        // One ProgressDialog is created lazily, made cancelable once, and reused by every later
        // showLoading.
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog();
            this.progressDialog.setCancelable(true);
        }
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            if (!TextUtils.isEmpty(charSequence)) {
                this.progressDialog.setMessage(charSequence);
            }
            // Without a FragmentActivity behind the context, the dialog is not shown but is still
            // returned as the Dismissible.
            FragmentActivity activity = ActivityUtils.getFragmentActivity(getContext());
            if (activity != null) {
                this.progressDialog.show(activity.getSupportFragmentManager(), "waiting");
            }
        }
        return this.progressDialog;
    }

    @Override
    public void dismissLoading() {
        NiceAppCompatDialog progressDialog = this.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
            // after the host has saved its state.
            this.progressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showError(ErrorCallback errorCallback, Throwable th) {
        // Connectivity is checked before the throwable, so a SocketTimeoutException while offline
        // is reported as a network error.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            errorCallback.onErrorRes(R.string.universal_error_network);
        } else if ((th instanceof UnknownHostException) || (th instanceof ConnectException)) {
            errorCallback.onErrorRes(R.string.universal_error_server);
        } else if (!(th instanceof SocketTimeoutException) && !(th instanceof TimeoutException)) {
            errorCallback.onErrorRes(R.string.universal_error_unknown);
        } else {
            errorCallback.onErrorRes(R.string.universal_error_timeout);
        }
        logError(th);
    }

    @Override
    public void showError(Throwable th, CharSequence charSequence) {
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            showToast(R.string.universal_error_network);
        } else if ((th instanceof UnknownHostException) || (th instanceof ConnectException)) {
            showToast(R.string.universal_error_server);
        } else if ((th instanceof SocketTimeoutException) || (th instanceof TimeoutException)) {
            showToast(R.string.universal_error_timeout);
        } else if ((th instanceof ApiException) && !TextUtils.isEmpty(th.getMessage())) {
            showToast(th.getMessage());
        } else if (charSequence != null) {
            showToast(charSequence);
        }
        logError(th);
    }

    @Override
    public void showError(Throwable th) {
        showError(th, (CharSequence) null);
    }

    @Override
    public void showError(Throwable th, int i) {
        Context context = getContext();
        // Returns before logging when the context is gone, because the resource text cannot be
        // resolved.
        if (context == null) {
            return;
        }
        showError(th, context.getText(i));
    }

    private void logError(Throwable th) {
    }
}
