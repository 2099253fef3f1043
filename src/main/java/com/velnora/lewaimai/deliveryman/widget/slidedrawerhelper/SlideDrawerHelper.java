/*
 * Turns a view into a bottom drawer whose height follows vertical drags and then animates to a
 * resting height. The constructor picks a starting state and puts one DragTouchListener on the
 * drag view, and on its direct children if the builder asks. On ACTION_DOWN the listener cancels
 * any running slide and pins the parent's height to pixels. Each move changes the parent's layout
 * params height, clamped between min and max. On release, slideTo picks a state with nextState
 * after a drag or nearestState after a tap. slideTo keeps runningAnimator and slideParentHeight as
 * shared state; the state changes only when a slide ends without being canceled.
 */
package com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Makes a view (the slide parent) a bottom drawer whose height follows drags on a drag view and
 * then slides, animated, to one of its resting heights: minimum, an optional medium, and maximum.
 * A drag upwards ends at the next resting height above, a drag downwards at the next one below,
 * and a tap without movement settles at the nearest one. Build it with {@link Builder}.
 */
public class SlideDrawerHelper {

    /** The resting heights of the drawer. */
    public enum SlideParentHeight {
        MIN_HEIGHT, MEDIUM_HEIGHT, MAX_HEIGHT
    }

    private final View dragView;
    private final View slideParentView;
    private final int minHeight;
    /** Negative when the drawer has no medium height. */
    private final int mediumHeight;
    private final int maxHeight;
    private final long duration;
    private SlideParentHeight slideParentHeight;
    private SlideDrawerListener slideDrawerListener;
    /**
     * The slide in progress, or null. Both slideTo and ACTION_DOWN cancel it, so only one slide
     * moves the parent at a time.
     */
    private Animator runningAnimator;

