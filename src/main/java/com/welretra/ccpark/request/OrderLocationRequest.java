/*
 * Carries an orderIndex string together with X and Y coordinate strings for a request, each
 * through a plain getter and setter.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class OrderLocationRequest extends BaseRequestBean {

    /**
     * orderIndex is a String rather than a number, and all three fields stay null until set;
     * nothing here parses or validates the coordinates.
     */
    private String orderIndex;
    private String parkCoordinateX;
    private String parkCoordinateY;

    public String getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(String orderIndex) {
        this.orderIndex = orderIndex;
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
