/*
 * Brand record that can be passed between Android components as a Parcelable. It carries five
 * string fields: id, name, logo, description and sort order. writeToParcel writes them in a fixed
 * order. The Parcel constructor, called by CREATOR, reads them back in that same order.
 */
package com.module.discount.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Brand implements Parcelable {

    public String id;
    public String brandName;
    public String logUrl;
    public String brandDescribe;
    /**
     * Sort order is held as a String, so any ordering done on it elsewhere compares text, not
     * numbers.
     */
    public String sortOrder;

    /**
     * Reads the strings in exactly the order writeToParcel writes them; adding or reordering a
     * field must change both places or values land in the wrong fields.
     */
    public Brand(Parcel in) {
        this.id = in.readString();
        this.brandName = in.readString();
        this.logUrl = in.readString();
        this.brandDescribe = in.readString();
        this.sortOrder = in.readString();
    }

    public String getBrandDescribe() {
        return brandDescribe;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getId() {
        return id;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setBrandDescribe(String brandDescribe) {
        this.brandDescribe = brandDescribe;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.brandName);
        dest.writeString(this.logUrl);
        dest.writeString(this.brandDescribe);
        dest.writeString(this.sortOrder);
    }

    /**
     * The Android framework looks up this static field by name to rebuild Brand objects and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<Brand> CREATOR = new Parcelable.Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel source) {
            return new Brand(source);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };
}
