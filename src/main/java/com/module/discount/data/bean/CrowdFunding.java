/*
 * Describes one crowdfunding offer for a product: slice price and counts, progress, deposit share,
 * activity status and a nested countdown window. The getters for price, progress, deposit and
 * activity status replace null with zero, while enableType and the slice counts come back as
 * stored and may be null. getProductBrand and getProductName reach into the nested Product and
 * return null when a link is missing. CountDownTime turns its endTime string into a pair: whole
 * days when the end is more than a day away, otherwise the remaining milliseconds.
 */
package com.module.discount.data.bean;

import app.util.DateUtils;
import app.util.StringUtils;

import android.util.Pair;

import java.util.Date;

public class CrowdFunding {
    public String id;
    /**
     * 是否可众筹
     */
    public Integer enableType;

    public String crowdFundingTimeId;

    public Double singleSlicePrice;

    public String productId;

    /**
     * 产品片期数
     */
    public Integer productSliceNumber;

    /**
     * 剩余片期数
     */
    public Integer surplusSliceNumber;

    public Double speedOfProgress;

    /**
     * 定金百分比
     */
    public Double depositPercentage;

    public String createTime;
    public String updateTime;

    public CountDownTime crowdFundingTime;

    public Product product;

    /**
     * 活动状态
     */
    public Integer activityStatu;

    public Integer getActivityStatu() {
        // A missing status reads as 0, so callers can compare it without a null check.
        return activityStatu != null ? activityStatu : 0;
    }

    public String getCreateTime() {
        return createTime;
    }

    public CountDownTime getCrowdFundingTime() {
        return crowdFundingTime;
    }

    public String getCrowdFundingTimeId() {
        return crowdFundingTimeId;
    }

    public Double getDepositPercentage() {
        return depositPercentage == null ? 0 : depositPercentage;
    }

    public Integer getEnableType() {
        // Returned as stored. Unlike the defaulting getters, this one does not replace null, and
        // neither do the slice-count getters.
        return enableType;
    }

    public String getId() {
        return id;
    }

    public Product getProduct() {
        return product;
    }

    public String getProductBrand() {
        // Walks from product to brand to brandName. A null at either level ends in a null result
        // instead of an exception.
        if(product != null) {
            Brand brand = product.getBrand();

            if(brand != null) {
                return brand.getBrandName();
            }
        }

        return null;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        if(product != null) {
            return product.getName();
        }

        return null;
    }

    public Integer getProductSliceNumber() {
        return productSliceNumber;
    }

    public Double getSingleSlicePrice() {
        return singleSlicePrice == null ? 0 : singleSlicePrice;
    }

    public Double getSpeedOfProgress() {
        return speedOfProgress == null ? 0 : speedOfProgress;
    }

    public Integer getSurplusSliceNumber() {
        return surplusSliceNumber;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setActivityStatu(Integer activityStatu) {
        this.activityStatu = activityStatu;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCrowdFundingTime(CountDownTime crowdFundingTime) {
        this.crowdFundingTime = crowdFundingTime;
    }

    public void setCrowdFundingTimeId(String crowdFundingTimeId) {
        this.crowdFundingTimeId = crowdFundingTimeId;
    }

    public void setDepositPercentage(Double depositPercentage) {
        this.depositPercentage = depositPercentage;
    }

    public void setEnableType(Integer enableType) {
        this.enableType = enableType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductSliceNumber(Integer productSliceNumber) {
        this.productSliceNumber = productSliceNumber;
    }

    public void setSingleSlicePrice(Double singleSlicePrice) {
        this.singleSlicePrice = singleSlicePrice;
    }

    public void setSpeedOfProgress(Double speedOfProgress) {
        this.speedOfProgress = speedOfProgress;
    }

    public void setSurplusSliceNumber(Integer surplusSliceNumber) {
        this.surplusSliceNumber = surplusSliceNumber;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    public static class CountDownTime {
        public String id;
        public String startTime;
        public String endTime;
        /**
         * days is a stored value and is independent of getDifferentTime, which recomputes its pair
         * from endTime and the clock on every call.
         */
        public Integer days;

        public Integer getDays() {
            // A null days field reads as 0.
            return days != null ? days : 0;
        }

        /**
         * 距结束不足一天时返回剩余毫秒数，否则返回剩余天数
         */
        public Pair<Integer, Long> getDifferentTime() {
            long nowMillis = (new Date()).getTime();
            // Parsed with the same fixed pattern that CreditOrder uses for its deadline, then
            // subtracted from the current epoch milliseconds.
            long endMillis = StringUtils.parseMillis(endTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

            long countDownMillis = endMillis - nowMillis;

            int countDownDays = 0;
            // 86,400,000 ms is one day, and an exact one-day gap takes this branch. Example: an
            // end three hours ahead gives 10,800,000 ms and returns (0, 10800000). An end already
            // passed gives a negative difference that Math.max clamps, returning (0, 0).
            if(countDownMillis <= 86400000L) {
                countDownMillis = Math.max(0, countDownMillis);
            } else {
                // Beyond one day the count comes from DateUtils.daysBetween and the milliseconds
                // are set to 0. A second element of 0 can therefore mean either a far-off end or
                // one already past.
                countDownDays = DateUtils.daysBetween(new Date(nowMillis), new Date(endMillis));
                countDownMillis = 0;
            }

            return new Pair<>(countDownDays, countDownMillis);
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setDays(Integer days) {
            this.days = days;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
