// Stand-in for the Legend of the MPAndroidChart chart library (com.github.mikephil.charting):
// keeps the legend settings the chart draws with.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendPosition { RIGHT_OF_CHART_INSIDE, BELOW_CHART_CENTER }

    public enum LegendForm { SQUARE, CIRCLE }

    public LegendPosition position = LegendPosition.BELOW_CHART_CENTER;
    public LegendForm form = LegendForm.SQUARE;
    public float textSize = 10f;
    public float formSize = 8f;
    public boolean wordWrapEnabled;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }
}
