/*
 * Holds a shop's order counts by stage, together with the shop they belong to. Counts are filled
 * either through the individual setters or through setCountByStatus, which routes a numeric status
 * code to one counter.
 */
package com.module.discount.data.bean;

/*******************************************************************
 * 店铺订单缩略
 ******************************************************************/
public class ShopOrderPandect
{
    public int orderPendingComment;    // 待评价订单
    public int orderPendingPayment;    // 待支付订单
    public int orderPendingShip;       // 待发货订单
    public int orderToday;             // 今日订单
    public Shop shop;                  // 店铺

    public int getOrderPendingComment()
    {
        return orderPendingComment;
    }

    public int getOrderPendingPayment()
    {
        return orderPendingPayment;
    }

    public int getOrderPendingShip()
    {
        return orderPendingShip;
    }

    public int getOrderToday()
    {
        return orderToday;
    }

    /**
     * Creates and stores an empty Shop on the first call when none is set, so callers never get
     * null and later calls return that same instance.
     */
    public Shop getShop()
    {
        return shop == null ? shop = new Shop() : shop;
    }

    /**
     * Only codes 1, 2, 10 and 11 are mapped, and any other status leaves every counter untouched.
     * For example setCountByStatus(2, 5) sets orderPendingShip to 5, and a later call with code 2
     * overwrites the value rather than adding to it.
     */
    public void setCountByStatus(int status, int count)
    {

        switch (status)
        {
            case 1:
                setOrderPendingPayment(count);
                break;
            case 2:
                setOrderPendingShip(count);
                break;
            case 10:
                setOrderToday(count);
                break;
            case 11:
                setOrderPendingComment(count);
                break;
        }
    }

    public void setOrderPendingComment(int orderPendingComment)
    {
        this.orderPendingComment = orderPendingComment;
    }

    public void setOrderPendingPayment(int orderPendingPayment)
    {
        this.orderPendingPayment = orderPendingPayment;
    }

    public void setOrderPendingShip(int orderPendingShip)
    {
        this.orderPendingShip = orderPendingShip;
    }

    public void setOrderToday(int orderToday)
    {
        this.orderToday = orderToday;
    }

    public void setShop(Shop shop)
    {
        this.shop = shop;
    }
}
