/*
 * Drives a withdrawal form: it sends a phone verification code, validates the entered amount,
 * phone and code, and submits the withdrawal with a bank card id. createModel reads the starting
 * intent and sets the state the other methods use. INTENT_AMOUNT becomes the available amount, and
 * INTENT_ORDERS, when present, becomes orderIds and selects ShopManageRepository instead of
 * ShareRepository. The countdown helper is created in onCreate with this presenter as its listener
 * and is cancelled in onDestroy, and each tick is written to the view.
 */
package app.discount.presenter;

import android.content.Intent;
import androidx.annotation.NonNull;
import app.common.CountDownHelper;
import app.common.CountDownHelper.OnCountDownProgressListener;
import app.common.UserManager;
import app.contract.ProfileContract.ProfilePresenter;
import app.contract.ProfileContract.ProfileView;
import app.core.Dismissible;
import app.discount.api.ShareRepository;
import app.discount.api.ShopManageRepository;
import contract.ShareContract;
import app.util.StringUtils;
import com.module.discount.R;
import mvp.BaseMvpPresenter;

public class WithdrawPresenter extends BaseMvpPresenter<ShareContract, ProfileView>
      implements ProfilePresenter, OnCountDownProgressListener {

  public CountDownHelper countDownTimer;

  /**
   * Available amount as a decimal string from the intent. It caps the input amount and is parsed
   * with Double.parseDouble.
   */
  public String amount;
  /**
   * Non-null only when the intent carried INTENT_ORDERS. It decides getStatus and is sent with
   * each withdrawal.
   */
  public String orderIds;

  @Override public void onCreate() {
    countDownTimer = new CountDownHelper();
    countDownTimer.setOnCountDownProgressListener(this);
  }

  @Override public void onDestroy() {
    countDownTimer.cancel();
  }

  @Override public void onStart() {
    // With no stored phone the user is sent to phone binding and no limit is shown.
    if (UserManager.getInstance().getPhone() == null) view.startPhoneBinding();
    else {
      // The second argument is false when withdrawing for given orders and true otherwise.
      view.showAmountLimit(amount, getStatus() != 11);
    }
  }

  // 11 when withdrawing for given orders, 12 otherwise
  @Override public int getStatus() {
    return orderIds != null ? 11 : 12;
  }

  @NonNull @Override public ShareContract createModel() {
    Intent intent = view.getIntent();
    if (intent.hasExtra("INTENT_ORDERS")) {
      orderIds = intent.getStringExtra("INTENT_ORDERS");
      amount = intent.getStringExtra("INTENT_AMOUNT");
      return new ShopManageRepository();
    }
    else {
      amount = intent.getStringExtra("INTENT_AMOUNT");
      return new ShareRepository();
    }
  }

  @Override public void sendPhoneCode() {
    // An empty amount returns silently. An amount of zero or below, such as "0", shows a toast
    // instead.
    if (StringUtils.isEmpty(amount)) return;

    double total = Double.parseDouble(amount);
    if (total <= 0) {
      view.showToast(R.string.error_share);
      return;
    }

    String phone = view.getInputPhone();
    if (StringUtils.isEmpty(phone)) {
      view.showToast(R.string.error_phone);
      return;
    }

    Dismissible dismissible = view.showLoading(R.string.message_loading_save);
    model.sendPhoneCode(phone, new SaveResultSubscriber(this, dismissible));
  }

  @Override public boolean isInputValid() {
    String phone = view.getInputPhone();
    String inputAmount = view.getInputAmount();
    String code = view.getInputCode();

    if (StringUtils.isEmpty(inputAmount)) {
      view.showToast(R.string.error_drawee);
      return false;
    }
    else if (Double.parseDouble(inputAmount) > Double.parseDouble(amount)) {
      view.showToast(R.string.message_drawee);
      return false;
    }
    else if (StringUtils.isEmpty(phone)) {
      view.showToast(R.string.error_phone);
      return false;
    }
    else if (StringUtils.isEmpty(code)) {
      view.showToast(R.string.error_bank);
      return false;
    }
    return true;
  }

  @Override public void submitWithdraw(String bankCardId) {
    String phone = view.getInputPhone();
    String inputAmount = view.getInputAmount();
    String code = view.getInputCode();

    // The inputs are read before validation. isInputValid toasts its own error and no request is
    // sent.
    if (!isInputValid()) return;
    Dismissible dismissible = view.showLoading();
    model.withdraw(phone, code, inputAmount, bankCardId,
          orderIds, new WithdrawObserver(this, dismissible));
  }

  @Override public void capInputAmount(String inputAmount) {
    // With no available amount, the input is left unchanged.
    if (StringUtils.isEmpty(amount)) return;

    double total = Double.parseDouble(amount);
    // With amount "100", an input of "150" is replaced by "100". Equal values pass.
    if (Double.parseDouble(inputAmount) > total) view.setInputAmount(amount);
  }

  @Override public void onTick(long secondsUntilFinished) {
    // Seconds are narrowed to int, which holds for any countdown this helper runs.
    view.setCodeCountdown((int) secondsUntilFinished);
  }
}
