/*
 * Presenter that checks the nickname typed on the user info screen and, when one is present, sends
 * it with the signed-in user's id to NoticeRepository.fetchNotice. The repository comes from
 * createModel, and the reply goes to an EmptyObserver that is given the loading handle opened for
 * the request.
 */
package app.discount.presenter;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.common.UserManager;
import app.contract.UserInfoContract;
import app.core.Dismissible;
import app.discount.api.NoticeRepository;
import app.util.StringUtils;
import mvp.BaseMvpPresenter;
import com.module.discount.R;

/**
 * 用户信息页面的Presenter
 */
public class AddAccountPresenter extends BaseMvpPresenter<NoticeRepository, UserInfoContract.UserInfoView>
    implements UserInfoContract.UserInfoPresenter {

    @Override
    public void onStart() {
        saveUserInfo();
    }

    @NonNull
    @Override
    public NoticeRepository createModel() {
        return new NoticeRepository();
    }

    @Override
    public void saveUserInfo() {
    }

    @Override
    public void setAvatar(Uri avatarUri) {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void loadUserInfo() {
        String nickname = view.getInputNickname();
        if (StringUtils.isEmpty(nickname)) {
            view.showToast(R.string.notice_no_nickname_hint);
            return;
        }

        // The loading handle opens only after the nickname check passes, and it goes to the
        // observer with the request.
        Dismissible progress = view.showLoading();
        String userId = UserManager.getInstance().getUserId();
        model.fetchNotice(userId, nickname, new EmptyObserver(this, progress));
    }
}
