/*
 * Carries the pre-order summary for an order that has not been placed yet: the user, a default
 * shipping address, the product lines, an account record, and the credit and Redpocket amounts
 * that decide how the order may be paid. The nullable Double amounts are read through getters that
 * turn null into 0, while the two booleans default to false. Each product line is an Item that a
 * sectioned list can group by shop name, and each Item computes its own line amount from its price
 * text and quantity.
 */
package com.module.discount.data.bean;

import model.SectionItem;

import app.util.NumberUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

import group.GroupKeyProvider;

public class PreOrder {
    public String userId;
    public boolean isCanUseCreditQuota;
    public Double orderReductionMoney;//满减金额
    public Address      defaultShippingVo;
    /**
     * Each Item here is one product line, and an Item reports its shop name as its group key.
     */
    public List<Item>   productVoList;
    public AccountInfo  underPayAccountInfoVo;
    public boolean      isCanUseRedpocketPay;//是否能使用红包金额支付
    public Double       canRedpocketUseCreditQuota;//用红包余额能使用的信用额度
    public Double       notRedpocketUseCreditQuota;//不用红包支付能使用的信用额度
    public Double       useRedpocketMoney;
    /**
     * All five Double amounts in this class can be null, because the boxed type has no default
     * value.
     */
    public Double       userCreditQuota; //用户信用额度

    public PreOrder() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Address getDefaultShippingVo() {
        return defaultShippingVo;
    }

    public void setDefaultShippingVo(Address defaultShippingVo) {
        this.defaultShippingVo = defaultShippingVo;
    }

    public List<Item> getProductVoList() {
        return productVoList;
    }

    public void setProductVoList(List<Item> productVoList) {
        this.productVoList = productVoList;
    }

    public AccountInfo getUnderPayAccountInfoVo() {
        return underPayAccountInfoVo;
    }

    public void setUnderPayAccountInfoVo(AccountInfo underPayAccountInfoVo) {
        this.underPayAccountInfoVo = underPayAccountInfoVo;
    }

    public boolean isCanUseRedpocketPay() {
        return isCanUseRedpocketPay;
    }

    public void setCanUseRedpocketPay(boolean canUseRedpocketPay) {
        isCanUseRedpocketPay = canUseRedpocketPay;
    }

    public boolean isCanUseCreditQuota() {
        return isCanUseCreditQuota;
    }

    public void setCanUseCreditQuota(boolean canUseCreditQuota) {
        isCanUseCreditQuota = canUseCreditQuota;
    }

    /**
     * A null amount comes back as 0.0, so callers can unbox the result without a null check.
     * Reading the public field directly skips this default.
     */
    public Double getCanRedpocketUseCreditQuota() {
        return canRedpocketUseCreditQuota == null ? 0 : canRedpocketUseCreditQuota;
    }

    public void setCanRedpocketUseCreditQuota(Double canRedpocketUseCreditQuota) {
        this.canRedpocketUseCreditQuota = canRedpocketUseCreditQuota;
    }

    /**
     * Uses the same null-to-zero default as getCanRedpocketUseCreditQuota, so a missing value and
     * a real zero cannot be told apart here.
     */
    public Double getNotRedpocketUseCreditQuota() {
        return notRedpocketUseCreditQuota == null ? 0 : notRedpocketUseCreditQuota;
    }

    public void setNotRedpocketUseCreditQuota(Double notRedpocketUseCreditQuota) {
        this.notRedpocketUseCreditQuota = notRedpocketUseCreditQuota;
    }

    public Double getUseRedpocketMoney() {
        return useRedpocketMoney == null ? 0 : useRedpocketMoney;
    }

    public void setUseRedpocketMoney(Double useRedpocketMoney) {
        this.useRedpocketMoney = useRedpocketMoney;
    }

    /**
     * Returns 0.0 when no credit quota was set, so a comparison against a price sees no credit
     * instead of throwing on unboxing.
     */
    public Double getUserCreditQuota() {
        return userCreditQuota == null ? 0 : userCreditQuota;
    }

    public void setUserCreditQuota(Double userCreditQuota) {
        this.userCreditQuota = userCreditQuota;
    }

    /**
     * Uses the same null-to-zero default, so an order without a reduction subtracts nothing.
     */
    public Double getOrderReductionMoney() {
        return orderReductionMoney == null ? 0 : orderReductionMoney;
    }

    public void setOrderReductionMoney(Double orderReductionMoney) {
        this.orderReductionMoney = orderReductionMoney;
    }

    /**
     * One product line of the pre-order. It implements both the list-row and group-key interfaces
     * so that lines can be shown under their shop.
     */
    public static class Item implements SectionItem, GroupKeyProvider {
        public String productId;
        public String productName;
        public String shopId;
        public String shopName;
        /**
         * The price is kept as text and is parsed only when getDoublePrice or getAmount needs a
         * number.
         */
        public String price;
        public int    quantity;
        public int    tailType;
        public int    tailValue;
        /**
         * An Item built with the no-argument constructor starts at -1 rather than 0, so a value
         * that was never supplied stays distinguishable from a count of zero.
         */
        public int    crowdFundingNumber = -1;

        @NonNull
        @Override
        public String toString() {
            return "Item{" +
                    "productId='" + productId + '\'' +
                    ", productName='" + productName + '\'' +
                    ", shopId='" + shopId + '\'' +
                    ", shopName='" + shopName + '\'' +
                    ", price='" + price + '\'' +
                    ", quantity=" + quantity +
                    ", tailType=" + tailType +
                    ", tailValue=" + tailValue +
                    ", crowdFundingNumber=" + crowdFundingNumber +
                    '}';
        }

        public Item() {
        }

        /**
         * Groups by shop name rather than shopId, so two shops that share a name fall into one
         * group.
         */
        @Override
        public String groupBy() {
            return shopName;
        }

        @Override
        public int getType() {
            // Every Item reports type 0, which is the same value Product returns.
            return 0;
        }

        /**
         * A null or empty price yields 0 without any parsing. Otherwise quantity and the parsed
         * price are handed to NumberUtils.multiply2, so for example price "12.5" with quantity 3
         * passes 3 and 12.5.
         */
        public double getAmount() {
            if (!TextUtils.isEmpty(price)) {
                return NumberUtils.multiply2(quantity, getDoublePrice());
            }
            return 0;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Parsing is left to NumberUtils.parseDoubleSafe, while getPrice still returns the raw
         * text.
         */
        public double getDoublePrice() {
            return NumberUtils.parseDoubleSafe(price);
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getTailType() {
            return tailType;
        }

        public void setTailType(int tailType) {
            this.tailType = tailType;
        }

        public int getTailValue() {
            return tailValue;
        }

        public void setTailValue(int tailValue) {
            this.tailValue = tailValue;
        }

        public int getCrowdFundingNumber() {
            return crowdFundingNumber;
        }

        public void setCrowdFundingNumber(int crowdFundingNumber) {
            this.crowdFundingNumber = crowdFundingNumber;
        }
    }

}
