/*
 * Plain data holder for one account record: number, ID, opening bank, payee and the int flag
 * isNowAccount, with getters and setters that only read and write the public fields.
 */
package com.module.discount.data.bean;

public class AccountInfo {

  public String accountNumber;
  public String id;
  /**
   * Kept as a raw int; nothing here limits or interprets its values.
   */
  public int isNowAccount;
  public String openingBank;
  public String payee;

  public String getAccountNumber() {
    return accountNumber;
  }

  public String getId() {
    return id;
  }

  public int getIsNowAccount() {
    return isNowAccount;
  }

  public String getOpeningBank() {
    return openingBank;
  }

  public String getPayee() {
    return payee;
  }

  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIsNowAccount(int isNowAccount) {
    this.isNowAccount = isNowAccount;
  }

  public void setOpeningBank(String openingBank) {
    this.openingBank = openingBank;
  }

  public void setPayee(String payee) {
    this.payee = payee;
  }
}
