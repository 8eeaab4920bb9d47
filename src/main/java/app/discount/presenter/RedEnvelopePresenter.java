/*
 * Handles two red envelope actions through RedEnvelopeRepository: receiving one by code for the
 * logged-in user, and fetching one by id.
 */
package app.discount.presenter;

import app.common.UserManager;
import app.contract.RedEnvelopesContract;
import app.core.Dismissible;
import app.discount.api.RedEnvelopeRepository;

import androidx.annotation.NonNull;

import mvp.BaseMvpPresenter;

public class RedEnvelopePresenter
    extends BaseMvpPresenter<RedEnvelopeRepository, RedEnvelopesContract.RedEnvelopesView>
    implements RedEnvelopesContract.RedEnvelopesPresenter {

  @NonNull @Override public RedEnvelopeRepository createModel() {
    return new RedEnvelopeRepository();
  }

  @Override public void onCodeInput(String content) {
    // A user who is not logged in is sent to login and no request is made. This path opens no
    // loading dialog, so its observer has no dismissible.
    if (UserManager.getInstance().isLoggedIn()) {
      String userId = UserManager.getInstance().getUserId();
      model.receiveRedEnvelope(userId, content, new RedEnvelopeReceiveObserver(this));
    } else {
      view.navigateToLogin();
    }
  }

  @Override public void onSend(String id) {
    // The dialog handle goes to the observer for the fetch.
    Dismissible dismissible = view.showLoading();
    model.getRedEnvelope(id, new RedEnvelopeObserver(this, dismissible));
  }
}
