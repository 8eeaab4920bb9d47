package app.contract;

import app.core.ErrorCallback;
import app.view.EmptyView;
import app.view.LoadingView;
import app.view.ToastView;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.Shop;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

/**
 * 商品列表的契约
 */
public interface SingleShopContract {
  /**
   * Presenter that also handles product search. Loading and refreshing are switched separately.
   */
  interface ProductListPresenter extends ComponentLifecycle, ProductSearchContract.ProductSearchPresenter {

    /**
     * 设置是否可以加载
     *
     * @param b 是否可以
     */
    void setProductListEnabled(boolean b);

    /**
     * 设置刷新
     *
     * @param operation 刷新
     */
    void setProductListRefreshing(boolean operation);

    /**
     * 列表加载完成
     */
    void onProductListLoaded();
  }

  /**
   * View that also carries the search view. The flag in showProductList says whether the data is a
   * load-more page. getProductPresenter returns an ErrorCallback.
   */
  interface ProductListView extends MvpView, ToastView, LoadingView, EmptyView, ProductSearchContract.ProductSearchView {

    /**
     * 显示商品列表
     *
     * @param list 数据
     * @param b 是否加载更多
     */
    void showProductList(List<Product> list, boolean b);

    /**
     * 显示商品信息
     *
     * @param data 数据
     */
    void showProductShop(Shop data);

    /**
     * 获取商品的相应对象
     *
     * @return 相应对象
     */
    ErrorCallback getProductPresenter();
  }
}
