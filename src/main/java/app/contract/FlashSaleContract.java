/*
 * Pairs a flash sale view with a presenter that adds refresh control to product search, and
 * defines the status codes used with showStatus.
 */
package app.contract;

import com.module.discount.data.bean.FlashSaleProduct;

import java.util.List;

import app.view.LoadingView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface FlashSaleContract {

    /**
     * 状态
     */
    @interface FlashSaleStatus {
    }
    
    /**
     * The three status codes 0, 1 and 2 are implicitly public static final because they are
     * declared in an interface. FlashSaleStatus is placed on the parameter of showStatus to mark
     * that it carries one of them.
     */
    int STATUS_ALL = 0;
    int STATUS_ONGOING = 1;
    int STATUS_ENDED = 2;

    /**
     * showSaleInfo takes the area and the start and end as strings rather than time values.
     */
    interface FlashSaleView extends MvpView, LoadingView, ToastView, ProductSearchContract.ProductSearchView {

        /**
         * 显示状态
         */
        void showStatus(@FlashSaleStatus int status);

        /**
         * 显示秒杀信息
         */
        void showSaleInfo(String area, String onlyStart, String onlyEnd);

        /**
         * 显示秒杀详情
         */
        void showProducts(List<FlashSaleProduct> products);

    }

    interface FlashSalePresenter extends ComponentLifecycle, ProductSearchContract.ProductSearchPresenter {
        /**
         * 设置刷新状态
         */
        void setRefreshing(boolean enabled);
    }

}
