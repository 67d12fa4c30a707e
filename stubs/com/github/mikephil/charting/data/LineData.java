// Stand-in for LineData of the MPAndroidChart chart library (com.github.mikephil.charting).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(List<String> xVals) {
        super(xVals, new ArrayList<LineDataSet>());
    }
}
