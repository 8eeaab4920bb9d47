/*
 * Loads and exports a generated quotation for the form id passed in the intent. onStart registers
 * for events and loads the quotation, and a posted TAG_QUOTATION_SUBMIT_SUCCESS loads it again.
 * The scroll view holding the quotation is either saved to the album, with
 * QuotationSubmitSubscriber reporting, or shared, with QuotationCheckObserver reporting.
 */
package app.discount.presenter;

import app.core.Dismissible;
import app.contract.QuotationGenerateContract;
import app.discount.api.ImageShareRepository;
import com.module.discount.data.bean.QuotationInfo;

import androidx.annotation.NonNull;

import app.common.TaggedValue;

import org.greenrobot.eventbus.Subscribe;

import mvp.BaseMvpPresenter;

import app.event.EventTracker;

public class QuotationPresenter extends BaseMvpPresenter<ImageShareRepository, QuotationGenerateContract.QuotationGenerateView> implements QuotationGenerateContract.QuotationGeneratePresenter {
    public String quotationId;
    /**
     * Returned by getQuotationInfo; null until setQuotationInfo stores a value.
     */
    public QuotationInfo quotationInfo;

    public static QuotationInfo setQuotationInfo(QuotationPresenter presenter, QuotationInfo quotationInfo) {
        presenter.quotationInfo = quotationInfo;
        return quotationInfo;
    }

    @Override
    public void generateQuotation() {
        view.getStateView().showLoading();
        model.loadQuotationGenerateInfo(quotationId, new QuotationGenerateCallback(this));
    }

    @Override
    public void onCreate() {
        // Read before onStart so generateQuotation has the id on its first call.
        quotationId = view.getIntent().getStringExtra("INTENT_FORM_ID");
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
    }

    @Subscribe
    public void onReceive(TaggedValue tv) {
        if (tv.hasAnyTag("TAG_QUOTATION_SUBMIT_SUCCESS")) {
            generateQuotation();
        }
    }

    @Override
    public void onStart() {
        // Registration happens here and the matching unregister in onDestroy.
        EventTracker.register(this);
        generateQuotation();
    }

    @Override
    public void saveQuotation() {
        // The loading handle goes to QuotationSubmitSubscriber, which passes it to BaseSubscriber.
        Dismissible dismissible = view.showLoading();
        model.saveImageToAlbum(view.getScrollView(), new QuotationSubmitSubscriber(this, dismissible));
    }

    @Override
    public QuotationInfo getQuotationInfo() {
        return quotationInfo;
    }

    @Override
    public void previewQuotation() {
        model.shareImageToWechat(view.getScrollView(), new QuotationCheckObserver(this));
    }

    @NonNull
    @Override
    public ImageShareRepository createModel() {
        return new ImageShareRepository();
    }
}
