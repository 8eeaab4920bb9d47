/*
 * Carries two lists, banners and recommended categories, as plain fields with getters and setters;
 * either list is null until it is set.
 */
package com.module.discount.data.bean;

import java.util.List;

public class HomeInfo {
    public List<Banner> bannerList;
    public List<Category> recommendList;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public List<Category> getRecommendList() {
        return recommendList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public void setRecommendList(List<Category> recommendList) {
        this.recommendList = recommendList;
    }
}
