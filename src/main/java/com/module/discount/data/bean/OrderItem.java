/*
 * Holds one order line as a plain bean whose prices stay as strings. getDoubleTotalPrice converts
 * the total on each call through NumberUtils, so a missing or malformed price reads as 0 instead
 * of failing.
 */
package com.module.discount.data.bean;

import app.util.NumberUtils;

/**
 * One line of a shop order. Prices are kept as strings and parsed on demand.
 */
public class OrderItem {
    public String productId;
    public String productName;
    public int    quantity;
    /**
     * Kept as text and never parsed here. Only the total has a numeric getter.
     */
    public String currentUnitPrice;
    public String totalPrice;
    public int    tailType;

    public OrderItem() {
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getCurrentUnitPrice() {
        return currentUnitPrice;
    }

    public void setCurrentUnitPrice(String currentUnitPrice) {
        this.currentUnitPrice = currentUnitPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public double getDoubleTotalPrice() {
        // Parsed on every call. " 12.50 " gives 12.5, while null, "" or "abc" give 0.
        return NumberUtils.parseDoubleSafe(totalPrice);
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTailType() {
        return tailType;
    }

    public void setTailType(int tailType) {
        this.tailType = tailType;
    }
}
