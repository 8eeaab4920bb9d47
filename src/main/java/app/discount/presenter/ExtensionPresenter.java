/*
 * Loads the current user's extension order overview and customer list when started, and reloads
 * the overview when a withdrawal succeeds. It registers with EventTracker in onCreate and
 * unregisters in onDestroy, so the withdraw-success event reaches it only between those calls. The
 * overview observer writes percentage into this presenter, and loadCustomers requires that value
 * to be present and non-zero.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;
import org.greenrobot.eventbus.Subscribe;
import app.common.TaggedValue;
import app.common.UserManager;
import app.contract.ExtensionCustomerContract.ExtensionCustomerPresenter;
import app.contract.ExtensionCustomerContract.ExtensionCustomerView;
import app.discount.api.ExtensionService;
import app.event.EventTracker;
import app.util.StringUtils;
import com.module.discount.R;
import mvp.BaseMvpPresenter;

public class ExtensionPresenter extends BaseMvpPresenter<ExtensionService, ExtensionCustomerView>
      implements ExtensionCustomerPresenter {

  public String percentage;

  @NonNull @Override public ExtensionService createModel() {
    return new ExtensionService();
  }

  @Override public void onStart() {
    loadOrderPandect();
  }

  @Override public void onCreate() {
    EventTracker.register(this);
  }

  @Override public void onDestroy() {
    EventTracker.unregister(this);
  }

  @Subscribe public void onExtensionAmountChanged(TaggedValue event) {
    // Only the overview is reloaded here. The customer list is not fetched again.
    if (event.hasTag("TAG_WITHDRAW_SUCCEED")) loadPandect();
  }

  private void loadPandect() {
    String userId = UserManager.getInstance().getUserId();
    model.loadOrderPandect(userId, new ExtensionPandectObserver(this));
  }

  private void loadCustomers2() {
    String userId = UserManager.getInstance().getUserId();
    model.loadCustomers(userId, new ExtensionCustomerListObserver(this, view));
  }

  @Override public void loadOrderPandect() {
    view.showEmpty();
    loadPandect();
    loadCustomers2();
  }

  @Override public void loadCustomers() {
    // A null or empty percentage, or one that parses to 0 such as "0.00", shows a toast and stops.
    if (StringUtils.isEmpty(percentage) || Double.parseDouble(percentage) == 0) {
      view.showToast(R.string.error_share);
      return;
    }
    view.showError(percentage);
  }
}
