// Stand-in for the Baidu location SDK's LocationClient (the device's position). start() delivers one fix to every
// registered listener, posted to the main thread. The position is a setting: system properties ccpark.lat and
// ccpark.lng (defaults 39.915, 116.404, beside the stand-in server's parks); the address (city, district, street)
// is that of the nearest place in the stand-in's PlaceTable ("北京市", "东城区", "东长安街" by default).
// One fix per start(): the option's scan span does not repeat it. stop() drops a fix not yet delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String LAT_PROPERTY = "ccpark.lat";
    public static final String LNG_PROPERTY = "ccpark.lng";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /**
     * The context is ignored here; the SDK's client uses it to reach its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void stop() {
        started = false;
    }

    public void start() {
        started = true;
        final BDLocation location = currentFix();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation currentFix() {
        double lat = Double.parseDouble(System.getProperty(LAT_PROPERTY, "39.915"));
        double lng = Double.parseDouble(System.getProperty(LNG_PROPERTY, "116.404"));
        BDLocation location = new BDLocation();
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Every fix claims a 30 m radius here; the SDK reports the accuracy of each fix.
        location.setRadius(30.0f);
        location.setCoorType(option.coorType);
        // Always the GPS type here; the SDK reports the fix's real source, such as a network fix.
        location.setLocType(BDLocation.TypeGpsLocation);
        PlaceTable.Place place = PlaceTable.nearest(new LatLng(lat, lng));
        if (option.isNeedAddress) {
            location.setCity(place.city);
            location.setDistrict(place.district);
            location.setStreet(place.address);
        }
        if (option.isNeedLocationDescribe) {
            location.setLocationDescribe("在" + place.name + "附近");
        }
        return location;
    }
}
