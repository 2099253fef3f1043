/*
 * An EditText that draws a fixed number of password cells itself and shows one dot for each typed
 * character instead of the text. Styled attributes set the length, colors and sizes, and choose
 * between a boxed style with dividers and an outlined current cell, or an underline style. A
 * length filter caps input at the same length. onSizeChanged works out the cell geometry that the
 * draw helpers use, and onTextChanged tracks the length and the cursor cell. Once input reaches
 * full length, it tells the listener whether the text matches the compare password, or that no
 * compare password was set.
 */
package com.velnora.lewaimai.deliveryman.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.velnora.lewaimai.deliveryman.R;

/**
 * 支付密码输入框
 */
public class PayPsdInputView extends EditText {
    private int dotRadius = 10;
    private int maxLength = 6; //密码长度
    private float cellHalfWidth;
    private float centerY;
    private int height;
    private int textLength = 0;
    private int cellWidth;
    private int dotColor = Color.BLACK;
    private int underlineColor = Color.GRAY; //底部线颜色
    private int underlineLength; //底部线长度
    private int borderColor = Color.GRAY;
    private int dividerWidth = 2;
    private int width;
    private int lineColor = Color.GRAY;
    private int strokeColor = Color.TRANSPARENT; //光标颜色
    private Paint dotPaint, underlinePaint;
    private Paint borderPaint;
    private Paint dividerPaint;
    private RectF boundsRect = new RectF();
    private RectF cellRect = new RectF();
    private static final int STYLE_RECT = 0;//矩形方式
    private static final int STYLE_LINE = 1;//底部横线方式

