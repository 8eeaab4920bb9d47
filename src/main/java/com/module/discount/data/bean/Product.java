/*
 * Models one product as it moves between the server, Android screens and list adapters. Public
 * fields hold the raw server values. Parcelable writes and reads them in one fixed order so that a
 * Product can cross component boundaries. SectionItem and GroupKeyProvider let a sectioned list
 * show the product as a row grouped by its age. Several getters derive values instead of returning
 * fields: the image getters join stored paths to an image host, and the name is read as
 * backslash-separated segments from which getRealName, getSpef and getTailValue take the first,
 * second and third pieces. Equality and hashing rest on id alone.
 */
package com.module.discount.data.bean;

import model.SectionItem;

import app.common.AppConstants;
import app.util.NumberUtils;
import app.util.StringUtils;
import app.util.UrlUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import group.GroupKeyProvider;

public class Product implements SectionItem, Parcelable, GroupKeyProvider {

    /**
     * Parcelable requires this static field: Android looks it up by name to rebuild a Product
     * through the Parcel constructor, and newArray supplies typed arrays for parceled arrays.
     */
    public static final  Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
    public Category          category;
    public Shop              shop;
    public Brand             brand;
    public String            id;
    public String            categoryId;
    public String            shopId;
    public String            mainImg;
    public String            detailImg;
    public String            brandId;
    public String            stockAddressId;
    public String            name;
    public String            subtitle;
    public String            barcode;
    public String            detail;
    public String            productLables;
    public String            price;
    public String            unitPrice;
    public String            noTaxPrice;
    public String            stock;
    public String            svolume;
    public String            warranty;
    public String            quality;
    public String            fittings;
    public StockAddress      stockAddress;
    /**
     * This list is neither written to nor read from the parcel, so a Product rebuilt from a Parcel
     * has null reductions even when the original had a list.
     */
    public List<FullReduction> reductions;

    public int    status;                   //商品状态（2下架）

    public int    groupStatus;       //团购状态
    public String groupPrice;        //团购价
    public String spef;              //规格 spef
    public String area;                    //产品的区域
    public int    tailType;                //尾档的类型，0尾档，1整档，2维修，3差异化
    public String tailValue;             //尾档财产值
    public int    agentCommission       ;//代理商返点
    public int    businessPeopleCommission; //商务返点
    /**
     * Holds epoch milliseconds and may be null. A null value leaves the product without a group
     * key in groupBy, and the parcel carries it behind a presence byte.
     */
    public Long   createAt;

    //冗余字段
    @Expose(serialize = false, deserialize = false)
    public String mainImgPath;              //商品的图片地址
    /**
     * getActualStockAddress reads this field only when stockAddress is null.
     */
    public String actualStockAddress;  //实际库存地址

    public Product() {

    }

