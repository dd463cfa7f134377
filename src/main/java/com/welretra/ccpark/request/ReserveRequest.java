/*
 * Carries a reserveGoOutTime string, a car number and a long id for a request, each through a
 * plain getter and setter.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class ReserveRequest extends BaseRequestBean {
    /**
     * reserveGoOutTime is kept as text with no parsing here, and id is a long, so an int id from
     * elsewhere widens to it without a cast.
     */
    private String reserveGoOutTime;
    private String carNumber;//车牌号
    private long id;

    public String getReserveGoOutTime() {
        return reserveGoOutTime;
    }

    public void setReserveGoOutTime(String reserveGoOutTime) {
        this.reserveGoOutTime = reserveGoOutTime;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
