/*
 * Represents one credit repayment record: amount, quota before and after, order and repayment
 * numbers, times and an owning User. Most members are plain accessors. getRepaymentMoney defaults
 * a missing amount to 0.0, and getRepaymentStatus derives the status by comparing
 * lastRepaymentTime, parsed through StringUtils.parseMillis, with the current clock.
 */
package com.module.discount.data.bean;

import app.util.StringUtils;

import java.util.Date;

public class CreditOrder {
    public String id;
    public String userId;
    public String paymentTime;
    public String paymentType;
    public Double repaymentMoney;
    public String repaymentOrderNo;
    /**
     * The quota snapshots are kept as strings, so no defaulting or arithmetic is applied to them
     * here.
     */
    public String repaymentAfterQuota;
    public String repaymentBeforeQuota;
    public String repaymentNo;
    public String lastRepaymentTime;
    public String createTime;
    public String updateTime;

    public String consumptionId;

    /**
     * Boxed so an absent status can be told apart from a real code. The getter reports null as 1.
     */
    public Integer repaymentStatus;

    public User user;

    public String getConsumptionId() {
        return consumptionId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getLastRepaymentTime() {
        return lastRepaymentTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getRepaymentAfterQuota() {
        return repaymentAfterQuota;
    }

    public String getRepaymentBeforeQuota() {
        return repaymentBeforeQuota;
    }

    public Double getRepaymentMoney() {
        // The conditional unboxes the field, so a null amount gives 0.0.
        return repaymentMoney == null ? 0 : repaymentMoney;
    }

    public String getRepaymentNo() {
        return repaymentNo;
    }

    public String getRepaymentOrderNo() {
        return repaymentOrderNo;
    }

    public Integer getRepaymentStatus() {
        // The deadline is parsed with this fixed pattern and compared, in epoch milliseconds, with
        // new Date().getTime().
        long lastRepaymentTimeMillis = StringUtils.parseMillis(lastRepaymentTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        long currentMillis = (new Date()).getTime();
        // The null check comes first so that the == 1 comparison never unboxes null. Example:
        // status 1 with a deadline one hour in the past passes both tests, and the field itself is
        // overwritten with 4, so every later read sees 4. Any status other than 1 is left
        // untouched.
        if(repaymentStatus != null && repaymentStatus == 1 && lastRepaymentTimeMillis < currentMillis) {
            // 逾期未还款
            repaymentStatus = 4;
        }

        // A status never received is reported as 1. Because the null check above failed, that
        // default is not tested against the deadline.
        return repaymentStatus != null ? repaymentStatus : 1;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public void setConsumptionId(String consumptionId) {
        this.consumptionId = consumptionId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastRepaymentTime(String lastRepaymentTime) {
        this.lastRepaymentTime = lastRepaymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRepaymentAfterQuota(String repaymentAfterQuota) {
        this.repaymentAfterQuota = repaymentAfterQuota;
    }

    public void setRepaymentBeforeQuota(String repaymentBeforeQuota) {
        this.repaymentBeforeQuota = repaymentBeforeQuota;
    }

    public void setRepaymentMoney(Double repaymentMoney) {
        this.repaymentMoney = repaymentMoney;
    }

    public void setRepaymentNo(String repaymentNo) {
        this.repaymentNo = repaymentNo;
    }

    public void setRepaymentOrderNo(String repaymentOrderNo) {
        this.repaymentOrderNo = repaymentOrderNo;
    }

    public void setRepaymentStatus(Integer repaymentStatus) {
        this.repaymentStatus = repaymentStatus;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
