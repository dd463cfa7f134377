/*
 * Holds one parking record: int id, status, pickMode and tableType codes, car number, creation
 * time, car park name, a double price, reserve end time and use time. InvoiceManageItem extends
 * it, so fields and accessors added or renamed here change that subclass too.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class ParkingRecord extends BaseModel {

    private int id;
    /**
     * status, pickMode and tableType are plain ints with no value set defined in this class; each
     * reads 0 when never set.
     */
    private int status;
    private int pickMode;
    private int tableType;
    private String carNumber;
    private String createTime;
    private String carParkName;
    private double price;
    /**
     * reserveEndTime and useTime are unparsed strings, so no duration or deadline check happens
     * here.
     */
    private String reserveEndTime;
    private String useTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPickMode() {
        return pickMode;
    }

    public void setPickMode(int pickMode) {
        this.pickMode = pickMode;
    }

    public int getTableType() {
        return tableType;
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCarParkName() {
        return carParkName;
    }

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getReserveEndTime() {
        return reserveEndTime;
    }

    public void setReserveEndTime(String reserveEndTime) {
        this.reserveEndTime = reserveEndTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
