/*
 * Runs a 900 ms vertical slide on a view after a caller-chosen delay, then announces completion on
 * the default EventBus with an EventModel. The eventType tells subscribers which slide finished:
 * 14 when the view has slid out and been hidden, 13 when it has slid in. Movement is measured in
 * the view's own height, so the slide is always exactly one view tall whatever the screen size.
 */
package com.welretra.ccpark.tools;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class AnimationHelper {

    // Slides the view down out of its own bounds, hides it and posts event type 14 when done
    public static void slideOutAndHide(final View view, long startOffset) {
        final LinearInterpolator interpolator = new LinearInterpolator();
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillEnabled(true);
        // Fill-after is off, so the downward offset is dropped once the animation ends.
        // onAnimationEnd sets the view to GONE at that moment, so it does not visibly jump back
        // up.
        animationSet.setFillAfter(false);
        // Fill-before applies the starting transform (no offset) during the start delay, so the
        // view stays in place until the slide begins.
        animationSet.setFillBefore(true);
        // The Y delta goes from 0 to 1.0 of the view's own height, so a 200 px tall view ends 200
        // px below where it was laid out.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(900);
        translateAnimation.setInterpolator(interpolator);
        animationSet.addAnimation(translateAnimation);
        // The delay adds to the 900 ms duration, so an offset of 300 makes the slide end about
        // 1200 ms after startAnimation.
        animationSet.setStartOffset(startOffset);
        view.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE removes the view from layout as well as from sight, so sibling views can
                // take its space after the slide.
                view.setVisibility(View.GONE);
                EventModel model = new EventModel();
                // Subscribers tell the two slides apart only by this number, so it must stay
                // distinct from the 13 posted by slideInAndShow.
                model.eventType = 14;
                EventBus.getDefault().post(model);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    // Shows the view, slides it up into place and posts event type 13 when done
    public static void slideInAndShow(final View view, long startOffset) {
        final LinearInterpolator interpolator = new LinearInterpolator();
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillEnabled(true);
        // Fill-after keeps the end state, which is a zero offset, so the view settles in its
        // normal laid-out position.
        animationSet.setFillAfter(true);
        animationSet.setFillBefore(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(900);
        translateAnimation.setInterpolator(interpolator);
        animationSet.addAnimation(translateAnimation);
        animationSet.setStartOffset(startOffset);
        view.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The view is made visible only when the animation starts, so it can stay hidden
                // during the start delay and appear already moving.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                EventModel model = new EventModel();
                model.eventType = 13;
                EventBus.getDefault().post(model);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
