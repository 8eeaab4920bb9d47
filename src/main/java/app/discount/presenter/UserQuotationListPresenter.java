/*
 * Loads the current user's quotations, deletes single quotations, and reloads the list when a
 * quotation submit succeeds. EventTracker registration starts in onStart, just before the first
 * load, and ends in onDestroy. Deletion keeps the quotation in its observer, so the view removes
 * that same object once the response succeeds.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;
import org.greenrobot.eventbus.Subscribe;
import app.common.TaggedValue;
import app.common.UserManager;
import app.contract.QuotationListContract.QuotationListPresenter;
import app.contract.QuotationListContract.QuotationListView;
import app.core.Dismissible;
import app.discount.api.QuotationListRepository;
import app.event.EventTracker;
import com.module.discount.data.bean.QuotationInfo;
import mvp.BaseMvpPresenter;

public class UserQuotationListPresenter extends BaseMvpPresenter<QuotationListRepository, QuotationListView>
      implements QuotationListPresenter {

  @NonNull @Override public QuotationListRepository createModel() {
    return new QuotationListRepository();
  }

  @Override public void onStart() {
    EventTracker.register(this);
    loadQuotations(true);
  }

  @Override public void onDestroy() {
    EventTracker.unregister(this);
  }

  @Override public void deleteQuotation(QuotationInfo quotation) {
    Dismissible dismissible = view.showLoading();
    QuotationSubmitObserver deleteObserver = new QuotationSubmitObserver(this, dismissible, quotation);
    // Only the id is sent. The full object goes to the observer so it can be removed from the
    // view.
    model.deleteQuotation(quotation.getId(), deleteObserver);
  }

  @Override public void loadQuotations(boolean showLoading) {
    if (showLoading) view.getStateView().showLoading();
    String userId = UserManager.getInstance().getUserId();
    model.loadQuotations(userId, new QuotationListSubscriber(this, view));
  }

  @Subscribe public void onReceive(TaggedValue action) {
    // Any other tag is ignored. The reload shows the loading state.
    if (action.hasTag("TAG_QUOTATION_SUBMIT_SUCCESS")) loadQuotations(true);
  }
}
