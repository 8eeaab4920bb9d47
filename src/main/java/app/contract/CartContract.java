package app.contract;

import app.common.UserManager;
import model.SectionItem;
import app.view.LoadingView;
import app.view.ToastView;
import com.module.discount.data.bean.CartProduct;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

/**
 * 购物车的契约类
 */
public interface CartContract {

  /**
   * Presenter for the cart. It also listens for login changes, so a login or logout reaches it
   * directly. Items are updated by list position, or by the CartProduct itself.
   */
  interface CartPresenter extends ComponentLifecycle, UserManager.OnLoginChangedListener {

    /**
     * 刷新购物车
     */
    void refreshCart();

    /**
     * 清空购物车
     */
    void clearCart();

    /**
     * 更新购物车的指定项
     *
     * @param position 更新项的下标
     * @param quantity 选择的数量
     * @param selected 是否选择结算
     */
    void updateCartItem(int position, int quantity, boolean selected);

    /**
     * 添加商品到购物车
     *
     * @param product 商品
     */
    void addToCart(CartProduct product);

    /**
     * 设置购物车的数量
     *
     * @param product 商品
     * @param quantity 数量
     */
    void setCartQuantity(CartProduct product, int quantity);

    /**
     * 设置购物车商品的选择状态
     *
     * @param product 商品
     * @param selected 是否选择结算
     */
    void setCartSelected(CartProduct product, boolean selected);

    /**
     * 设置购物车所有商品的选择状态
     *
     * @param selected 是否选择结算
     */
    void setAllSelected(boolean selected);

    /**
     * 更新购物车商品的选择状态
     *
     * @param state 是否选择编辑
     */
    void setEditMode(boolean state);

    /**
     * 结算购物车
     */
    void checkout();

    /**
     * 保存购物车状态
     */
    void saveState();
  }

  /**
   * View for the cart. Besides drawing, it answers isAllSelected and isDataLoaded, so the
   * presenter reads selection and load state from the view.
   */
  interface CartView extends MvpView, ToastView, LoadingView {

    /**
     * 显示空购物车
     */
    void showEmptyCart();

    /**
     * 显示购物车项
     *
     * @param items 条目
     */
    void showCartItems(List<SectionItem> items);

    /**
     * 更新是否全选
     *
     * @return boolean:是否全选
     */
    boolean isAllSelected();

    /**
     * 刷新购物车视图
     */
    void updateCartView();

    /**
     * 显示购物车当前项的统计
     *
     * @param k 当前项
     * @param sum 购物车项的总数量
     * @param selected 购物车的总数量
     * @param hasSelect 是否有选中的商品
     */
    void showItemPrice(int sum, String selected, boolean k, boolean hasSelect);

    /**
     * 显示购物车
     * @param item item
     */
    void showCartItem(SectionItem item);


    /**
     * Lets the presenter ask the view whether cart data has already been loaded.
     */
    boolean isDataLoaded();
  }
}
