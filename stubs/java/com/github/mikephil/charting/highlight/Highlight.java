// Stand-in for MPAndroidChart's Highlight: a highlighted entry (its index in the data set).
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final int entryIndex;

    public Highlight(int entryIndex) {
        this.entryIndex = entryIndex;
    }

    public int getEntryIndex() {
        return entryIndex;
    }
}
