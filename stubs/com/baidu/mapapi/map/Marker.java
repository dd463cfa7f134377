// Stand-in for the Baidu map SDK's Marker. Its animation draws nothing: startAnimation reports the start at
// once and the end after the animation's run time, on the main thread.
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private final LatLng position;
    private Animation animation;
    private Runnable pendingEnd;
    private Handler handler;

    /**
     * icon is dropped, so this marker has no image; the SDK's marker draws it and can report or
     * change it.
     */
    Marker(LatLng position, BitmapDescriptor icon, Bundle extraInfo) {
        this.position = position;
        this.extraInfo = extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        if (animation == null) {
            return;
        }
        final Animation.AnimationListener listener = animation.getAnimationListener();
        if (listener != null) {
            listener.onAnimationStart();
        }
        pendingEnd = new Runnable() {
            @Override
            public void run() {
                pendingEnd = null;
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        };
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(pendingEnd, animation.getTotalDuration());
    }

    public void cancelAnimation() {
        if (pendingEnd == null) {
            return;
        }
        handler.removeCallbacks(pendingEnd);
        pendingEnd = null;
        if (animation != null && animation.getAnimationListener() != null) {
            animation.getAnimationListener().onAnimationCancel();
        }
    }
}
