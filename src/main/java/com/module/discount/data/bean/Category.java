/*
 * Product category record, linked to a parent through parentId. It can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must list the nine fields
 * in the same order, and CREATOR wires the constructor in. Equality and hash depend only on id.
 * getIcon returns the icon joined onto the image host, not the stored value.
 */
package com.module.discount.data.bean;

import app.common.AppConstants;
import app.util.UrlUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class Category implements Parcelable {

    public String id;
    public String parentId;
    public String name;
    public String icon;
    public String categoryDescribe;
    /**
     * isShow and sortOrder are the only int fields and travel through the Parcel as ints; the rest
     * are strings.
     */
    public int isShow;
    public int sortOrder;
    public String createTime;
    public String updateTime;

    public String getCategoryDescribe() {
        return categoryDescribe;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the icon joined onto the image host, while the Parcel carries the raw relative
     * icon value.
     */
    public String getIcon() {
        return UrlUtils.join(AppConstants.imageHost("http://www.shop-server.example:8022/"), icon);
    }

    public String getId() {
        return id;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCategoryDescribe(String categoryDescribe) {
        this.categoryDescribe = categoryDescribe;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is id, parentId, name, icon, description, isShow, sortOrder, createTime, updateTime;
     * the Parcel constructor reads in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.parentId);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.categoryDescribe);
        dest.writeInt(this.isShow);
        dest.writeInt(this.sortOrder);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Categories match by id alone, so two different names with one id are equal, and two null
        // ids are equal too.
        if (obj instanceof Category) {
            return TextUtils.equals(((Category) obj).getId(), getId());
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, in line with equals treating null ids as equal.
        String id = getId();
        return id == null ? 0 : id.hashCode();
    }

    public Category() {
    }

    /**
     * Mirrors writeToParcel field for field; a mismatch would shift every later value.
     */
    public Category(Parcel in) {
        this.id = in.readString();
        this.parentId = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.categoryDescribe = in.readString();
        this.isShow = in.readInt();
        this.sortOrder = in.readInt();
        this.createTime = in.readString();
        this.updateTime = in.readString();
    }

    /**
     * Android finds this field by name to rebuild Category objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
