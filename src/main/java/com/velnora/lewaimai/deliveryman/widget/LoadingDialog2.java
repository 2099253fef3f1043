/*
 * Shows a non-cancelable alert dialog with a looping frame animation while work is in progress.
 * onCreate inflates the layout, takes the AnimationDrawable set as the image's background, and
 * starts it. dismiss stops the animation before closing the dialog.
 */
package com.velnora.lewaimai.deliveryman.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;

public class LoadingDialog2 extends AlertDialog {

    private ImageView animationView;
    private AnimationDrawable animation;
    private TextView messageView;

    public LoadingDialog2(Context context) {
        super(context, R.style.transparentDialog);
        setCancelable(false);
    }

    public LoadingDialog2(Context context, int theme) {
        super(context, theme);
        setCancelable(false);
    }

    private void startAnimation() {
        // Posting the start to the image view makes it run on the UI thread after onCreate has
        // returned.
        animationView.post(new Runnable() {
            @Override
            public void run() {
                animation.start();
            }
        });
    }


    @Override
    public void dismiss() {
        try {
            // The animation field is only set in onCreate. Any exception from stopping the
            // animation or dismissing the dialog is caught and ignored.
            animation.stop();
            super.dismiss();
        } catch (Exception e) {

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_tips_loading_2);
        animationView = (ImageView) findViewById(R.id.iv_route);
        // The image's background must be an AnimationDrawable, or this cast throws.
        animation = (AnimationDrawable) animationView.getBackground();
        startAnimation();
    }
}
