/*
 * Holds one parking order's values: status and car type codes, park name and a nested CarParkInfo,
 * plate, reserve end time, time length, money amounts, coupon id, order number, creation time and
 * refund. Getters and setters pass values through as given with no validation, so callers must
 * keep related fields consistent themselves.
 */
package com.welretra.ccpark.model;

import com.welretra.ccpark.request.CarParkInfo;

import library.model.BaseModel;

public class CarFlowOrder extends BaseModel {

    /**
     * An int, while couponId is a long, so ids beyond the int range cannot be held in this field.
     */
    private int id;
    private int status;
    /**
     * Stored apart from carPark, so the two can disagree if only one of them is set.
     */
    private String carParkName;
    private String carCard;
    private int carType;
    /**
     * Holds the reference as given. After setCarPark(null), getCarPark returns null.
     */
    private CarParkInfo carPark;
    /**
     * Both time fields are raw strings; nothing here parses them or relates them to timeLen.
     */
    private String reserveendtime;
    private int timeLen;
    /**
     * amount, reliefPrice, prepayment and refund are separate doubles with no relation enforced
     * between them; for example, this class never computes amount minus reliefPrice.
     */
    private double amount;
    private double reliefPrice;
    private double prepayment;
    private long couponId;
    private String flowOrderNo;
    private String createTime;
    private double refund;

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

    public String getCarCard() {
        return carCard;
    }

    public void setCarCard(String carCard) {
        this.carCard = carCard;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public CarParkInfo getCarPark() {
        return carPark;
    }

    public void setCarPark(CarParkInfo carPark) {
        this.carPark = carPark;
    }

    public String getReserveendtime() {
        return reserveendtime;
    }

    public void setReserveendtime(String reserveendtime) {
        this.reserveendtime = reserveendtime;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getReliefPrice() {
        return reliefPrice;
    }

    public void setReliefPrice(double reliefPrice) {
        this.reliefPrice = reliefPrice;
    }

    public double getPrepayment() {
        return prepayment;
    }

    public void setPrepayment(double prepayment) {
        this.prepayment = prepayment;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getRefund() {
        return refund;
    }

    public void setRefund(double refund) {
        this.refund = refund;
    }
}
