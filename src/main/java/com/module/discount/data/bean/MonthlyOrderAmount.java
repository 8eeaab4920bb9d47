/*
 * Holds one month's label and its summed payment, both kept as strings exactly as set, with no
 * parsing or arithmetic.
 */
package com.module.discount.data.bean;

public class MonthlyOrderAmount {

    public String month;// 月份
    public String monthSumPayment;


    public  MonthlyOrderAmount(){
    }

    public String getMonth() {
        return month;
    }

    public String getMonthSumPayment() {
        return monthSumPayment;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthSumPayment(String monthSumPayment) {
        this.monthSumPayment = monthSumPayment;
    }
}
