/*
 * Holds one past parking order: an int id and status, car park name, car number, real entry time,
 * use time, four money amounts, a coupon id and an order number string; it stores them without
 * computing anything.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class ParkingHistoryOrder extends BaseModel {

    private int id;
    private int status;
    private String carParkName;
    private String carNumber;
    private String realEnterTime;
    private String useTime;
    /**
     * orderAmount, offsetAmount, reliefPrice and needPay are set one by one and never checked
     * against each other here, so a caller that changes one must update the rest itself.
     */
    private double orderAmount;
    private double offsetAmount;
    private double reliefPrice;
    private double needPay;
    /**
     * couponId is a long while CouponItem's id is an int; an int widens to long without loss, but
     * a value above 2147483647 stored here cannot go back into an int without a cast that wraps
     * it.
     */
    private long couponId;
    private String flowOrderNo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCarParkName() {
        return carParkName;
    }

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getRealEnterTime() {
        return realEnterTime;
    }

    public void setRealEnterTime(String realEnterTime) {
        this.realEnterTime = realEnterTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getOffsetAmount() {
        return offsetAmount;
    }

    public void setOffsetAmount(double offsetAmount) {
        this.offsetAmount = offsetAmount;
    }

    public double getReliefPrice() {
        return reliefPrice;
    }

    public void setReliefPrice(double reliefPrice) {
        this.reliefPrice = reliefPrice;
    }

    public double getNeedPay() {
        return needPay;
    }

    public void setNeedPay(double needPay) {
        this.needPay = needPay;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getFlowOrderNo() {
        return flowOrderNo;
    }

    public void setFlowOrderNo(String flowOrderNo) {
        this.flowOrderNo = flowOrderNo;
    }
}