    private float lineX; //在横线模式下，每条线的中心x轴坐标
    private int style = STYLE_RECT;
    private Context context;
    private int radius = 0;
    private String comparePassword = null;
    private onPasswordListener listener;
    private int cursorPosition = 0;

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
        initPaints();
        setBackgroundColor(Color.TRANSPARENT);//背景透明
        setCursorVisible(false);//去除光标
        //设置最大输入长度
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
    }

    /**
     * 获取自定义布局参数初始化
     *
     * @param attrs 布局参数
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayPsdInputView);
        // Attributes are read by their index in the PayPsdInputView styleable array, so these
        // indices follow the declared attribute order. The second argument is the default used
        // when an attribute is absent.
        maxLength = typedArray.getInt(5, 6);
        dotColor = typedArray.getColor(1, Color.BLACK);
        underlineColor = typedArray.getColor(0, Color.GRAY);
        dotRadius = typedArray.getDimensionPixelOffset(6, 10);
        dividerWidth = typedArray.getDimensionPixelSize(3, 2);
        lineColor = typedArray.getColor(2, Color.GRAY);
        style = typedArray.getInt(7, STYLE_RECT);
        radius = typedArray.getDimensionPixelOffset(8, 0);
        strokeColor = typedArray.getColor(4, Color.TRANSPARENT);
        typedArray.recycle();
    }

    /**
     * 创建画笔
     *
     * @param width 画笔宽度
     * @param style 风格
     * @param color 颜色
     * @return 画笔
     */
    private Paint createPaint(int width, Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(width);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        dotPaint = createPaint(5, Style.FILL, dotColor);
        underlinePaint = createPaint(2, Style.FILL, underlineColor);
        // The border and divider paints both use borderColor, which no attribute sets, so they
        // keep its gray default.
        borderPaint = createPaint(3, Style.STROKE, borderColor);
        dividerPaint = createPaint(dividerWidth, Style.FILL, borderColor);
    }

    /**
     * 清除密码
     */
    public void cleanPsd() {
        setText("");
    }

    /**
     * 获取输入的密码
     *
     * @return 密码
     */
    public String getPasswordString() {
        // Leading and trailing spaces are trimmed, so the returned password can be shorter than
        // the number of dots drawn.
        String password = getText().toString().trim();
        return password;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // STYLE_LINE draws only the underlines, and STYLE_RECT draws the box, the dividers and the
        // current-cell outline. Any other style value draws only the dots.
        switch (style) {
            case STYLE_LINE:
                drawUnderlines(canvas);
                break;
            case STYLE_RECT:
                // 绘制边框
                drawBorderAndDividers(canvas);
                drawCursor(canvas, cursorPosition);
        }

        // 绘制圆点
        drawDots(canvas);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // A collapsed caret is always moved to the end of the text, so typing and deleting happen
        // only at the end. A selected range is left as it is.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.height = h;
        this.width = w;

        // These use integer division. With w=300 and maxLength=6, cellWidth is 50, cellHalfWidth
        // is 25 and underlineLength is 300/8=37. With w=310, cellWidth is 51 and cellHalfWidth is
        // 25, which drops the half pixel.
        cellWidth = w / maxLength;
        cellHalfWidth = w / maxLength / 2;
        centerY = h / 2;

        underlineLength = w / (maxLength + 2);
        boundsRect.set(0, 0, w, h);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // cursorPosition is the index just after the changed text, and drawCursor outlines that
        // cell. textLength counts every character, spaces included, and sets the number of dots.
        cursorPosition = start + lengthAfter;
        textLength = text.toString().length();
        // Fires only when the length equals maxLength exactly. A null or empty comparePassword
        // calls onPasswordEmpty. Otherwise the trimmed text is compared, and either
        // onPasswordMatch or onPasswordMismatch is called.
        if (textLength == maxLength) {
            if (listener != null) {
                if (TextUtils.isEmpty(comparePassword)) {
                    listener.onPasswordEmpty(getPasswordString());
                } else if (TextUtils.equals(comparePassword, getPasswordString())) {
                    listener.onPasswordMatch(getPasswordString());
                } else {
                    listener.onPasswordMismatch(comparePassword, getPasswordString());
                }
            }
        }
        // Redraws so the dots and the outlined cell follow the new text.
        invalidate();
    }

    /**
     * 绘制光标
     *
     * @param canvas   画布
     * @param position 位置
     */
    private void drawCursor(Canvas canvas, int position) {
        // When every cell is filled, position equals maxLength, so no cell is outlined.
        if (position > maxLength - 1) {
            return;
        }
        // Position 2 with cellWidth 50 outlines x from 100 to 150 over the full height, with
        // corners rounded by radius.
        cellRect.set(position * cellWidth, 0, cellWidth * (position + 1), height);
        canvas.drawRoundRect(cellRect, radius, radius, createPaint(3, Style.STROKE, strokeColor));
    }

    /**
     * 绘制底部线模式
     *
     * @param canvas 画布
     */
    private void drawUnderlines(Canvas canvas) {
        for (int i = 0; i < maxLength; i++) {
            // Each underline is centred in its cell. With cellHalfWidth 25 the centres are 25, 75,
            // 125 and so on, and each line reaches underlineLength/2 to either side along the
            // bottom edge.
            lineX = cellHalfWidth + i * 2 * cellHalfWidth;
            canvas.drawLine(lineX - underlineLength / 2, height, lineX + underlineLength / 2, height, underlinePaint);
        }
    }

    /**
     * 绘制圆点
     *
     * @param canvas 画布
     */
    private void drawDots(Canvas canvas) {
        for (int i = 0; i < textLength; i++) {
            // Dots use the same cell centres as the underlines and sit at half the view height.
            float cx = cellHalfWidth + i * 2 * cellHalfWidth;
            canvas.drawCircle(cx, centerY, dotRadius, dotPaint);
        }
    }

    /**
     * 绘制边框和分割线
     *
     * @param canvas 画布
     */
    private void drawBorderAndDividers(Canvas canvas) {
        canvas.drawRoundRect(boundsRect, radius, radius, borderPaint);
        // Draws maxLength-1 dividers at the inner cell boundaries, which are 50, 100, ..., 250
        // when cellWidth is 50.
        for (int i = 0; i < maxLength - 1; i++) {
            canvas.drawLine(cellWidth * (i + 1), 0, cellWidth * (i + 1), height, dividerPaint);
        }
    }

    /**
     * Only onTextChanged calls these, and exactly one of them fires each time the input reaches
     * full length while a listener is set.
     */
    public interface onPasswordListener {
        /**
         * 密码输入正确回调
         *
         * @param password 输入的密码
         */
        void onPasswordMatch(String password);

        /**
         * 密码输入错误回调
         *
         * @param original  设置的密码
         * @param password1 输入的密码
         */
        void onPasswordMismatch(String original, String password1);

        /**
         * 未设置比对密码时的回调
         *
         * @param password 输入的密码
         */
        void onPasswordEmpty(String password);
    }

    /**
     * Sets both the compare password and the listener. The one-argument overloads below each
     * change only one of them and leave the other as it was.
     */
    public void setComparePassword(String comparePassword, onPasswordListener listener) {
        this.comparePassword = comparePassword;
        this.listener = listener;
    }

    public void setComparePassword(onPasswordListener listener) {
        this.listener = listener;
    }

    public void setComparePassword(String psd) {
        this.comparePassword = psd;
    }
}
