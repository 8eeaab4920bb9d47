/*
 * Holds a crowd-funding order as three parts: a deposit order, the product item and the
 * crowd-funding info. Its flat accessors read through those parts with null guards. The
 * tail-payment order sits inside the deposit order rather than beside it, so every tail accessor
 * first goes through isTailMoneyOrder, which needs both levels present. When a part is missing,
 * the accessors fall back to fixed values: 0 for money and crowd-funding status, "0.0" for money
 * strings, null for order numbers, 1 for order statuses and 2 for payment type. The nested
 * DepositOrder applies the same fallbacks to its own money, status and payment-type fields.
 */
package com.module.discount.data.bean;

import app.util.NumberUtils;

import android.util.Pair;

/**
 * 众筹订单
 */
public class CrowdFundingOrder {

    /**
     * 定金单
     */
    public DepositOrder depositOrder;
    /**
     * 商品信息
     */
    public PreOrder.Item productVo;
    /**
     * 众筹信息
     */
    public CrowdFunding crowdFundingInfo;

    public CrowdFunding getCrowdFundingInfo() {
        return crowdFundingInfo;
    }

    /**
     * 获取众筹状态，如果 crowdFundingInfo 为空，返回默认值 0
     */
    public int getCrowdFundingStatus() {
        if (crowdFundingInfo != null) {
            // The status is passed through unchanged from CrowdFunding.getActivityStatu, with no
            // mapping of its values.
            return crowdFundingInfo.getActivityStatu();
        }
        return 0;
    }

    /**
     * 获取定金
     */
    public double getDepositMoney() {
        // DepositOrder.getDepositMoney already turns a null amount into 0, so the result is 0 both
        // when the deposit order is absent and when its amount is unset.
        if (depositOrder != null) {
            return depositOrder.getDepositMoney();
        }
        return 0d;
    }

    /**
     * 获取定金
     */
    public String getDepositMoneyString() {
        // The literal "0.0" is used only when there is no deposit order. Otherwise the text comes
        // from NumberUtils.toBigDecimalString on the null-safe amount, so an unset amount is
        // formatted from 0 rather than returned as this literal.
        if (depositOrder != null) {
            return depositOrder.getDepositMoneyString();
        }
        return "0.0";
    }

    public DepositOrder getDepositOrder() {
        return depositOrder;
    }

    /**
     * 获取定金单号
     */
    public String getDepositOrderNo() {
        // Gives null, not an empty string, when there is no deposit order, so callers must
        // null-check the number before using it.
        if (depositOrder != null) {
            return depositOrder.getCrowdFundingDepositOrderNo();
        }
        return null;
    }

    /**
     * 获取定金单状态，如果 depositOrder 为空，返回默认值 1
     */
    public int getDepositOrderStatus() {
        // DepositOrder.getStatus itself maps an unset status to 1, so an absent deposit order and
        // an order without a status both give 1.
        if (depositOrder != null && depositOrder.getStatus() != null) {
            return depositOrder.getStatus();
        }
        return 1;
    }

    /**
     *  获取时间差
     */
    public Pair<Integer, Long> getDifferentTime(){
        // With no crowd-funding info the pair is (0, 0L). Otherwise the pair is whatever the
        // crowd-funding time object computes, returned unchanged.
        if (crowdFundingInfo != null ) {
            return crowdFundingInfo.getCrowdFundingTime().getDifferentTime();
        } else {
            return new Pair<>(0, 0L);
        }
    }

    /**
     * 获取支付方式，如果 depositOrder 为空，返回默认值 2
     */
    public int getPaymentType() {
        // As with status, DepositOrder.getPaymentType maps an unset type to 2, so the result is 2
        // both for a missing order and for a missing payment type.
        if (depositOrder != null && depositOrder.getPaymentType() != null) {
            return depositOrder.getPaymentType();
        }
        return 2;
    }

