package app.contract;

import app.view.EmptyView;
import app.view.ErrorView;
import app.view.LoadingView;
import app.view.ToastView;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.SternCategory;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

public interface SternCategoryContract {

  /**
   * This presenter also carries the product search methods, so category browsing and search go
   * through one presenter.
   */
  interface SternCategoryPresenter extends ComponentLifecycle, ProductSearchContract.ProductSearchPresenter {

    /**
     * 设置保存分类的点击事件
     *
     * @param sternCategory 赊销商品类型
     * @param state 是否选中
     */
    void setSternCategoryChecked(SternCategory sternCategory, boolean state);

    /**
     * 设置是否可以加载分类商品
     *
     * @param state 是否可以
     */
    void setSternCategoryEnabled(boolean state,boolean state2);


    /**
     * 获取标题
     *
     * @return 标题
     */
    String getTitle();
  }

  /**
   * View that also carries the product search view. showSternCategories takes the saved position,
   * so the earlier category can be shown as selected.
   */
  interface SternCategoryView extends MvpView, ToastView, LoadingView, ErrorView, EmptyView, ProductSearchContract.ProductSearchView {

    /**
     * 显示商品分类
     *
     * @param data 数据
     * @param position 保存的分类位置
     */
    void showSternCategories(List<SternCategory> data, int position);

    /**
     * 显示商品
     *
     * @param data 数据
     */
    void showSternProducts(List<Product> data);


    /**
     * 获取位置
     *
     * @return 位置
     */
    int getPosition();
  }
}
