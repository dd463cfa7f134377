// Stand-in for the Baidu map SDK's BitmapDescriptor (an icon for markers, the location dot and info windows).
// Nothing is rendered: it keeps the View given to fromView (an info window's layout).
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {

    private final View view;

    /**
     * resourceId is dropped; the SDK's descriptor holds the decoded bitmap.
     */
    BitmapDescriptor(int resourceId, View view) {
        this.view = view;
    }

    /** The view given to fromView (e.g. an info window's layout), null for a resource. */
    public View getView() {
        return view;
    }
}
