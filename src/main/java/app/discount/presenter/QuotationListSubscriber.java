package app.discount.presenter;

import ui.ToastView;

import subscriber.BaseSubscriber;

import app.contract.QuotationListContract;
import com.module.discount.data.bean.QuotationInfo;

import java.util.List;

/**
 * Loads the quotation list. The view is passed to the base class as its ToastView.
 */
public class QuotationListSubscriber extends BaseSubscriber<List<QuotationInfo>> {
    public final QuotationListPresenter presenter;

    public QuotationListSubscriber(QuotationListPresenter presenter, ToastView toastView) {
        super(toastView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<QuotationInfo> data) {
        // The content state must be shown before the list is handed over; an empty result shows
        // only the empty state and leaves the current list alone.
        if (!data.isEmpty()) {
            ((QuotationListContract.QuotationListView) QuotationListPresenter.getViewForContent(presenter)).getStateLayout().showContent();
            ((QuotationListContract.QuotationListView) QuotationListPresenter.getViewForList(presenter)).showQuotations(data);
        } else {
            ((QuotationListContract.QuotationListView) QuotationListPresenter.getViewForEmpty(presenter)).getStateLayout().showEmpty();
        }
    }

    /**
     * A failure shows the error state in the view's state layout.
     */
    @Override
    public void onFailure(Throwable e) {
        ((QuotationListContract.QuotationListView) QuotationListPresenter.getViewForError(presenter)).showErrorState(
                ((QuotationListContract.QuotationListView) QuotationListPresenter.getViewForErrorState(presenter)).getStateLayout(), e);
    }
}
