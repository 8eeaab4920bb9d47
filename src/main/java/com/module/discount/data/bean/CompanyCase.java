/*
 * Image case attached to a business card. It has a server image path, a description and links to a
 * company and a card. A case built on the client with the two-argument constructor holds a local
 * image path and no id. Server data fills caseImg, which getImageUrl joins onto the image host.
 * Parcelling carries five fields in a fixed order, but not the local path.
 */
package com.module.discount.data.bean;

import com.google.gson.annotations.Expose;

import app.common.AppConstants;
import app.util.UrlUtils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class CompanyCase implements Parcelable {

    /**
     * Client-side local image path, skipped both ways by @Expose and not written to the
     * Parcel, so it is lost on parcelling.
     */
    @Expose(serialize = false, deserialize = false)
    public String imagePath;

    public String id;
    public String quotationCompanyId;
    public String userBusinessCardId;
    public String caseImg;
    public String imgDescribe;

    public CompanyCase() {
    }

    /**
     * Builds a case picked on the device: only the local path and description are set, and id and
     * caseImg stay null.
     */
    public CompanyCase(String imagePath, String imgDescribe) {
        this.imagePath = imagePath;
        this.imgDescribe = imgDescribe;
    }

    public String getDesc() {
        return imgDescribe;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Returns null rather than the bare image host when no image path is set.
     */
    public String getImageUrl() {
        // Checks caseImg directly, so an empty string still gets joined onto the host.
        if (caseImg == null) {
            return null;
        }
        return UrlUtils.join(AppConstants.imageHost("http://www.shop-server.example:8022/"), caseImg);
    }

    public String getQuotationCompanyId() {
        return quotationCompanyId;
    }

    public String getUserBusinessCardId() {
        return userBusinessCardId;
    }

    public void setDesc(String imgDescribe) {
        this.imgDescribe = imgDescribe;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Despite its name, this stores the raw relative caseImg; getImageUrl adds the host when
     * reading.
     */
    public void setImageUrl(String caseImg) {
        this.caseImg = caseImg;
    }

    public void setQuotationCompanyId(String quotationCompanyId) {
        this.quotationCompanyId = quotationCompanyId;
    }

    public void setUserBusinessCardId(String userBusinessCardId) {
        this.userBusinessCardId = userBusinessCardId;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the raw caseImg rather than the joined URL, unlike Banner.toString.
        return "CompanyCase{" +
                "caseImage='" + caseImg + '\'' +
                ", desc='" + imgDescribe + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, quotationCompanyId, userBusinessCardId, caseImg, imgDescribe; the Parcel
     * constructor must read in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.quotationCompanyId);
        dest.writeString(this.userBusinessCardId);
        dest.writeString(this.caseImg);
        dest.writeString(this.imgDescribe);
    }

    /**
     * imagePath is not read here, so a case rebuilt from a Parcel has a null local path.
     */
    public CompanyCase(Parcel in) {
        this.id = in.readString();
        this.quotationCompanyId = in.readString();
        this.userBusinessCardId = in.readString();
        this.caseImg = in.readString();
        this.imgDescribe = in.readString();
    }

    public static final Parcelable.Creator<CompanyCase> CREATOR = new Parcelable.Creator<CompanyCase>() {
        @Override
        public CompanyCase createFromParcel(Parcel source) {
            return new CompanyCase(source);
        }

        @Override
        public CompanyCase[] newArray(int size) {
            return new CompanyCase[size];
        }
    };
}
