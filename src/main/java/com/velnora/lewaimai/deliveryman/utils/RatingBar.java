/*
 * Star rating view: setStar rounds a score down to whole or half stars, and onDraw paints five
 * star outlines in grey, then clips each filled one to its share and paints it over in colour.
 * onMeasure asks for room for five default-sized stars. onDraw shrinks the stars to fit the actual
 * size and keeps them square. halfStar must be set before setStar, because the rounding happens
 * when the score is stored.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of five stars showing a score, used for comment grades. setStar fills whole stars, and a
 * half star too once halfStar(true) is set; for example 3.5 shows three and a half stars, or
 * three without half stars. The score is display only.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * 16dp, converted once in the constructor.
     */
    private final float defaultStarSize;
    private final float starSpacing;
    private boolean halfStar;
    private float starCount;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        defaultStarSize = 16 * density;
        starSpacing = 4 * density;
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setColor(Color.parseColor("#FFB400"));
    }

    /**
     * @param halfStar true lets setStar show a half star for a fraction of at least one half
     */
    public void halfStar(boolean halfStar) {
        this.halfStar = halfStar;
    }

    /**
     * Shows the score, clamped to 0..5. Without half stars the fraction is dropped; with them a
     * fraction of 0.5 or more gives a half star and a smaller one is dropped.
     */
    public void setStar(float starCount) {
        float clamped = Math.max(0f, Math.min(STAR_COUNT, starCount));
        int whole = (int) clamped;
        float fraction = clamped - whole;
        // With half stars, 3.7 becomes 3.5 and 3.2 becomes 3; without them both become 3. Input 7
        // is clamped to 5, and -1 to 0.
        this.starCount = (halfStar && fraction >= 0.5f) ? whole + 0.5f : whole;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default width is five 16dp stars plus four 4dp gaps, 96dp in all, plus padding.
        // resolveSize then fits it to the parent's exact or at-most limit.
        int width = (int) (getPaddingLeft() + getPaddingRight() + STAR_COUNT * defaultStarSize + (STAR_COUNT - 1) * starSpacing);
        int height = (int) (getPaddingTop() + getPaddingBottom() + defaultStarSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * starSpacing;
        // The star side is the smaller of the content height and the share of width left per star.
        // At 240 px wide with 8 px gaps and no padding, (240 - 32) / 5 = 41.6, which beats a
        // height of 48.
        float size = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), availableWidth / STAR_COUNT);
        if (size <= 0) {
            return;
        }
        // The stars are centred vertically within the content height.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + starSpacing);
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            // How much of star i to fill. At 3.5, stars 0 to 2 get 1, star 3 gets 0.5, and star 4
            // gets a negative value clamped to 0.
            float filled = Math.max(0f, Math.min(1f, starCount - i));
            if (filled > 0f) {
                canvas.save();
                // Clipping to the left share of the square draws a partial star over its grey
                // outline; save and restore keep the clip from reaching the next star.
                canvas.clipRect(left, top, left + size * filled, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /** Five-pointed star inside the square at (left, top) with the given side. */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // The inner vertices sit at 0.4 of the outer radius, which sets how deep the notches
        // between the points are.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting at -90 degrees so the first point is
            // straight up; even indexes are points and odd ones notches.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = (i % 2 == 0) ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
