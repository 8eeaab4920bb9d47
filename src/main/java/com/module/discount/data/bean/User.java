/*
 * Holds a user account record (profile, contact, invitation and shop links), moved between Android
 * components as a Parcelable and read from JSON by Gson. The two int flags isRegRedpocket and
 * jumpLbsPraise have boolean-style helpers that treat only the value 1 as set. writeToParcel and
 * the Parcel constructor share one field order.
 */
package com.module.discount.data.bean;

import com.google.gson.annotations.Expose;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/*******************************************************************
 * 用户
 ******************************************************************/
public class User implements Parcelable {
    /**
     * Rebuilds users through the Parcel constructor. Android finds this field by the name CREATOR.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel parcel) {
            return new User(parcel);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String id;
    public String wxUnionid;
    public String username;
    public String nickName;
    public String headPhoto;
    public String email;
    public String phone;
    public int role;
    public String redpocketMoney;  // 用户余额
    public int commission;
    public String invitationCode;          // 邀请码
    public String invitationPeopleCode;    // 邀请人代码
    public String createTime;
    public String updateTime;
    public String phoneCode;
    public String shopId;
    public String salesmanId;
    public int isRegRedpocket; // 是否领取过注册红包，1：已领取过
    /**
     * With serialize = false, Gson reads this field from JSON but leaves it out when writing,
     * provided the Gson instance is built to honour Expose. The same applies to lbsDistributorId.
     */
    @Expose(serialize = false)
    public int jumpLbsPraise;
    @Expose(serialize = false)
    public String lbsDistributorId;

    /**
     * Sets isRegRedpocket to 0 explicitly, which is also the int default, so isRegRedpocket()
     * starts out false.
     */
    public User() {
        isRegRedpocket = 0;
    }

    public int getCommission() {
        return commission;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns headPhoto. The accessor pair uses the name headImage, while the field and the parcel
     * use headPhoto.
     */
    public String getHeadImage() {
        return headPhoto;
    }

    public String getId() {
        return id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getInvitationPeopleCode() {
        return invitationPeopleCode;
    }

    public int getIsRegRedpocket() {
        return isRegRedpocket;
    }

    public int getJumpLbsPraise() {
        return jumpLbsPraise;
    }

    public String getLbsDistributorId() {
        return lbsDistributorId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getRedpocketMoney() {
        return redpocketMoney;
    }

    public int getRole() {
        return role;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUsername() {
        return username;
    }

    public String getWxUnionid() {
        return wxUnionid;
    }

    /**
     * True only when jumpLbsPraise is exactly 1 and lbsDistributorId is non-null. For example a
     * flag of 1 with a null id gives false, so a true result always comes with an id present.
     */
    public boolean isJumpLbsPraise() {
        return jumpLbsPraise == 1 && lbsDistributorId != null;
    }

    /**
     * Only 1 counts as claimed; any other stored value reads as false.
     */
    public boolean isRegRedpocket() {
        return isRegRedpocket == 1;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadImage(String headImage) {
        this.headPhoto = headImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setInvitationPeopleCode(String invitationPeopleCode) {
        this.invitationPeopleCode = invitationPeopleCode;
    }

    public void setIsRegRedpocket(int isRegRedpocket) {
        this.isRegRedpocket = isRegRedpocket;
    }

    public void setJumpLbsPraise(int jumpLbsPraise) {
        this.jumpLbsPraise = jumpLbsPraise;
    }

    public void setLbsDistributorId(String lbsDistributorId) {
        this.lbsDistributorId = lbsDistributorId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setRedpocketMoney(String redpocketMoney) {
        this.redpocketMoney = redpocketMoney;
    }

    /**
     * Boolean counterpart of setIsRegRedpocket. It stores 1 for true and 0 for false, so
     * isRegRedpocket() reads the value back unchanged.
     */
    public void setRegRedpocket(boolean regRedpocket) {
        isRegRedpocket = regRedpocket ? 1 : 0;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWxUnionid(String wxUnionid) {
        this.wxUnionid = wxUnionid;
    }

    /**
     * Prints only a subset of the fields. nickName, headPhoto, wxUnionid, salesmanId,
     * isRegRedpocket and the two LBS fields do not appear.
     */
    @NonNull
    @Override
    public String toString() {
        return "User{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", role=" + role +
                ", redpocketMoney='" + redpocketMoney + '\'' +
                ", commission=" + commission +
                ", invitationCode='" + invitationCode + '\'' +
                ", invitationPeopleCode='" + invitationPeopleCode + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", phoneCode='" + phoneCode + '\'' +
                ", shopId='" + shopId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here defines the parcel layout and must match User(Parcel) read for read, so a new
     * field has to go in at the same position in both. jumpLbsPraise and lbsDistributorId are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(wxUnionid);
        dest.writeString(username);
        dest.writeString(nickName);
        dest.writeString(headPhoto);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeInt(role);
        dest.writeString(redpocketMoney);
        dest.writeInt(commission);
        dest.writeString(invitationCode);
        dest.writeString(invitationPeopleCode);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(phoneCode);
        dest.writeString(shopId);
        dest.writeString(salesmanId);
        dest.writeInt(isRegRedpocket);
    }

    /**
     * Reads the fields back in writeToParcel's order. Fields that were never written,
     * jumpLbsPraise and lbsDistributorId, keep their Java defaults of 0 and null.
     */
    public User(Parcel in) {
        id = in.readString();
        wxUnionid = in.readString();
        username = in.readString();
        nickName = in.readString();
        headPhoto = in.readString();
        email = in.readString();
        phone = in.readString();
        role = in.readInt();
        redpocketMoney = in.readString();
        commission = in.readInt();
        invitationCode = in.readString();
        invitationPeopleCode = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        phoneCode = in.readString();
        shopId = in.readString();
        salesmanId = in.readString();
        isRegRedpocket = in.readInt();
    }
}
