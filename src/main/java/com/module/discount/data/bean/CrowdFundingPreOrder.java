/*
 * Carries the data for confirming a crowd-funding order: the product item, the user's default
 * shipping address, the crowd-funding info, the deposit and total amounts and an account info
 * object. Only the two amount getters substitute a value, turning null into 0; the other getters
 * return their fields as stored.
 */
package com.module.discount.data.bean;

/**
 * 订单确认页
 */
public class CrowdFundingPreOrder {

    /**
     * 产品信息
     */
    public PreOrder.Item productVo;
    /**
     * 当前用户默认收货地址
     */
    public Address defaultShipping;
    /**
     * 众筹信息
     */
    public CrowdFunding crowdFundingInfo;
    /**
     * 定金
     */
    public Double depositMoney;
    /**
     * 总金额
     */
    public Double totalMoney;

    public AccountInfo underPayAccountInfo;

    public CrowdFunding getCrowdFundingInfo() {
        return crowdFundingInfo;
    }

    public Address getDefaultShipping() {
        return defaultShipping;
    }

    /**
     * 定金
     */
    public Double getDepositMoney() {
        // Gives 0 for an unset deposit, so callers can unbox without a null check. setDepositMoney
        // still stores null, so the default applies only on read.
        return depositMoney == null ? 0d : depositMoney;
    }

    public PreOrder.Item getProductVo() {
        return productVo;
    }

    /**
     * 总金额
     */
    public Double getTotalMoney() {
        // Follows the same null-to-0 rule as getDepositMoney.
        return totalMoney == null ? 0d : totalMoney;
    }

    public AccountInfo getUnderPayAccountInfo() {
        // Returned as stored with no default, so it may be null.
        return underPayAccountInfo;
    }

    public void setCrowdFundingInfo(CrowdFunding crowdFundingInfo) {
        this.crowdFundingInfo = crowdFundingInfo;
    }

    public void setDefaultShipping(Address defaultShipping) {
        this.defaultShipping = defaultShipping;
    }

    /**
     * 定金
     */
    public void setDepositMoney(Double depositMoney) {
        this.depositMoney = depositMoney;
    }

    public void setProductVo(PreOrder.Item productVo) {
        this.productVo = productVo;
    }

    /**
     * 总金额
     */
    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setUnderPayAccountInfo(AccountInfo underPayAccountInfo) {
        this.underPayAccountInfo = underPayAccountInfo;
    }
}
