// Stand-in for BarEntry of the MPAndroidChart chart library (com.github.mikephil.charting):
// one bar's value at one x index.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
