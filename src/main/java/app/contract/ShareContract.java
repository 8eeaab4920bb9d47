/*
 * Declares a share view that supplies a link and title and can show a share sheet, an extended
 * view that adds a share count, and a presenter with three share actions.
 */
package app.contract;

import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ShareContract {

    /**
     * The link and title are read from the view, while the share calls on the presenter take no
     * arguments.
     */
    interface ShareView extends MvpView {

        /**
         * 是否有分享
         */
        boolean isShareable();

        /**
         * 获取链接
         */
        String getShareUrl();

        /**
         * 获取标题
         */
        String getShareTitle();

        /**
         * 显示
         */
        void showShareSheet();

    }
    interface ShareExtendedView extends ShareView {

        /**
         * 设置个数
         */
        void setShareCount(int count);

    }


    interface SharePresenter extends ComponentLifecycle {
        /**
         * 微信分享
         */
        void shareWechat();

        /**
         * 微信朋友圈分享
         */
        void shareMoments();

        /**
         * 复制链接
         */
        void copyLink();

    }

}
