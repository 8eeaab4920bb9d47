package app.contract;

import com.module.discount.data.bean.Advertisement;
import com.module.discount.data.bean.User;

import java.util.List;

import app.view.ErrorView;
import app.view.LoadingView;
import app.view.RefreshView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface AdvertisementContract {

    /**
     * showAds sets the list, while appendAds adds items to it. showAd's flag is a popularity
     * value.
     */
    interface AdvertisementView extends MvpView, ToastView, RefreshView, LoadingView, ErrorView {

        /**
         * 显示空视图
         */
        void showEmpty();

        /**
         * 显示广告项
         * @param ads 广告项
         */
        void showAds(List<Advertisement> ads);

        /**
         * 追加广告项
         * @param ads 广告项
         */
        void appendAds(List<Advertisement> ads);

        /**
         * 显示更多
         */
        void showLoadMore();

        /**
         * 显示项
         * @param ad 广告项
         * @param flag 热度
         */
        void showAd(Advertisement ad, int flag);

    }

    /**
     * reloadAds reloads from the first page (its flag shows the loading state first); loadAds
     * loads the next page. submitAd takes the ad, the user and a content
     * string.
     */
    interface AdvertisementPresenter extends ComponentLifecycle {

        /**
         * 重新加载广告项
         */
        void reloadAds(boolean showLoading);

        /**
         * 加载更多
         */
        void loadAds();

        /**
         * 打开详情
         */
        void openAd(Advertisement ad);

        /**
         * 提交广告
         * @param ad 广告项
         * @param userInfo 用户信息
         * @param s 内容
         */
        void submitAd(Advertisement ad, User userInfo, String s);

    }

}
