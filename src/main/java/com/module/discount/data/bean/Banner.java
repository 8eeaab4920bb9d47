/*
 * Banner data for a carousel: an id, a relative image path and a position number. It implements
 * BannerItem by serving the image path joined onto the image host.
 */
package com.module.discount.data.bean;

import carousel.BannerItem;

import app.common.AppConstants;
import app.util.UrlUtils;

import androidx.annotation.NonNull;

/**
 * The carousel reads the image through getImageUrl, which yields the joined absolute URL;
 * getImgUrl still returns the raw relative path as stored.
 */
public class Banner implements BannerItem {

    public String id;
    public String imgUrl;
    /**
     * Plain int kept as given; nothing in this class sorts or checks it.
     */
    public int imgPosition;

    public String getId() {
        return id;
    }

    @Override
    public String getImageUrl() {
        // Joins the image host with the stored relative path; toString prints this joined
        // URL, not the raw imgUrl.
        return UrlUtils.join(AppConstants.imageHost("http://www.shop-server.example:8022/"), imgUrl);
    }

    public int getImgPosition() {
        return imgPosition;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgPosition(int imgPosition) {
        this.imgPosition = imgPosition;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    @NonNull
    public String toString() {
        return "Banner{" +
                "id='" + id + '\'' +
                ", imgUrl='" + getImageUrl() + '\'' +
                ", imgPosition=" + imgPosition +
                '}';
    }
}
