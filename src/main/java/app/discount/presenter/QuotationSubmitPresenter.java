/*
 * Presenter for submitting company contact details for a quotation area. onCreate stores the area
 * id from the INTENT_QUOTATION_INFO extra in companyInfo. onStart loads the logged-in user's
 * business card through QuotationBusinessCardObserver, and submit sends companyInfo once its four
 * required fields are filled. setCase uploads a CompanyCase separately, with CompanyCaseCallback
 * handling the reply.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import app.common.UserManager;
import app.contract.BusinessCardContract;
import app.core.Dismissible;
import app.discount.api.QuotationRepository;
import app.util.StringUtils;

import com.module.discount.data.bean.CompanyCase;
import com.module.discount.data.bean.QuotationCompanyInfo;

import mvp.BaseMvpPresenter;

public class QuotationSubmitPresenter extends BaseMvpPresenter<QuotationRepository, BusinessCardContract.BusinessCardView>
        implements BusinessCardContract.BusinessCardPresenter {

    public final QuotationCompanyInfo companyInfo = new QuotationCompanyInfo();

    @Override
    public void onCreate() {
        // Runs in onCreate so the area id is on companyInfo before any submit; a missing extra
        // yields null.
        String quotationAreaId = view.getIntent().getStringExtra("INTENT_QUOTATION_INFO");
        companyInfo.setQuotationAreaId(quotationAreaId);
    }

    @Override
    public void onStart() {
        loadCompanyInfo();
    }

    @Override
    @NonNull
    public QuotationRepository createModel() {
        return new QuotationRepository();
    }

    @Override
    public void submit() {
        // showQrCode runs before validation, so it is called even when the submit is refused.
        view.showQrCode();
        if (!isInfoComplete(companyInfo)) {
            view.showToast(2131755563);
            return;
        }
        // Reached only when all required fields are present; the Dismissible goes to
        // QuotationAreaCallback.
        Dismissible dismissible = view.showLoading();
        model.submitQuotationCompany(companyInfo, new QuotationAreaCallback(this, dismissible));
    }

    @Override
    public QuotationCompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    @Override
    public void setCase(CompanyCase cc) {
        // No completeness check here: the case is uploaded straight away.
        Dismissible dismissible = view.showLoading();
        model.uploadCompanyCase(cc, new CompanyCaseCallback(this, dismissible));
    }

    private void loadCompanyInfo() {
        // A logged-out user triggers no request, and companyInfo keeps whatever it already holds.
        if (!UserManager.getInstance().isLoggedIn()) return;
        String userId = UserManager.getInstance().getUserId();
        model.getBusinessCard(userId, new QuotationBusinessCardObserver(this));
    }

    // All four fields are required before the company info can be submitted
    private boolean isInfoComplete(QuotationCompanyInfo info) {
        return StringUtils.isNotEmpty(info.getProjectName())
                && StringUtils.isNotEmpty(info.getCompanyName())
                && StringUtils.isNotEmpty(info.getContacts())
                && StringUtils.isNotEmpty(info.getContactInformation());
    }
}
