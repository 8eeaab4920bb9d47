/*
 * Declares the MVP contract for the praise screen. The view shows loading and load-more states and
 * renders a PraiseInfo, while the presenter, bound to a component lifecycle, loads that info and
 * sends a praise.
 */
package app.praise;

import com.module.discount.data.bean.PraiseInfo;

import app.view.LoadMoreView;
import app.view.LoadingView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

/**
 * 经销商点赞
 */
public interface PraiseContract {

    interface PraiseView extends MvpView, LoadingView, LoadMoreView {

        /**
         * 显示点赞信息
         */
        void showPraiseInfo(PraiseInfo info);
    }

    interface PraisePresenter extends ComponentLifecycle {

        /**
         * 加载点赞信息
         *
         * @param showLoading whether the loading page is shown first
         */
        void loadPraiseInfo(boolean showLoading);

        /**
         * 点赞
         */
        void praise();
    }
}
