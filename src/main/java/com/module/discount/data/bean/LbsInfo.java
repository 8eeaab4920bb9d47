/*
 * Holds one location-based company listing: contact details, address, coordinates, a praise count
 * and review statuses. Instances travel between Android components as a Parcelable, whose
 * constructor reads the fields in exactly the order writeToParcel writes them, and copy can
 * overwrite an instance in place. Identity rests on id alone through equals and hashCode, and
 * getPraiseNumberDesc turns the praise count into display text.
 */
package com.module.discount.data.bean;

import app.util.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class LbsInfo implements Parcelable {
    public String id;
    public String userId;
    public String companyName;
    public String mainBusiness;
    public String logUrl;
    public String contacts;
    public String contactPhone;
    public String province;
    public String city;
    public String address;
    /**
     * Longitude and latitude are plain doubles; setLocation sets them together from a Baidu
     * LatLng.
     */
    public double longitude;
    public double latitude;
    /**
     * This is the raw count; getPraiseNumberDesc caps only its display, not this value.
     */
    public int praiseNumber;
    public String refuseReason;
    /**
     * showStatus and checkStatus are raw int codes, and no meaning is attached to their values
     * here.
     */
    public int showStatus;
    public int checkStatus;
    public String createTime;
    public String updateTime;

    public LbsInfo() {
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them: ten strings, two doubles, an
     * int, a string, two ints, then two strings. Adding or reordering a field means changing both
     * methods together, or every later value is read from the wrong position.
     */
    public LbsInfo(Parcel in) {
        id = in.readString();
        userId = in.readString();
        companyName = in.readString();
        mainBusiness = in.readString();
        logUrl = in.readString();
        contacts = in.readString();
        contactPhone = in.readString();
        province = in.readString();
        city = in.readString();
        address = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        praiseNumber = in.readInt();
        refuseReason = in.readString();
        showStatus = in.readInt();
        checkStatus = in.readInt();
        createTime = in.readString();
        updateTime = in.readString();
    }

    /**
     * Lets Android rebuild LbsInfo objects and arrays from a Parcel; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<LbsInfo> CREATOR = new Creator<LbsInfo>() {
        @Override
        public LbsInfo createFromParcel(Parcel in) {
            return new LbsInfo(in);
        }

        @Override
        public LbsInfo[] newArray(int size) {
            return new LbsInfo[size];
        }
    };

    /**
     * Overwrites every field of this object with the other's values, so existing references to
     * this instance see the new data, and a null argument leaves it unchanged. String fields share
     * the other object's references, which is harmless because strings are immutable.
     */
    public void copy(LbsInfo other) {
        if (other == null) {
            return;
        }

        this.id = other.id;
        this.userId = other.userId;
        this.companyName = other.companyName;
        this.mainBusiness = other.mainBusiness;
        this.logUrl = other.logUrl;
        this.contacts = other.contacts;
        this.contactPhone = other.contactPhone;
        this.province = other.province;
        this.city = other.city;
        this.address = other.address;
        this.longitude = other.longitude;
        this.latitude = other.latitude;
        this.praiseNumber = other.praiseNumber;
        this.refuseReason = other.refuseReason;
        this.showStatus = other.showStatus;
        this.checkStatus = other.checkStatus;
        this.createTime = other.createTime;
        this.updateTime = other.updateTime;
    }

    public String getAddress() {
        return address;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContacts() {
        return contacts;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        // The same id is the same entry, so an edited entry takes its row's place.
        return obj instanceof LbsInfo ? TextUtils.equals(((LbsInfo) obj).id, id) : super.equals(obj);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    /**
     * Counts above 1000 collapse to "1000+", so 1001 shows as "1000+". A count of exactly 1000
     * still goes through StringUtils.format.
     */
    public String getPraiseNumberDesc() {
        if (praiseNumber > 1000)
            return String.format(Locale.getDefault(), "%d+", 1000);
        return StringUtils.format(praiseNumber);
    }

    public String getProvince() {
        return province;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Copies both coordinates from the LatLng; a null argument throws before either field changes.
     */
    public void setLocation(LatLng latLng) {
        setLatitude(latLng.latitude);
        setLongitude(latLng.longitude);
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract the Parcel constructor depends on, and doubles and ints
     * use their typed writers so their sizes match the typed reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(companyName);
        dest.writeString(mainBusiness);
        dest.writeString(logUrl);
        dest.writeString(contacts);
        dest.writeString(contactPhone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(address);
        // Longitude goes before latitude here and in the constructor, and swapping one side only
        // would silently exchange the two coordinates.
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeInt(praiseNumber);
        dest.writeString(refuseReason);
        dest.writeInt(showStatus);
        dest.writeInt(checkStatus);
        dest.writeString(createTime);
        dest.writeString(updateTime);
    }
}
