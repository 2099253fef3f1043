/*
 * The frame is fixed per size; laserTop is the only state that changes, and it advances inside
 * onDraw itself, so the laser moves one step per draw and any extra invalidation also speeds it
 * up. Each draw schedules the next one about 16 ms later for the frame area only.
 */
package com.velnora.lewaimai.deliveryman.utils.newZxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scanner viewfinder drawn over the camera picture: the area outside a centred square frame is
 * dimmed, the frame has green corner marks, and a laser line sweeps down the frame.
 */
public final class ViewfinderView extends View {

    /** Delay between laser steps, in milliseconds. */
    private static final long ANIMATION_DELAY = 16L;

    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint laserPaint = new Paint();
    private final Rect frame = new Rect();
    private final float density;
    /**
     * Pixel row of the laser's top edge, reset to frame.top whenever the size changes and stepped
     * down in onDraw.
     */
    private int laserTop;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        maskPaint.setColor(Color.parseColor("#60000000"));
        cornerPaint.setColor(Color.parseColor("#FF00C853"));
        laserPaint.setColor(Color.parseColor("#FF00C853"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is a square five eighths of the shorter side, centred.
        int side = Math.min(w, h) * 5 / 8;
        // Integer arithmetic: a 1080 x 1920 view gives side 675 and a frame from (202, 622) to
        // (877, 1297).
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        frame.set(left, top, left + side, top + side);
        laserTop = frame.top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first onSizeChanged the frame is empty, so nothing is drawn and no further
        // draw is scheduled from here.
        if (frame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Four strips dim everything outside the frame without overlapping each other or the
        // frame.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        // Corner marks are filled rectangles inside the frame, 16 dp long and 4 dp thick,
        // truncated to whole pixels; density 3 gives 48 by 12.
        int length = (int) (16 * density);
        int thick = (int) (4 * density);
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, cornerPaint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, cornerPaint);

        // The laser moves down 2dp per step and starts over at the top of the frame.
        laserTop += (int) Math.max(1, 2 * density);
        // The laser wraps before it reaches the bottom corner marks; at density 3 it moves 6 px
        // per draw.
        if (laserTop >= frame.bottom - thick) {
            laserTop = frame.top;
        }
        // Inset by the mark thickness on both sides so the line runs between the corner marks; its
        // height is 2 dp but never less than 1 px.
        canvas.drawRect(frame.left + thick, laserTop, frame.right - thick, laserTop + Math.max(1, density * 2), laserPaint);
        // Only the frame area is invalidated, since the mask outside it does not change between
        // steps.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
