// Stand-in for the Baidu map SDK's InfoWindow: a view shown above a point of the map, with a click listener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }

    private final LatLng position;
    private final OnInfoWindowClickListener listener;

    /**
     * bitmapDescriptor and yOffset are ignored; the SDK draws that icon at the position, shifted
     * vertically by yOffset pixels.
     */
    public InfoWindow(BitmapDescriptor bitmapDescriptor, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
        this.position = position;
        this.listener = listener;
    }

    public LatLng getPosition() {
        return position;
    }

    OnInfoWindowClickListener getListener() {
        return listener;
    }
}
