/*
 * Shows a looked-up red envelope only when getIsEffective() returns 1; any other value is reported
 * as invalid. Request failures show the query-failure message.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.contract.RedEnvelopesContract;
import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.bean.RedEnvelopes;

public class RedEnvelopeObserver extends BaseSubscriber<RedEnvelopes> {

  public final RedEnvelopePresenter presenter;

  public RedEnvelopeObserver(RedEnvelopePresenter presenter, Dismissible dismissible) {
    super(dismissible);
    this.presenter = presenter;
  }

  @Override public void onSuccess(RedEnvelopes data) {
    // For example, a value of 0 or 2 takes the invalid branch.
    if (data.getIsEffective() == 1) {
      presenter.view
          .showRedEnvelopes(data);
    } else {
      presenter.view
          .showToast(R.string.invalid_red_envelopes);
    }
  }

  @Override public void onFailure(Throwable e) {
    presenter.view
        .showError(e, R.string.red_envelopes_query_failure);
  }
}
