/*
 * Holds vehicle details for a request: the int values isEv and carType, the carNumber string and a
 * long userId, each with a plain getter and setter.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class CarInfoRequest extends BaseRequestBean {

    /**
     * Until a setter runs, the ints read as 0 and carNumber as null, so callers set every field
     * they rely on first.
     */
    private int isEv;
    private int carType;
    private String carNumber;
    private long userId;


    public int getIsEv() {
        return isEv;
    }

    public void setIsEv(int isEv) {
        this.isEv = isEv;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
