/*
 * Holds a shop's stock address (region names, a free-text address line and coordinates), which
 * Android can pass between components as a Parcelable. equals and hashCode both rest on id alone,
 * so two copies of the same record compare equal even after other fields are edited. writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.module.discount.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/*******************************************************************
 * 取货地址
 ******************************************************************/
public class StockAddress implements Parcelable
{
	/**
	 * Rebuilds instances through the Parcel constructor. Android looks the field up by the name
	 * CREATOR.
	 */
	public static final Creator<StockAddress> CREATOR = new Creator<StockAddress>()
	{
		@Override
		public StockAddress createFromParcel(Parcel parcel)
		{
			return new StockAddress(parcel);
		}

		@Override
		public StockAddress[] newArray(int size)
		{
			return new StockAddress[size];
		}
	};

	public String id;
	public String shopId;
	public String addressName;
	public String province;
	public String city;
	public String district;
	public String stockAddress;
	public double longitude;       // 经度
	public double latitude;        // 纬度
	public String createTime;
	public String updateTime;

	public StockAddress()
	{
	}

	/**
	 * Any other type, or null, falls back to Object.equals. Two addresses whose ids are both null
	 * are equal through TextUtils.equals.
	 */
	@Override
	public boolean equals(@Nullable Object object)
	{
		if (object instanceof StockAddress)
		{
			return TextUtils.equals(((StockAddress) object).getId(), getId());
		}

		return super.equals(object);
	}

	/**
	 * Reads id through getId just as equals does, so the two stay consistent. A null id hashes to
	 * 0.
	 */
	@Override
	public int hashCode()
	{
		String id = getId();
		return id == null ? 0 : id.hashCode();
	}

	public String getCity()
	{
		return city;
	}

	public String getCreateTime()
	{
		return createTime;
	}

	public String getDistrict()
	{
		return district;
	}

	public String getId()
	{
		return id;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public String getProvince()
	{
		return province;
	}

	public String getShopId()
	{
		return shopId;
	}

	public String getStockAddress()
	{
		return stockAddress;
	}

	/**
	 * Exposes addressName under the stock-name accessor pair. setStockName writes the same field.
	 */
	public String getStockName()
	{
		return addressName;
	}

	public String getUpdateTime()
	{
		return updateTime;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public void setCreateTime(String createTime)
	{
		this.createTime = createTime;
	}

	public void setDistrict(String district)
	{
		this.district = district;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setLatitude(double latitude)
	{
		this.latitude = latitude;
	}

	public void setLongitude(double longitude)
	{
		this.longitude = longitude;
	}

	public void setProvince(String province)
	{
		this.province = province;
	}

	public void setShopId(String shopId)
	{
		this.shopId = shopId;
	}

	public void setStockAddress(String stockAddress)
	{
		this.stockAddress = stockAddress;
	}

	public void setStockName(String stockName)
	{
		this.addressName = stockName;
	}

	public void setUpdateTime(String updateTime)
	{
		this.updateTime = updateTime;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * longitude is written before latitude, and StockAddress(Parcel) must read them in that same
	 * order. Both are doubles, so swapping them would go undetected and silently exchange the
	 * coordinates.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(id);
		dest.writeString(shopId);
		dest.writeString(addressName);
		dest.writeString(province);
		dest.writeString(city);
		dest.writeString(district);
		dest.writeString(stockAddress);
		dest.writeDouble(longitude);
		dest.writeDouble(latitude);
		dest.writeString(createTime);
		dest.writeString(updateTime);
	}

	public StockAddress(Parcel in)
	{
		id = in.readString();
		shopId = in.readString();
		addressName = in.readString();
		province = in.readString();
		city = in.readString();
		district = in.readString();
		stockAddress = in.readString();
		longitude = in.readDouble();
		latitude = in.readDouble();
		createTime = in.readString();
		updateTime = in.readString();
	}
}
