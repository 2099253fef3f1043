/*
 * Builds one styled TextView per string inside a FlexboxLayout, which wraps the tags into rows.
 * Both setData and the toggle end in applyFold. applyFold first shows every tag so the flexbox can
 * count its rows. Then, on a posted runnable, it shows or hides the toggle and, while folded,
 * hides each tag after the second row. isExpand is the state they share, and the runnable reads it
 * again when it runs.
 */
package com.velnora.lewaimai.deliveryman.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayout;
import com.velnora.lewaimai.deliveryman.databinding.ViewTagGroupBinding;

import java.util.List;

/**
 * Wrapping group of keyword tags built from view_tag_group. Folded, it shows the first two rows
 * of tags; the toggle image below unfolds and folds it and is shown only when there are more
 * rows. A tap on a tag passes its text to the OnTagClickListener.
 */
public class TagGroupView extends FrameLayout {

    /**
     * Rows kept while folded, and also the row count above which the toggle appears.
     */
    private static final int FOLDED_LINES = 2;

    private ViewTagGroupBinding binding;
    private OnTagClickListener onTagClickListener;
    private ToggleListener toggleListener;
    /**
     * True while all rows are shown; setData resets it to false.
     */
    private boolean isExpand;

    public TagGroupView(Context context) {
        this(context, null);
    }

    public TagGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewTagGroupBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivToggle.setVisibility(View.GONE);
        binding.ivToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state, lays the tags out again for it, then reports the new state.
                isExpand = !isExpand;
                applyFold();
                if (toggleListener != null) {
                    toggleListener.onToggle(isExpand);
                }
            }
        });
    }

    /** A tap on a tag. */
    public interface OnTagClickListener {
        void onTagClick(String info);
    }

    /** The group was unfolded (true) or folded (false) by the toggle. */
    public interface ToggleListener {
        void onToggle(boolean isExpand);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    /**
     * Replaces the tags with one per string, in order, and folds the group.
     */
    public void setData(List<String> tags) {
        FlexboxLayout flexLayout = binding.flexLayout;
        flexLayout.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Five dp on every side, so neighbouring tags sit ten dp apart.
        int margin = (int) (5 * density);
        for (final String tag : tags) {
            TextView tagView = new TextView(getContext());
            tagView.setText(tag);
            // Size in sp, the TextView default unit.
            tagView.setTextSize(13);
            tagView.setTextColor(Color.parseColor("#666666"));
            tagView.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F2F2F2"));
            background.setCornerRadius(14 * density);
            tagView.setBackground(background);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        // Each handler closes over its own tag string, so the listener gets the
                        // text the tag was made with.
                        onTagClickListener.onTagClick(tag);
                    }
                }
            });
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            flexLayout.addView(tagView, lp);
        }
        isExpand = false;
        applyFold();
    }

    /**
     * Lays all tags out, then, once the rows are known, shows the toggle when there are more than
     * two rows and hides the tags past the second row while folded.
     */
    private void applyFold() {
        final FlexboxLayout flexLayout = binding.flexLayout;
        for (int i = 0; i < flexLayout.getChildCount(); i++) {
            // Every tag is made visible first, so the rows are worked out with all tags in place.
            flexLayout.getChildAt(i).setVisibility(View.VISIBLE);
        }
        // Turned 180 degrees while unfolded.
        binding.ivToggle.setRotation(isExpand ? 180f : 0f);
        // Posted so the rows are read after the layout pass that the visibility changes request,
        // once the flexbox has rebuilt its lines.
        flexLayout.post(new Runnable() {
            @Override
            public void run() {
                List<FlexLine> lines = flexLayout.getFlexLines();
                if (lines.size() <= FOLDED_LINES) {
                    // With two rows or fewer, nothing is hidden. The toggle stays only while
                    // unfolded, so the group can still be folded again.
                    binding.ivToggle.setVisibility(isExpand ? View.VISIBLE : View.GONE);
                    return;
                }
                binding.ivToggle.setVisibility(View.VISIBLE);
                if (!isExpand) {
                    int shown = 0;
                    for (int i = 0; i < FOLDED_LINES; i++) {
                        // Counts the tags in the first two rows. Rows of 4 and 3 tags give 7, so
                        // children from index 7 on are hidden.
                        shown += lines.get(i).getItemCount();
                    }
                    for (int i = shown; i < flexLayout.getChildCount(); i++) {
                        flexLayout.getChildAt(i).setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
