/*
 * Holds no state or logic of its own: the constructor inflates the layout with this view as its
 * parent.
 */
package com.velnora.lewaimai.deliveryman.utils.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.velnora.lewaimai.deliveryman.databinding.ViewScanBinding;

/**
 * Overlay of the custom scan screen, built from view_scan: the finder frame, the sweeping ray,
 * a tip text and the gallery and torch buttons.
 */
public class ScanView extends FrameLayout {

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The returned binding is not kept, so the children are reached through the view tree, not
        // through fields here.
        ViewScanBinding.inflate(LayoutInflater.from(context), this);
    }
}
