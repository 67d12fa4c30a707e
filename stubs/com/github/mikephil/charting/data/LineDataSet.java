// Stand-in for LineDataSet of the MPAndroidChart chart library (com.github.mikephil.charting).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public float lineWidth = 1f;
    public float circleSize = 4f;
    public int circleColor = Color.rgb(140, 234, 255);
    public int highLightColor = Color.rgb(255, 187, 115);

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /**
     * This stub keeps any width as given; MPAndroidChart clamps the line width to between 0.2 and
     * 10 dp.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleSize(float size) {
        circleSize = size;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }
}
