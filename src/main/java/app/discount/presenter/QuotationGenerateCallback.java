package app.discount.presenter;

import com.module.discount.data.bean.QuotationGenerateInfo;

import mvp.Observer;

public class QuotationGenerateCallback implements Observer<QuotationGenerateInfo> {
    private final QuotationPresenter presenter;

    public QuotationGenerateCallback(QuotationPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Stores the quotation area on the presenter, then hides the loading state before showing the
     * result.
     */
    @Override
    public void onNext(QuotationGenerateInfo quotationGenerateInfo) {
        //属性赋值
        presenter.setQuotationInfo(quotationGenerateInfo.getQuotationArea());
        // 隐藏加载等待
        presenter.getViewForDetail().getStateView().hide();
        presenter.getViewForSubmit().showGenerateInfo(quotationGenerateInfo);
    }

    @Override
    public void onError(Throwable throwable) {
        // The error is shown in the state view taken from getViewForLoad.
        presenter.getViewForCheck().showError(presenter.getViewForLoad().getStateView(), throwable);
    }
}
