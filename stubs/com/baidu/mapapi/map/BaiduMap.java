// Stand-in for the Baidu map SDK's BaiduMap (the map controller of a MapView), written from its callers. It draws
// nothing; it keeps the overlays, the shown info window, the location dot data and the map status, and calls its
// listeners as the real map does when the status moves or a marker/the map is tapped.
//
// Moves: animateMapStatus posts the move to the main looper, setMapStatus moves at once; both report
// onMapStatusChangeStart (both overloads, reason REASON_DEVELOPER_ANIMATION), onMapStatusChange and
// onMapStatusChangeFinish. The callers skip moves with reason REASON_API_ANIMATION (2), which only the SDK's own
// controls make; the stand-in has none.
// Test hooks (a user's hand on the map): performMarkerClick(Marker), performMapClick(LatLng),
// performInfoWindowClick(), performDrag(LatLng) (a gesture move, reason REASON_GESTURE).
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus.Builder().target(new LatLng(39.915, 116.404)).zoom(12.0f).build();
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener mapStatusChangeListener;

    BaiduMap() {
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(option.createOverlay(this));
        }
        overlays.addAll(added);
        return added;
    }

    /** Every overlay added so far, in order. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    /** Drops every overlay and the info window (the location dot stays). */
    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    /** The info window on show, null when hidden. */
    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    /**
     * The configuration is dropped here; in the SDK it sets how the location dot is shown and
     * whether the map follows it.
     */
    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public boolean isSupportBaiduHeatMap() {
        return false;
    }

    /**
     * One jump to the final status here; the SDK animates the move and calls onMapStatusChange
     * repeatedly along the way.
     */
    public void animateMapStatus(final MapStatusUpdate update) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                moveTo(update.applyTo(mapStatus), OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
            }
        });
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    /** Test hook: the user taps this marker. Returns the listener's answer (false without one). */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** Test hook: the user taps the map (not a marker) at this point. */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    /** Test hook: the user taps the info window on show. */
    public void performInfoWindowClick() {
        if (infoWindow != null && infoWindow.getListener() != null) {
            infoWindow.getListener().onInfoWindowClick();
        }
    }

    /** Test hook: the user drags the map so that its centre becomes target (zoom kept). */
    public void performDrag(LatLng target) {
        moveTo(MapStatusUpdateFactory.newLatLng(target).applyTo(mapStatus), OnMapStatusChangeListener.REASON_GESTURE);
    }

    private void moveTo(MapStatus status, int reason) {
        MapStatus old = mapStatus;
        OnMapStatusChangeListener listener = mapStatusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(old);
            listener.onMapStatusChangeStart(old, reason);
        }
        mapStatus = status;
        if (listener != null) {
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }
}
