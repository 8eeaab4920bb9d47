/*
 * Order confirmation screen that shows the product list, delivery address, discount rows and
 * payment method for an order, with a PreOrderPresenter behind it. The AccountInfoView show
 * methods fill rows and reveal hidden sections. Getters such as isAuthorized, isMember,
 * getNickname and getPageSize report the switch states, the chosen address id and the payment
 * method. The two switches call back into the presenter on every change, and the payment radio
 * group toggles the account row locally. The confirm and address-change clicks need a logged-in
 * user, and the chosen address is kept as the tag of mContentView so that its id can be read back
 * later.
 */
package com.module.discount.ui.activities;

import app.contract.AccountInfoContract;

import app.discount.presenter.PreOrderPresenter;

import app.util.StringUtils;

import app.core.ErrorCallback;

import model.SectionItem;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.AccountInfo;
import com.module.discount.data.bean.Address;
import com.module.discount.data.bean.PayInfo;
import com.module.discount.ui.adapters.SectionedProductAdapter;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.RichRecyclerView;
import com.module.universal.base.MBaseActivity;
import com.module.universal.dialog.AlertDialog;

import java.util.List;

import app.common.UserManager;

import app.event.EventTracker;

public class OrderConfirmActivity extends MBaseActivity<AccountInfoContract.AccountInfoPresenter>
    implements AccountInfoContract.AccountInfoView, View.OnClickListener {
  /**
   * Intent keys under which startWithExtras stores its id, number and from arguments.
   */
  public static final String EXTRA_ID = "INTENT_ID";
  public static final String EXTRA_NUMBER = "INTENT_NUMBER";
  public static final String EXTRA_FROM = "INTENT_FROM";

  public static final int FLAG_1 = 1;
  public static final int FLAG_2 = 2;
  public static final int FLAG_3 = 3;
  /**
   * Serves as the status/error view returned by getStateView and also holds the selected Address
   * as its tag, which getNickname reads back.
   */
  @BindView(R.id.status_view) public DynamicFrameLayout mContentView;
  @BindView(R.id.product_list) public RichRecyclerView mProductList;
  @BindView(R.id.address_view) public View mAddressView;
  @BindView(R.id.address_name_text) public AppCompatTextView mAddressNameText;
  @BindView(R.id.address_phone_text) public AppCompatTextView mAddressPhoneText;
  @BindView(R.id.address_text) public AppCompatTextView mAddressText;
  @BindView(R.id.account_info_view) public View mAccountInfoView;
  @BindView(R.id.account_info_text) public AppCompatTextView mAccountInfoText;
  @BindView(R.id.real_amount_text) public AppCompatTextView mRealAmountText;
  @BindView(R.id.amount_text) public AppCompatTextView mAmountText;
  @BindView(R.id.red_envelopes_switch_view) public View mRedEnvelopesSwitchView;
  @BindView(R.id.use_red_envelopes_amount_text) public AppCompatTextView mUseRedEnvelopesAmountText;
  @BindView(R.id.red_envelopes_amount_text) public AppCompatTextView mRedEnvelopesAmountText;
  @BindView(R.id.red_envelopes_switch) public SwitchCompat mRedEnvelopesSwitch;
  @BindView(R.id.red_envelopes_amount_view) public View mRedEnvelopesAmountView;
  @BindView(R.id.use_credit_amount_text) public AppCompatTextView mUseCreditAmountText;
  @BindView(R.id.credit_amount_text) public AppCompatTextView mCreditAmountText;
  @BindView(R.id.full_reduction_text) public AppCompatTextView mFullReductionText;
  @BindView(R.id.deposit_amount_text) public AppCompatTextView mDepositAmountText;
  @BindView(R.id.credit_amount_switch) public SwitchCompat mCreditAmountSwitch;
  @BindView(R.id.credit_switch_view) public View mCreditSwitchView;
  @BindView(R.id.credit_amount_view) public View mCreditAmountView;
  @BindView(R.id.full_reduction_view) public View mFullReductionView;
  @BindView(R.id.deposit_amount_view) public View mDepositAmountView;
  @BindView(R.id.payment_method_group) public RadioGroup mPaymentMethodGroup;
  /**
   * Created in initViews; showTags dereferences it, so initViews must run before any items are
   * shown.
   */
  public SectionedProductAdapter productAdapter;

  /**
   * The confirm button posts the tracking event, opens OrdersActivity and closes this screen; the
   * cancel button is given no listener.
   */
  private void showLeaveDialog() {
    new AlertDialog.Builder(getSupportFragmentManager())
        .setTitleRes(R.string.alert_title_product_leave)
        .setMessageRes(R.string.alert_message_product_leave)
        .setTheme(5)
        .setNegativeButtonRes(R.string.alert_negative_button_ok,
            (dialog, view, which) -> {
              EventTracker.post("TAG_FINISH_PRODUCT_DETAIL");
              OrdersActivity.start(this,
                  presenter.getUserType() == 3 ? 4 : 1);
              finish();
            })
        .setPositiveButtonRes(R.string.alert_positive_button_cancel, null)
        .show();
  }

  /**
   * Unlike start(), this variant carries the order id, number and from value as extras.
   */
  public static void startWithExtras(Context context, String id, int number, int from) {
    final Intent intent = new Intent(context, OrderConfirmActivity.class);
    intent.putExtra(EXTRA_ID, id);
    intent.putExtra(EXTRA_NUMBER, number);
    intent.putExtra(EXTRA_FROM, from);
    context.startActivity(intent);
  }

  /**
   * Formats amount into pattern_span_label and colours the text from index 3 up to, but not
   * including, the last character, then prepends prefix; appending shifts the span along with its
   * text. E.g. a 9-character formatted string has indices 3 to 7 coloured.
   */
  private CharSequence buildLabel(String prefix, String amount) {
    final String template = getString(R.string.pattern_span_label, amount);
    final SpannableString ss = new SpannableString(template);
    final int color = ContextCompat.getColor(this, R.color.colorPrimary);
    final ForegroundColorSpan span = new ForegroundColorSpan(color);
    ss.setSpan(span, 3, template.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    final SpannableStringBuilder ssb = new SpannableStringBuilder();
    ssb.append(prefix).append(ss);
    return ssb;
  }

  /**
   * Reads the red-envelope switch live on each call.
   */
  @Override
  public boolean isAuthorized() {
    return mRedEnvelopesSwitch.isChecked();
  }

  /**
   * Returns the id of the Address that showAddress stored as mContentView's tag, or null if no
   * address has been shown yet.
   */
  @Override
  public String getNickname() {
    final Object tag = mContentView.getTag();
    if (tag instanceof Address) {
      return ((Address) tag).getId();
    }
    return null;
  }

  /**
   * Reads the credit switch live on each call.
   */
  @Override
  public boolean isMember() {
    return mCreditAmountSwitch.isChecked();
  }

  /**
   * Hides the credit row and unchecks its switch; if the switch was on, unchecking it fires the
   * switch listener and so calls presenter.onLogout again.
   */
  @Override
  public void showEditDialog() {
    mCreditAmountView.setVisibility(View.GONE);
    mCreditAmountSwitch.setChecked(false);
  }

  @Override
  public void initData() {
    // The status view's error action calls presenter.onBindPhone.
    mContentView.setErrorAction(callback -> presenter.onBindPhone());
    // The account info row is visible only while the bank transfer button is the checked payment
    // method.
    mPaymentMethodGroup.setOnCheckedChangeListener((group, checkedId) -> mAccountInfoView.setVisibility(
        checkedId == R.id.bank_transfer_button ? View.VISIBLE : View.GONE));
    // Both switches call presenter.onLogout on every toggle, on or off, including changes the code
    // makes through setChecked.
    mRedEnvelopesSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.onLogout());
    mCreditAmountSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.onLogout());
  }

  @Override
  public void initViews() {
    // The adapter is created once here; later showTags calls replace its items.
    productAdapter = new SectionedProductAdapter(this);
    mProductList.setAdapter(productAdapter);
  }

  @Override
  public void showEmail(String handInCash) {
    // Shows the red-envelope deduction row with the formatted amount written as a negative, i.e.
    // "-" followed by formatAmount's output.
    mRedEnvelopesAmountView.setVisibility(View.VISIBLE);
    mRedEnvelopesAmountText.setText(String.format("-%s", StringUtils.formatAmount(handInCash)));
  }

  @Override
  public void showAvatar(String fullDecrease) {
    mFullReductionView.setVisibility(View.VISIBLE);
    mFullReductionText.setText(String.format("-%s", StringUtils.formatAmount(fullDecrease)));
  }

  /**
   * When presenter.isVerified() is true, the leave dialog is shown instead of closing; otherwise
   * the back press proceeds normally.
   */
  @Override
  public void onBackPressed() {
    if (presenter.isVerified()) {
      showLeaveDialog();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  @OnClick({
      R.id.confirm_button,
      R.id.address_change_view
  })
  public void onClick(View v) {
    // Both clicks need a logged-in user; otherwise the login screen is launched and the click goes
    // no further.
    if (!UserManager.getInstance().isLoggedIn()) {
      UserManager.getInstance().launchLogin(this);
      return;
    }
    switch (v.getId()) {
      case R.id.confirm_button:
        presenter.loadAccount();
        break;
      case R.id.address_change_view:
        // Opens the address list with its choice flag set to true.
        AddressesActivity.startWithChoice(this, true);
        break;
    }
  }

  /**
   * Returns the tag, parsed as an int, of the first checked RadioButton in the payment group whose
   * tag parses; e.g. a checked button tagged "1" yields 1. Children that are not RadioButtons are
   * skipped.
   */
  @Override
  public int getPageSize() {
    for (int i = 0; i < mPaymentMethodGroup.getChildCount(); i++) {
      final View child = mPaymentMethodGroup.getChildAt(i);
      if (child instanceof RadioButton) {
        if (((RadioButton) child).isChecked()) {
          try {
            // A null tag becomes "null" through String.valueOf and fails parsing, so the loop
            // moves on.
            return Integer.parseInt(String.valueOf(child.getTag()));
          } catch (Exception e) {
            // tag is not a number; keep looking
          }
        }
      }
    }
    // Falls back to 2 when no radio button is checked or no checked button's tag parses.
    return 2;
  }

  @Override
  public void showLoginPrompt() {
    // Hides the red-envelope row and unchecks its switch, which fires presenter.onLogout if the
    // switch was checked.
    mRedEnvelopesAmountView.setVisibility(View.GONE);
    mRedEnvelopesSwitch.setChecked(false);
  }

  @Override
  public void showSaveSuccess() {
    // Hides only the credit switch row; the switch's checked state is left as it is.
    mCreditSwitchView.setVisibility(View.GONE);
  }

  @Override
  public void showSaveFailure() {
    // Hides only the red-envelope switch row; the switch's checked state is left as it is.
    mRedEnvelopesSwitchView.setVisibility(View.GONE);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_appointment_redeem;
  }

  @Override
  public AccountInfoContract.AccountInfoPresenter createPresenter() {
    return new PreOrderPresenter();
  }

  @Override
  public void showAddress(Address address) {
    mAddressView.setVisibility(View.VISIBLE);
    mAddressNameText.setText(address.getReceiverName());
    mAddressPhoneText.setText(address.getReceiverPhone());
    mAddressText.setText(getContext().getString(R.string.pattern_address,
        address.getReceiverProvince(), address.getReceiverCity(),
        address.getReceiverDistrict(), address.getReceiverAddress()));
    mContentView.setTag(address);
  }

  @Override
  public ErrorCallback getStateView() {
    return mContentView;
  }

  @Override
  public void showPayInfo(PayInfo info) {
    // Opens the completion screen with the payment info and finishes this one, so going back from
    // there does not return here.
    PaymentCompleteActivity.start(this, info);
    finish();
  }

  public static void start(Context context) {
    // Starts the screen with no extras, unlike startWithExtras.
    context.startActivity(new Intent(context, OrderConfirmActivity.class));
  }

  @Override
  public void showCompany(String amount, String redEnvelopes, String credit) {
    // Sets the total, then builds each usage label with buildLabel from its prefix and highlighted
    // amount.
    mAmountText.setText(StringUtils.formatAmount(amount));
    mUseRedEnvelopesAmountText.setText(buildLabel(getString(R.string.label_use_red_envelopes), redEnvelopes));
    mUseCreditAmountText.setText(buildLabel(getString(R.string.label_use_credit_amount), credit));
  }

  @Override
  public void showPhone(String payAmount) {
    // Colour and enlargement start at index 4 of the formatted pattern_real_price text.
    mRealAmountText.setText(buildStyledAmount(R.string.pattern_real_price, payAmount, 4));
  }

  @Override
  public void showTags(List<SectionItem> items) {
    // Replaces the list items; productAdapter must already exist from initViews.
    productAdapter.setItems(items);
  }

  @Override
  public void showAccount(AccountInfo info) {
    mAccountInfoText.setText(getString(R.string.pattern_account_info, info.getAccountNumber(),
        info.getOpeningBank(), info.getPayee()));
  }

  @Override
  public void showNickname(String deductible) {
    // Shows the credit deduction row with the amount written as a negative.
    mCreditAmountView.setVisibility(View.VISIBLE);
    mCreditAmountText.setText(String.format("-%s", StringUtils.formatAmount(deductible)));
  }

  @Override
  public void showBankInfo(String payAmount, String balanceAmount) {
    // Switches to a deposit view of the totals: it shows the deposit row, replaces the amount set
    // by showCompany with balanceAmount, restyles the real amount with pattern_price from index 5,
    // and relabels the confirm button.
    mDepositAmountView.setVisibility(View.VISIBLE);
    mDepositAmountText.setText(StringUtils.formatAmount(payAmount));
    mAmountText.setText(StringUtils.formatAmount(balanceAmount));
    mRealAmountText.setText(buildStyledAmount(R.string.pattern_price, payAmount, 5));
    ((Button) findViewById(R.id.confirm_button)).setText(R.string.button_text_transfer_confirm);
  }

  /**
   * Formats payment into resId and applies colorPrimary plus 1.25x size from index to the end;
   * e.g. index 4 on a 10-character string styles characters 4 to 9. The builder holds only this
   * one styled string.
   */
  private CharSequence buildStyledAmount(@StringRes int resId, String payment, int index) {
    final SpannableStringBuilder ssb = new SpannableStringBuilder();
    final SpannableString ss = new SpannableString(getString(resId, payment));
    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), index,
        ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    ss.setSpan(new RelativeSizeSpan(1.25f), index, ss.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    ssb.append(ss);
    return ssb;
  }
}
