/*
 * Carries one credit application (applicant identity, contact details, status code and timestamps,
 * plus nested User and LbsInfo objects) and lets it travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor form a pair: CREATOR calls the constructor,
 * which must read values in exactly the sequence writeToParcel wrote them. getUser and getLbs pass
 * the nested objects through CheckBoxHelper with a freshly built fallback and never write anything
 * back to the fields.
 */
package com.module.discount.data.bean;

import support.CheckBoxHelper;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditApplyInfo implements Parcelable {
    public String id;
    public String userId;
    /**
     * 申请人
     */
    public String applicant;
    /**
     * 联系电话
     */
    public String phone;
    /**
     * 身份证号
     */
    public String applicantID;
    /**
     * 单位名称
     */
    public String contactCompany;
    /**
     * 联系人地理位置
     */
    public String guaranteeLbsId;

    /**
     * A plain int, so an unset status is 0, and it crosses the Parcel through writeInt/readInt
     * rather than as a string.
     */
    public int applyStatus;

    public String applyTime;
    public String createTime;
    public String updateTime;

    /**
     * user and lbs travel as nested Parcelables through writeParcelable, so both types must
     * implement Parcelable for this class to compile.
     */
    public User user;
    public LbsInfo lbs;

    public String getApplicant() {
        return applicant;
    }

    public String getApplicantID() {
        return applicantID;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getContactCompany() {
        return contactCompany;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGuaranteeLbsId() {
        return guaranteeLbsId;
    }

    public String getId() {
        return id;
    }

    public LbsInfo getLbs() {
        // The new LbsInfo() argument is evaluated before orElse runs, so an empty instance is
        // built on every call even when lbs is set. Nothing here assigns it to lbs.
        return CheckBoxHelper.ofNullable(lbs).orElse(new LbsInfo());
    }

    public String getPhone() {
        return phone;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public User getUser() {
        // Same pattern as getLbs: a new User is constructed on each call, and the lbs-style
        // fallback is never stored in the user field.
        return CheckBoxHelper.ofNullable(user).orElse(new User());
    }

    public String getUserId() {
        return userId;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setApplicantID(String applicantID) {
        this.applicantID = applicantID;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setContactCompany(String contactCompany) {
        this.contactCompany = contactCompany;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGuaranteeLbsId(String guaranteeLbsId) {
        this.guaranteeLbsId = guaranteeLbsId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLbs(LbsInfo lbs) {
        this.lbs = lbs;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    /**
     * The Android framework looks up this static CREATOR to rebuild instances, and it delegates
     * all reading to the Parcel constructor.
     */
    public static final Creator<CreditApplyInfo> CREATOR = new Creator<CreditApplyInfo>() {
        @Override
        public CreditApplyInfo createFromParcel(Parcel source) {
            return new CreditApplyInfo(source);
        }

        @Override
        public CreditApplyInfo[] newArray(int size) {
            return new CreditApplyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: seven strings, the int status, three more
        // strings, then user and lbs. Adding, removing or reordering a field here without the same
        // change in the Parcel constructor shifts every later value.
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.applicant);
        dest.writeString(this.phone);
        dest.writeString(this.applicantID);
        dest.writeString(this.contactCompany);
        dest.writeString(this.guaranteeLbsId);
        dest.writeInt(this.applyStatus);
        dest.writeString(this.applyTime);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.lbs, flags);
    }

    /**
     * Leaves every reference field null and applyStatus 0, for callers that fill the object
     * through setters.
     */
    public CreditApplyInfo() {
    }

    public CreditApplyInfo(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.applicant = in.readString();
        this.phone = in.readString();
        this.applicantID = in.readString();
        this.contactCompany = in.readString();
        this.guaranteeLbsId = in.readString();
        this.applyStatus = in.readInt();
        this.applyTime = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        // These class loaders let readParcelable locate the User and LbsInfo classes. A null
        // written on the other side reads back as null, so the field stays null.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.lbs = in.readParcelable(LbsInfo.class.getClassLoader());
    }
}