    private SlideDrawerHelper(Builder builder) {
        dragView = builder.dragView;
        slideParentView = builder.slideParentView;
        minHeight = builder.minHeight;
        mediumHeight = builder.mediumHeight;
        maxHeight = builder.maxHeight;
        duration = builder.duration;
        // An initial MEDIUM_HEIGHT on a drawer without one gives -1 and is rejected. The drawer
        // then keeps its size and takes the state nearest to it.
        if (builder.initHeight != null && getHeightOf(builder.initHeight) >= 0) {
            slideParentHeight = builder.initHeight;
            setParentHeight(getHeightOf(slideParentHeight));
        } else {
            ViewGroup.LayoutParams lp = slideParentView.getLayoutParams();
            // A negative layout height is MATCH_PARENT or WRAP_CONTENT, so the measured height is
            // used instead. That is 0 before the first layout, which rounds to MIN_HEIGHT when min
            // is the smallest height.
            slideParentHeight = nearestState(lp != null && lp.height >= 0 ? lp.height : slideParentView.getHeight());
        }
        DragTouchListener touchListener = new DragTouchListener();
        dragView.setOnTouchListener(touchListener);
        // Only direct children get the listener, so touches on deeper descendants that consume the
        // event do not drag. All of them share one listener, and with it one downY/lastY.
        if (builder.dragChildEnabled && dragView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) dragView;
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setOnTouchListener(touchListener);
            }
        }
    }

    /** Builds a SlideDrawerHelper. */
    public static class Builder {
        private final View dragView;
        private final View slideParentView;
        private int minHeight;
        private int mediumHeight = -1;
        private int maxHeight;
        private long duration = 300L;
        private SlideParentHeight initHeight;
        private boolean dragChildEnabled;

        /**
         * @param dragView        the view the drags are made on
         * @param slideParentView the view whose height changes; it may be the drag view itself
         */
        public Builder(View dragView, View slideParentView) {
            this.dragView = dragView;
            this.slideParentView = slideParentView;
        }

        /**
         * @param mediumHeight the middle resting height; null or negative means the drawer has
         *                     only the minimum and maximum
         */
        public Builder setHeights(int minHeight, Integer mediumHeight, int maxHeight) {
            this.minHeight = minHeight;
            // Folds null and every negative value into -1, the single "no medium" marker the
            // helper checks with >= 0.
            this.mediumHeight = mediumHeight == null || mediumHeight < 0 ? -1 : mediumHeight;
            this.maxHeight = maxHeight;
            return this;
        }

        /** The state the drawer starts in. */
        public Builder setDefaultHeight(SlideParentHeight defaultHeight) {
            // This and setParentHeight write the same field, so whichever is called last decides
            // the start state.
            this.initHeight = defaultHeight;
            return this;
        }

        /** Sets the slide parent to this state's height when the helper is built. */
        public Builder setParentHeight(SlideParentHeight parentHeight) {
            this.initHeight = parentHeight;
            return this;
        }

        /** Length of the slide animation in milliseconds. */
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * @param dragChildEnabled true lets drags that start on the drag view's children move the
         *                         drawer too
         */
        public Builder setDragChildEnabled(boolean dragChildEnabled) {
            this.dragChildEnabled = dragChildEnabled;
            return this;
        }

        public SlideDrawerHelper build() {
            return new SlideDrawerHelper(this);
        }
    }

    /**
     * Sets the listener and tells it, through onInit, the state the drawer is in.
     */
    public void setSlideDrawerListener(SlideDrawerListener slideDrawerListener) {
        this.slideDrawerListener = slideDrawerListener;
        if (slideDrawerListener != null) {
            // Fires at once with the current state, so a listener set after build still learns
            // where the drawer began.
            slideDrawerListener.onInit(slideParentHeight);
        }
    }

    /** The resting state the drawer was last slid to. */
    public SlideParentHeight getSlideParentHeight() {
        return slideParentHeight;
    }

    public int getMinHeight() {
        return minHeight;
    }

    /** The medium height, or -1 when the drawer has none. */
    public int getMediumHeight() {
        return mediumHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * Slides the drawer, animated, to the state's height. A drawer without a medium height
     * ignores MEDIUM_HEIGHT.
     */
    public void slideTo(SlideParentHeight target) {
        // For MEDIUM_HEIGHT with no medium height this is -1, and the call returns without
        // cancelling a running slide.
        final int targetHeight = getHeightOf(target);
        if (targetHeight < 0) {
            return;
        }
        if (runningAnimator != null) {
            // This must come before runningAnimator is reassigned below. The cancel runs the old
            // animator's end callback, which sets runningAnimator to null and would otherwise drop
            // the new one.
            runningAnimator.cancel();
        }
        final SlideParentHeight targetState = target;
        final int startHeight = getCurrentHeight();
        // A listener's own animator gets no update listener from the helper. It must resize the
        // parent itself, and the parent only jumps to the target in onAnimationEnd.
        Animator animator = slideDrawerListener == null ? null
                : slideDrawerListener.createAnimator(startHeight, targetHeight, duration);
        if (animator == null) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, targetHeight);
            valueAnimator.setDuration(duration);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int height = (Integer) animation.getAnimatedValue();
                    setParentHeight(height);
                    if (slideDrawerListener != null) {
                        slideDrawerListener.onAnimationUpdate(height, targetHeight, animation);
                    }
                }
            });
            animator = valueAnimator;
        }
        animator.addListener(new AnimatorListenerAdapter() {
            // Animator calls onAnimationEnd after onAnimationCancel. This flag keeps a canceled
            // slide from snapping to its target, changing the state or firing the end callbacks.
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (slideDrawerListener != null) {
                    slideDrawerListener.onAnimationStart(getCurrentHeight(), targetHeight, animation);
                    if (targetState == SlideParentHeight.MAX_HEIGHT) {
                        slideDrawerListener.onSlideToMax(getCurrentHeight(), targetHeight, animation);
                    } else if (targetState == SlideParentHeight.MIN_HEIGHT) {
                        slideDrawerListener.onSlideToMin(getCurrentHeight(), targetHeight, animation);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared even on cancel, so a stale reference is never canceled later.
                runningAnimator = null;
                if (canceled) {
                    return;
                }
                // Forces the exact target height even if the animator's last frame fell short, for
                // example a listener animator that rounds differently.
                setParentHeight(targetHeight);
                slideParentHeight = targetState;
                if (slideDrawerListener != null) {
                    // Both height arguments are the target, because the parent has just been set
                    // to it.
                    slideDrawerListener.onAnimationEnd(targetHeight, targetHeight, animation);
                    slideDrawerListener.onSlideFinished(targetState);
                    if (targetState == SlideParentHeight.MAX_HEIGHT) {
                        slideDrawerListener.open();
                    } else if (targetState == SlideParentHeight.MIN_HEIGHT) {
                        slideDrawerListener.close();
                    }
                }
            }
        });
        runningAnimator = animator;
        animator.start();
    }

    /**
     * Any state other than MIN or MEDIUM returns maxHeight. A null state throws here, because
     * switching on a null enum fails.
     */
    private int getHeightOf(SlideParentHeight state) {
        switch (state) {
            case MIN_HEIGHT:
                return minHeight;
            case MEDIUM_HEIGHT:
                return mediumHeight;
            default:
                return maxHeight;
        }
    }

    private int getCurrentHeight() {
        ViewGroup.LayoutParams lp = slideParentView.getLayoutParams();
        // Layout params win when they hold pixels, since setParentHeight writes there and the
        // measured height lags until the next layout pass.
        return lp != null && lp.height >= 0 ? lp.height : slideParentView.getHeight();
    }

    private void setParentHeight(int height) {
        ViewGroup.LayoutParams lp = slideParentView.getLayoutParams();
        // Without layout params, setParentHeight does nothing, so neither drags nor slides can
        // move such a view.
        if (lp == null) {
            return;
        }
        lp.height = height;
        // Reassigning the params requests a new layout. Changing lp.height alone would not be laid
        // out.
        slideParentView.setLayoutParams(lp);
    }

    /**
     * Strict comparisons make ties go to the lower state. With min 100, medium 400 and max 800, a
     * height of 260 is 160 from min and 140 from medium, so the result is MEDIUM_HEIGHT.
     */
    private SlideParentHeight nearestState(int height) {
        SlideParentHeight nearest = SlideParentHeight.MIN_HEIGHT;
        int best = Math.abs(height - minHeight);
        if (mediumHeight >= 0 && Math.abs(height - mediumHeight) < best) {
            nearest = SlideParentHeight.MEDIUM_HEIGHT;
            best = Math.abs(height - mediumHeight);
        }
        if (Math.abs(height - maxHeight) < best) {
            nearest = SlideParentHeight.MAX_HEIGHT;
        }
        return nearest;
    }

    /** The resting state next above (up) or below (down) the height, or the last one that way. */
    private SlideParentHeight nextState(int height, boolean up) {
        // Example with min 100, medium 400 and max 800. Up from 250 gives MEDIUM (250 < 400). Up
        // from 500 gives MAX. Down from 500 gives MEDIUM. Down from 300 gives MIN. Without a
        // medium, up always gives MAX and down always gives MIN once the height is inside the
        // range.
        if (up) {
            if (mediumHeight >= 0 && height < mediumHeight) {
                return SlideParentHeight.MEDIUM_HEIGHT;
            }
            return height < minHeight ? SlideParentHeight.MIN_HEIGHT : SlideParentHeight.MAX_HEIGHT;
        }
        if (mediumHeight >= 0 && height > mediumHeight) {
            return SlideParentHeight.MEDIUM_HEIGHT;
        }
        return height > maxHeight ? SlideParentHeight.MAX_HEIGHT : SlideParentHeight.MIN_HEIGHT;
    }

    /** Moves the drawer with the finger and slides it to a resting height on release. */
    private class DragTouchListener implements View.OnTouchListener {
        /**
         * Raw screen coordinates, so resizing the parent under the finger does not shift the
         * reference point.
         */
        private float downY;
        private float lastY;
        private boolean dragging;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Movement within this slop still counts as a tap, which settles at the nearest state
            // and clicks.
            int touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = lastY = event.getRawY();
                    dragging = false;
                    // Pins a wrap/match height to its measured pixels, so a listener's onDrag
                    // can add its offset to the layout params' height.
                    if (slideParentView.getLayoutParams() != null && slideParentView.getLayoutParams().height < 0) {
                        setParentHeight(getCurrentHeight());
                    }
                    if (runningAnimator != null) {
                        runningAnimator.cancel();
                    }
                    if (slideDrawerListener != null) {
                        slideDrawerListener.onSlideStart();
                    }
                    // Returning true on DOWN is what makes Android send the later MOVE and UP
                    // events to this listener.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.abs(event.getRawY() - downY) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        // Screen y falls as the finger rises, so upward motion is positive. With
                        // last 500 and now 480 the value is +20, and the drawer grows 20 px.
                        int moveDistanceY = (int) (lastY - event.getRawY());
                        lastY = event.getRawY();
                        ViewGroup.LayoutParams lp = slideParentView.getLayoutParams();
                        // Snapshot taken so a change made by the listener's onDrag can be detected
                        // just below.
                        int heightBefore = lp != null ? lp.height : -1;
                        if (slideDrawerListener != null) {
                            slideDrawerListener.onDrag((int) event.getRawY(), moveDistanceY);
                        }
                        if (lp != null && lp.height != heightBefore) {
                            // The listener resized the parent in onDrag: lay out its height
                            // rather than moving the parent a second time.
                            slideParentView.setLayoutParams(lp);
                            return true;
                        }
                        // Clamped to the range. With max 800, a current 790 plus 20 becomes 800.
                        int height = Math.max(minHeight, Math.min(maxHeight, getCurrentHeight() + moveDistanceY));
                        setParentHeight(height);
                        if (slideDrawerListener != null) {
                            slideDrawerListener.onDragging(height, moveDistanceY);
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        // The direction is judged over the whole gesture from downY, not from the
                        // last move, so a drag that ends slightly backwards still counts by its
                        // net direction.
                        slideTo(nextState(getCurrentHeight(), event.getRawY() < downY));
                    } else {
                        slideTo(nearestState(getCurrentHeight()));
                        // A cancel still settles the drawer, but only a real release counts as a
                        // click.
                        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                            v.performClick();
                        }
                    }
                    return true;
                default:
                    // Other actions, such as extra pointers, are left unhandled.
                    return false;
            }
        }
    }
}
