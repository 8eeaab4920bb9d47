/*
 * Bank card record moved between Android components as a Parcelable, with getters and setters over
 * public fields and one helper, getSubBankCardNumber, that gives the last four characters of the
 * card number.
 */
package com.module.discount.data.bean;

import app.util.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCard implements Parcelable {

  public String id;

  public String shopId;

  // 开户名
  public String accountName;

  // 银行卡号
  public String bankCardNumber;

  // 开户行
  public String openingBank;

  // 手机号
  public String phone;

  public BankCard() {
  }

  public String getAccountName() {
    return accountName;
  }

  public String getBankCardNumber() {
    return bankCardNumber;
  }

  public String getId() {
    return id;
  }

  public String getOpeningBank() {
    return openingBank;
  }

  public String getPhone() {
    return phone;
  }

  public String getShopId() {
    return shopId;
  }

  /**
   * Returns the last four characters; for example, 123456789 gives 6789. A number of four or fewer
   * characters, such as 123, is returned whole, and one that StringUtils.isEmpty rejects gives
   * empty text.
   */
  public String getSubBankCardNumber() {
    if (StringUtils.isEmpty(bankCardNumber)) {
      return "";

    } else {
      int len = bankCardNumber.length();
      return len > 4 ? bankCardNumber.substring(len - 4, len) : bankCardNumber;
    }
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  public void setBankCardNumber(String bankCardNumber) {
    this.bankCardNumber = bankCardNumber;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setOpeningBank(String openingBank) {
    this.openingBank = openingBank;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setShopId(String shopId) {
    this.shopId = shopId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The write order here must match the reads in BankCard(Parcel): id, shop, account name, card
   * number, opening bank, phone.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.shopId);
    dest.writeString(this.accountName);
    dest.writeString(this.bankCardNumber);
    dest.writeString(this.openingBank);
    dest.writeString(this.phone);
  }

  public BankCard(Parcel in) {
    this.id = in.readString();
    this.shopId = in.readString();
    this.accountName = in.readString();
    this.bankCardNumber = in.readString();
    this.openingBank = in.readString();
    this.phone = in.readString();
  }

  /**
   * Android uses this static CREATOR to rebuild cards and card arrays from a Parcel.
   */
  public static final Creator<BankCard> CREATOR = new Creator<BankCard>() {
    @Override
    public BankCard createFromParcel(Parcel source) {
      return new BankCard(source);
    }

    @Override
    public BankCard[] newArray(int size) {
      return new BankCard[size];
    }
  };
}
