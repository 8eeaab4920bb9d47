/*
 * Turns the two actions a customer row in the extension list can raise into screen launches. Each
 * launch is keyed by that customer's id and started from the held activity.
 */
package app.listeners;

import com.module.discount.data.bean.ExtensionCustomer;
import com.module.discount.ui.activities.ExtensionActivity;
import com.module.discount.ui.activities.ShopOrdersActivity;
import com.module.discount.ui.activities.SubordinateExtensionActivity;
import com.module.discount.ui.adapters.ExtensionCustomersAdapter;

public class ExtensionCustomerActionListener implements ExtensionCustomersAdapter.OnCustomerActionListener {
    public final ExtensionActivity activity;

    public ExtensionCustomerActionListener(ExtensionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCustomerDetails(ExtensionCustomer customer) {
        // Opens the shop orders screen for this customer, passing the customer's id as the user
        // id.
        ShopOrdersActivity.startWithUserId(activity, customer.getId());
    }

    @Override
    public void onCustomerRemind(ExtensionCustomer customer) {
        // The remind action is handled by opening the subordinate extension screen for the same
        // customer id.
        SubordinateExtensionActivity.start(activity, customer.getId());
    }
}
