/*
 * Collects one parking history entry: the car and car park, an optional linked OrderInfo plan
 * order, reserved and real entry and exit times, use time, order numbers, the money amounts and a
 * queue number. It only stores values; no field is derived from another. The car park and plan
 * order are held as references to request-package objects, so this model shares state with those
 * objects once they are set.
 */
package com.welretra.ccpark.model;

import com.welretra.ccpark.request.CarParkInfo;
import com.welretra.ccpark.request.OrderInfo;

import library.model.BaseModel;

public class ParkCarHistory extends BaseModel {

    private String carParkName;
    private String carNumber;
    private int carType;
    /**
     * Holds the CarParkInfo reference passed to setCarPark; it is null until then, and carParkName
     * is a separate string that this class never fills from it.
     */
    private CarParkInfo carPark;
    /**
     * Null until setPlanParkOrder is called; readers must check for null before reading through
     * it.
     */
    private OrderInfo planParkOrder;
    /**
     * The time fields from here down to createTime are raw strings; nothing here parses them or
     * checks that an entry time comes before an exit time.
     */
    private String reserveEnterTime;
    private String parkSpaceDescription;
    private String realEnterTime;
    /**
     * nowTime is stored like the others, as a plain string supplied by the caller; the class never
     * reads a clock itself.
     */
    private String nowTime;
    private String realOutTime;
    private String reserveGoOutTime;
    private String useTime;
    private String flowOrderNo;
    private String createTime;
    /**
     * The four amounts are independent doubles, and needPay is not computed from the others here:
     * with orderAmount 20.0, offsetAmount 5.0 and reliefPrice 3.0, needPay still reads 0.0 until
     * setNeedPay is called, even though 20.0 - 5.0 - 3.0 would be 12.0.
     */
    private double orderAmount;
    private double offsetAmount;
    private double reliefPrice;
    private double needPay;
    /**
     * queueNo is an int that reads 0 when never set, the same as a stored 0.
     */
    private int queueNo;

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

    public OrderInfo getPlanParkOrder() {
        return planParkOrder;
    }

    public void setPlanParkOrder(OrderInfo planParkOrder) {
        this.planParkOrder = planParkOrder;
    }

    public String getReserveEnterTime() {
        return reserveEnterTime;
    }

    public void setReserveEnterTime(String reserveEnterTime) {
        this.reserveEnterTime = reserveEnterTime;
    }

    public String getParkSpaceDescription() {
        return parkSpaceDescription;
    }

    public void setParkSpaceDescription(String parkSpaceDescription) {
        this.parkSpaceDescription = parkSpaceDescription;
    }

    public String getRealEnterTime() {
        return realEnterTime;
    }

    public void setRealEnterTime(String realEnterTime) {
        this.realEnterTime = realEnterTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getRealOutTime() {
        return realOutTime;
    }

    public void setRealOutTime(String realOutTime) {
        this.realOutTime = realOutTime;
    }

    public String getReserveGoOutTime() {
        return reserveGoOutTime;
    }

    public void setReserveGoOutTime(String reserveGoOutTime) {
        this.reserveGoOutTime = reserveGoOutTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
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

    public int getQueueNo() {
        return queueNo;
    }

    public void setQueueNo(int queueNo) {
        this.queueNo = queueNo;
    }
}
