// Stand-in for the Baidu map SDK's BitmapDescriptor (an icon for markers, the location dot and info windows).
// Nothing is rendered: it keeps where the picture comes from, a drawable resource id or a View.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {

    private final int resourceId;
    private final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    /** The view given to fromView (e.g. an info window's layout), null for a resource. */
    public View getView() {
        return view;
    }
}
