/*
 * Pairs a user info view with a presenter that loads the user, sets an avatar and saves.
 */
package app.contract;

import android.net.Uri;

import com.module.discount.data.bean.User;

import app.view.NetworkView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface UserInfoContract {

    /**
     * The region arrives as separate province and city strings, and the edited nickname is read
     * back through getInputNickname.
     */
    interface UserInfoView extends MvpView, NetworkView {

        /**
         * 显示用户
         */
        void showUser(User user);

        /**
         * 显示省份
         */
        void showRegion(String province, String city);

        /**
         * 昵称
         */
        void showNickname(String nickname);

        /**
         * 获取昵称输入
         */
        String getInputNickname();

    }

    /**
     * setAvatar takes an android.net.Uri, and saveUserInfo takes nothing.
     */
    interface UserInfoPresenter extends ComponentLifecycle {

        /**
         * 加载用户信息
         */
        void loadUserInfo();

        /**
         * 设置头像
         */
        void setAvatar(Uri avatar);

        /**
         * 保存
         */
        void saveUserInfo();

    }

}
