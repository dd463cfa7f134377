/*
 * Request bean carrying an int id, a double order amount and a long coupon id.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class CheckCouponHistoryRequest extends BaseRequestBean {

    /**
     * id is an int while couponId is a long, so their ranges differ: a value above 2147483647 fits
     * couponId but not id.
     */
    private int id;
    private double orderAmount;
    private long couponId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }
}
