/*
 * Wraps the toolbar layout in a FrameLayout and turns taps into calls on one listener, which can
 * be set or swapped at any time. The constructor wires the click handlers once. Each handler reads
 * the listener field only when a tap happens, so with no listener set the tap is simply dropped.
 * The setters write straight into the bound views.
 */
package com.velnora.lewaimai.deliveryman.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velnora.lewaimai.deliveryman.databinding.LayoutToolbarBinding;

/**
 * Title bar built from layout_toolbar: a back image, a title, and a menu shown as text or image.
 * Taps on the back image and on the menu go to the CustomToolbarListener.
 */
public class CustomToolbar extends FrameLayout {

    private LayoutToolbarBinding binding;
    private CustomToolbarListener listener;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated layout becomes this view's child and the binding
        // holds its views.
        binding = LayoutToolbarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after construction still gets
                // the tap; with none set the tap is ignored.
                if (listener != null) {
                    listener.onBackClick();
                }
            }
        });
        // One handler serves both the text menu and the image menu, so either one reports the same
        // onMenuClick.
        OnClickListener menuClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMenuClick();
                }
            }
        };
        binding.tvMenu.setOnClickListener(menuClick);
        binding.imgMenu.setOnClickListener(menuClick);
    }

    /** Taps on the toolbar's back image and menu. */
    public interface CustomToolbarListener {
        void onBackClick();

        void onMenuClick();
    }

    public void setCustomToolbarListener(CustomToolbarListener listener) {
        this.listener = listener;
    }

    /**
     * @param visibility View.VISIBLE, View.INVISIBLE or View.GONE
     */
    public void setBackImageViewVisibility(int visibility) {
        binding.imgBack.setVisibility(visibility);
    }

    public void setTitleText(String title) {
        binding.tvTitle.setText(title);
    }

    public void setMenuText(String text) {
        binding.tvMenu.setText(text);
    }
}
