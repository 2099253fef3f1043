/*
 * Draws a single light-grey dashed line across the content area and picks its direction from the
 * content's shape on each draw. The constructor sets up the paint once. onDraw rebuilds the shared
 * path from the current size and padding.
 */
package com.velnora.lewaimai.deliveryman.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed divider line. It runs along the view's longer side: horizontal in a wide view,
 * vertical in a tall one, centred across the other side.
 */
public class DashView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#DDDDDD"));
        // One dp thick, but never thinner than one pixel on low-density screens.
        paint.setStrokeWidth(Math.max(1f, density));
        // 4dp dashes with 3dp gaps.
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
        // A path effect on a line is drawn only without hardware acceleration on older devices.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size inside the padding; the line spans this box and sits in its middle.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The path is kept in a field and reset here, so drawing allocates nothing.
        path.reset();
        // A square box counts as wide. For a 200 by 10 box with no padding, the line runs from x 0
        // to 200 at y 5.
        if (width >= height) {
            float y = getPaddingTop() + height / 2f;
            path.moveTo(getPaddingLeft(), y);
            path.lineTo(getPaddingLeft() + width, y);
        } else {
            float x = getPaddingLeft() + width / 2f;
            path.moveTo(x, getPaddingTop());
            path.lineTo(x, getPaddingTop() + height);
        }
        canvas.drawPath(path, paint);
    }
}
