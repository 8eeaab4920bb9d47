/*
 * Business card of a user: personal and company text fields, plus the company cases attached to
 * the card. Image fields such as the head portrait and logo are stored as relative paths, and the
 * getAbs methods join them onto the image host. Three fields marked with @Expose are kept only on
 * the client. getProjectCaseIds rebuilds one of them, a comma-joined id string, from the case list
 * each time it is called with a non-empty list. It returns the stored string otherwise.
 */
package com.module.discount.data.bean;

import com.google.gson.annotations.Expose;

import app.common.AppConstants;
import app.util.UrlUtils;

import java.util.List;

public class BusinessCard {

    public String id;
    public String userId;
    public String headPortrait;
    public String companyLogo;
    public String name;
    public String companyName;
    public String companyAddress;
    public String position;
    public String mainProduct;
    public String companyProfile;
    public String phone;

    /**
     * Case list named as the server field; it is exposed through getCompanyCases and
     * setCompanyCases, whose names differ from the field.
     */
    public List<CompanyCase> userBusinessCardCompanyCases;

    /**
     * This and the next two path fields are marked to be skipped both ways by @Expose,
     * so they exist only on the client.
     */
    @Expose(serialize = false, deserialize = false)
    public String headPhotoPath;

    @Expose(serialize = false, deserialize = false)
    public String companyLogoPath;

    @Expose(serialize = false, deserialize = false)
    public String projectCaseIds;

    /**
     * Returns the logo joined onto the image host; getCompanyLogo returns the raw relative
     * value.
     */
    public String getAbsCompanyLogo() {
        return UrlUtils.join(AppConstants.imageHost("http://www.shop-server.example:8022/"), companyLogo);
    }

    public String getAbsHeadPortrait() {
        return UrlUtils.join(AppConstants.imageHost("http://www.shop-server.example:8022/"), headPortrait);
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public List<CompanyCase> getCompanyCases() {
        return userBusinessCardCompanyCases;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyLogoPath() {
        return companyLogoPath;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyProfile() {
        return companyProfile;
    }

    public String getHeadPhotoPath() {
        return headPhotoPath;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    public String getMainProduct() {
        return mainProduct;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Builds each id with a leading comma, then drops the first character. Ids "3", "7", "9" give
     * ",3,7,9", and then "3,7,9". The result is also written back into projectCaseIds, so the
     * getter changes state.
     */
    public String getProjectCaseIds() {
        if (userBusinessCardCompanyCases != null && !userBusinessCardCompanyCases.isEmpty()) {
            StringBuilder ids = new StringBuilder();
            for (CompanyCase perCase : userBusinessCardCompanyCases) {
                ids.append(",").append(perCase.getId());
            }
            // substring(1) is safe here only because the list is non-empty, so at least one
            // leading comma exists. A null id from a case is appended as the text "null".
            projectCaseIds = ids.toString().substring(1);
        }
        // With a null or empty case list, nothing is recomputed, and the value last set through
        // setProjectCaseIds or a prior call is returned; it may be null.
        return projectCaseIds;
    }

    public String getUserId() {
        return userId;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyCases(List<CompanyCase> userBusinessCardCompanyCases) {
        this.userBusinessCardCompanyCases = userBusinessCardCompanyCases;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCompanyLogoPath(String companyLogoPath) {
        this.companyLogoPath = companyLogoPath;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyProfile(String companyProfile) {
        this.companyProfile = companyProfile;
    }

    public void setHeadPhotoPath(String headPhotoPath) {
        this.headPhotoPath = headPhotoPath;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMainProduct(String mainProduct) {
        this.mainProduct = mainProduct;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProjectCaseIds(String projectCaseIds) {
        this.projectCaseIds = projectCaseIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
