/*
 * Drives an account screen from UserManager's login state: onStart sets the view to logged-in or
 * logged-out, onAddressSaved logs the user out and closes the screen, and onAddressFailed clears
 * the cache through CacheClearRepository, with ContentSubscriber reporting the result. The view is
 * added as a login listener in onCreate and removed in onDestroy, so these two calls must stay
 * paired.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import app.common.UserManager;
import app.contract.AddressContract;
import app.core.Dismissible;
import app.discount.api.CacheClearRepository;

import com.module.discount.R;

import mvp.BaseMvpPresenter;

/**
 * 账户
 */
public class AccountPresenter extends BaseMvpPresenter<CacheClearRepository, AddressContract.AddressView>
        implements AddressContract.AddressPresenter {

    @NonNull
    @Override
    public CacheClearRepository createModel() {
        return new CacheClearRepository();
    }

    @Override
    public void onAddressSaved() {
        // The view is told and closed only when logout returns true; a false result leaves the
        // screen as it is.
        if (UserManager.getInstance().logout()) {
            view.onLogout();
            view.finish();
        }
    }

    /**
     * 清除缓存
     */
    @Override
    public void onAddressFailed() {
        Dismissible dismissible = view.showLoading(R.string.prompt_clear_cache);
        model.clearCache(view.getContext(), new ContentSubscriber(this, dismissible));
    }

    @Override
    public void onCreate() {
        UserManager.getInstance().addOnLoginChangedListener(view);
    }

    @Override
    public void onDestroy() {
        UserManager.getInstance().removeOnLoginChangedListener(view);
    }

    @Override
    public void onStart() {
        if (UserManager.getInstance().isLoggedIn()) { // 已登录
            view.onLogin();
            // A logged-in user for whom isWxBound is false also gets the empty address state.
            if (!UserManager.getInstance().isWxBound()) {
                view.showAddressEmpty();
            }
        } else { // 未登录
            view.showAddressEmpty();
            view.onLogout();
        }
    }
}
