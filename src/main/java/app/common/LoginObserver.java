/*
 * Handles each login listener that UserManager.notifyLogin emits by calling its onLogin.
 */
package app.common;

import subscriber.BaseSubscriber;

public class LoginObserver extends BaseSubscriber<UserManager.OnLoginChangedListener> {
    public final UserManager userManager;

    public LoginObserver(UserManager userManager) {
        this.userManager = userManager;
    }

    @Override
    public void onNext(UserManager.OnLoginChangedListener onLoginChangedListener) {
        onLoginChangedListener.onLogin();
    }
}
