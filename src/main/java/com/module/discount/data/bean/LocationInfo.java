/*
 * Pairs a user with that user's location listing and a distance in kilometres, and supplies a city
 * key for grouping through groupBy. Equality and hashing follow the listing's id, the distance is
 * turned into metre or kilometre text for display, and only the distance and the listing cross a
 * Parcel.
 */
package com.module.discount.data.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;

import com.baidu.mapapi.model.LatLng;
import com.module.discount.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import group.GroupKeyProvider;

/**
 * 附近的人数据, 由两部分组成. User 和 LbsInfo
 */
public class LocationInfo implements Parcelable, GroupKeyProvider {
    public LbsInfo lbs;
    public User user;
    public double distance;    // 距离,单位KM

    public boolean lbsHidePhoneAndAddress;

    public LocationInfo() {
    }

    /**
     * Reads distance and then lbs, matching the order writeToParcel uses; user and
     * lbsHidePhoneAndAddress are not in the parcel and come back as null and false.
     */
    public LocationInfo(Parcel in) {
        distance = in.readDouble();
        lbs = in.readParcelable(LbsInfo.class.getClassLoader());
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof LocationInfo) {
            LocationInfo other = (LocationInfo) obj;
            // Two entries are equal only when both have a listing and the listing ids match.
            return lbs != null && other.lbs != null && lbs.getId().equals(other.lbs.getId());
        }
        return super.equals(obj);
    }

    public String getAddress() {
        return lbs != null ? lbs.getAddress() : null;
    }

    public double getDistance() {
        return distance;
    }

    public LbsInfo getLbs() {
        // Unlike the other accessors, this one creates an empty LbsInfo on the first call and
        // stores it, so later calls and edits through it share the same object.
        return lbs == null ? lbs = new LbsInfo() : lbs;
    }

    public LatLng getLocation() {
        return lbs != null ? new LatLng(lbs.getLatitude(), lbs.getLongitude()) : new LatLng(0, 0);
    }

    public String getStringDistance(Context context) {
        // Rounds the kilometre value up to three decimals, that is whole metres, before choosing a
        // unit. For example, 0.4561 becomes 0.457 and goes to distance_meter as 457. 1.2341
        // becomes 1.235, which is 1235 m, so it takes the kilometre branch and is rounded up again
        // to 1.24.
        BigDecimal bd = new BigDecimal(distance).setScale(3, RoundingMode.UP);
        double metres = bd.doubleValue() * 1000;

        if (metres < 1000) {
            return context.getString(R.string.distance_meter, Math.round(metres));
        } else {
            return context.getString(R.string.distance_km, bd.setScale(2, RoundingMode.UP).toString());
        }
    }

    public User getUser() {
        return user;
    }

    @Override
    public int hashCode() {
        // Hashes the listing id just as equals compares it, with 0 when there is no listing.
        return lbs == null ? 0 : ObjectsCompat.hashCode(lbs.getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void increasePraiseNumber() {
        if (lbs == null) return;
        int number = lbs.getPraiseNumber();
        lbs.setPraiseNumber(number + 1);
    }

    public boolean isLbsHidePhoneAndAddress() {
        return lbsHidePhoneAndAddress;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setLbs(LbsInfo lbs) {
        this.lbs = lbs;
    }

    public void setLbsHidePhoneAndAddress(boolean lbsHidePhoneAndAddress) {
        this.lbsHidePhoneAndAddress = lbsHidePhoneAndAddress;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(distance);
        dest.writeParcelable(lbs, flags);
    }

    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };

    @Override
    public String groupBy() {
        // Entries with no listing all share the empty-string key.
        return lbs == null ? "" : lbs.getCity();
    }
}
