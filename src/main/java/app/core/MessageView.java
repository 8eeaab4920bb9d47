/*
 * Contract for user feedback: toasts, info messages, a dismissible loading indicator and error
 * reporting. The int overloads take string resource ids.
 */
package app.core;

import androidx.annotation.StringRes;

public interface MessageView {
    void dismissLoading();

    void showError(ErrorCallback errorCallback, Throwable th);

    void showError(Throwable th);

    void showError(Throwable th, @StringRes int i);

    void showError(Throwable th, CharSequence charSequence);

    void showInfo(@StringRes int i);

    void showInfo(CharSequence charSequence);

    Dismissible showLoading();

    Dismissible showLoading(@StringRes int i);

    Dismissible showLoading(CharSequence charSequence);

    void showToast(@StringRes int i);

    void showToast(CharSequence charSequence);
}
