// Stand-in for the Baidu map SDK's MapView: a plain FrameLayout (inflatable from XML) that draws no tiles; its
// BaiduMap (getMap) keeps what the app puts on the map. The lifecycle calls have nothing to start or stop.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
        }
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing; the SDK's view shows or hides its zoom buttons with it.
     */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
