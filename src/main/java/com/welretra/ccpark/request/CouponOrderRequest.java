/*
 * Request bean pairing a long user id with a double amount; both read zero until set, and no range
 * check is made on either.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class CouponOrderRequest extends BaseRequestBean {

    private long userId;
    private double amount;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
