/*
 * Describes one product in a flash sale, with its sale price and a nested time window whose start
 * and end strings are parsed on demand into millisecond times. getSaleState combines those times
 * with the current clock and the sell-out flag to classify the sale locally.
 */
package com.module.discount.data.bean;

import app.util.StringUtils;

import java.util.Date;

public class FlashSaleProduct {

    public String id;
    public String flashSaleId;
    public String productId;
    public String flashSalePrice;
    public String automaticSellOutTime; //自动下架时间
    /**
     * When true, this flag overrides the time window in getSaleState.
     */
    public boolean isSellOut; //是否已下架
    public Product product;
    public FlashSaleByTime flashSaleByTime;

    public String getAutomaticSellOutTime() {
        return automaticSellOutTime;
    }

    /**
     * Returns 0 when no time window is attached; the end string is parsed with the same pattern
     * getStartTime uses, so both strings need that same layout.
     */
    public long getEndTime() {
        if (flashSaleByTime == null)
            return 0;
        return StringUtils.parseTime(flashSaleByTime.endTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    }

    public FlashSaleByTime getFlashSaleByTime() {
        return flashSaleByTime;
    }

    public String getFlashSaleId() {
        return flashSaleId;
    }

    public String getFlashSalePrice() {
        return flashSalePrice;
    }

    public String getId() {
        return id;
    }

    public Product getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * 本地计算
     * @return 0-未开始， 1-进行中， 2-已结束 , -1已结束(下架)
     */
    public int getSaleState() {
        // The sell-out check runs after the times are computed but takes precedence, so a sold-out
        // product returns -1 whatever its window. Otherwise start is inclusive and end exclusive:
        // with start 1000 and end 2000, now 1500 gives 1 and now 2000 gives 2. With no window both
        // times are 0, so any current time yields 2.
        long now = new Date().getTime();
        long start = getStartTime();
        long end = getEndTime();

        if (this.isSellOut) {
            return -1;
        }

        if (now < start) {
            return 0;
        } else if (now < end) {
            return 1;
        } else {
            return 2;
        }
    }

    public long getStartTime() {
        if (flashSaleByTime == null)
            return 0;
        return StringUtils.parseTime(flashSaleByTime.startTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    }

    public boolean isSellOut() {
        return isSellOut;
    }

    public void setAutomaticSellOutTime(String automaticSellOutTime) {
        this.automaticSellOutTime = automaticSellOutTime;
    }

    public void setFlashSaleByTime(FlashSaleByTime flashSaleByTime) {
        this.flashSaleByTime = flashSaleByTime;
    }

    public void setFlashSaleId(String flashSaleId) {
        this.flashSaleId = flashSaleId;
    }

    public void setFlashSalePrice(String flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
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

    public void setSellOut(boolean sellOut) {
        isSellOut = sellOut;
    }

    private static class FlashSaleByTime {
        public String id;
        public String startTime;
        public String endTime;

        public FlashSaleByTime() {
        }
    }
}
