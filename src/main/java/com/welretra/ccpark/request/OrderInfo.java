/*
 * Holds one order record as a Serializable bean: ids for the order, car, park and operating user,
 * money amounts, time strings, status flags and a coupon list. Each member is a field with a plain
 * getter and setter, and no method computes or checks anything. Fields typed Object, and the
 * wildcard couponList, accept any value, so callers inspect or cast what they read before use.
 */
package com.welretra.ccpark.request;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable{

    /**
     * Primitive ids such as id, userCarId and parkId read as 0 when unset, while String and Object
     * fields read as null, so each kind needs its own emptiness check.
     */
    private int id;
    /**
     * flowOrderId is untyped while flowOrderNo is a String; they are separate fields, and setting
     * one leaves the other unchanged.
     */
    private Object flowOrderId;
    private String flowOrderNo;
    private int userCarId;
    private String carCard;
    /**
     * carType, parkNo and carPark are declared as Object, so any value can be stored, and a
     * getter's result needs an instanceof check or a cast before use as a number, string or nested
     * record.
     */
    private Object carType;
    private int parkId;
    private Object parkNo;
    private Object carPark;
    private String carParkName;
    private int operateUserId;
    private String operateUser;
    /**
     * amount, reliefPrice and prepayment are doubles, so sums built from them can carry binary
     * rounding error; for example, 0.1 + 0.2 gives 0.30000000000000004. Round these values before
     * showing or comparing them.
     */
    private double amount;
    private int operateType;
    /**
     * createTime, reserveendtime and reservekeeptime are plain strings with no parsing here, while
     * realEnterTime and updateTime are untyped Objects, so the two groups need different handling.
     */
    private String createTime;
    private String reserveendtime;
    private String reservekeeptime;
    private Object realEnterTime;
    private Object updateTime;
    /**
     * status and deleteFlag are raw ints; no constants or checks here limit their range, so their
     * meaning rests with the code that sets them.
     */
    private int status;
    private int deleteFlag;
    private String offlineOrderId;
    private Object couponId;
    /**
     * timeLen is an int whose unit is not stated in this class; ParkingDurationRequest also
     * declares timeLen as an int.
     */
    private int timeLen;
    private double reliefPrice;
    private Object statusLen;
    private Object sortField;
    private Object orderType;
    private Object actualCost;
    private double prepayment;
    /**
     * couponList is a List<?>, so elements can be read only as Object, and nothing but null can be
     * added through this reference. For Java serialization of the order to succeed, the list, each
     * of its elements and each Object field must be serializable at runtime.
     */
    private List<?> couponList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getFlowOrderId() {
        return flowOrderId;
    }

    public void setFlowOrderId(Object flowOrderId) {
        this.flowOrderId = flowOrderId;
    }

    public String getFlowOrderNo() {
        return flowOrderNo;
    }

    public void setFlowOrderNo(String flowOrderNo) {
        this.flowOrderNo = flowOrderNo;
    }

    public int getUserCarId() {
        return userCarId;
    }

    public void setUserCarId(int userCarId) {
        this.userCarId = userCarId;
    }

    public String getCarCard() {
        return carCard;
    }

    public void setCarCard(String carCard) {
        this.carCard = carCard;
    }

    public Object getCarType() {
        return carType;
    }

    public void setCarType(Object carType) {
        this.carType = carType;
    }

    public int getParkId() {
        return parkId;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public Object getParkNo() {
        return parkNo;
    }

    public void setParkNo(Object parkNo) {
        this.parkNo = parkNo;
    }

    public Object getCarPark() {
        return carPark;
    }

    public void setCarPark(Object carPark) {
        this.carPark = carPark;
    }

    public String getCarParkName() {
        return carParkName;
    }

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public int getOperateUserId() {
        return operateUserId;
    }

    public void setOperateUserId(int operateUserId) {
        this.operateUserId = operateUserId;
    }

    public String getOperateUser() {
        return operateUser;
    }

    public void setOperateUser(String operateUser) {
        this.operateUser = operateUser;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReserveendtime() {
        return reserveendtime;
    }

    public void setReserveendtime(String reserveendtime) {
        this.reserveendtime = reserveendtime;
    }

    public String getReservekeeptime() {
        return reservekeeptime;
    }

    public void setReservekeeptime(String reservekeeptime) {
        this.reservekeeptime = reservekeeptime;
    }

    public Object getRealEnterTime() {
        return realEnterTime;
    }

    public void setRealEnterTime(Object realEnterTime) {
        this.realEnterTime = realEnterTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getOfflineOrderId() {
        return offlineOrderId;
    }

    public void setOfflineOrderId(String offlineOrderId) {
        this.offlineOrderId = offlineOrderId;
    }

    public Object getCouponId() {
        return couponId;
    }

    public void setCouponId(Object couponId) {
        this.couponId = couponId;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

    public double getReliefPrice() {
        return reliefPrice;
    }

    public void setReliefPrice(double reliefPrice) {
        this.reliefPrice = reliefPrice;
    }

    public Object getStatusLen() {
        return statusLen;
    }

    public void setStatusLen(Object statusLen) {
        this.statusLen = statusLen;
    }

    public Object getSortField() {
        return sortField;
    }

    public void setSortField(Object sortField) {
        this.sortField = sortField;
    }

    public Object getOrderType() {
        return orderType;
    }

    public void setOrderType(Object orderType) {
        this.orderType = orderType;
    }

    public Object getActualCost() {
        return actualCost;
    }

    public void setActualCost(Object actualCost) {
        this.actualCost = actualCost;
    }

    public double getPrepayment() {
        return prepayment;
    }

    public void setPrepayment(double prepayment) {
        this.prepayment = prepayment;
    }

    public List<?> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<?> couponList) {
        // The setter keeps the caller's list reference, so later changes to that list show through
        // getCouponList.
        this.couponList = couponList;
    }
}
