/*
 * Holds order-count figures and two text figures for one summary, filled either through the
 * individual setters or through setCountByStatus, which routes a numeric status code to the
 * matching count field.
 */
package com.module.discount.data.bean;

public class ExtensionOrderPandect {

    public int orderToday;//今日订单
    /**
     * performance and percentage are stored as strings, and setCountByStatus never touches them.
     */
    public String performance;
    public String percentage;
    public int orderPendingPayment;  //待付款
    public int orderPendingShip;  //待发货
    public int orderPendingComment;//待评价

    public int getOrderPendingComment() {
        return orderPendingComment;
    }

    public int getOrderPendingPayment() {
        return orderPendingPayment;
    }

    public int getOrderPendingShip() {
        return orderPendingShip;
    }

    public int getOrderToday() {
        return orderToday;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getPerformance() {
        return performance;
    }

    public void setOrderPendingComment(int orderPendingComment) {
        this.orderPendingComment = orderPendingComment;
    }

    /**
     * Maps a status code to one count field: 1 is pending payment, 2 pending shipment, 10 today's
     * orders and 11 pending review. For example, setCountByStatus(2, 5) sets orderPendingShip to
     * 5, while any other code, such as 3, matches no case and changes nothing.
     */
    public void setCountByStatus(int status, int count) {
        switch (status) {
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

    public void setOrderPendingPayment(int orderPendingPayment) {
        this.orderPendingPayment = orderPendingPayment;
    }

    public void setOrderPendingShip(int orderPendingShip) {
        this.orderPendingShip = orderPendingShip;
    }

    public void setOrderToday(int orderToday) {
        this.orderToday = orderToday;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }
}
