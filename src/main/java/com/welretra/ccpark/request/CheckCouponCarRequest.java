/*
 * Request bean pairing a double amount with a long coupon id; both start at zero, and nothing here
 * checks them against each other.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class CheckCouponCarRequest extends BaseRequestBean {

    private double amount;
    private long couponId;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }
}
