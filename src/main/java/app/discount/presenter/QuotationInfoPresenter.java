/*
 * Presenter that collects quotation parameters into one QuotationInfo and submits them.
 * loadQuotation first has the view run fillQuotationFromForm, then checks five fields. If all five
 * are present it shows a loading indicator and submits through QuotationInfoRepository, and
 * QuotationInfoSubscriber handles the reply.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import app.contract.QuotationContract;
import app.core.Dismissible;
import app.discount.api.QuotationInfoRepository;
import app.util.StringUtils;

import com.module.discount.data.bean.QuotationInfo;

import mvp.BaseMvpPresenter;

public class QuotationInfoPresenter extends BaseMvpPresenter<QuotationInfoRepository, QuotationContract.QuotationView>
        implements QuotationContract.QuotationPresenter {
    /**
     * The same instance is used for every submit and is exposed through getQuotation, so earlier
     * values stay until overwritten.
     */
    public final QuotationInfo companyInfo = new QuotationInfo();


    @Override
    @NonNull
    public QuotationInfoRepository createModel() {
        return new QuotationInfoRepository();
    }

    @Override
    public void loadQuotation() {
        // fillQuotationFromForm is called before validation, so it runs even when the submit is
        // refused.
        view.fillQuotationFromForm();
        // If any of the five checked fields is empty, a fixed toast is shown and nothing is sent;
        // this path creates no loading indicator.
        if (!isInfoComplete(companyInfo)) {
            view.showToast(2131755563);
            return;
        }
        Dismissible dismissible = view.showLoading();
        model.submitQuotationInfo(companyInfo, new QuotationInfoSubscriber(this, dismissible));
    }

    @Override
    public QuotationInfo getQuotation() {
        return companyInfo;
    }


    private boolean isInfoComplete(QuotationInfo info) {
        return StringUtils.isNotEmpty(info.getDisplayWidth())
                && StringUtils.isNotEmpty(info.getDisplayHeight())
                && StringUtils.isNotEmpty(info.getCategoryId())
                && StringUtils.isNotEmpty(info.getControlSystemId())
                && StringUtils.isNotEmpty(info.getPowerSupplyId());
    }
}
