/*
 * Handles each login listener that UserManager.notifyLogout emits by calling its onLogout.
 */
package app.common;

import subscriber.BaseSubscriber;

public class LogoutObserver extends BaseSubscriber<UserManager.OnLoginChangedListener>{
    public final UserManager userManager;

    public LogoutObserver(UserManager userManager) {
        this.userManager = userManager;
    }

    @Override
    public void onNext(UserManager.OnLoginChangedListener onLoginChangedListener) {
        onLoginChangedListener.onLogout();
    }
}
