/*
 * Extends CarParkInfo with one extra value, isReserve, kept as a String rather than a boolean.
 */
package com.welretra.ccpark.model;

public class CarPark extends CarParkInfo {

    private String isReserve;

    public String getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(String isReserve) {
        this.isReserve = isReserve;
    }
}
