/*
 * ClickableSpan that draws its text in a fixed colour with no underline and passes clicks to a
 * View.OnClickListener.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span drawn in the given colour without an underline; a click goes to the listener.
 */
public class MyClickSpan extends ClickableSpan {

    private final int color;
    private final View.OnClickListener listener;

    public MyClickSpan(int color, View.OnClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // The widget is the view holding the spanned text; it is passed straight on to the
        // listener.
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        // Overrides the default link look: the colour is set here, and the underline is turned
        // off.
        ds.setUnderlineText(false);
    }
}
