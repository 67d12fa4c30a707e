// Stand-in for the DataSet base of the MPAndroidChart chart library (com.github.mikephil.charting):
// a labelled series of entries and how it is coloured.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public abstract class DataSet<E extends Entry> {
    public final List<E> values;
    public final String label;
    public int color = Color.rgb(140, 234, 255);
    public boolean drawValues = true;
    public int valueTextColor = Color.BLACK;
    public float valueTextSize = 10f;

    public DataSet(List<E> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
