// Stand-in for MPAndroidChart's PieDataSet: the slices, their colours (used in turn), the gap
// between slices and how far a highlighted slice moves out.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColors(List<Integer> newColors) {
        colors.clear();
        if (newColors != null) {
            colors.addAll(newColors);
        }
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** The colour of entry i (colours repeat when there are fewer colours than entries). */
    public int getColor(int i) {
        return colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size());
    }

    public void setSliceSpace(float space) {
        // The library converts the clamped gap from dp to pixels. This stub keeps the number, and
        // PieChart subtracts it from each slice's sweep as degrees.
        sliceSpace = Math.max(0f, Math.min(space, 20f));
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public float getValueSum() {
        float sum = 0f;
        for (PieEntry e : entries) {
            sum += Math.abs(e.getValue());
        }
        return sum;
    }
}
