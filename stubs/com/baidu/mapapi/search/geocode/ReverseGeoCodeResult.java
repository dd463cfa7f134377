// Stand-in for the Baidu search SDK's ReverseGeoCodeResult (position to address).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    private final String address;

    /**
     * location is dropped in this stub; Baidu's result keeps it for getLocation.
     */
    ReverseGeoCodeResult(String address, LatLng location) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
