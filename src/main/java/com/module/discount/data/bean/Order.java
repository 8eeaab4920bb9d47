/*
 * Holds an order's fields as received: times, order number and payment amount are kept as strings,
 * shipping details sit in a nested Address, and payment type and status are ints. Every field is
 * public and also has a plain getter and setter, and nothing is parsed or checked here.
 */
package com.module.discount.data.bean;

public class Order {

    public String createTime;
    public String endTime;
    public String id;
    public String orderNo;
    /**
     * This is amount text. OrderDetail and OrderWrapper fall back to "0.0" only when the whole
     * Order is missing, not when this field is null.
     */
    public String payment;
    public String paymentTime;
    /**
     * Tagged with PayType, but that annotation lists no allowed values, so any int is stored.
     */
    @PayType
    public int paymentType;
    public String sendTime;
    public String shippingId;
    /**
     * This may be null, and OrderDetail checks it for null before reading address or receiver
     * fields.
     */
    public Address shippingVo;
    @OrderStatus
    public int status;
    public String updateTime;
    public String userId;


    public Order(){

    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayment() {
        return payment;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    @PayType
    public int getPaymentType() {
        return paymentType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getShippingId() {
        return shippingId;
    }

    public Address getShippingVo() {
        return shippingVo;
    }

    @OrderStatus
    public int getStatus() {
        return status;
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

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
    }

    public void setShippingVo(Address shippingVo) {
        this.shippingVo = shippingVo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * These are empty marker annotations used on paymentType and status; with no value list, they
     * impose no range on the ints they tag.
     */
    public @interface PayType {
    }

    public @interface OrderStatus {
    }
}
