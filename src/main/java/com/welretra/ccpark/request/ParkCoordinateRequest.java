/*
 * Holds an X and Y coordinate pair as strings, along with a long userId, for a request through
 * plain accessors.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class ParkCoordinateRequest extends BaseRequestBean {
    private String parkCoordinateX;
    private String parkCoordinateY;
    /**
     * userId reads as 0 when unset while the coordinates read as null, so a request built without
     * setters still holds a zero user id.
     */
    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getParkCoordinateX() {
        return parkCoordinateX;
    }

    public void setParkCoordinateX(String parkCoordinateX) {
        this.parkCoordinateX = parkCoordinateX;
    }

    public String getParkCoordinateY() {
        return parkCoordinateY;
    }

    public void setParkCoordinateY(String parkCoordinateY) {
        this.parkCoordinateY = parkCoordinateY;
    }
}
