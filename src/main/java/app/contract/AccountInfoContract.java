/*
 * Declares an account screen as a pair of view and presenter interfaces, with no implementation.
 * The view takes display calls for company contact data, address, avatar, nickname, tags, bank
 * info and save results. It also answers queries that a caller can read back: isAuthorized,
 * isMember, getPageSize and the entered nickname.
 */
package app.contract;

import com.module.discount.data.bean.AccountInfo;
import com.module.discount.data.bean.Address;

import java.util.List;

import model.SectionItem;
import app.view.EmptyView;
import app.view.LoadingView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface AccountInfoContract {

    /**
     * Besides its own members, an implementation must satisfy MvpView, LoadingView, EmptyView and
     * PayMethodView, so it also receives showPayInfo from the pay method contract.
     */
    interface AccountInfoView extends MvpView, LoadingView, EmptyView, PayMethodContract.PayMethodView {

        /**
         * 是否是真实用户
         */
        boolean isAuthorized();

        /**
         * 显示公司信息
         */
        void showCompany(String address, String phone, String email);

        /**
         * 显示电话
         */
        void showPhone(String phone);

        /**
         * 显示邮箱
         */
        void showEmail(String email);

        /**
         * 显示地址
         */
        void showAddress(Address address);

        /**
         * 显示头像
         */
        void showAvatar(String avatarUrl);

        /**
         * 显示昵称
         */
        void showNickname(String nickname);

        /**
         * 显示标签
         */
        void showTags(List<SectionItem> items);

        /**
         * 个人信息详情
         */
        void showAccount(AccountInfo account);

        /**
         * 分页大小
         */
        int getPageSize();

        /**
         * 显示登录提示
         */
        void showLoginPrompt();

        /**
         * 是否会员
         */
        boolean isMember();

        /**
         * 显示保存
         */
        void showSaveSuccess();

        /**
         * 显示保存失败
         */
        void showSaveFailure();

        /**
         * 显示银行卡信息
         */
        void showBankInfo(String name, String phone);

        /**
         * 显示编辑对话框
         */
        void showEditDialog();

        /**
         * 获取昵称输入的内容
         */
        String getNickname();

    }

    /**
     * loadAccount, onLogout and onBindPhone return void, while getUserType and isVerified answer
     * directly. All five take no arguments, so the account they act on must come from the
     * implementation's own state.
     */
    interface AccountInfoPresenter extends ComponentLifecycle {

        /**
         * 获取个人信息
         */
        void loadAccount();

        /**
         * 登录账号类型
         */
        int getUserType();

        /**
         * 退出登录
         */
        void onLogout();

        /**
         * 绑定手机号
         */
        void onBindPhone();

        /**
         * 是否验证
         */
        boolean isVerified();
    }

}
