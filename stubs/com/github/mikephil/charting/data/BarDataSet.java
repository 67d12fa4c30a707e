// Stand-in for BarDataSet of the MPAndroidChart chart library (com.github.mikephil.charting).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    /** 每根柱子所占位置里留空的百分比 */
    public float barSpacePercent = 15f;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setBarSpacePercent(float percent) {
        barSpacePercent = percent;
    }
}
