/*
 * Combines a channel order (orderVo), a shop order and its item list into one object that screens
 * can read without null checks. Most getters forward to shopOrder, while address, receiver and
 * payment amount come from orderVo, and each returns "", "0.0", 2 or -1 when its source is
 * missing. Repayment fields are read directly, and getRepaymentStatus may rewrite repaymentStatus.
 */
package com.module.discount.data.bean;

import app.util.NumberUtils;
import app.util.DateUtils;
import app.util.StringUtils;

import android.content.Context;

import java.util.Date;
import java.util.List;

public class OrderDetail {
    public String lastRepaymentTime;
    public Order orderVo;                      // 渠道订单 内容
    public String repaymentNo;
    public ShopOrder shopOrder;                // 店铺订单 内容
    /**
     * Boxed so that a missing value stays null, in which case getRepaymentStatus reports 1.
     */
    public Integer repaymentStatus;
    public List<OrderItem> shopOrderItemList;  // 订单项目 内容


    public String getActualAddress(Context context) {
        return orderVo != null ? orderVo.getShippingVo() != null ? orderVo.getShippingVo().getActualAddress(context) : "" : "";
    }

    /**
     * Adds each item's getDoubleTotalPrice through NumberUtils.add2, starting from 0, and formats
     * the sum with NumberUtils.toBigDecimalString. A null list short-circuits to "0.0", while an
     * empty list formats 0.
     */
    public String getAmount() {
        double amount = 0d;
        if (shopOrderItemList == null) {
            return "0.0";
        }
        for (OrderItem orderItem : shopOrderItemList) {
            amount = NumberUtils.add2(amount, orderItem.getDoubleTotalPrice());
        }
        return NumberUtils.toBigDecimalString(amount);
    }

    public String getCreateTime() {
        return shopOrder != null ? shopOrder.getCreateTime() : "";
    }

    public int getItemSize() {
        return shopOrderItemList == null ? 0 : shopOrderItemList.size();
    }

    public String getLastRepaymentTime() {
        return lastRepaymentTime;
    }

    public String getOrderNo() {
        return shopOrder != null ? shopOrder.getOrderNo() : "";
    }

    public Order getOrderVo() {
        return orderVo;
    }

    public String getPayment() {
        return orderVo != null ? orderVo.getPayment() : "0.0";
    }

    public String getPaymentTime() {
        return shopOrder != null ? shopOrder.getPaymentTime() : "";
    }

    /**
     * Reads the shop order's type, unlike OrderWrapper.getPaymentType, which reads the channel
     * order; 2 is the fallback.
     */
    public int getPaymentType() {
        return shopOrder != null ? shopOrder.getPaymentType() : 2;
    }

    public String getReceiverName() {
        return orderVo != null ? orderVo.getShippingVo() != null ? orderVo.getShippingVo().getReceiverName() : "" : "";
    }

    public String getReceiverPhone() {
        return orderVo != null ? orderVo.getShippingVo() != null ? orderVo.getShippingVo().getReceiverPhone() : "" : "";
    }

    /**
     * 时长 剩余、超出天数
     */
    public int getRepaymentDay() {
        // Parses the last repayment time with a pattern carrying milliseconds and a numeric zone,
        // then passes now first and the due date second to daysBetween.
        long payDay = StringUtils.toMillis(lastRepaymentTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        return DateUtils.daysBetween(new Date(), new Date(payDay));
    }

    public String getRepaymentNo() {
        return repaymentNo;
    }

    public Integer getRepaymentStatus() {
        // Example: status 1 with a due time already past gives a negative diff, so the field is
        // overwritten with 4 and later calls return 4 without recomputing. Status 2 stays 2
        // whatever the date, and null reports 1.
        long diff = StringUtils.toMillis(lastRepaymentTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ") - new Date().getTime();//得最后还款时间差（时间戳差）
        if (repaymentStatus != null && repaymentStatus == 1 && diff < 0) {//已超出最后还款日期
            repaymentStatus = 4;//逾期
        }
        return repaymentStatus != null ? repaymentStatus : 1;//未付款
    }

    public String getShopName() {
        return shopOrder != null ? shopOrder.getShopName() : "";
    }

    public ShopOrder getShopOrder() {
        return shopOrder;
    }

    public List<OrderItem> getShopOrderItemList() {
        return shopOrderItemList;
    }

    public String getShopOrderNo() {
        return shopOrder != null ? shopOrder.getShopOrderNo() : "";
    }

    public String getShopPayment() {
        return shopOrder != null ? shopOrder.getPayment() : "0.0";
    }

    public int getStatus() {
        return shopOrder != null ? shopOrder.getStatus() : -1;
    }

    public String getUseCreditQuotaMoney() {
        return shopOrder != null ? shopOrder.getUseCreditQuotaMoney() : "0.0";
    }

    public void setLastRepaymentTime(String lastRepaymentTime) {
        this.lastRepaymentTime = lastRepaymentTime;
    }

    public void setOrderVo(Order orderVo) {
        this.orderVo = orderVo;
    }

    public void setRepaymentNo(String repaymentNo) {
        this.repaymentNo = repaymentNo;
    }

    public void setRepaymentStatus(Integer repaymentStatus) {
        this.repaymentStatus = repaymentStatus;
    }

    public void setShopOrder(ShopOrder shopOrder) {
        this.shopOrder = shopOrder;
    }

    public void setShopOrderItemList(List<OrderItem> shopOrderItemList) {
        this.shopOrderItemList = shopOrderItemList;
    }

    /**
     * True when repaymentNo is non-empty; no other field is consulted.
     */
    public boolean useCredit() {
        return StringUtils.isNotEmpty(repaymentNo);
    }
}
