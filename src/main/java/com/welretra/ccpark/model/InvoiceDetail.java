/*
 * Holds one line of an invoice's history: the car park name, use time, price and creation time.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class InvoiceDetail extends BaseModel {

    private String carParkName;
    private String useTime;
    /**
     * price is a double while the time fields are unparsed strings; nothing here formats or rounds
     * the price.
     */
    private double price;
    private String createTime;

    public String getCarParkName() {
        return carParkName;
    }

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
