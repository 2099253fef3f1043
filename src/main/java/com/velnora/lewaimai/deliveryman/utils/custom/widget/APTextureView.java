/*
 * A plain TextureView with the three standard view constructors, so it can be inflated from layout
 * XML or built in code. It adds no behaviour of its own.
 */
package com.velnora.lewaimai.deliveryman.utils.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Texture the custom scan screen reserves for the camera picture. It opens no camera itself.
 */
public class APTextureView extends TextureView {

    public APTextureView(Context context) {
        super(context);
    }

    public APTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
