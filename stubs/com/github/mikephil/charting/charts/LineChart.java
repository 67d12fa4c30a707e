// Stand-in for LineChart of the MPAndroidChart chart library (com.github.mikephil.charting):
// draws each data set as a polyline with circles at its points, and a line at the selected x index.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        // The highlight in this stub is one vertical line across the plot, in the first data set's
        // highlight colour, whichever set was selected; MPAndroidChart takes the colour from the
        // highlighted data set and also draws a horizontal line through the value.
        if (selected >= 0 && data.highlightEnabled && !data.dataSets.isEmpty()) {
            paint.setColor(data.dataSets.get(0).highLightColor);
            paint.setStrokeWidth(dp);
            canvas.drawLine(xPos(selected), plot.top, xPos(selected), plot.bottom, paint);
        }
        for (LineDataSet set : data.dataSets) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.values) {
                if (first) {
                    first = false;
                    path.moveTo(xPos(e.getXIndex()), yPos(e.getVal()));
                } else {
                    path.lineTo(xPos(e.getXIndex()), yPos(e.getVal()));
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.lineWidth * dp);
            paint.setColor(set.color);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.values) {
                paint.setColor(set.circleColor);
                canvas.drawCircle(xPos(e.getXIndex()), yPos(e.getVal()), set.circleSize * dp / 2, paint);
                if (set.drawValues) {
                    drawValue(canvas, set, e.getVal(), xPos(e.getXIndex()), yPos(e.getVal()) - set.circleSize * dp);
                }
            }
        }
    }
}
