/*
 * Holds one shop's order as a plain data object and lets Android pass it between components as a
 * Parcelable. Money amounts and times are kept as strings, and counters and codes are ints.
 * Identity rests on shopOrderNo alone: equals and hashCode both use it, so two instances with the
 * same number are one element in a set or map however their other fields differ. The getDouble
 * helpers turn the string amounts into numbers on demand. writeToParcel and the Parcel constructor
 * must walk the fields in the same order for a round trip to restore them.
 */
package com.module.discount.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/*******************************************************************
 * 店铺订单
 ******************************************************************/
public class ShopOrder implements Parcelable
{
	/**
	 * Rebuilds instances from a parcel through the Parcel constructor. Android finds this field by
	 * the name CREATOR, so it has to stay public and static.
	 */
	public static final Creator<ShopOrder> CREATOR = new Creator<ShopOrder>()
	{
		@Override
		public ShopOrder createFromParcel(Parcel parcel)
		{
			return new ShopOrder(parcel);
		}

		@Override
		public ShopOrder[] newArray(int size)
		{
			return new ShopOrder[size];
		}
	};

	public String id;
	public String shopOrderNo;
	public String shopId;
	public String orderNo;
	public String userId;
	public String shippingId;
	public String payment;
	public String orderMoney;
	public String reductionMoney;
	@Order.PayType
	public int paymentType;
	public int status;
	public int isSend;                     // 是否发货
	public int withdrawCashStatus;         // 提现状态，1：已提现
	public String useRedpocketMoney;
	public String useCreditQuotaMoney;
	public String withdrawCashTime;
	public String paymentTime;
	public String sendTime;
	public String endTime;
	public String createTime;
	public String updateTime;
	public Shop shop;
	public Address shipping;
	/**
	 * Selection flag that travels through the parcel but takes no part in equals or hashCode, so
	 * toggling it never changes an order's identity.
	 */
	public boolean isChecked;

	public ShopOrder()
	{
	}

	/**
	 * TextUtils.equals treats two null numbers as equal, so orders with no shopOrderNo yet all
	 * match each other. Any object that is not a ShopOrder, including null, falls through to
	 * Object.equals and compares unequal.
	 */
	@Override
	public boolean equals(@Nullable Object object)
	{
		if (object instanceof ShopOrder)
		{
			return TextUtils.equals(((ShopOrder) object).getShopOrderNo(), getShopOrderNo());
		}

		return super.equals(object);
	}

	/**
	 * Kept in step with equals: a null shopOrderNo hashes to 0, otherwise the string's own hash is
	 * used.
	 */
	@Override
	public int hashCode()
	{
		return shopOrderNo == null ? 0 : shopOrderNo.hashCode();
	}

	public String getCreateTime()
	{
		return createTime;
	}

	/**
	 * Double.parseDouble throws on null or non-numeric text, and the catch turns both into 0.0.
	 * For example "12.50" gives 12.5, while null or "abc" gives 0.0, so callers cannot tell a
	 * missing amount from a zero one.
	 */
	public double getDoubleCreditQuotaMoney()
	{
		try
		{
			return Double.parseDouble(useCreditQuotaMoney);
		} catch (Exception e)
		{
			return 0.0d;
		}
	}

	/**
	 * Same parse-or-zero rule as getDoubleCreditQuotaMoney, applied to useRedpocketMoney.
	 */
	public double getDoubleRedpocketMoney()
	{
		try
		{
			return Double.parseDouble(useRedpocketMoney);
		} catch (Exception e)
		{
			return 0.0d;
		}
	}

	/**
	 * Same parse-or-zero rule, applied to reductionMoney. A null or unparsable value yields 0.0
	 * rather than an exception.
	 */
	public double getDoubleReductionMoney()
	{
		try
		{
			return Double.parseDouble(reductionMoney);
		} catch (Exception e)
		{
			return 0.0d;
		}
	}

	public String getEndTime()
	{
		return endTime;
	}

	public String getId()
	{
		return id;
	}

	public int getIsSend()
	{
		return isSend;
	}

	public String getOrderMoney()
	{
		return orderMoney;
	}

	public String getOrderNo()
	{
		return orderNo;
	}

	public String getPayment()
	{
		return payment;
	}

	public String getPaymentTime()
	{
		return paymentTime;
	}

	public int getPaymentType()
	{
		return paymentType;
	}

	/**
	 * Returns null when no shipping Address is attached instead of throwing.
	 */
	public String getReceiveName()
	{
		return shipping == null ? null : shipping.getReceiverName();
	}

	public String getReductionMoney()
	{
		return reductionMoney;
	}

	public String getSendTime()
	{
		return sendTime;
	}

	public Address getShipping()
	{
		return shipping;
	}

	public String getShippingId()
	{
		return shippingId;
	}

	public Shop getShop()
	{
		return shop;
	}

	public String getShopId()
	{
		return shopId;
	}

	/**
	 * Returns null when no Shop is attached instead of throwing.
	 */
	public String getShopName()
	{
		return shop != null ? shop.getShopName() : null;
	}

	public String getShopOrderNo()
	{
		return shopOrderNo;
	}

