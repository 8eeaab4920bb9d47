/*
 * Pairs a view showing product tag sections with a presenter that handles picking a product and
 * loading records.
 */
package app.contract;

import com.module.discount.data.bean.Product;

import java.util.List;

import model.SectionItem;
import app.view.ErrorView;
import app.view.LoadingView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ProductCustomContract {

    interface ProductCustomView extends MvpView, ToastView, LoadingView, ErrorView {

        /**
         * 商品信息标签
         */
        void showTags(List<SectionItem> tags);

    }

    /**
     * onProductPick hands over one Product per call.
     */
    interface ProductCustomPresenter extends ComponentLifecycle {

        /**
         * 选择商品
         */
        void onProductPick(Product product);

        /**
         * 加载浏览记录，showLoading 为 true 时先显示加载状态
         */
        void loadRecords(boolean showLoading);

    }

}
