/*
 * Adds no behaviour to SurfaceView: each constructor passes its arguments straight through, so
 * code and XML creation both end in the standard SurfaceView setup and the plain SurfaceView
 * holder lifecycle.
 */
package com.velnora.lewaimai.deliveryman.utils.mycamera.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Surface the camera screens reserve for the camera picture. It opens no camera itself, so it
 * stays empty until one draws into its holder.
 */
public class CameraPreview extends SurfaceView {

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
