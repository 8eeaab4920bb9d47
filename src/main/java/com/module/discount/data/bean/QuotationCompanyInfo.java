/*
 * Carries a company's quotation profile (names, contact fields, profile text and logo) and passes
 * it between Android components as a Parcelable, with CREATOR routing unparcelling through the
 * Parcel constructor that mirrors writeToParcel. getCompanyLogoUrl turns the stored relative logo
 * into a full address for display.
 */
package com.module.discount.data.bean;

import com.google.gson.annotations.Expose;

import app.common.AppConstants;
import app.util.UrlUtils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class QuotationCompanyInfo implements Parcelable
{
    public String id;
    public String quotationAreaId;
    public String projectName;
    public String companyName; // 公司名称
    public String contacts; // 联系人
    public String contactInformation;
    public String companyProfile; // 公司简介
    public String companyLogo;
    /**
     * Marked by @Expose as excluded in both directions and never written to the parcel, so it
     * is null after deserializing or unparcelling. It exists only on the in-memory instance.
     */
    @Expose(deserialize = false, serialize = false)
    public String companyLogoPath;
    public String projectCaseIds;

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor,
     * and newArray only allocates an array of the given size whose slots are all null.
     */
    public static final Creator<QuotationCompanyInfo> CREATOR = new Creator<QuotationCompanyInfo>() {

        @Override
        public QuotationCompanyInfo createFromParcel(Parcel parcel) {
            return new QuotationCompanyInfo(parcel);
        }

        @Override
        public QuotationCompanyInfo[] newArray(int size) {
            return new QuotationCompanyInfo[size];
        }
    };

    /**
     * Leaves every field null; values are then filled through the setters or the public fields.
     */
    public QuotationCompanyInfo() {}

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyLogoPath() {
        return companyLogoPath;
    }

    /**
     * Builds the logo address by joining the image host with the relative companyLogo.
     * companyLogoPath is not used here.
     */
    public String getCompanyLogoUrl() {
        return UrlUtils.join(AppConstants.imageHost("http://www.api-host.example:8022/"), companyLogo);
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyProfile() {
        return companyProfile;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public String getContacts() {
        return contacts;
    }

    public String getId() {
        return id;
    }

    public String getProjectCaseIds() {
        return projectCaseIds;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getQuotationAreaId() {
        return quotationAreaId;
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

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProjectCaseIds(String projectCaseIds) {
        this.projectCaseIds = projectCaseIds;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setQuotationAreaId(String quotationAreaId) {
        this.quotationAreaId = quotationAreaId;
    }

    /**
     * Writes nine strings in a fixed order that the Parcel constructor reads back one for one;
     * inserting, removing or reordering a line here without doing the same there shifts every
     * later value into the wrong field.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flag) {
        parcel.writeString(id);
        parcel.writeString(quotationAreaId);
        parcel.writeString(projectName);
        parcel.writeString(companyName);
        parcel.writeString(contacts);
        parcel.writeString(contactInformation);
        parcel.writeString(companyProfile);
        parcel.writeString(companyLogo);
        parcel.writeString(projectCaseIds);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; parcel strings carry no names,
     * so position alone decides which value lands in which field, and a null string written there
     * comes back as null.
     */
    public QuotationCompanyInfo(@NonNull Parcel parcel) {
        id = parcel.readString();
        quotationAreaId = parcel.readString();
        projectName = parcel.readString();
        companyName = parcel.readString();
        contacts = parcel.readString();
        contactInformation = parcel.readString();
        companyProfile = parcel.readString();
        companyLogo = parcel.readString();
        projectCaseIds = parcel.readString();
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
