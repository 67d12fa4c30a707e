// Stand-in for BarData of the MPAndroidChart chart library (com.github.mikephil.charting).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    /** 两组柱子之间的空白，占一根柱子位置的百分比 */
    public float groupSpace = 80f;

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public void setGroupSpace(float percent) {
        groupSpace = percent;
    }
}
