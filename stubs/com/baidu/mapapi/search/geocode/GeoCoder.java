// Stand-in for the Baidu search SDK's GeoCoder (a map server call): reverseGeoCode answers, on the main thread, with
// the address of the nearest place of PlaceTable ("北京市东城区东长安街" for the default position).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Answers from PlaceTable's nearest entry with no network call, unlike Baidu's server lookup;
     * a null location returns false and never reaches the listener.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option.location == null) {
            return false;
        }
        PlaceTable.Place place = PlaceTable.nearest(option.location);
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(place.fullAddress(), option.location);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
