/*
 * Lists location entries that match a name and phone taken from the launching Intent, and lets the
 * user claim one of them. onCreate reads the Intent, onStart starts the search, and
 * LbsInfoListSubscriber fills the list. saveLocation sends the chosen entry's id, and
 * ClaimLocationSubscriber sets claimed on success. The claimed and cancelled flags make the cancel
 * event fire at most once.
 */
package app.discount.presenter;

import app.core.Dismissible;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.LbsInfo;

import mvp.BaseMvpPresenter;

import app.common.UserManager;
import app.contract.LbsContract;
import app.discount.api.LbsService;

import app.event.EventTracker;

public class ClaimLocationPresenter extends BaseMvpPresenter<LbsService, LbsContract.LbsView>
        implements LbsContract.LbsPresenter {

    public boolean cancelled;
    public boolean claimed; // Whether successfully added the location information for an owner
    public String name;
    public String phone;

    @Override
    public void cancel(boolean finishView) {
        // Once either flag is set, further calls do nothing, so a second cancel or a cancel after
        // a successful claim posts no extra TAG_CLAIM_LOCATION_CANCEL.
        if (!claimed && !cancelled) {
            EventTracker.post("TAG_CLAIM_LOCATION_CANCEL");
            if (finishView) {
                view.finish();
            }
            cancelled = true;
        }
    }

    @NonNull
    @Override
    public LbsService createModel() {
        return new LbsService();
    }

    @Override
    public void onCreate() {
        Intent intent = view.getIntent();
        // A null Intent leaves name and phone null, and the search is still sent with those
        // values.
        if (null != intent) {
            name = intent.getStringExtra("INTENT_NAME");
            phone = intent.getStringExtra("INTENT_PHONE");
        }
    }

    @Override
    public void onStart() {
        setPicking(true);
    }

    @Override
    public void setPicking(boolean picking) {
        // The flag only decides whether the loading state is shown; the search is sent either way,
        // so false gives a quiet reload.
        if (picking) {
            view.getStateView().showLoading();
        }

        String userId = UserManager.getInstance().getUserId();
        model.searchLbs(name, phone, userId, new LbsInfoListSubscriber(this, view));
    }

    @Override
    public void saveLocation(LbsInfo lbsInfo) {
        // A null selection is ignored, and no dialog is shown.
        if (null == lbsInfo) {
            return;
        }
        Dismissible dialog = view.showLoading();
        String userId = UserManager.getInstance().getUserId();
        model.removeLbs(lbsInfo.getId(), userId, new ClaimLocationSubscriber(this, dialog));
    }
}
