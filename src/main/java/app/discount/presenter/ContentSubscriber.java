/*
 * Reports the outcome of AccountPresenter's cache clearing with a toast for success or failure; on
 * success the returned string also goes to the view's showAddressError.
 */
package app.discount.presenter;

import app.contract.AddressContract;
import app.core.Dismissible;
import subscriber.BaseSubscriber;

import com.module.discount.R;

public class ContentSubscriber extends BaseSubscriber<String> {

    public final AccountPresenter presenter;

    public ContentSubscriber(AccountPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String data) {
        presenter.view.showToast(R.string.action_clear_cache_done);
        presenter.view.showAddressError(data);
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showToast(R.string.action_clear_cache_failed);
    }
}
