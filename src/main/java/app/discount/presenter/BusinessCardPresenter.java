/*
 * Loads, shares and saves a business card for a company case view, and uploads a selected company
 * case. The card object is held in one field: getBusinessCard creates it on demand, the view fills
 * it from its form, and saveCard checks that seven text fields are non-empty before choosing
 * update or create by whether the card has an id. Each network call gets a callback that reports
 * back through this presenter's view.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;
import app.contract.CompanyCaseContract.CompanyCasePresenter;
import app.contract.CompanyCaseContract.CompanyCaseView;
import app.core.Dismissible;
import app.discount.api.BusinessCardRepository;
import app.util.StringUtils;
import com.module.discount.R;
import com.module.discount.data.bean.BusinessCard;
import com.module.discount.data.bean.CompanyCase;
import mvp.BaseMvpPresenter;

public class BusinessCardPresenter extends BaseMvpPresenter<BusinessCardRepository, CompanyCaseView>
      implements CompanyCasePresenter {

    // Static accessors used by the callback classes.
    public static BusinessCard getBusinessCard(BusinessCardPresenter p) { return p.getBusinessCard(); }
    /**
     * Writes the field directly and skips the lazy creation in getBusinessCard, so a later
     * saveCard validates and sends the card passed here.
     */
    public static void setBusinessCard(BusinessCardPresenter p, BusinessCard card) { p.businessCard = card; }


  /**
   * Null until getBusinessCard creates an empty one. The same instance is later validated and sent
   * by saveCard.
   */
  public BusinessCard businessCard;

  @Override public void onStart() {
    loadCase();
  }

  @NonNull @Override public BusinessCardRepository createModel() {
    return new BusinessCardRepository();
  }

  @Override public void loadCase() {
    view.getStateView().showLoading();
    model.fetchBusinessCard(new BusinessCardObserver(this));
  }

  @Override public void shareCardImage() {
    model.shareCardImage(view.getScrollView(), new BusinessCardCheckObserver(this));
  }

  @Override public void saveCard() {
    // The form is copied into the card first so the completeness check below sees the latest
    // input.
    view.fillCardFromForm();
    if (isCardComplete(businessCard)) {
      Dismissible dismissible = view.showLoading();
      BusinessCardSaveSubscriber saveSubscriber = new BusinessCardSaveSubscriber(this, dismissible);
      // A card with a non-empty id goes to updateBusinessCard, and a null or empty id goes to
      // createBusinessCard. Both paths use the same subscriber, which holds the loading dialog.
      if (StringUtils.isNotEmpty(businessCard.getId())) model.updateBusinessCard(businessCard, saveSubscriber);
      else model.createBusinessCard(businessCard, saveSubscriber);
    }
    else view.showToast(R.string.error_share_card);
  }

  @Override public BusinessCard getBusinessCard() {
    // Created lazily so the view can fill fields in before saveCard validates them.
    if (businessCard == null) businessCard = new BusinessCard();
    return businessCard;
  }

  @Override public void onCaseSelect(CompanyCase data) {
    Dismissible dismissible = view.showLoading();
    model.uploadCompanyCase(data, new CompanyCaseSubscriber(this, dismissible));
  }

  /**
   * Returns false for a null card or when any of the seven fields is empty. For example, a card
   * with everything filled in except the phone fails, and saveCard shows the error toast instead
   * of sending it.
   */
  private boolean isCardComplete(BusinessCard businessCard) {
    return businessCard != null && StringUtils.isNotEmpty(businessCard.getCompanyName()) &&
          StringUtils.isNotEmpty(businessCard.getCompanyAddress()) &&
          StringUtils.isNotEmpty(businessCard.getName()) &&
          StringUtils.isNotEmpty(businessCard.getPosition()) &&
          StringUtils.isNotEmpty(businessCard.getPhone()) &&
          StringUtils.isNotEmpty(businessCard.getCompanyProfile()) &&
          StringUtils.isNotEmpty(businessCard.getMainProduct());
  }
}
