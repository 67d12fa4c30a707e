// Stand-in for the ChartData base of the MPAndroidChart chart library (com.github.mikephil.charting):
// the x labels and the data sets of one chart. The value settings apply to the sets already added.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<S extends DataSet<?>> {
    public final List<String> xVals;
    public final List<S> dataSets;
    public boolean highlightEnabled = true;

    public ChartData(List<String> xVals, List<S> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public void addDataSet(S set) {
        dataSets.add(set);
    }

    public void setDrawValues(boolean enabled) {
        for (S set : dataSets) {
            set.setDrawValues(enabled);
        }
    }

    public void setValueTextColor(int color) {
        for (S set : dataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setValueTextSize(float size) {
        for (S set : dataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }
}
