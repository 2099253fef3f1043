/*
 * Receives a SlideDrawerHelper's events: drag start and each drag step, every stage of the slide
 * animation, and the final state, reported as open at max and close at min. The helper calls
 * onDrag before it applies a move itself and skips its own resize if onDrag changed the height.
 * createAnimator can replace the helper's animator. Events about the start and end of a slide fire
 * only when that animator actually starts or ends without a cancel.
 */
package com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * Events of a SlideDrawerHelper: the drag, the slide animation to a resting height, and the
 * drawer reaching its maximum (open) or minimum (close) height. The default methods are the
 * events only some screens listen to.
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
    default void onDragging(int currentHeight, int moveDistanceY) {
    }

    /**
     * The finger moved during a drag, before the helper resizes the slide parent. A listener may
     * resize the parent itself here by changing its layout params' height; the helper then keeps
     * that height instead of resizing it again, and onDragging is not called for this move.
     *
     * @param responseY the finger's raw y on the screen
     * @param offset    pixels moved since the last call, positive upwards
     */
    default void onDrag(int responseY, int offset) {
    }

    /**
     * Lets the listener supply the animator that slides the parent from currentHeight to
     * targetHeight; null makes the helper use its own animator of animDuration milliseconds.
     */
    Animator createAnimator(int currentHeight, float targetHeight, long animDuration);

    /**
     * Called when the slide animator starts, with the height at that moment. It is not called for
     * a slideTo that is rejected.
     */
    default void onAnimationStart(int currentHeight, float targetHeight, Animator animation) {
    }

    /** A step of the helper's own animator. */
    void onAnimationUpdate(int currentHeight, float targetHeight, ValueAnimator animation);

    /**
     * Called only for a slide that was not canceled. Both height arguments equal the target.
     */
    default void onAnimationEnd(int currentHeight, float targetHeight, Animator animation) {
    }

    /** A slide towards the maximum height starts; called right after onAnimationStart. */
    default void onSlideToMax(int currentHeight, float targetHeight, Animator animation) {
    }

    /** A slide towards the minimum height starts; called right after onAnimationStart. */
    default void onSlideToMin(int currentHeight, float targetHeight, Animator animation) {
    }

    /** A slide ended at its resting height; called after onAnimationEnd. */
    default void onSlideFinished(SlideDrawerHelper.SlideParentHeight slideParentHeight) {
    }

    /** Tells the listener, when it is set, the height state the drawer is in. */
    default void onInit(SlideDrawerHelper.SlideParentHeight initHeightState) {
    }

    /** A slide ended at the maximum height. */
    void open();

    /** A slide ended at the minimum height. */
    void close();
}
