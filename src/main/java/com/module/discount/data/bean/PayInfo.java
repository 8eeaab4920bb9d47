/*
 * Describes one payment request: a type constant, a payment type, an order number and an amount
 * string. The obtain factories build it, toString turns it into JSON with JsonUtils, and
 * fromString parses that JSON back. The Parcelable members copy the same four fields in the order
 * type, paymentType, orderNo, payment.
 */
package com.module.discount.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.common.JsonUtils;

/**
 * 支付信息
 **/
public class PayInfo implements Parcelable {
    /**
     * Marker for the TYPE_ constants below; it lists no values, so any int passes.
     */
    public @interface Type {
    }

    public final static int TYPE_PAYMENT = 1;   // 支付货款
    public final static int TYPE_REPAYMENT = 2; // 用户还款
    public final static int TYPE_DEPOSIT = 3;   // 支付押金
    public final static int TYPE_TAIL = 4;      // 支付尾款

    /**
     * Any parse failure is swallowed and gives null, so callers must check the result.
     */
    public static PayInfo fromString(String payInfoStr) {
        PayInfo payInfo = null;
        try {
            payInfo = JsonUtils.parse(payInfoStr, PayInfo.class);
        } catch (Exception e) {
        }
        return payInfo;
    }

    /**
     * Sets only the type; paymentType stays 0, and orderNo and payment stay null.
     */
    public static PayInfo obtain(@Type int type) {
        return new PayInfo(type);
    }

    public static PayInfo obtain(@Type int type, String orderNo, String payment) {
        PayInfo payInfo = new PayInfo(type);
        payInfo.setOrderNo(orderNo);
        payInfo.setPayment(payment);
        return payInfo;
    }

    /**
     * This is the only factory that sets paymentType; the others leave it 0.
     */
    public static PayInfo obtain(@Type int type, @Order.PayType int paymentType, String orderNo, String payment) {
        PayInfo payInfo = new PayInfo(type);
        payInfo.setPaymentType(paymentType);
        payInfo.setOrderNo(orderNo);
        payInfo.setPayment(payment);
        return payInfo;
    }

    @Type
    public int type;
    @Order.PayType
    public int paymentType;
    public String orderNo;
    public String payment;


    public PayInfo(int type) {
        this.type = type;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayment() {
        return payment;
    }

    @Order.PayType
    public int getPaymentType() {
        return paymentType;
    }

    @Type
    public int getType() {
        return type;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPaymentType(@Order.PayType int paymentType) {
        this.paymentType = paymentType;
    }

    @NonNull
    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.paymentType);
        dest.writeString(this.orderNo);
        dest.writeString(this.payment);
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; swapping the two ints would
     * silently mix up type and paymentType.
     */
    public PayInfo(Parcel in) {
        this.type = in.readInt();
        this.paymentType = in.readInt();
        this.orderNo = in.readString();
        this.payment = in.readString();
    }

    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel source) {
            return new PayInfo(source);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };
}
