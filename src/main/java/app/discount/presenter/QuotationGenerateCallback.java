/*
 * Receives generated quotation data for a QuotationPresenter. It stores the quotation area through
 * the presenter's static setter, switches the state view to content and passes the whole result to
 * the view.
 */
package app.discount.presenter;

import com.module.discount.data.bean.QuotationGenerateInfo;

import mvp.Observer;

public class QuotationGenerateCallback implements Observer<QuotationGenerateInfo> {
    private final QuotationPresenter presenter;

    public QuotationGenerateCallback(QuotationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(QuotationGenerateInfo quotationGenerateInfo) {
        //属性赋值
        QuotationPresenter.setQuotationInfo(presenter, quotationGenerateInfo.getQuotationArea());
        // 隐藏加载等待
        presenter.view.getStateView().showContent();
        presenter.view.showGenerateInfo(quotationGenerateInfo);
    }

    @Override
    public void onError(Throwable throwable) {
        // The error is shown in the view's state view.
        presenter.view.showError(presenter.view.getStateView(), throwable);
    }
}
