/*
 * Pairs a product list view with a presenter that toggles edit mode and handles deleting or
 * selecting a product.
 */
package app.contract;

import com.module.discount.data.bean.Product;

import java.util.List;

import app.view.LoadingView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ProductListContract {

    /**
     * showProduct updates a single product, next to showProducts for the whole list.
     */
    interface ProductListView extends MvpView, LoadingView, ToastView {

        /**
         * 显示商品列表
         */
        void showProducts(List<Product> products);

        /**
         * 显示商品
         */
        void showProduct(Product product);

    }

    /**
     * onDelete and onSelect each take the Product they apply to.
     */
    interface ProductListPresenter extends ComponentLifecycle {

        /**
         * 设置编辑状态
         */
        void setEditMode(boolean editMode);

        /**
         * 删除商品
         */
        void onDelete(Product product);

        /**
         * 选中商品
         */
        void onSelect(Product product);

    }

}
