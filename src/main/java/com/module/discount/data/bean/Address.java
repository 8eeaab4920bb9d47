/*
 * Receiver address record that moves between Android components as a Parcelable and sorts default
 * addresses first. It carries two identifier fields, id and shippingId: setId writes both, getId
 * prefers id and falls back to shippingId, and equals and hashCode both go through getId, so
 * addresses match on that effective identifier. The default flag is an int, read and written
 * through the isDefault and setDefault pairs.
 */
package com.module.discount.data.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.module.discount.R;

public class Address implements Parcelable, Comparable<Address> {
  public String id;

  public String userId;

  // 收货人
  public String receiverName;

  // 固定电话
  public String receiverPhone;

  // 手机号
  public String receiverMobile;

  // 省份
  public String receiverProvince;

  // 城市
  public String receiverCity;

  // 区
  public String receiverDistrict;
  // 详细地址
  public String receiverAddress;

  // 是否默认地址 1表示默认地址，0表示非默认地址
  public int isDefault;

  public Address() {
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    // TextUtils.equals treats two null IDs as equal. For example, an address with an empty id and
    // shippingId 7 equals one with id 7, since getId returns 7 for both. A non-Address falls to
    // Object identity, which is false.
    return (obj instanceof Address) ? TextUtils
        .equals(((Address) obj).getId(), getId()) : super.equals(obj);
  }

  @Override
  public int hashCode() {
    // Uses the same getId value as equals, with 0 for a null ID, so equal addresses hash alike.
    String id = getId();
    return id == null ? 0 : id.hashCode();
  }

  /**
   * Passes province, city, district and detail, in that order, as arguments of the address_actual
   * string resource.
   */
  public String getActualAddress(Context context) {
    return context.getString(R.string.address_actual,
        receiverProvince,
        receiverCity,
        receiverDistrict,
        receiverAddress);
  }

  public int getDefault() {
    return isDefault;
  }

  public String getId() {
    // TextUtils.isEmpty covers both null and the empty string, so either falls back to shippingId.
    return TextUtils.isEmpty(id) ? shippingId : id;
  }

  public String getReceiverAddress() {
    return receiverAddress;
  }

  public String getReceiverCity() {
    return receiverCity;
  }

  public String getReceiverDistrict() {
    return receiverDistrict;
  }

  public String getReceiverMobile() {
    return receiverMobile;
  }

  public String getReceiverName() {
    return receiverName;
  }

  public String getReceiverPhone() {
    return receiverPhone;
  }

  public String getReceiverProvince() {
    return receiverProvince;
  }

  public String shippingId;
  public String getShippingId() {
    return shippingId;
  }

  public String getUserId() {
    return userId;
  }

  /**
   * Only exactly 1 counts as default; 0 or any other value does not.
   */
  public boolean isDefault() {
    return isDefault == 1;
  }

  public void setDefault(int aDefault) {
    isDefault = aDefault;
  }

  /**
   * Sets both identifier fields so getId, equals and the parcel stay consistent.
   */
  public void setId(String id) {
    this.shippingId = id;
    this.id = id;
  }

  public void setReceiverAddress(String receiverAddress) {
    this.receiverAddress = receiverAddress;
  }

  public void setReceiverCity(String receiverCity) {
    this.receiverCity = receiverCity;
  }

  public void setReceiverDistrict(String receiverDistrict) {
    this.receiverDistrict = receiverDistrict;
  }

  public void setReceiverMobile(String receiverMobile) {
    this.receiverMobile = receiverMobile;
  }

  public void setReceiverName(String receiverName) {
    this.receiverName = receiverName;
  }

  public void setReceiverPhone(String receiverPhone) {
    this.receiverPhone = receiverPhone;
  }

  public void setReceiverProvince(String receiverProvince) {
    this.receiverProvince = receiverProvince;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @NonNull
  @Override
  public String toString() {
    return "Address{" +
        "id='" + id + '\'' +
        ", userId='" + userId + '\'' +
        ", receiverName='" + receiverName + '\'' +
        ", receiverPhone='" + receiverPhone + '\'' +
        ", receiverMobile='" + receiverMobile + '\'' +
        ", receiverProvince='" + receiverProvince + '\'' +
        ", receiverCity='" + receiverCity + '\'' +
        ", receiverDistrict='" + receiverDistrict + '\'' +
        ", receiverAddress='" + receiverAddress + '\'' +
        ", isDefault=" + isDefault +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the read order in Address(Parcel); shippingId goes last,
    // after the int flag.
    dest.writeString(this.id);
    dest.writeString(this.userId);
    dest.writeString(this.receiverName);
    dest.writeString(this.receiverPhone);
    dest.writeString(this.receiverMobile);
    dest.writeString(this.receiverProvince);
    dest.writeString(this.receiverCity);
    dest.writeString(this.receiverDistrict);
    dest.writeString(this.receiverAddress);
    dest.writeInt(this.isDefault);
    dest.writeString(this.shippingId);
  }

  public Address(Parcel in) {
    this.id = in.readString();
    this.userId = in.readString();
    this.receiverName = in.readString();
    this.receiverPhone = in.readString();
    this.receiverMobile = in.readString();
    this.receiverProvince = in.readString();
    this.receiverCity = in.readString();
    this.receiverDistrict = in.readString();
    this.receiverAddress = in.readString();
    this.isDefault = in.readInt();
    this.shippingId = in.readString();
  }

  @Override
  public int compareTo(Address o) {
    // Returns -1 whenever this address is default, 1 when only the other is, and 0 when neither
    // is, so non-default addresses keep their relative order in a stable sort.
    if (isDefault()) {
      return -1;
    } else if (o.isDefault()) {
      return 1;
    } else {
      return 0;
    }
  }

  public void setDefault(boolean isDefault) {
    this.isDefault = isDefault ? 1 : 0;
  }

  /**
   * Android uses this static CREATOR to rebuild addresses and arrays of them from a Parcel.
   */
  public static final Creator<Address> CREATOR = new Creator<Address>() {
    @Override
    public Address createFromParcel(Parcel source) {
      return new Address(source);
    }

    @Override
    public Address[] newArray(int size) {
      return new Address[size];
    }
  };
}
