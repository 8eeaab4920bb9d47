/*
 * Wraps a channel order, a shop order and its item list for display, forwarding getters to
 * whichever part holds each value and returning "", "0.0", 2 or -1 when that part is missing.
 * Identity is the shop order number: equals and hashCode both use getShopOrderNo, so list lookups
 * and hashed sets match wrappers by that number. The setters for order numbers create the nested
 * order on demand, while setShopStatus does not.
 */
package com.module.discount.data.bean;

import app.util.NumberUtils;
import app.util.DateUtils;
import app.util.StringUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;

import java.util.Date;
import java.util.List;

public class OrderWrapper {
    public String lastRepaymentTime;
    public Order order;                        // 渠道订单 内容
    public String repaymentNo;
    public ShopOrder shopOrder;                // 店铺订单 内容
    /**
     * Primitive, so an unset status is 0; unlike OrderDetail, the getter returns it without any
     * overdue adjustment.
     */
    public int repaymentStatus;
    public List<OrderItem> shopOrderItems;  // 订单项目 内容


    @Override
    public boolean equals(@Nullable Object obj) {
        // A null shopOrder yields "" through getShopOrderNo, so two wrappers without a shop order
        // compare equal. Non-wrappers, including null, fall to identity and give false.
        if (obj instanceof OrderWrapper) {
            return TextUtils.equals(((OrderWrapper) obj).getShopOrderNo(), getShopOrderNo());
        }
        return super.equals(obj);
    }

    public String getActualAddress(Context context) {
        // Address and receiver come from the shop order's shipping here, not from the channel
        // order as in OrderDetail.
        return shopOrder != null ? shopOrder.getShipping() != null ? shopOrder.getShipping().getActualAddress(context) : "" : "";
    }

    public String getAmount() {
        double amount = 0d;
        if (shopOrderItems == null) {
            return "0.0";
        }
        for (OrderItem orderItem : shopOrderItems) {
            amount = NumberUtils.add2(amount, orderItem.getDoubleTotalPrice());
        }
        return NumberUtils.toBigDecimalString(amount);
    }

    public String getCreateTime() {
        return shopOrder != null ? shopOrder.getCreateTime() : "";
    }

    public int getItemSize() {
        return shopOrderItems == null ? 0 : shopOrderItems.size();
    }

    public String getLastRepaymentTime() {
        return lastRepaymentTime;
    }

    public Order getOrder() {
        return order;
    }

    public String getOrderNo() {
        return shopOrder != null ? shopOrder.getOrderNo() : "";
    }

    public String getPayment() {
        return order != null ? order.getPayment() : "0.0";
    }

    public String getPaymentTime() {
        return shopOrder != null ? shopOrder.getPaymentTime() : "";
    }

    /**
     * Returns the channel order's payment type, while getShopPaymentType gives the shop order's;
     * both fall back to 2.
     */
    public int getPaymentType() {
        return order != null ? order.getPaymentType() : 2;
    }

    public String getReceiverName() {
        return shopOrder != null ? shopOrder.getShipping() != null ? shopOrder.getShipping().getReceiverName() : "" : "";
    }

    public String getReceiverPhone() {
        return shopOrder != null ? shopOrder.getShipping() != null ? shopOrder.getShipping().getReceiverPhone() : "" : "";
    }

    /**
     * 时长 剩余、超出天数
     */
    public int getRepaymentDay() {
        long payDay = StringUtils.toMillis(lastRepaymentTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        return DateUtils.daysBetween(new Date(), new Date(payDay));
    }

    public String getRepaymentNo() {
        return repaymentNo;
    }

    public int getRepaymentStatus() {
        return repaymentStatus;
    }

    public String getShopName() {
        return shopOrder != null ? shopOrder.getShopName() : "";
    }

    public ShopOrder getShopOrder() {
        return shopOrder;
    }

    public List<OrderItem> getShopOrderItems() {
        return shopOrderItems;
    }

    public String getShopOrderNo() {
        return shopOrder != null ? shopOrder.getShopOrderNo() : "";
    }

    public String getShopPayment() {
        return shopOrder != null ? shopOrder.getPayment() : "0.0";
    }

    public int getShopPaymentType() {
        return shopOrder != null ? shopOrder.getPaymentType() : 2;
    }

    public int getShopStatus() {
        return shopOrder != null ? shopOrder.getStatus() : -1;
    }

    public int getStatus() {
        return order != null ? order.getStatus() : -1;
    }

    public String getUseCreditQuotaMoney() {
        return shopOrder != null ? shopOrder.getUseCreditQuotaMoney() : "0.0";
    }

    @Override
    public int hashCode() {
        // Hashes the same shop order number that equals compares, which keeps the two consistent.
        // Changing that number while the wrapper sits in a hashed set leaves it under the old
        // bucket.
        return ObjectsCompat.hashCode(getShopOrderNo());
    }

    public void setLastRepaymentTime(String lastRepaymentTime) {
        this.lastRepaymentTime = lastRepaymentTime;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Creates an empty Order if needed and stores the number there. getOrderNo reads the shop
     * order, so this value is seen through getOrder().getOrderNo().
     */
    public void setOrderNo(String orderNo) {
        if (order == null) {
            order = new Order();
        }
        order.setOrderNo(orderNo);
    }

    public void setRepaymentNo(String repaymentNo) {
        this.repaymentNo = repaymentNo;
    }

    public void setRepaymentStatus(int repaymentStatus) {
        this.repaymentStatus = repaymentStatus;
    }

    public void setShopOrder(ShopOrder shopOrder) {
        this.shopOrder = shopOrder;
    }

    public void setShopOrderItems(List<OrderItem> shopOrderItems) {
        this.shopOrderItems = shopOrderItems;
    }

    public void setShopOrderNo(String shopOrderNo) {
        if (shopOrder == null) {
            shopOrder = new ShopOrder();
        }
        shopOrder.setShopOrderNo(shopOrderNo);
    }

    /**
     * Ignored when no shop order exists, unlike setShopOrderNo, which creates one.
     */
    public void setShopStatus(@Order.OrderStatus int status) {
        if (shopOrder != null) {
            shopOrder.setStatus(status);
        }
    }

    public boolean useCredit() {
        return StringUtils.isNotEmpty(repaymentNo);
    }
}
