// Stand-in for the Baidu map SDK's marker Animation: nothing is drawn; Marker.startAnimation reports start
// at once and end after the duration (times the repeats) on the main thread.
package com.baidu.mapapi.animation;

public abstract class Animation {

    /**
     * Only RESTART exists here; the SDK also offers REVERSE.
     */
    public enum RepeatMode {
        RESTART
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    long duration;
    int repeatCount;
    RepeatMode repeatMode = RepeatMode.RESTART;
    AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatMode(RepeatMode repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public AnimationListener getAnimationListener() {
        return listener;
    }

    /** Whole run time in ms: the duration once plus once per repeat. */
    public long getTotalDuration() {
        return duration * (repeatCount + 1);
    }
}
