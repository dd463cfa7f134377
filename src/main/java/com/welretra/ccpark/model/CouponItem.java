/*
 * Describes one coupon as plain state: an id, an integer type, integer isExpired and isUse
 * markers, a nominal value and a validity window, all set and read through accessors with no
 * checks.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class CouponItem extends BaseModel {

    private int id;
    private int couponType;
    /**
     * isExpired and isUse are ints, not booleans; an unset one reads 0, so a caller cannot tell an
     * unset field from a stored 0.
     */
    private int isExpired;
    private int isUse;
    /**
     * The nominal value and both validity times are kept as raw strings; nothing here parses or
     * compares them.
     */
    private String nominalValue;
    private String validStartTime;
    private String validEndTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public String getNominalValue() {
        return nominalValue;
    }

    public void setNominalValue(String nominalValue) {
        this.nominalValue = nominalValue;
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
}
