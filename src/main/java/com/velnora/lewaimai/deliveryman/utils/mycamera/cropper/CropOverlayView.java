/*
 * Every size is fixed once in the constructor from screen density and the frame is recomputed on
 * each size change, so onDraw only reads that state and never animates.
 */
package com.velnora.lewaimai.deliveryman.utils.mycamera.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Crop frame drawn over the picture: the area outside the frame is dimmed, the frame has a thin
 * white border and thick corner marks. The frame is centred and leaves a tenth of the view's
 * width and height free on each side.
 */
public class CropOverlayView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final float cornerLength;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        maskPaint.setColor(Color.parseColor("#99000000"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(3 * density);
        // Each corner mark runs 20 dp along both edges from the corner point; the border stroke is
        // 1 dp and the mark stroke 3 dp.
        cornerLength = 20 * density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division keeps the margins in whole pixels: a 1080 x 1920 view gets a frame from
        // (108, 192) to (972, 1728).
        frame.set(w / 10, h / 10, w - w / 10, h - h / 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The mask is four non-overlapping strips, full width above and below and side strips only
        // between frame.top and frame.bottom, so no area is dimmed twice and the frame itself
        // stays clear.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        canvas.drawRect(frame, borderPaint);
        float l = frame.left, t = frame.top, r = frame.right, b = frame.bottom;
        // Each corner is two lines leaving the corner point inward; strokes are centred on the
        // frame edge, so half of the 3 dp width falls outside the frame.
        canvas.drawLine(l, t, l + cornerLength, t, cornerPaint);
        canvas.drawLine(l, t, l, t + cornerLength, cornerPaint);
        canvas.drawLine(r, t, r - cornerLength, t, cornerPaint);
        canvas.drawLine(r, t, r, t + cornerLength, cornerPaint);
        canvas.drawLine(l, b, l + cornerLength, b, cornerPaint);
        canvas.drawLine(l, b, l, b - cornerLength, cornerPaint);
        canvas.drawLine(r, b, r - cornerLength, b, cornerPaint);
        canvas.drawLine(r, b, r, b - cornerLength, cornerPaint);
    }
}
