/*
 * Subscriber that turns the bank card list reply into the screen's state view. A list with cards
 * shows content, an empty list or an ApiException shows the empty state, and other errors show an
 * error page. When the presenter's fromWhere is 13 and the view is a BankCardListView, it also
 * toggles that view's no-card indicator.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;
import app.contract.BankCardListContract;
import app.discount.exception.ApiException;
import app.view.ToastView;
import com.module.discount.data.bean.BankCard;

import java.util.List;

public class BankCardListCallback extends BaseSubscriber<List<BankCard>> {

    private final BankCardListPresenter presenter;

    public BankCardListCallback(BankCardListPresenter presenter, ToastView toastView) {
        super(toastView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<BankCard> bankCards) {
        if (!bankCards.isEmpty()) {
            // 加载成功，将加载状态转为加载成功
            presenter.view.getStateView().showContent();

            presenter.view.showCards(bankCards);
        } else {
            presenter.view.getStateView().showEmpty();
        }

        // This runs after both branches, so the indicator is shown for an empty list and hidden
        // otherwise.
        if (presenter.fromWhere == 13 &&
            presenter.view instanceof BankCardListContract.BankCardListView) {
            // 设置没有银行卡显示
            ((BankCardListContract.BankCardListView) presenter.view).setEmptyVisible(bankCards.isEmpty());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // An ApiException is treated as having no cards rather than as an error.
        if (e instanceof ApiException) {
            // 状态页面显示无数据
            presenter.view.getStateView().showEmpty();

            if (presenter.fromWhere == 13 &&
                presenter.view instanceof BankCardListContract.BankCardListView) {
                // 设置没有银行卡显示
                ((BankCardListContract.BankCardListView) presenter.view).setEmptyVisible(true);
            }

            return;
        }

        // 显示错误
        presenter.view.showError(presenter.view.getStateView(), e);
    }
}
