/*
 * Holds one car's id, number string and integer type as plain mutable state; it extends BaseModel
 * and adds no logic, so every value is whatever the last setter call stored.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class CarInfo extends BaseModel {

    private int id;
    private String carNumber;
    private int carType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
}
