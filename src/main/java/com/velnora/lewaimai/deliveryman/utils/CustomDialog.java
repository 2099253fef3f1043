/*
 * Wraps a caller-supplied content view in a Dialog whose window is centred and sized from values
 * collected by the nested Builder. The Builder gathers the context, view, size, style and
 * outside-touch flag, and build() copies them into the dialog's final fields. onCreate applies
 * them to the window when the dialog is first created. Click listeners attached through the
 * Builder go straight onto the view, so they come along into the dialog.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog showing a given view in a given style, made through its Builder. The size is given in
 * pixels or as a ViewGroup.LayoutParams constant (-1 for MATCH_PARENT).
 */
public class CustomDialog extends Dialog {

    private final View view;
    private final int height;
    private final int width;
    private final boolean cancelTouchout;

    /**
     * The style goes to super directly, because the Dialog constructor must run before any field
     * is copied from the builder.
     */
    private CustomDialog(Builder builder, int style) {
        super(builder.context, style);
        view = builder.view;
        height = builder.height;
        width = builder.width;
        cancelTouchout = builder.cancelTouchout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCanceledOnTouchOutside(cancelTouchout);
        // Height and width go into the window's layout params rather than the view's, so
        // WRAP_CONTENT (the builder default) sizes the window to its content and -1 stretches it
        // across the screen.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = height;
        lp.width = width;
        window.setAttributes(lp);
    }

    public static final class Builder {
        private final Context context;
        private View view;
        /**
         * Both sizes default to WRAP_CONTENT, so a builder that never calls heightpx or widthpx
         * gets a window sized by its content.
         */
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private boolean cancelTouchout;
        /** 0 lets the dialog take the context's default dialog theme. */
        private int style;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(View view) {
            this.view = view;
            return this;
        }

        /**
         * Raw pixels, not dp: 600 on a screen of density 3.0 is 200dp. The LayoutParams constants
         * are passed the same way.
         */
        public Builder heightpx(int height) {
            this.height = height;
            return this;
        }

        public Builder widthpx(int width) {
            this.width = width;
            return this;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        /**
         * Whether a touch outside the dialog closes it.
         */
        public Builder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        /**
         * Sets the click listener of the view with id viewId inside the dialog's view; view(...)
         * must come first.
         */
        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            // The lookup and the listener assignment happen at once on the builder's view, not at
            // build() or show().
            view.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this, style);
        }
    }
}
