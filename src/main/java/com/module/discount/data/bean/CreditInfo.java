/*
 * Holds a user's current and accumulated credit quota, timestamps and owning User. The two quota
 * getters turn a missing value into zero, and the rest return fields unchanged.
 */
package com.module.discount.data.bean;

public class CreditInfo {
    public String id;
    public String userId;
    /**
     * 信用额度
     */
    public Double creditQuota;
    /**
     * 累计信用额度
     */
    public Double sumCreditQuota;
    public String createTime;
    public String updateTime;

    public User user;

    public String getCreateTime() {
        return createTime;
    }

    public Double getCreditQuota() {
        // The conditional mixes int 0 with Double, so creditQuota is unboxed and the result
        // reboxed. A null field yields 0.0, never null.
        return creditQuota == null ? 0 : creditQuota;
    }

    public String getId() {
        return id;
    }

    public Double getSumCreditQuota() {
        // Follows the same null-to-0.0 rule as getCreditQuota.
        return sumCreditQuota == null ? 0 : sumCreditQuota;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreditQuota(Double creditQuota) {
        this.creditQuota = creditQuota;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSumCreditQuota(Double sumCreditQuota) {
        this.sumCreditQuota = sumCreditQuota;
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
