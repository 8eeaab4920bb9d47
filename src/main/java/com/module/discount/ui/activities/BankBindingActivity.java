/*
 * Screen for entering a bank card. Five text inputs hold the account number, account name, bank,
 * phone and verification code, and the getters read them when the presenter sends a code or
 * submits. It is started either with only an origin value, or with origin 13 plus an existing
 * card, both as intent extras. The presenter drives the view back through showCard, which fills
 * the inputs from a card, and showStatus, which runs the code button's countdown.
 */
package com.module.discount.ui.activities;

import app.contract.BankCardContract;

import app.discount.presenter.BankCardEditPresenter;

import app.util.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.module.discount.R;
import com.module.discount.data.bean.BankCard;
import com.module.universal.base.MBaseActivity;

/**
 * 绑定银行卡
 */
public class BankBindingActivity extends MBaseActivity<BankCardContract.BankCardPresenter>
    implements BankCardContract.BankCardView {
  @BindView(R.id.input_account_name) public TextInputLayout mAccountNameInput;
  @BindView(R.id.input_opening_bank) public TextInputLayout mOpeningBankInput;
  @BindView(R.id.input_bank_phone) public TextInputLayout mPhoneInput;
  @BindView(R.id.input_verify_code) public TextInputLayout mCodeInput;
  @BindView(R.id.input_bank_account) public TextInputLayout mBankAccountInput;
  @BindView(R.id.btn_bank_binding_code) public AppCompatButton mCodeBtn;

  /**
   * Puts only the caller's origin value under INTENT_FROM_WHERE; no card extra is set.
   */
  public static void startWithFrom(Context context, int from) {
    Intent intent = new Intent(context, BankBindingActivity.class).putExtra("INTENT_FROM_WHERE", from);
    context.startActivity(intent);
  }

  /**
   * Always uses origin 13 and adds the card under INTENT_BANK_CARD. 13 is the same origin value
   * BankCardsActivity checks before it makes card taps open this screen.
   */
  public static void startWithCard(Context context, BankCard card) {
    Intent intent = new Intent(context, BankBindingActivity.class).putExtra("INTENT_FROM_WHERE",
        13).putExtra("INTENT_BANK_CARD", card);
    context.startActivity(intent);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_bank_binding;
  }

  @Override public BankCardContract.BankCardPresenter createPresenter() {
    return new BankCardEditPresenter();
  }

  /**
   * Each getter reads the inner EditText's current text when called, and nothing is cached, so the
   * presenter gets whatever is typed at that moment.
   */
  @Override public String getCardNumber() {
    return StringUtils.getText(mBankAccountInput.getEditText());
  }

  @Override public String getBankName() {
    return StringUtils.getText(mOpeningBankInput.getEditText());
  }

  @Override public String getHolderName() {
    return StringUtils.getText(mAccountNameInput.getEditText());
  }

  @Override
  public String getPhone() {
    return StringUtils.getText(mPhoneInput.getEditText());
  }

  /**
   * Returns the text of the verification-code input.
   */
  @Override
  public String getCardId() {
    return StringUtils.getText(mCodeInput.getEditText());
  }

  /**
   * Retitles the screen and overwrites four inputs from the card; the verification-code input is
   * left unchanged.
   */
  @Override public void showCard(BankCard data) {
    setTitle(2131755179);
    mBankAccountInput.getEditText().setText(data.getBankCardNumber());
    mAccountNameInput.getEditText().setText(data.getAccountName());
    mOpeningBankInput.getEditText().setText(data.getOpeningBank());
    mPhoneInput.getEditText().setText(data.getPhone());
  }

  /**
   * current is the countdown value. At 0 the button is enabled with its idle label. Above 0 it is
   * disabled and shows current formatted into a string, so 45 yields that string filled with 45. A
   * negative value disables the button but shows the idle label.
   */
  @Override public void showStatus(int current) {
    mCodeBtn.setEnabled(current == 0);
    if (current > 0) {
      mCodeBtn.setText(getString(2131755107, current));
    } else {
      mCodeBtn.setText(2131755235);
    }
  }

  /**
   * Both buttons route here and are told apart by view id; the code case comes last, so it needs
   * no break.
   */
  @OnClick({R.id.btn_bank_binding_code, R.id.btn_bank_binding_submit}) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_bank_binding_submit: {
        presenter.submitBind();
        break;
      }
      case R.id.btn_bank_binding_code: {
        presenter.sendCode();
      }
    }
  }
}