    /**
     * Assigns the field directly instead of calling setTailType, so a Product built here with 0
     * keeps tailValue null rather than receiving the "1" that setTailType would store.
     */
    public Product(int tailType) {
        this.tailType = tailType;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so adding, removing or reordering a field on one side without the other shifts every
     * later read onto the wrong field.
     */
    public Product(Parcel in) {
        id = in.readString();
        categoryId = in.readString();
        shopId = in.readString();
        mainImg = in.readString();
        detailImg = in.readString();
        brandId = in.readString();
        stockAddressId = in.readString();
        name = in.readString();
        subtitle = in.readString();
        barcode = in.readString();
        detail = in.readString();
        productLables = in.readString();
        price = in.readString();
        unitPrice = in.readString();
        noTaxPrice = in.readString();
        stock = in.readString();
        svolume = in.readString();
        warranty = in.readString();
        quality = in.readString();
        fittings = in.readString();
        status = in.readInt();
        groupStatus = in.readInt();
        groupPrice = in.readString();
        spef = in.readString();
        area = in.readString();
        tailType = in.readInt();
        tailValue = in.readString();
        agentCommission = in.readInt();
        businessPeopleCommission = in.readInt();
        this.mainImgPath = in.readString();
        this.actualStockAddress = in.readString();
        this.shop = in.readParcelable(Shop.class.getClassLoader());
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.brand = in.readParcelable(Brand.class.getClassLoader());
        this.stockAddress = in.readParcelable(StockAddress.class.getClassLoader());
        // A flag byte comes first because a Long can be null. A 0 means no timestamp was written
        // and no long follows.
        if (in.readByte() == 0) {
            createAt = null;
        } else {
            createAt = in.readLong();
        }
    }

    /**
     * TextUtils.equals treats two null ids as equal, so products without an id all compare equal
     * to one another. Any argument that is not a Product falls back to Object identity.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof Product) {
            //商品id相同就认为是同一个商品，其它数据不做验证
            return TextUtils.equals(((Product) obj).getId(), getId());
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Derived from id alone, matching equals.
        String id = getId();
        return id == null ? 0 : id.hashCode();
    }

    /**
     * The field order here is the contract read back by the Parcel constructor, so any change must
     * be mirrored there. The flags value is passed on to the nested parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(categoryId);
        dest.writeString(shopId);
        dest.writeString(mainImg);
        dest.writeString(detailImg);
        dest.writeString(brandId);
        dest.writeString(stockAddressId);
        dest.writeString(name);
        dest.writeString(subtitle);
        dest.writeString(barcode);
        dest.writeString(detail);
        dest.writeString(productLables);
        dest.writeString(price);
        dest.writeString(unitPrice);
        dest.writeString(noTaxPrice);
        dest.writeString(stock);
        dest.writeString(svolume);
        dest.writeString(warranty);
        dest.writeString(quality);
        dest.writeString(fittings);
        dest.writeInt(status);
        dest.writeInt(groupStatus);
        dest.writeString(groupPrice);
        dest.writeString(spef);
        dest.writeString(area);
        dest.writeInt(tailType);
        dest.writeString(tailValue);
        dest.writeInt(agentCommission);
        dest.writeInt(businessPeopleCommission);
        dest.writeString(this.mainImgPath);
        dest.writeString(this.actualStockAddress);
        // Nested objects are written together with their class name, and the reading side rebuilds
        // each one with the class loader of its declared type. A null is written as null and comes
        // back as null.
        dest.writeParcelable(this.shop, flags);
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.brand, flags);
        dest.writeParcelable(this.stockAddress, flags);
        if (createAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createAt);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMainImgPath() {
        return mainImgPath;
    }

    public void setMainImgPath(String mainImgPath) {
        this.mainImgPath = mainImgPath;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getFittings() {
        return fittings;
    }

    public void setFittings(String fittings) {
        this.fittings = fittings;
    }

    public String getPrice() {
        return price;
    }

    public double getDoublePrice() {
        return NumberUtils.parseDoubleSafe(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getNoTaxPrice() {
        return noTaxPrice;
    }

    public void setNoTaxPrice(String noTaxPrice) {
        this.noTaxPrice = noTaxPrice;
    }

    /**
     * Returns false unless StringUtils.isNotEmpty accepts the text and the text parses to a value
     * above zero, so "0" or "-5" give false and "12.5" gives true. Text that is not numeric
     * reaches Double.parseDouble, which throws NumberFormatException.
     */
    public boolean isNoTaxPriceValid() {
        return StringUtils.isNotEmpty(noTaxPrice) && Double.parseDouble(noTaxPrice) > 0;
    }

    /**
     * Applies the same test as isNoTaxPriceValid to unitPrice, including the same exception on
     * text that is not numeric.
     */
    public boolean isUnitPriceValid() {
        return StringUtils.isNotEmpty(unitPrice) && Double.parseDouble(unitPrice) > 0;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getMainImg() {
        // The getter returns the stored path combined with the image host by withBase. The
        // field, the parcel and toString keep the raw stored value.
        return UrlUtils.withBase(AppConstants.imageHost("http://www.img-server.example:8022/"), mainImg);
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    /**
     * Built the same way as getMainImg, here from detailImg.
     */
    public String getDetailImg() {
        return UrlUtils.withBase(AppConstants.imageHost("http://www.img-server.example:8022/"), detailImg);
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getStockAddressId() {
        return stockAddressId;
    }

    public void setStockAddressId(String stockAddressId) {
        this.stockAddressId = stockAddressId;
    }

    public String getName() {
        return name;
    }

    /**
     * The source literal is a regex matching one backslash, so the name is cut at backslashes and
     * the first segment is returned. Tile\600x600\20片 gives Tile, and a name without a backslash
     * comes back whole. A null or empty name is returned unchanged.
     */
    public String getRealName() {
        return StringUtils.isNotEmpty(name) ? name.split("\\\\")[0] : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Codes 0, 1 and 2 match the first three labels of getTailTYPE. Code 3 has no predicate of its
     * own.
     */
    public boolean isSternFile() {
        return tailType == 0;
    }

    public boolean isWholeFile() {
        return tailType == 1;
    }

    public boolean isRepair() {
        return tailType == 2;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    @Override
    public int getType() {
        return 0;
    }

    public String getProductLables() {
        return productLables;
    }

    /**
     * A null value gives an empty array, while an empty string gives an array holding one empty
     * string. String.split drops trailing empty entries, so "a,b," yields two labels.
     */
    public String[] getLables() {
        return productLables != null ? productLables.split(",") : new String[0];
    }

    public void setProductLables(String productLables) {
        this.productLables = productLables;
    }

    public String getStock() {
        return stock;
    }

    /**
     * A null stock counts as 0. Any other text goes to Integer.parseInt, so an empty or
     * non-integer string throws NumberFormatException.
     */
    public int getStockCount() {
        return stock == null ? 0 : Integer.parseInt(stock);
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSvolume() {
        return svolume;
    }

    public void setSvolume(String svolume) {
        this.svolume = svolume;
    }

    /**
     * Unlike getStockCount, an empty string also maps to 0 here. Text that is not an integer still
     * throws from Integer.parseInt.
     */
    public int getVolume() {
        return TextUtils.isEmpty(svolume) ? 0 : Integer.parseInt(svolume);
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public StockAddress getStockAddress() {
        return stockAddress;
    }

    public void setStockAddress(StockAddress stockAddress) {
        this.stockAddress = stockAddress;
    }

    public List<FullReduction> getReductions() {
        return reductions;
    }

    public void setReductions(List<FullReduction> reductions) {
        this.reductions = reductions;
    }

    /**
     * Products are sectioned by elapsed milliseconds, not calendar days. Under 86,400,000 ms gives
     * the today label, under 172,800,000 ms gives the yesterday label, and anything older gets its
     * yyyy-MM-dd date in the default locale. A product created at 23:00 and viewed at 08:00 the
     * next morning is 9 hours old, so it still groups as today. A future createAt gives a negative
     * difference and also groups as today, and a null createAt gives a null key.
     */
    @Override
    public String groupBy() {
        if (createAt != null) {
            Date now = new Date();
            // Both limits are computed as int and fit within its range, then widen to long for the
            // comparison with the time difference.
            if (now.getTime() - createAt < 24 * 3600 * 1000)
                return "今天";
            else if (now.getTime() - createAt < 48 * 3600 * 1000)
                return "昨天";
            else
                return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(createAt));
        }
        return null;
    }

    public Long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Long createAt) {
        this.createAt = createAt;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only status 2 counts, and every other status value reports false.
     */
    public boolean isLowerShelf() {
        return status == 2;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    /**
     * The stored spef is preferred. Only when it is empty and the name has at least two backslash
     * segments is the second segment used, so Tile\600x600\20片 with no stored spef yields 600x600.
     * Without a second segment the empty stored value is returned.
     */
    public String getSpef() {
        String spef = this.spef;
        if (StringUtils.isEmpty(this.spef) && StringUtils.isNotEmpty(name)) {
            String[] split = name.split("\\\\");
            if (split.length > 1) {
                spef = split[1];
            }
        }
        return spef;
    }

    public void setSpef(String spef) {
        this.spef = spef;
    }

    public @interface SortBy {
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Maps the four codes listed on the tailType field to their labels. Any other code, including
     * a negative one, yields an empty string rather than null.
     */
    public String getTailTYPE() {
        switch (tailType) {
            case 0:
                return "尾档";
            case 1:
                return "整档";
            case 2:
                return "维修";
            case 3:
                return "差异化";
            default:
                return "";
        }
    }

    public int getTailType() {
        return tailType;
    }

    /**
     * Setting type 0 also forces tailValue to "1" and overwrites any earlier value. To keep a
     * different value for type 0, call setTailValue after this method.
     */
    public void setTailType(int tailType) {
        this.tailType = tailType;
        if (this.tailType == 0) {
            setTailValue(String.valueOf(1));
        }
    }

    /**
     * A third backslash segment of the name, with 片 removed, wins over the stored tailValue even
     * when that field is set, so the name Tile\600x600\20片 returns 20. With fewer than three
     * segments the stored field is returned, and it may be null.
     */
    public String getTailValue() {
        String value = tailValue;
        String[] split;
        if (StringUtils.isNotEmpty(name) && (split = name.split("\\\\")).length > 2) {
            value = split[2].replace("片", "");
        }
        return value;
    }

    /**
     * Parses only the stored field and ignores the name segment that getTailValue prefers. With
     * the name Tile\600x600\20片 and tailValue "1", this returns 1 while getTailValue returns 20. A
     * null value gives 0, and non-integer text throws NumberFormatException.
     */
    public int getIntTailValue() {
        //尾档财产值
        return this.tailValue == null ? 0 : Integer.parseInt(this.tailValue);
    }

    public void setTailValue(String tailValue) {
        //尾档财产值
        this.tailValue = tailValue;
    }

    public int getAgentCommission() {
        return agentCommission;
    }

    public void setAgentCommission(int agentCommission) {
        this.agentCommission = agentCommission;
    }

    public int getBusinessPeopleCommission() {
        return businessPeopleCommission;
    }

    public void setBusinessPeopleCommission(int businessPeopleCommission) {
        this.businessPeopleCommission = businessPeopleCommission;
    }

    /**
     * A non-null stockAddress wins even when its city is null, in which case actualStockAddress is
     * never consulted.
     */
    public String getActualStockAddress() {
        //优先使用库存地址的城市，其次使用冗余字段actualStockAddress
        if (stockAddress != null) {
            return stockAddress.getCity();
        } else if (StringUtils.isNotEmpty(actualStockAddress)) {
            return actualStockAddress;
        } else {
            return null;
        }
    }

    public void setActualStockAddress(String actualStockAddress) {
        this.actualStockAddress = actualStockAddress;
    }

    /**
     * Prints the raw fields, so spef and tailValue appear without the name-based fallbacks that
     * their getters apply.
     */
    @NonNull
    @Override
    public String toString() {
        return "Product{" +
                "id='" + id + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", shopId='" + shopId + '\'' +
                ", mainImg='" + mainImg + '\'' +
                ", detailImg='" + detailImg + '\'' +
                ", brandId='" + brandId + '\'' +
                ", stockAddressId='" + stockAddressId + '\'' +
                ", name='" + name + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", barcode='" + barcode + '\'' +
                ", detail='" + detail + '\'' +
                ", productLables='" + productLables + '\'' +
                ", price='" + price + '\'' +
                ", unitPrice='" + unitPrice + '\'' +
                ", noTaxPrice='" + noTaxPrice + '\'' +
                ", stock='" + stock + '\'' +
                ", svolume='" + svolume + '\'' +
                ", warranty='" + warranty + '\'' +
                ", quality='" + quality + '\'' +
                ", fittings='" + fittings + '\'' +
                ", status=" + status +
                ", groupStatus=" + groupStatus +
                ", groupPrice='" + groupPrice + '\'' +
                ", spef='" + spef + '\'' +
                ", area='" + area + '\'' +
                ", tailType=" + tailType +
                ", tailValue='" + tailValue + '\'' +
                ", agentCommission=" + agentCommission +
                ", businessPeopleCommission=" + businessPeopleCommission +
                ", actualStockAddress='" + actualStockAddress + '\'' +
                ", shop=" + shop +
                ", category=" + category +
                ", brand=" + brand +
                ", stockAddress=" + stockAddress +
                ", reductions=" + reductions +
                ", createAt=" + createAt +
                ", mainImgPath='" + mainImgPath + '\'' +
                '}';
    }
}
