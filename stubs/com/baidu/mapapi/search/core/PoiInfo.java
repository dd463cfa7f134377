// Stand-in for the Baidu search SDK's PoiInfo (one place found by a POI search).
package com.baidu.mapapi.search.core;

public class PoiInfo {

    private final String name;
    private final String province;
    private final String address;

    public PoiInfo(String name, String province, String address) {
        this.name = name;
        this.province = province;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "PoiInfo{name=" + name + ", province=" + province + ", address=" + address + "}";
    }
}
