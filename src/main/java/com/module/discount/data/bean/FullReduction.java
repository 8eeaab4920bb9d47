/*
 * Describes one shop's spend-threshold discount: reaching orderMoneyReductionValue earns
 * reductionMoney off. Both amounts are kept as strings, and the rule counts as active only through
 * isEnabled.
 */
package com.module.discount.data.bean;

public class FullReduction {
    public String id;
    public int enableType; // 1-启用
    /**
     * shop and shopId are stored independently, and nothing here keeps them in step.
     */
    public Shop shop;
    public String shopId;
    public String orderMoneyReductionValue;   // 满减达到的金额
    public String reductionMoney;   // 满减金额

    public int getEnableType() {
        return enableType;
    }

    public String getId() {
        return id;
    }

    public String getOrderMoneyReductionValue() {
        return orderMoneyReductionValue;
    }

    public String getReductionMoney() {
        return reductionMoney;
    }

    public Shop getShop() {
        return shop;
    }

    public String getShopId() {
        return shopId;
    }

    /**
     * Only the value 1 counts as enabled; 0, 2 or any other value reads as disabled.
     */
    public boolean isEnabled() {
        return enableType == 1;
    }

    public void setEnableType(int enableType) {
        this.enableType = enableType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderMoneyReductionValue(String orderMoneyReductionValue) {
        this.orderMoneyReductionValue = orderMoneyReductionValue;
    }

    public void setReductionMoney(String reductionMoney) {
        this.reductionMoney = reductionMoney;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
