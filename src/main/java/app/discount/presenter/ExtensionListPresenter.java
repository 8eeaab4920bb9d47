/*
 * Presenter that reads a parent id from the launching intent in onCreate and loads that parent's
 * recent customers, with ExtensionCustomerCallback filling the view.
 */
package app.discount.presenter;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.contract.SubordinateExtensionContract;
import app.discount.api.ExtensionCustomerService;
import mvp.BaseMvpPresenter;

/**
 * 客户的Presenter
 *
 */
public class ExtensionListPresenter extends BaseMvpPresenter<ExtensionCustomerService,
    SubordinateExtensionContract.ExtensionCustomerView> implements SubordinateExtensionContract.ExtensionCustomerPresenter {

    /**
     * Read from INTENT_PARENT_ID, and null if a load runs before onCreate.
     */
    public String parentId;

    @NonNull
    @Override
    public ExtensionCustomerService createModel() {
        return new ExtensionCustomerService();
    }

    @Override
    public void onStart() {
        setExtensionCustomerEnabled(true);
    }

    @Override
    public void setExtensionCustomerEnabled(boolean isEnabled) {
        // Only an enabled call switches the state view to loading. A false call skips the loading
        // state but still reloads.
        if (isEnabled) {
            view.getStateView().showLoading();
        }

        model.loadRecentCustomers(parentId, new ExtensionCustomerCallback(this, view));
    }

    @Override
    public void onCreate() {
        Intent intent = view.getIntent();
        parentId = intent.getStringExtra("INTENT_PARENT_ID");
    }
}
