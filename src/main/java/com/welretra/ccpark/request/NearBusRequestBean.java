/*
 * Request bean for a nearby search around a point: a city name, a search distance dist, a key
 * string, and latitude and longitude as doubles. Unset lat and lng read 0.0, and all accessors
 * pass values through unchecked.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class NearBusRequestBean extends BaseRequestBean {

    private String city;
    private int dist;
    private String key;
    private double lat;
    private double lng;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getDist() {
        return dist;
    }

    public void setDist(int dist) {
        this.dist = dist;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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
