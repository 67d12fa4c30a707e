// Stand-in for the YAxis of the MPAndroidChart chart library (com.github.mikephil.charting):
// keeps the y axis settings the chart draws with.
package com.github.mikephil.charting.components;

public class YAxis {
    public boolean enabled = true;
    public boolean drawGridLines = true;
    public float gridLineWidth = 1f;
    /** 最大值之上留出的空白，占轴范围的百分比 */
    public float spaceTop = 10f;
    public boolean customMin;
    public float axisMinValue;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setAxisMinValue(float min) {
        customMin = true;
        axisMinValue = min;
    }
}
