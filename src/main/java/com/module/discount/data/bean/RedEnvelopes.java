/*
 * Holds one red-envelope record (id, identification, money as text and an isEffective int) and
 * passes it between Android components as a Parcelable, with writeToParcel and the Parcel
 * constructor handling the four fields in one matching order.
 */
package com.module.discount.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Locale;

public class RedEnvelopes implements Parcelable
{
    public String id;
    public String identification; // 标识
    public String money; // 金额
    public int isEffective; // 是否有效

    public static final Creator<RedEnvelopes> CREATOR = new Creator<RedEnvelopes>()
    {
        @Override
        public RedEnvelopes createFromParcel(Parcel parcel) {
            return new RedEnvelopes(parcel);
        }

        @Override
        public RedEnvelopes[] newArray(int size) {
            return new RedEnvelopes[size];
        }
    };

    public RedEnvelopes() {}

    /**
     * Formats the amount to one decimal place in the device's default locale, so 12.34 becomes
     * "12.3", while a locale with a comma separator yields "12,3"; the other fields stay null or
     * 0.
     */
    public RedEnvelopes(double money) {
        this.money = String.format(Locale.getDefault(), "%.1f", money);
    }

    public String getId() {
        return id;
    }

    public String getIdentification() {
        return identification;
    }

    public int getIsEffective() {
        return isEffective;
    }

    public String getMoney() {
        return money;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setIsEffective(int isEffective) {
        this.isEffective = isEffective;
    }

    public void setMoney(String money) {
        this.money = money;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Three strings then one int, in the same order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(identification);
        dest.writeString(money);
        dest.writeInt(isEffective);
    }

    public RedEnvelopes(@NonNull Parcel parcel) {
        id = parcel.readString();
        identification = parcel.readString();
        money = parcel.readString();
        isEffective = parcel.readInt();
    }
}
