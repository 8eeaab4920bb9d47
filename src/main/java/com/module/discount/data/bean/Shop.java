/*
 * Describes a shop with its owner, contact, location, business, money and review fields, and is
 * passed between Android components as a Parcelable whose writer and Parcel constructor keep one
 * field order. getWithdrawAmount derives a payout from the shopMoney text, and
 * getWithdrawAmountString renders that payout as text.
 */
package com.module.discount.data.bean;

import app.util.NumberUtils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Shop implements Parcelable
{
    public String id; // ID
    /** 店铺名称 */
    public String shopName;
    /** 公司名称 */
    public String companyName;
    /** 用户外键 */
    public String userId;
    /** 对应user对象 */
    public User user;
    /** 店铺logo */
    public String shopLog;
    /** 店铺电话 */
    public String shopPhone;
    /** 店铺区域 */
    public String shopRegion;
    /** 店铺详细地址 */
    public String shopAddress;
    /** 主营业务 */
    public String mainBusiness;
    /** 提现年份 */
    public String withdrawCashYear;
    /** 店铺金额 */
    public String shopMoney;
    /** 审核状态 */
    public int checkStatus;
    /**
     * Parcelled after checkStatus but left out of toString.
     */
    public int recommend; // 是否推荐

    /**
     * createFromParcel delegates to the Parcel constructor; newArray only allocates an array of
     * the given size whose slots are all null.
     */
    public static final Creator<Shop> CREATOR = new Creator<Shop>()
    {
        @Override
        public Shop createFromParcel(Parcel parcel) {
            return new Shop(parcel);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };

    /**
     * Leaves every field null or 0 for filling through the setters or the public fields.
     */
    public Shop() {}

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getId() {
        return id;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopLog() {
        return shopLog;
    }

    public String getShopMoney() {
        return shopMoney;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getShopRegion() {
        return shopRegion;
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns 0.0 when shopMoney is null; otherwise parses it with Double.parseDouble, which
     * throws NumberFormatException for empty or non-numeric text, then subtracts 0.006 of the
     * amount. For shopMoney "1000" the deduction is 0.006 × 1000 = 6 and the result 994.
     */
    public double getWithdrawAmount() {
        if (shopMoney == null) {
            return 0.0;
        }
        double amount = Double.parseDouble(shopMoney);
        // 扣除 0.6%
        return NumberUtils.subtract2(amount, NumberUtils.multiply2(0.006, amount));
    }

    /**
     * Formats getWithdrawAmount through NumberUtils, so it carries over the 0.0 result for null
     * shopMoney and the parse exception for bad text.
     */
    public String getWithdrawAmountString() {
        return NumberUtils.toBigDecimalString(getWithdrawAmount());
    }

    public String getWithdrawCashYear() {
        return withdrawCashYear;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopLog(String shopLog) {
        this.shopLog = shopLog;
    }

    public void setShopMoney(String shopMoney) {
        this.shopMoney = shopMoney;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setShopRegion(String shopRegion) {
        this.shopRegion = shopRegion;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWithdrawCashYear(String withdrawCashYear) {
        this.withdrawCashYear = withdrawCashYear;
    }

    /**
     * Prints every field except recommend, and prints user through its own toString, or null when
     * unset.
     */
    @NonNull
    @Override
    public String toString() {
        return "Shop{" +
                "id='" + id + '\'' +
                ", shopName='" + shopName + '\'' +
                ", companyName='" + companyName + '\'' +
                ", userId='" + userId + '\'' +
                ", user=" + user +
                ", shopLog='" + shopLog + '\'' +
                ", shopPhone='" + shopPhone + '\'' +
                ", shopRegion='" + shopRegion + '\'' +
                ", shopAddress='" + shopAddress + '\'' +
                ", mainBusiness='" + mainBusiness + '\'' +
                ", withdrawCashYear='" + withdrawCashYear + '\'' +
                ", shopMoney='" + shopMoney + '\'' +
                ", checkStatus=" + checkStatus +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Eleven strings then two ints, in the exact order the Parcel constructor reads them; user is
     * not written, so it is null after unparcelling while userId is kept.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(shopName);
        dest.writeString(companyName);
        dest.writeString(userId);
        dest.writeString(shopLog);
        dest.writeString(shopPhone);
        dest.writeString(shopRegion);
        dest.writeString(shopAddress);
        dest.writeString(mainBusiness);
        dest.writeString(withdrawCashYear);
        dest.writeString(shopMoney);
        dest.writeInt(checkStatus);
        dest.writeInt(recommend);
    }

    /**
     * Mirrors writeToParcel position by position; reading checkStatus and recommend in swapped
     * order would exchange their values without any error, since both are ints.
     */
    public Shop(@NonNull Parcel parcel) {
        id = parcel.readString();
        shopName = parcel.readString();
        companyName = parcel.readString();
        userId = parcel.readString();
        shopLog = parcel.readString();
        shopPhone = parcel.readString();
        shopRegion = parcel.readString();
        shopAddress = parcel.readString();
        mainBusiness = parcel.readString();
        withdrawCashYear = parcel.readString();
        shopMoney = parcel.readString();
        checkStatus = parcel.readInt();
        recommend = parcel.readInt();
    }
}
