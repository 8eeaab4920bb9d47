/*
 * Pairs a list of shop orders with a size that is stored on its own and never derived from the
 * list. The two can therefore disagree, and a null list can sit beside a non-zero size.
 */
package com.module.discount.data.bean;

import java.util.List;

/*******************************************************************
 * 店铺订单包装
 ******************************************************************/
public class ShopOrderWrapper
{
    public List<ShopOrder> shopOrderList;
    public int shopOrderListSize;

    public List<ShopOrder> getShopOrderList()
    {
        return shopOrderList;
    }

    public int getShopOrderListSize()
    {
        return shopOrderListSize;
    }

    public void setShopOrderList(List<ShopOrder> shopOrderList)
    {
        this.shopOrderList = shopOrderList;
    }

    public void setShopOrderListSize(int shopOrderListSize)
    {
        this.shopOrderListSize = shopOrderListSize;
    }
}