    /**
     * 获取商品信息
     */
    public PreOrder.Item getProductVo() {
        return productVo;
    }

    /**
     * 获取尾款
     */
    public double getTailMoney() {
        // isTailMoneyOrder guards the two-level read depositOrder.crowdFundingTailMoneyOrder;
        // without it a missing deposit or tail order would throw NullPointerException.
        // TailMoneyOrder.getTailMoney then maps an unset amount to 0.
        if (isTailMoneyOrder()) {
            return depositOrder.crowdFundingTailMoneyOrder.getTailMoney();
        }
        return 0d;
    }

    /**
     * 获取尾款
     */
    public String getTailMoneyString() {
        // Uses the same guard as getTailMoney. The text comes from
        // TailMoneyOrder.getTailMoneyString, and "0.0" is used only when no tail order exists.
        if (isTailMoneyOrder()) {
            return depositOrder.crowdFundingTailMoneyOrder.getTailMoneyString();
        }
        return "0.0";
    }

    /**
     * 获取尾款单号
     */
    public String getTailOrderNo() {
        // Reads the number from the nested tail order, not from
        // DepositOrder.crowdFundingTailMoneyOrderNo. It stays null until a tail order object is
        // attached, even if the deposit order already carries that number.
        if (isTailMoneyOrder()) {
            return depositOrder.crowdFundingTailMoneyOrder.getCrowdFundingTailMoneyOrderNo();
        }
        return null;
    }

    /**
     * 获取尾款单状态
     */
    public int getTailOrderStatus() {
        // TailMoneyOrder.getStatus returns the raw Integer with no default, so this null test is
        // what keeps the unboxing from throwing. A missing tail order or status gives 1, matching
        // getDepositOrderStatus.
        if (isTailMoneyOrder() && depositOrder.crowdFundingTailMoneyOrder.getStatus() != null) {
            return depositOrder.crowdFundingTailMoneyOrder.getStatus();
        }
        return 1;
    }

    /**
     * 获取订单总金额
     */
    public double getTotalMoney() {
        // DepositOrder.getTotalMoney maps an unset total to 0, so an absent order and an unset
        // total both give 0.
        if (depositOrder != null) {
            return depositOrder.getTotalMoney();
        }
        return 0d;
    }

    /**
     * 是否产生了尾款单
     */
    public boolean isTailMoneyOrder() {
        // True only when both the deposit order and its nested tail order are non-null. Every tail
        // getter and setTailOrderStatus depend on this check.
        return depositOrder != null && depositOrder.crowdFundingTailMoneyOrder != null;
    }

    public void setCrowdFundingInfo(CrowdFunding crowdFundingInfo) {
        this.crowdFundingInfo = crowdFundingInfo;
    }

    public void setDepositOrder(DepositOrder depositOrder) {
        this.depositOrder = depositOrder;
    }

    public void setDepositOrderStatus(@Order.OrderStatus int status) {
        // Writes into the deposit order already held. If none is set, the status is silently
        // dropped, so the deposit order must be set before this is called.
        if (depositOrder != null) {
            depositOrder.setStatus(status);
        }
    }

    public void setProductVo(PreOrder.Item productVo) {
        this.productVo = productVo;
    }

    public void setTailOrderStatus(@Order.OrderStatus int status) {
        // Like setDepositOrderStatus, this does nothing unless isTailMoneyOrder is true, so a
        // status set before the tail order is attached is lost.
        if (isTailMoneyOrder()) {
            depositOrder.crowdFundingTailMoneyOrder.setStatus(status);
        }
    }

    /**
     * Deposit order with raw nullable fields. The getters for deposit, total, payment type and
     * status replace null with a fixed value; every other getter returns its field as stored,
     * possibly null.
     */
    public static class DepositOrder {
        public String crowdFundingInfoId;

