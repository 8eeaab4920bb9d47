/*
 * Edits a quotation form whose data arrives through WeakCache rather than the intent. onCreate
 * takes the QuotationInfo and the edit-mode flag, and onStart shows the form. submitForm saves the
 * view's items against the quotation id, and QuotationEditSubmitSubscriber handles the reply.
 */
package app.discount.presenter;

import app.core.Dismissible;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.QuotationFormItem;
import com.module.discount.data.bean.QuotationInfo;

import app.common.WeakCache;

import app.contract.QuotationFormContract;

import app.discount.api.QuotationFormRepository;

import app.util.CollectionUtils;

import mvp.BaseMvpPresenter;

import java.util.List;

public class QuotationEditPresenter extends BaseMvpPresenter<QuotationFormRepository, QuotationFormContract.QuotationFormView> implements QuotationFormContract.QuotationFormPresenter {
    private QuotationInfo quotationInfo;
    private boolean editMode;

    @Override
    public void onCreate() {
        quotationInfo = WeakCache.getInstance().get("INTENT_QUOTATION_INFO");
        // The entry is removed right after it is read, so the cache stops holding it once this
        // presenter owns it.
        WeakCache.getInstance().remove("INTENT_QUOTATION_INFO");
        // Defaults to false when the INTENT_EDIT_MODE extra is absent.
        editMode = view.getIntent().getBooleanExtra("INTENT_EDIT_MODE", false);
    }

    @Override
    public void onStart() {
        view.showForm(quotationInfo, editMode);
    }

    boolean isEditMode() {
        return editMode;
    }

    @Override
    public QuotationInfo getFormInfo() {
        return quotationInfo;
    }

    @Override
    public void submitForm() {
        // With no quotation loaded, submitting does nothing and shows no message.
        if (quotationInfo == null) return;
        List<QuotationFormItem> formItems = view.getFormItems();
        // A null or empty item list shows a toast and sends no request.
        if (CollectionUtils.isNullOrEmpty(formItems)) {
            view.showToast(2131755563);
            return;
        }
        Dismissible toastView = view.showLoading();
        model.saveQuotationForm(quotationInfo.getId(), formItems, new QuotationEditSubmitSubscriber(this, toastView));
    }

    @NonNull
    @Override
    public QuotationFormRepository createModel() {
        return new QuotationFormRepository();
    }
}
