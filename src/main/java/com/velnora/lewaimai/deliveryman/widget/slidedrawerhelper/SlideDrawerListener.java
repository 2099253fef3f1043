package com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * Events of a SlideDrawerHelper: the drag, the slide animation to a resting height, and the
 * drawer reaching its maximum (open) or minimum (close) height.
 */
public interface SlideDrawerListener {

    /** A drag on the drag view began. */
    void onSlideStart();

    /**
     * The drag moved the slide parent.
     *
     * @param currentHeight the parent's height after the move
     * @param moveDistanceY pixels moved since the last call, positive upwards
     */
    void onDragging(int currentHeight, int moveDistanceY);

    /**
     * Lets the listener supply the animator that slides the parent from currentHeight to
     * targetHeight; null makes the helper use its own animator of animDuration milliseconds.
     */
    Animator createAnimator(int currentHeight, float targetHeight, long animDuration);

    void onAnimationStart(int currentHeight, float targetHeight, Animator animation);

    /** A step of the helper's own animator. */
    void onAnimationUpdate(int currentHeight, float targetHeight, ValueAnimator animation);

    void onAnimationEnd(int currentHeight, float targetHeight, Animator animation);

    /** Tells the listener, when it is set, the height state the drawer is in. */
    void onInit(SlideDrawerHelper.SlideParentHeight initHeightState);

    /** A slide ended at the maximum height. */
    void open();

    /** A slide ended at the minimum height. */
    void close();
}
