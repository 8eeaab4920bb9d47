package app.discount.presenter;

import app.contract.CreditApplyContract;
import app.core.Dismissible;
import subscriber.BaseSubscriber;

import com.module.discount.R;
import com.module.discount.data.bean.Shop;

/**
 * Handles the shop status fetched by ShopPresenter2.onReject.
 */
public class ShopStatusSubscriber extends BaseSubscriber<Shop> {

    public final ShopPresenter2 presenter;

    public ShopStatusSubscriber(ShopPresenter2 presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Shop shop) {
        int checkStatus = shop.getCheckStatus();
        // The status title is updated before branching, so it follows every status, including
        // unknown ones.
        ShopPresenter2.updateShopStatus(presenter, checkStatus);
        // Status 2 and status 1 each have their own handling. Any other value, including 0, shows
        // the shop.
        if (checkStatus == 2) {
            ((CreditApplyContract.CreditApplyView) ShopPresenter2.getShopPassedView(presenter)).showError((String) null);
            ((CreditApplyContract.CreditApplyView) ShopPresenter2.getShopPassedNoticeView(presenter)).showFailure();
        } else if (checkStatus == 1) {
            ((CreditApplyContract.CreditApplyView) ShopPresenter2.getShopPendingView(presenter)).showToast(R.string.apply_agree);
        } else {
            ((CreditApplyContract.CreditApplyView) ShopPresenter2.getShopRejectedView(presenter)).showShop(shop);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        if ("redirect".equals(e.getMessage())) {
            // A "redirect" failure sets status -1, which clears the title, and then shows the shop
            // as null.
            ShopPresenter2.updateShopStatus(presenter, -1);
            ((CreditApplyContract.CreditApplyView) ShopPresenter2.getShopRedirectView(presenter)).showShop(null);
        } else {
            ((CreditApplyContract.CreditApplyView) ShopPresenter2.getShopErrorView(presenter)).showError(e, R.string.api_exception_internal_error);
        }
    }
}
