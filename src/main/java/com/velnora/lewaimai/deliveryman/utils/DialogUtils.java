/*
 * Static factories that wrap a content view in a Dialog with the same CenterDialogTheme2 style and
 * differ only in window gravity, width, height and animation. Each one sets the content view
 * first, then takes the dialog's window and adjusts its layout params, writing them back with
 * setAttributes. None of them shows the dialog or changes cancelability.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velnora.lewaimai.deliveryman.R;

/**
 * Builds dialogs around a given content view. The dialogs are returned unshown; the caller sets
 * cancelability and calls show().
 */
public class DialogUtils {

    /**
     * A dialog in the middle of the screen, sized by its content.
     */
    public static Dialog centerDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.CenterDialogTheme2);
        dialog.setContentView(view);
        // Only gravity changes here, so width and height stay whatever the theme and the content
        // give.
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * A dialog in the middle of the screen, four fifths of the display wide.
     */
    public static Dialog centerDialog4(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.CenterDialogTheme2);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080 px display gives 1080 * 4 /
        // 5 = 864 px, while 4 / 5 alone would be 0.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        // setAttributes hands the changed params back to the window; the same read, change and
        // write sequence appears in every factory below.
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * A full-width dialog at the top of the screen, e.g. for a tip shown while the system asks for
     * a permission.
     */
    public static Dialog topDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.CenterDialogTheme2);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = window.getAttributes();
        // A MATCH_PARENT width with TOP gravity turns the window into a full-width strip at the
        // top; the height is left to the content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * A full-width dialog that slides in at the bottom of the screen.
     */
    public static Dialog BottomDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.CenterDialogTheme2);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The animation style drives the window's enter and exit transitions, which gives the
        // slide from the bottom.
        window.setWindowAnimations(R.style.DialogAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * A bottom dialog whose window fills the screen, for pages such as search that the caller
     * sizes to the whole display.
     */
    public static Dialog BottomDialog2(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.CenterDialogTheme2);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike BottomDialog, the height is MATCH_PARENT too, so the window takes the full screen
        // height as well as its width.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }
}
