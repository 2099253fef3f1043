// Stand-in for MPAndroidChart's Easing: the easing curves an animation can use.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        /**
         * This stub has only two curves; the library's EasingOption lists many more.
         */
        Linear,
        EaseInOutQuad;

        /** Maps linear progress t in [0,1] to eased progress. */
        public float getInterpolation(float t) {
            if (this == Linear) {
                return t;
            }
            return t < 0.5f ? 2f * t * t : 1f - (float) Math.pow(-2f * t + 2f, 2) / 2f;
        }
    }
}
