/*
 * Handles the reply to receiving a red envelope by code. An accepted reply shows the send-success
 * message and then calls the view's showSending; a rejected one shows the server's message; errors
 * show the send-failure message.
 */
package app.discount.presenter;

import app.contract.RedEnvelopesContract;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;

import mvp.Observer;

public class RedEnvelopeReceiveObserver implements Observer<SimpleResponse> {

  public final RedEnvelopePresenter presenter;

  public RedEnvelopeReceiveObserver(RedEnvelopePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onNext(SimpleResponse data) {
    if (data.isSuccessful()) {
      presenter.view
          .showToast(R.string.red_envelope_send_success);
      presenter.view
          .showSending();
    } else {
      presenter.view
          .showToast(data.getMessage());
    }
  }

  @Override public void onError(Throwable e) {
    presenter.view
        .showError(e, R.string.red_envelope_send_failure);
  }
}
