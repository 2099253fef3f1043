/*
 * Draws one gradient bar whose position comes from wall-clock time on each frame, so the only
 * state it keeps is the start time set on attach.
 */
package com.velnora.lewaimai.deliveryman.utils.custom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanning ray: a bright line, fading out at both ends, that sweeps from the top to the
 * bottom of the view over and over while the view is attached.
 */
public class RayView extends View {

    /** Time for one sweep, in milliseconds. */
    private static final long SWEEP_DURATION = 2000L;

    private final Paint rayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rayHeight;
    private long startTime;

    public RayView(Context context) {
        this(context, null);
    }

    public RayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Two density-independent pixels, e.g. 4 px at density 2.
        rayHeight = 2 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int color = Color.parseColor("#FF108EE9");
        // Rebuilt on each size change because the gradient spans exactly the current width.
        rayPaint.setShader(new LinearGradient(0, 0, w, 0,
                new int[]{Color.TRANSPARENT, color, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float travel = getHeight() - rayHeight;
        if (travel <= 0) {
            return;
        }
        // Elapsed time modulo one sweep gives a fraction in [0, 1); e.g. height 400 px, bar 4 px,
        // 500 ms in: travel 396, fraction 0.25, top 99.
        float fraction = ((System.currentTimeMillis() - startTime) % SWEEP_DURATION) / (float) SWEEP_DURATION;
        float top = travel * fraction;
        canvas.drawRect(0, top, getWidth(), top + rayHeight, rayPaint);
        // Requesting the next frame from inside onDraw keeps the sweep going for as long as the
        // view is drawn.
        postInvalidateOnAnimation();
    }
}
