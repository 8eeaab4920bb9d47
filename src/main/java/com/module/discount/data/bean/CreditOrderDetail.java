package com.module.discount.data.bean;

/**
 * 信用购订单
 */
public class CreditOrderDetail {
}
