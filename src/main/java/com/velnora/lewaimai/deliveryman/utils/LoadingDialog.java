/*
 * Adds a TextView holding the constructor's message to the layout LoadingDialog2 sets up, once the
 * dialog is created.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.widget.LoadingDialog2;

/**
 * The non-cancelable loading dialog of LoadingDialog2 with a message such as "正在加载，请稍等..."
 * shown beside its animation.
 */
public class LoadingDialog extends LoadingDialog2 {

    private final String message;

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, so that the parent's layout holding R.id.linearLayout
        // exists before the lookup below.
        super.onCreate(savedInstanceState);
        TextView messageView = new TextView(getContext());
        messageView.setText(message);
        ((LinearLayout) findViewById(R.id.linearLayout)).addView(messageView);
    }
}
