/*
 * Holds one parking space's number, layer code, floor or zone, and picture string. The first three
 * getters return a single space " " when the field is null, though an empty string passes through
 * unchanged; getPictureByte returns null as is.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class ParkingSpace extends BaseModel{

    private String parkingNo; //停车场停车位id
    private String lc; //层编码
    private String fl; //	车位所在楼层或者分区
    private String pictureByte; //车位图片

    public String getParkingNo() {
        return parkingNo==null?" ":parkingNo;
    }

    public void setParkingNo(String parkingNo) {
        this.parkingNo = parkingNo;
    }

    public String getLc() {
        return lc==null?" ":lc;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public String getFl() {
        return fl==null?" ":fl;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public String getPictureByte() {
        return pictureByte;
    }

    public void setPictureByte(String pictureByte) {
        this.pictureByte = pictureByte;
    }
}
