/*
 * Has no fields or methods beyond construction; both constructors end in the two-argument one,
 * which inflates the layout into this frame.
 */
package com.velnora.lewaimai.deliveryman.utils.mycamera.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.velnora.lewaimai.deliveryman.databinding.CropImageViewBinding;

/**
 * Picture with a crop frame over it, built from crop_image_view: an ImageView (img_crop) under a
 * CropOverlayView (overlay_crop).
 */
public class CropImageView extends FrameLayout {

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The binding is discarded, so img_crop and overlay_crop are only reachable by lookup in
        // the view tree.
        CropImageViewBinding.inflate(LayoutInflater.from(context), this);
    }
}
