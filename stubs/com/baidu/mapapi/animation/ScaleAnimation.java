// Stand-in for the Baidu map SDK's ScaleAnimation (marker grows/shrinks through the given scales).
package com.baidu.mapapi.animation;

public class ScaleAnimation extends Animation {

    /**
     * The scales are ignored, so nothing changes size; the SDK's animation scales the marker
     * through them.
     */
    public ScaleAnimation(float... scales) {
    }
}
