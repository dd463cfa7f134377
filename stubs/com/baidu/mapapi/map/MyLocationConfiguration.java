// Stand-in for the Baidu map SDK's MyLocationConfiguration: how the location dot is shown.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    /**
     * Only NORMAL and FOLLOWING here; Baidu's LocationMode also has COMPASS.
     */
    public enum LocationMode {
        NORMAL,
        FOLLOWING
    }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode locationMode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = locationMode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
