/*
 * Gathers the fields for a monthly-card request: park and car ids, the monthlyCard and labelMc
 * strings, the validity start and end, the newEnergy flag and the user id. Every accessor stores
 * or returns its value unchanged, and no field is checked against another.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class MonthlyCardRequest extends BaseRequestBean {
    private int parkId;
    private String monthlyCard;
    /**
     * The validity bounds are plain strings; nothing here parses them or checks that
     * validStartTime comes before validEndTime, so the format and the order are up to the caller.
     */
    private String validStartTime;
    private String validEndTime;
    private int carNumberId;
    private String labelMc;
    private int newEnergy;

    private long userId;

    public int getParkId() {
        return parkId;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public String getMonthlyCard() {
        return monthlyCard;
    }

    public void setMonthlyCard(String monthlyCard) {
        this.monthlyCard = monthlyCard;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public int getCarNumberId() {
        return carNumberId;
    }

    public void setCarNumberId(int carNumberId) {
        this.carNumberId = carNumberId;
    }

    public String getLabelMc() {
        return labelMc;
    }

    public void setLabelMc(String labelMc) {
        this.labelMc = labelMc;
    }

    public int getNewEnergy() {
        return newEnergy;
    }

    public void setNewEnergy(int newEnergy) {
        this.newEnergy = newEnergy;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
