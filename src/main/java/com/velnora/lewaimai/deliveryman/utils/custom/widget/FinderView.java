/*
 * Works out the finder square on every size change and paints around it on every draw.
 * onSizeChanged stores the centred square in frame. onDraw paints four dimming bands around it and
 * two short bars at each corner. The bar length and thickness scale with screen density.
 */
package com.velnora.lewaimai.deliveryman.utils.custom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scan frame of the custom scan screen: the area outside a centred square is dimmed and the
 * square gets blue corner marks. The square is two thirds of the view's width.
 */
public class FinderView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint();
    private final Rect frame = new Rect();
    private final float density;

    public FinderView(Context context) {
        this(context, null);
    }

    public FinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Black at alpha 0x80, so the camera picture shows through about half-dimmed.
        maskPaint.setColor(Color.parseColor("#80000000"));
        cornerPaint.setColor(Color.parseColor("#FF108EE9"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The side is capped by the height. For example, 1080 x 1920 gives side 720, left 180, top
        // 600; a 1920 x 900 view gives side min(1280, 900) = 900.
        int side = Math.min(w * 2 / 3, h);
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        frame.set(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // frame stays empty until the first size change, and also for a zero-size view, so nothing
        // is drawn then.
        if (frame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // The top and bottom bands span the full width, while the side bands cover only the
        // square's height, so no area is dimmed twice.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        // On a screen with density 3, each bar is 60 px long and 9 px thick.
        int length = (int) (20 * density);
        int thick = (int) (3 * density);
        // Each corner is a horizontal bar and a vertical bar that overlap in a thick-by-thick
        // square at the corner point.
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, cornerPaint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, cornerPaint);
    }
}