	public int getStatus()
	{
		return status;
	}

	public String getUpdateTime()
	{
		return updateTime;
	}

	public String getUseCreditQuotaMoney()
	{
		return useCreditQuotaMoney;
	}

	public String getUseRedpocketMoney()
	{
		return useRedpocketMoney;
	}

	public String getUserId()
	{
		return userId;
	}

	public int getWithdrawCashStatus()
	{
		return withdrawCashStatus;
	}

	public String getWithdrawCashTime()
	{
		return withdrawCashTime;
	}

	/**
	 * Only the value 1 counts as withdrawn. 0 or any other code returns false.
	 */
	public boolean haveWithdrawal()
	{
		return withdrawCashStatus == 1;
	}

	public boolean isChecked()
	{
		return isChecked;
	}

	public void setChecked(boolean checked)
	{
		isChecked = checked;
	}

	public void setCreateTime(String createTime)
	{
		this.createTime = createTime;
	}

	public void setEndTime(String endTime)
	{
		this.endTime = endTime;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setIsSend(int isSend)
	{
		this.isSend = isSend;
	}

	public void setOrderMoney(String orderMoney)
	{
		this.orderMoney = orderMoney;
	}

	public void setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
	}

	public void setPayment(String payment)
	{
		this.payment = payment;
	}

	public void setPaymentTime(String paymentTime)
	{
		this.paymentTime = paymentTime;
	}

	public void setPaymentType(int paymentType)
	{
		this.paymentType = paymentType;
	}

	public void setReductionMoney(String reductionMoney)
	{
		this.reductionMoney = reductionMoney;
	}

	public void setSendTime(String sendTime)
	{
		this.sendTime = sendTime;
	}

	public void setShipping(Address shipping)
	{
		this.shipping = shipping;
	}

	public void setShippingId(String shippingId)
	{
		this.shippingId = shippingId;
	}

	public void setShop(Shop shop)
	{
		this.shop = shop;
	}

	public void setShopId(String shopId)
	{
		this.shopId = shopId;
	}

	public void setShopOrderNo(String shopOrderNo)
	{
		this.shopOrderNo = shopOrderNo;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setUpdateTime(String updateTime)
	{
		this.updateTime = updateTime;
	}

	public void setUseCreditQuotaMoney(String useCreditQuotaMoney)
	{
		this.useCreditQuotaMoney = useCreditQuotaMoney;
	}

	public void setUseRedpocketMoney(String useRedpocketMoney)
	{
		this.useRedpocketMoney = useRedpocketMoney;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public void setWithdrawCashStatus(int withdrawCashStatus)
	{
		this.withdrawCashStatus = withdrawCashStatus;
	}

	public void setWithdrawCashTime(String withdrawCashTime)
	{
		this.withdrawCashTime = withdrawCashTime;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Field order here is the wire format. Each write must be matched by a read of the same type
	 * at the same position in ShopOrder(Parcel), or every later field is read from the wrong
	 * bytes. shop and shipping go through writeParcelable, which also records null, and isChecked
	 * is packed into one byte.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(id);
		dest.writeString(shopOrderNo);
		dest.writeString(shopId);
		dest.writeString(orderNo);
		dest.writeString(userId);
		dest.writeString(shippingId);
		dest.writeString(payment);
		dest.writeString(orderMoney);
		dest.writeString(reductionMoney);
		dest.writeInt(paymentType);
		dest.writeInt(status);
		dest.writeInt(isSend);
		dest.writeInt(withdrawCashStatus);
		dest.writeString(useRedpocketMoney);
		dest.writeString(useCreditQuotaMoney);
		dest.writeString(withdrawCashTime);
		dest.writeString(paymentTime);
		dest.writeString(sendTime);
		dest.writeString(endTime);
		dest.writeString(createTime);
		dest.writeString(updateTime);
		dest.writeParcelable(shop, flags);
		dest.writeParcelable(shipping, flags);
		dest.writeByte((byte) (isChecked ? 1 : 0));
	}

	/**
	 * Reads the fields back in exactly the order writeToParcel wrote them. The class loaders of
	 * Shop and Address are passed so the nested parcelables can be created.
	 */
	public ShopOrder(Parcel in)
	{
		id = in.readString();
		shopOrderNo = in.readString();
		shopId = in.readString();
		orderNo = in.readString();
		userId = in.readString();
		shippingId = in.readString();
		payment = in.readString();
		orderMoney = in.readString();
		reductionMoney = in.readString();
		paymentType = in.readInt();
		status = in.readInt();
		isSend = in.readInt();
		withdrawCashStatus = in.readInt();
		useRedpocketMoney = in.readString();
		useCreditQuotaMoney = in.readString();
		withdrawCashTime = in.readString();
		paymentTime = in.readString();
		sendTime = in.readString();
		endTime = in.readString();
		createTime = in.readString();
		updateTime = in.readString();
		shop = in.readParcelable(Shop.class.getClassLoader());
		shipping = in.readParcelable(Address.class.getClassLoader());
		// Any non-zero byte reads as true, matching the 1 or 0 written for isChecked.
		isChecked = in.readByte() != 0;
	}
}
