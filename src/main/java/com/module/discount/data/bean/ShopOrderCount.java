/*
 * Pairs an order status type with how many orders are in it; both values are set at construction
 * and read through getters.
 */
package com.module.discount.data.bean;

/**
 * Number of shop orders in one status (client side pair, merged into ShopOrderPandect).
 */
public class ShopOrderCount {
    public int type;
    public int count;

    public ShopOrderCount(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