        public String createTime;
        /**
         * 众筹定金单号
         */
        public String crowdFundingDepositOrderNo;
        /**
         * 众筹尾款单号
         */
        public String crowdFundingTailMoneyOrderNo;
        /**
         * 定金
         */
        public Double depositMoney;
        public String id;
        /**
         * 支付时间
         */
        public String paymentTime;
        /**
         * 支付方式
         */
        public Integer paymentType;
        public String productId;
        /**
         * Stored as Integer here, while TailMoneyOrder keeps its purchaseSliceNumber as a String.
         */
        public Integer purchaseSliceNumber;
        public String shippingId;
        /**
         * Nullable. Read it through getStatus to get the default of 1.
         */
        public Integer status;
        public Double totalMoney;
        public String updateTime;
        public String userId;

        /**
         * These nested objects sit beside productId, shippingId and userId; no setter updates an
         * object together with its id.
         */
        public Product product;
        public Address shipping;
        public User user;

        /**
         * 尾款单
         */
        public TailMoneyOrder crowdFundingTailMoneyOrder;

        public String getCreateTime() {
            return createTime;
        }

        public String getCrowdFundingDepositOrderNo() {
            return crowdFundingDepositOrderNo;
        }

        public String getCrowdFundingInfoId() {
            return crowdFundingInfoId;
        }

        public TailMoneyOrder getCrowdFundingTailMoneyOrder() {
            return crowdFundingTailMoneyOrder;
        }

        /**
         * Returns the number stored on the deposit order itself, which is separate from the number
         * inside crowdFundingTailMoneyOrder.
         */
        public String getCrowdFundingTailMoneyOrderNo() {
            return crowdFundingTailMoneyOrderNo;
        }

        public Double getDepositMoney() {
            // Gives 0 for an unset amount, so the Double result is never null and can be unboxed
            // without a check.
            return depositMoney == null ? 0d : depositMoney;
        }

        public String getDepositMoneyString() {
            // Formats the null-safe amount, so an unset deposit is formatted from 0.
            return NumberUtils.toBigDecimalString(getDepositMoney());
        }

