/*
 * Describes one car park: its name, province, city and region with alias fields, address,
 * coordinate strings, type, description and price values. It implements Serializable, and every
 * field is an int or a String, so an instance can go through Java serialization as a whole. Most
 * accessors store and return values unchanged. The three alias getters and the address getter turn
 * a null or empty value into an empty string, so callers can show or concatenate them without null
 * checks.
 */
package com.welretra.ccpark.request;

import android.text.TextUtils;

import java.io.Serializable;

public class CarParkInfo implements Serializable{

    private int id;
    private String carParkName;
    private String province;
    private String provinceAlias;
    private String city;
    private String cityAlias;
    private String region;
    private String regionAlias;
    private String carParkAddress;
    /**
     * Both coordinates are kept as strings, and nothing here parses or range-checks them, so any
     * numeric conversion happens in the caller.
     */
    private String parkCoordinateX;
    private String parkCoordinateY;
    private int carParkType;
    private String carParkDescription;
    /**
     * basisPrice is a plain int with no unit conversion here, and an unset value reads back as 0,
     * the same as a real zero price.
     */
    private int basisPrice;
    private String costDescription;

    public String getCostDescription() {
        return costDescription ;
    }

    public void setCostDescription(String costDescription) {
        this.costDescription = costDescription;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCarParkName() {
        return carParkName;
    }

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceAlias() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so a missing alias
        // reads back as "". The setter still stores whatever it is given, including null.
        return TextUtils.isEmpty(provinceAlias)?"":provinceAlias;
    }

    public void setProvinceAlias(String provinceAlias) {
        this.provinceAlias = provinceAlias;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityAlias() {
        return TextUtils.isEmpty(cityAlias)?"":cityAlias;
    }

    public void setCityAlias(String cityAlias) {
        this.cityAlias = cityAlias;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionAlias() {
        return TextUtils.isEmpty(regionAlias)?"":regionAlias;
    }

    public void setRegionAlias(String regionAlias) {
        this.regionAlias = regionAlias;
    }

    public String getCarParkAddress() {
        return TextUtils.isEmpty(carParkAddress)?"":carParkAddress;
    }

    public void setCarParkAddress(String carParkAddress) {
        this.carParkAddress = carParkAddress;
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

    public int getCarParkType() {
        return carParkType;
    }

    public void setCarParkType(int carParkType) {
        this.carParkType = carParkType;
    }

    public String getCarParkDescription() {
        return carParkDescription;
    }

    public void setCarParkDescription(String carParkDescription) {
        this.carParkDescription = carParkDescription;
    }

    public int getBasisPrice() {
        return basisPrice;
    }

    public void setBasisPrice(int basisPrice) {
        this.basisPrice = basisPrice;
    }
}
