/*
 * Pairs a shop home view with a presenter for the shop home page: banners, statistics, charts, hot
 * and new products, crowd funding, keywords and shop lists. Both sides also extend the red
 * envelope and product search contracts, so one view and one presenter carry those features as
 * well.
 */
package app.contract;

import com.module.discount.data.bean.Banner;
import com.module.discount.data.bean.CrowdFunding;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.Shop;
import com.module.discount.data.bean.SimpleChartData;
import com.module.discount.data.bean.StatisticsCategory;

import java.util.List;

import app.view.PageView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ShopHomeContract {

    /**
     * Statistics come as a list plus a content string, with showEmptyStats for no data and
     * showFailure for a failed state. isFollowing reports the follow state, and showFollowed
     * confirms a follow.
     */
    interface ShopHomeView extends MvpView, ToastView, PageView, RedEnvelopesContract.RedEnvelopesView,
            ProductSearchContract.ProductSearchView {

        /**
         * 显示店铺
         */
        void showShop(Shop shop);

        /**
         * 显示统计
         */
        void showStatistics(List<StatisticsCategory> data, String content);

        /**
         * 显示图表
         */
        void showChart(List<SimpleChartData> chartData);

        /**
         * 显示空统计
         */
        void showEmptyStats();

        /**
         * 显示热门商品
         */
        void showHotProducts(List<Product> data);

        /**
         * 显示失败视图
         */
        void showFailure();

        /**
         * 显示轮播图
         */
        void showBanners(List<Banner> data);

        /**
         * 显示新品推荐
         */
        void showNewProducts(List<Product> data);

        /**
         * 打开店铺管理
         */
        void navigateToShopManager();

        /**
         * 显示店铺列表
         *
         * @param shops 店铺列表
         */
        void showShops(List<Shop> shops);

        /**
         * 显示众筹列表
         */
        void showCrowdFunding(List<CrowdFunding> data);

        /**
         * 显示热词条目
         */
        void showKeywords(List<String> data);

        /**
         * 是否关注店铺
         */
        boolean isFollowing();

        /**
         * 关注成功
         */
        void showFollowed();

    }

    interface ShopHomePresenter extends ComponentLifecycle, RedEnvelopesContract.RedEnvelopesPresenter,
            ProductSearchContract.ProductSearchPresenter {

        /**
         * 获取店铺首页数据
         */
        void loadHomeData();

        /**
         * 根据ID获取店铺信息
         */
        @Override
        void onCodeInput(String code);

        /**
         * 获取轮播
         */
        void loadBanners();

        /**
         * 重新获取店铺统计
         */
        void refreshShopStatus();

        /**
         * 重新获取统计
         */
        void reloadStats();

        /**
         * 关注店铺
         */
        void followShop(String shopId);

    }

}
