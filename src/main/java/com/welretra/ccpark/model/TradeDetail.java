/*
 * Holds one trade entry: an int type, a remark, a creation time and a price.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class TradeDetail extends BaseModel {

    private int type;
    private String remark;
    private String createTime;
    /**
     * price is a String here, unlike the double prices in InvoiceDetail and ParkingRecord, so
     * arithmetic on it needs a parse that can fail on text that is not a number.
     */
    private String price;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
