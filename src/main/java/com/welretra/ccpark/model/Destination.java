/*
 * Holds one place: a name, city, district, province, a bus string and a latitude/longitude pair,
 * all set and read through accessors without validation.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class Destination extends BaseModel {

    private String name;
    private String city;
    private String district;
    private String province;
    private String bus;
    /**
     * lat and lng are primitive doubles, so an unset coordinate reads 0.0, which is also a valid
     * coordinate; code that needs to know whether a position was supplied cannot rely on these
     * fields alone.
     */
    private double lat;
    private double lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getBus() {
        return bus;
    }

    public void setBus(String bus) {
        this.bus = bus;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
