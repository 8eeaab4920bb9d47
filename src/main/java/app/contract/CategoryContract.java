package app.contract;

import app.view.LoadMoreView;
import app.view.LoadingView;
import app.view.ToastView;
import com.module.discount.data.bean.Category;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

/**
 * 选择商品分类的契约类
 */
public interface CategoryContract {

  /**
   * Presenter for category selection. A category is chosen by its string ID, not by list position.
   */
  interface CategoryPresenter extends ComponentLifecycle {

    /**
     * 设置分类状态
     *
     * @param state 分类状态
     * @param state2 视图状态
     */
    void setCategoryState(boolean state,boolean state2);

    /**
     * 选择分类
     *
     * @param id 分类的ID
     */
    void selectCategory(String id);
  }

  /**
   * View that shows top-level and sub-level categories through separate calls, plus an empty
   * state. Paging comes through LoadMoreView.
   */
  interface CategoryView extends MvpView, LoadingView, ToastView, LoadMoreView {

    /**
     * 显示一级分类
     *
     * @param data 数据
     */
    void showCategories(List<Category> data);

    /**
     * 显示分类是否为空
     */
    void showCategoryEmpty();

    /**
     * 显示二级分类
     *
     * @param categories 分类
     */
    void showSubCategories(List<Category> categories);
  }
}
