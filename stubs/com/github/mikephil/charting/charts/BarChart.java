// Stand-in for BarChart of the MPAndroidChart chart library (com.github.mikephil.charting):
// draws each x index as a group of plain rectangles, one per data set, values above the bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {
    private boolean drawValueAboveBar = true;
    private boolean drawBarShadow;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /**
     * The flag is only stored and no shadow is drawn; MPAndroidChart draws a grey shadow bar
     * behind each bar when it is on.
     */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        int n = data.dataSets.size();
        float barSlot = slotWidth() / (n + data.groupSpace / 100f);
        float base = Math.min(plot.bottom, yPos(Math.max(0, yMin)));
        for (int s = 0; s < n; s++) {
            BarDataSet set = data.dataSets.get(s);
            float half = barSlot * (1 - set.barSpacePercent / 100f) / 2;
            for (BarEntry e : set.values) {
                float x = xPos(e.getXIndex()) + (s - (n - 1) / 2f) * barSlot, top = yPos(e.getVal());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.color);
                canvas.drawRect(x - half, Math.min(top, base), x + half, Math.max(top, base), paint);
                if (set.drawValues) {
                    drawValue(canvas, set, e.getVal(), x,
                            drawValueAboveBar ? top - 4 * dp : top + set.valueTextSize * dp + 2 * dp);
                }
            }
        }
    }
}
