/*
 * Combines an operating user id, a park id, a user car id and a timeLen for a request, each held
 * as a primitive with a plain getter and setter.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class ParkingDurationRequest extends BaseRequestBean {
    /**
     * operateUserId is a long while parkId and userCarId are ints; an int operateUserId from
     * OrderInfo widens to it without a cast.
     */
    private long operateUserId;
    private int parkId;
    private int userCarId;
    private int timeLen;


    public int getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

    public long getOperateUserId() {
        return operateUserId;
    }

    public void setOperateUserId(long operateUserId) {
        this.operateUserId = operateUserId;
    }

    public int getParkId() {
        return parkId;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public int getUserCarId() {
        return userCarId;
    }

    public void setUserCarId(int userCarId) {
        this.userCarId = userCarId;
    }
}
