/*
 * Flat record of a crowd-funding deposit order. It holds a subset of
 * CrowdFundingOrder.DepositOrder's scalar fields but none of its nested product, shipping, user or
 * tail-order objects. Every getter returns its field as stored, so the numeric getters may return
 * null where DepositOrder's would give 0, 1 or 2. Unboxing such a null into a primitive throws
 * NullPointerException.
 */
package com.module.discount.data.bean;

public class CrowdFundingSimpleOrder {
    public String createTime;
    public String crowdFundingDepositOrderNo;
    public String crowdFundingInfoId;
    /**
     * 尾款单单号
     */
    public String crowdFundingTailMoneyOrderNo;
    /**
     * 定金
     */
    public Double depositMoney;
    public String id;
    /**
     * 支付方式
     */
    public Integer paymentType;
    public String productId;
    /**
     * An Integer, as in DepositOrder, not the String used by TailMoneyOrder.
     */
    public Integer purchaseSliceNumber;
    public String shippingId;
    /**
     * Nullable with no default, unlike DepositOrder.getStatus, which reports 1 for null.
     */
    public Integer status;
    /**
     * 总金额
     */
    public Double totalMoney;
    public String updateTime;
    public String userId;

    public String getCreateTime() {
        return createTime;
    }

    public String getCrowdFundingDepositOrderNo() {
        return crowdFundingDepositOrderNo;
    }

    public String getCrowdFundingInfoId() {
        return crowdFundingInfoId;
    }

    /**
     * Only the tail order's number is held here, not the tail order itself.
     */
    public String getCrowdFundingTailMoneyOrderNo() {
        return crowdFundingTailMoneyOrderNo;
    }

    public Double getDepositMoney() {
        // Returns null when unset; there is no 0 fallback as in DepositOrder.
        return depositMoney;
    }

    public String getId() {
        return id;
    }

    public Integer getPaymentType() {
        // Has no fallback to 2, so it returns null when unset.
        return paymentType;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getPurchaseSliceNumber() {
        return purchaseSliceNumber;
    }

    public String getShippingId() {
        return shippingId;
    }

    public Integer getStatus() {
        return status;
    }

    public Double getTotalMoney() {
        // Returns null when unset; there is no 0 fallback.
        return totalMoney;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCrowdFundingDepositOrderNo(String crowdFundingDepositOrderNo) {
        this.crowdFundingDepositOrderNo = crowdFundingDepositOrderNo;
    }

    public void setCrowdFundingInfoId(String crowdFundingInfoId) {
        this.crowdFundingInfoId = crowdFundingInfoId;
    }

    public void setCrowdFundingTailMoneyOrderNo(String crowdFundingTailMoneyOrderNo) {
        this.crowdFundingTailMoneyOrderNo = crowdFundingTailMoneyOrderNo;
    }

    public void setDepositMoney(Double depositMoney) {
        this.depositMoney = depositMoney;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseSliceNumber(Integer purchaseSliceNumber) {
        this.purchaseSliceNumber = purchaseSliceNumber;
    }

    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
