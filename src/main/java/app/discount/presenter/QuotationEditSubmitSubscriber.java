/*
 * Handles the server's answer to a quotation submit for QuotationEditPresenter. An accepted submit
 * shows a toast, then either closes the screen or retitles it, and posts
 * TAG_QUOTATION_SUBMIT_SUCCESS, which UserQuotationListPresenter answers by reloading its list. A
 * refused submit shows the server's message instead. The Dismissible for the request goes to
 * BaseSubscriber.
 */
package app.discount.presenter;

import app.core.Dismissible;

import subscriber.BaseSubscriber;

import com.module.discount.data.SimpleResponse;

import app.event.EventTracker;

/**
 * Handles a quotation submit started by QuotationEditPresenter.
 */
public class QuotationEditSubmitSubscriber extends BaseSubscriber<SimpleResponse> {
    public final QuotationEditPresenter presenter;

    public QuotationEditSubmitSubscriber(QuotationEditPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            presenter.view.showToast(2131755647);
            // In edit mode the screen closes. Otherwise it stays open and shows the title for the
            // submitted quotation's id.
            if (presenter.isEditMode()) {
                presenter.view.finish();
            } else {
                presenter.view.showFormTitle(presenter.getFormInfo().getId());
            }
            // Posted only when the server accepts the submit.
            EventTracker.post("TAG_QUOTATION_SUBMIT_SUCCESS");
        } else {
            presenter.view.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // Transport or parsing failures arrive here instead of onSuccess, so no event is posted
        // and the screen stays open.
        presenter.view.showError(e, 2131755646);
    }
}
