/*
 * Holds one withdrawal entry as parsed data. The id, the update time and the amount are kept as
 * strings exactly as received, and the status is an integer whose values are not defined here.
 */
package com.module.discount.data.bean;

/**
 * 提现记录 (shop or salesman).
 */
public class WithdrawRecord {
    public String id;
    public String updateTime;
    public String withdrawMoney;
    /**
     * The status code is returned as stored; this class maps it to no text.
     */
    public int    status;

    public WithdrawRecord() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(String withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
