/*
 * Shopping cart line that ties a product, its quantity, a checked flag and the owning shop
 * together. As a SectionItem it reports type 0. As a GroupKeyProvider it groups under its shop's
 * name, so lines from one shop fall into one group. Equality and hash use only the id. clone
 * produces a separate instance by serializing to JSON and parsing it back.
 */
package com.module.discount.data.bean;

import model.SectionItem;

import app.util.NumberUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.JsonUtils;

import group.GroupKeyProvider;

public class CartProduct implements SectionItem, GroupKeyProvider {

    public String id;
    public String userId;
    public String productId;
    public int quantity;
    /**
     * Stored as an int flag: 1 means checked and any other value reads as unchecked through
     * isChecked; the boolean setter writes only 1 or 0.
     */
    public int checked;
    public Product product;
    public String createTime;
    public String updateTime;
    public Shop shop;

    /**
     * A line with no product counts as 0. Otherwise quantity and product.getDoublePrice() are
     * passed to NumberUtils.multiply2 for the line amount.
     */
    public double getAmount() {
        if (product != null) {
            return NumberUtils.multiply2(quantity, product.getDoublePrice());
        }
        return 0;
    }

    public int getChecked() {
        return checked;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public Product getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public Shop getShop() {
        return shop;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isChecked() {
        return checked == 1;
    }

    /**
     * A missing product is treated the same as a product taken off the shelf.
     */
    public boolean isLowerShelf() {
        return product == null || product.isLowerShelf();
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked ? 1 : 0;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    @NonNull
    public String toString() {
        return "CartProduct{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", productId='" + productId + '\'' +
                ", quantity=" + quantity +
                ", checked=" + checked +
                ", product=" + product +
                ", shop=" + shop +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }

    @Override
    public int getType() {
        // Section type 0 marks a cart line; ControlSystem and its Model report 1.
        return 0;
    }

    @Override
    public String groupBy() {
        // Lines without a shop all share the empty-string group key.
        if (getShop() == null) return "";
        return getShop().getShopName();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Two lines with the same id, including two with null ids, are equal whatever their
        // quantity or checked state. Anything that is not a CartProduct falls back to identity
        // equality.
        if (obj instanceof CartProduct) {
            return TextUtils.equals(((CartProduct) obj).getId(), getId());
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, with null mapped to 0, so hash-based sets and
        // maps agree with equals.
        String id = getId();
        return id == null ? 0 : id.hashCode();
    }

    // Deep copy through a JSON round trip
    @Override
    public CartProduct clone() {
        // The copy keeps the id, so it is equals() to the original while being a separate object
        // that can be changed without touching it.
        return JsonUtils.parse(JsonUtils.toJson(this), CartProduct.class);
    }
}
