/*
 * Request bean for a payment: the user, the amount as a double, a coupon id, pay way and order
 * source codes, and the singleNumber and terminalType strings. Setters store values as given, with
 * no range checks.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class PayRequest extends BaseRequestBean {

    private long userId;
    /**
     * amount is a double, so sums carry binary rounding; 0.1 + 0.2 gives 0.30000000000000004
     * rather than exactly 0.3.
     */
    private double amount;
    /**
     * couponId is a primitive long, so an unset coupon and coupon 0 both read 0.
     */
    private long couponId;
    private int payWay;
    private int orderSource;
    private String singleNumber;
    private String terminalType;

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

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public String getSingleNumber() {
        return singleNumber;
    }

    public void setSingleNumber(String singleNumber) {
        this.singleNumber = singleNumber;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
