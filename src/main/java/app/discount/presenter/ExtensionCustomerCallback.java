/*
 * Subscriber that puts the extension customer list on the state view. A non-empty list shows
 * content and the customers, and an empty list shows the empty state. Any failure shows an error
 * page on the same state view.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;
import app.view.ToastView;
import com.module.discount.data.bean.ExtensionCustomer;

import java.util.List;

public class ExtensionCustomerCallback extends BaseSubscriber<List<ExtensionCustomer>> {

    private final ExtensionListPresenter presenter;

    public ExtensionCustomerCallback(ExtensionListPresenter presenter, ToastView toastView) {
        super(toastView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ExtensionCustomer> customers) {
        if (!customers.isEmpty()) {
            // 有客户列表
            presenter.view.getStateView().showContent();
            presenter.view.showExtensionCustomers(customers);
        } else {
            presenter.view.getStateView().showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(presenter.view.getStateView(), e);
    }
}
