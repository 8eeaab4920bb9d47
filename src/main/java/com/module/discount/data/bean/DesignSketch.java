/*
 * Holds one design sketch entry: an effect photo URL, a proportion string and create and update
 * times. The photo URL is resolved against the host from AppConstants.imageHost, through
 * UrlUtils.joinUrl on write and through UrlUtils.withBase on read.
 */
package com.module.discount.data.bean;

import app.common.AppConstants;
import app.util.UrlUtils;

public class DesignSketch {

    public String createTime;
    public String effectPhotoUrl;
    public String id;
    public String proportion;
    public String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEffectPhotoUrl() {
        // Gson fills the field without the setter, so a server path is joined to the image host here.
        return UrlUtils.withBase(AppConstants.imageHost("http://www.shop.example:8022/"), effectPhotoUrl);
    }

    public void setEffectPhotoUrl(String effectPhotoUrl) {
        // Stores the joined URL rather than the raw path, so after this call the field holds the
        // host-prefixed value.
        this.effectPhotoUrl = UrlUtils.joinUrl(AppConstants.imageHost("http://www.shop.example:8022/"), effectPhotoUrl);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