        public String getId() {
            return id;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public Integer getPaymentType() {
            // An unset payment type reads as 2. setPaymentType still stores null, so the default
            // applies only on read.
            return paymentType == null ? 2 : paymentType;
        }

        public Product getProduct() {
            return product;
        }

        public String getProductId() {
            return productId;
        }

        public Integer getPurchaseSliceNumber() {
            // Has no default and returns null when unset, unlike the money, payment-type and
            // status getters.
            return purchaseSliceNumber;
        }

        public Address getShipping() {
            return shipping;
        }

        public String getShippingId() {
            return shippingId;
        }

        public Integer getStatus() {
            // An unset status reads as 1, and setStatus(null) is reported the same way.
            return status == null ? 1 : status;
        }

        public Double getTotalMoney() {
            // An unset total reads as 0, and getTotalMoneyString formats that same value.
            return totalMoney == null ? 0d : totalMoney;
        }

        public String getTotalMoneyString() {
            return NumberUtils.toBigDecimalString(getTotalMoney());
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

        public void setCrowdFundingDepositOrderNo(String crowdFundingDepositOrderNo) {
            this.crowdFundingDepositOrderNo = crowdFundingDepositOrderNo;
        }

        public void setCrowdFundingInfoId(String crowdFundingInfoId) {
            this.crowdFundingInfoId = crowdFundingInfoId;
        }

        public void setCrowdFundingTailMoneyOrder(TailMoneyOrder crowdFundingTailMoneyOrder) {
            this.crowdFundingTailMoneyOrder = crowdFundingTailMoneyOrder;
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

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public void setPaymentType(Integer paymentType) {
            this.paymentType = paymentType;
        }

        public void setProduct(Product product) {
            this.product = product;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setPurchaseSliceNumber(Integer purchaseSliceNumber) {
            this.purchaseSliceNumber = purchaseSliceNumber;
        }

        public void setShipping(Address shipping) {
            this.shipping = shipping;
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

        public void setUser(User user) {
            this.user = user;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }

    /**
     * Tail-payment order nested inside DepositOrder. Only getTailMoney substitutes a default (0);
     * every other getter, including getStatus and getPaymentType, returns its field as stored and
     * may return null.
     */
    public static class TailMoneyOrder {
        public String crowdFundingTailMoneyOrderNo;
        public String crowdFundingDepositOrderNo;
        public String crowdFundingInfoId;
        public String id;
        public String endTime;
        /**
         * 定金
         */
        public Double depositMoney;
        /**
         * 支付方式
         */
        public Integer paymentType;
        public String paymentTime;
        public String productId;
        /**
         * 购买的份数
         */
        public String purchaseSliceNumber;
        public Double reductionMoney;
        public Double reductionTotalMoney;
        public String sendTime;
        public String shippingId;
        /**
         * Nullable with no default in getStatus; CrowdFundingOrder.getTailOrderStatus checks it
         * before unboxing.
         */
        public Integer status;
        /**
         * 尾款
         */
        public Double tailMoney;
        /**
         * 总金额
         */
        public Double totalMoney;
        /**
         * 已使用额度
         */
        public Double useCreditQuotaMoney;
        public Double useRedpocketMoney;
        public String userId;

        public String getCrowdFundingDepositOrderNo() {
            return crowdFundingDepositOrderNo;
        }

        public String getCrowdFundingInfoId() {
            return crowdFundingInfoId;
        }

        public String getCrowdFundingTailMoneyOrderNo() {
            return crowdFundingTailMoneyOrderNo;
        }

        public Double getDepositMoney() {
            // Returns null when unset, unlike DepositOrder.getDepositMoney, which gives 0.
            return depositMoney;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public Integer getPaymentType() {
            // Has no fallback to 2 here, unlike DepositOrder.getPaymentType.
            return paymentType;
        }

        public String getProductId() {
            return productId;
        }

        public String getPurchaseSliceNumber() {
            return purchaseSliceNumber;
        }

        public Double getReductionMoney() {
            return reductionMoney;
        }

        public Double getReductionTotalMoney() {
            return reductionTotalMoney;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getShippingId() {
            return shippingId;
        }

        public Integer getStatus() {
            return status;
        }

        public Double getTailMoney() {
           // An unset tail amount reads as 0, so getTailMoneyString and
           // CrowdFundingOrder.getTailMoney always see a number.
           return tailMoney == null ? 0d : tailMoney;
        }

        public String getTailMoneyString() {
            return NumberUtils.toBigDecimalString(getTailMoney());
        }

        public Double getTotalMoney() {
            // Returns null when unset; there is no 0 fallback as in DepositOrder.getTotalMoney.
            return totalMoney;
        }

        public Double getUseCreditQuotaMoney() {
            return useCreditQuotaMoney;
        }

        public Double getUseRedpocketMoney() {
            return useRedpocketMoney;
        }

        public String getUserId() {
            return userId;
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

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public void setPaymentType(Integer paymentType) {
            this.paymentType = paymentType;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setPurchaseSliceNumber(String purchaseSliceNumber) {
            this.purchaseSliceNumber = purchaseSliceNumber;
        }

        public void setReductionMoney(Double reductionMoney) {
            this.reductionMoney = reductionMoney;
        }

        public void setReductionTotalMoney(Double reductionTotalMoney) {
            this.reductionTotalMoney = reductionTotalMoney;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public void setShippingId(String shippingId) {
            this.shippingId = shippingId;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTailMoney(Double tailMoney) {
            this.tailMoney = tailMoney;
        }

        public void setTotalMoney(Double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setUseCreditQuotaMoney(Double useCreditQuotaMoney) {
            this.useCreditQuotaMoney = useCreditQuotaMoney;
        }

        public void setUseRedpocketMoney(Double useRedpocketMoney) {
            this.useRedpocketMoney = useRedpocketMoney;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }
}
