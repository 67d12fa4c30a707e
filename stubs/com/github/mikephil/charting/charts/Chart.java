// Stand-in for the Chart base view of the MPAndroidChart chart library (com.github.mikephil.charting),
// a chart renderer: a plain view that keeps its data and settings, draws the axes, x labels, legend
// and description (or the no-data text), shows a window of at most visibleXRangeMaximum x values
// that a horizontal drag moves, and on a tap selects the entry of the first data set nearest to the
// tapped x index. No zoom, no animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<D extends ChartData<?>> extends View {
    private static final DecimalFormat FORMAT = new DecimalFormat("#,##0.#");

    protected D data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF plot = new RectF();
    protected final float dp;
    protected float yMin, yMax;
    /** 可见窗口最左边的 x 下标；selected 为选中的 x 下标，-1 表示没有 */
    protected int start, selected = -1;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener listener;
    private String noDataText = "";
    private String description = "";
    private boolean pinchZoom, drawGridBackground = true, scaleYEnabled = true, doubleTapToZoom = true;
    private float visibleMax = Float.MAX_VALUE, visibleMin;
    private float downX;
    private int downStart;
    private boolean dragged;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
    }

    /** 子类在 plot 区域内画数据，用 xPos/yPos 定位 */
    protected abstract void drawData(Canvas canvas);

    public void setData(D data) {
        this.data = data;
        start = 0;
        selected = -1;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDescription(String desc) {
        description = desc;
    }

    /**
     * Only stored, as are scaleYEnabled and doubleTapToZoom: nothing here reads them, while
     * MPAndroidChart uses them for its pinch, y-scaling and double-tap zoom gestures.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** 不做动画，直接重画 */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float max) {
        visibleMax = max;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float min) {
        // Never read here; in MPAndroidChart it limits how far the chart can be zoomed in, and
        // this stub has no zoom.
        visibleMin = min;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    protected float slotWidth() {
        return plot.width() / visibleCount();
    }

    protected float xPos(int xIndex) {
        return plot.left + (xIndex - start + 0.5f) * slotWidth();
    }

    protected float yPos(float val) {
        return plot.bottom - (val - yMin) / (yMax - yMin) * plot.height();
    }

    protected void drawValue(Canvas canvas, DataSet<?> set, float val, float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.valueTextSize * dp);
        paint.setColor(set.valueTextColor);
        canvas.drawText(FORMAT.format(val), x, y, paint);
    }

    private int visibleCount() {
        return (int) Math.max(1, Math.min(data.xVals.size(), visibleMax));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        if (data != null) {
            for (DataSet<?> set : data.dataSets) {
                for (Entry e : set.values) {
                    min = Math.min(min, e.getVal());
                    max = Math.max(max, e.getVal());
                }
            }
        }
        if (min > max) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        yMin = axisLeft.customMin ? axisLeft.axisMinValue : Math.min(0, min);
        yMax = Math.max(max, yMin) + (Math.max(max, yMin) - yMin) * axisLeft.spaceTop / 100f;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }

        float text = 10 * dp, gap = 6 * dp;
        paint.setTextSize(text);
        float labelW = paint.measureText(FORMAT.format(yMax)) + gap;
        plot.set(axisLeft.enabled ? labelW : gap, gap + text / 2,
                getWidth() - (axisRight.enabled ? labelW : gap), getHeight() - drawLegend(canvas, false) - text - 2 * gap);
        start = Math.max(0, Math.min(start, data.xVals.size() - visibleCount()));
        paint.setTextSize(text);

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }
        // y 轴刻度：5 个
        paint.setStrokeWidth(axisLeft.gridLineWidth * dp);
        // Ticks are plain quarters of the y range, not the rounded label steps MPAndroidChart
        // computes.
        for (int i = 0; i <= 4; i++) {
            float val = yMin + (yMax - yMin) * i / 4, y = yPos(val);
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            if (axisLeft.enabled) {
                canvas.drawText(FORMAT.format(val), plot.left - gap / 2, y + text / 3, paint);
            }
            paint.setTextAlign(Paint.Align.LEFT);
            // The right axis shows the left axis's values and follows its range and grid settings;
            // in MPAndroidChart each y axis has its own range and settings.
            if (axisRight.enabled) {
                canvas.drawText(FORMAT.format(val), plot.right + gap / 2, y + text / 3, paint);
            }
            if (axisLeft.drawGridLines) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
        }
        // x 轴标签
        paint.setStrokeWidth(dp);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = start; i < start + visibleCount(); i++) {
            float x = xPos(i), half = paint.measureText(data.xVals.get(i)) / 2;
            if (xAxis.drawGridLines) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            }
            if (xAxis.avoidFirstLastClipping) {
                x = Math.max(half, Math.min(getWidth() - half, x));
            }
            paint.setColor(Color.GRAY);
            canvas.drawText(data.xVals.get(i), x, plot.bottom + gap + text, paint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        if (axisLeft.enabled) {
            canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
        }
        if (description != null && description.length() > 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, plot.right, plot.bottom - gap, paint);
        }
        drawLegend(canvas, true);

        canvas.save();
        canvas.clipRect(plot.left, 0, plot.right, getHeight());
        drawData(canvas);
        canvas.restore();
    }

    /** 图例画在图下方居中，放不下就换行；draw 为 false 时只量高度 */
    private float drawLegend(Canvas canvas, boolean draw) {
        float text = legend.textSize * dp, form = legend.formSize * dp, gap = 6 * dp;
        float rowH = Math.max(text, form) + gap;
        paint.setTextSize(text);
        List<float[]> rows = new ArrayList<>(); // 每行：第一项的下标、行宽
        float w = 0;
        int first = 0;
        for (int i = 0; i < data.dataSets.size(); i++) {
            float item = form + gap / 2 + paint.measureText(data.dataSets.get(i).label) + gap;
            if (legend.wordWrapEnabled && w > 0 && w + item > getWidth()) {
                rows.add(new float[]{first, w});
                first = i;
                w = 0;
            }
            w += item;
        }
        rows.add(new float[]{first, w});
        if (draw) {
            paint.setTextAlign(Paint.Align.LEFT);
            float y = getHeight() - rows.size() * rowH + gap / 2;
            for (int r = 0; r < rows.size(); r++, y += rowH) {
                int end = r + 1 < rows.size() ? (int) rows.get(r + 1)[0] : data.dataSets.size();
                float x = (getWidth() - rows.get(r)[1]) / 2 + gap / 2;
                for (int i = (int) rows.get(r)[0]; i < end; i++) {
                    DataSet<?> set = data.dataSets.get(i);
                    float cy = y + rowH / 2 - gap / 2;
                    paint.setColor(set.color);
                    if (legend.form == Legend.LegendForm.CIRCLE) {
                        canvas.drawCircle(x + form / 2, cy, form / 2, paint);
                    } else {
                        canvas.drawRect(x, cy - form / 2, x + form, cy + form / 2, paint);
                    }
                    x += form + gap / 2;
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(set.label, x, cy + text / 3, paint);
                    x += paint.measureText(set.label) + gap;
                }
            }
        }
        return rows.size() * rowH;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || plot.width() <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downStart = start;
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(visibleCount() < data.xVals.size());
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragged = true;
                }
                int s = Math.max(0, Math.min(data.xVals.size() - visibleCount(),
                        downStart + Math.round((downX - event.getX()) / slotWidth())));
                if (s != start) {
                    start = s;
                    invalidate();
                }
                break;
            // Lifting the finger ends a drag at once; MPAndroidChart by default goes on scrolling
            // with deceleration after a fling.
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    select(start + (int) Math.floor((event.getX() - plot.left) / slotWidth()));
                }
                break;
        }
        return true;
    }

    /** 选中第一个数据集里 x 下标离 xIndex 最近的那一项 */
    private void select(int xIndex) {
        // Tapping the selected value again selects it again; MPAndroidChart instead clears the
        // highlight and calls onNothingSelected.
        Entry best = null;
        if (!data.dataSets.isEmpty()) {
            for (Entry e : data.dataSets.get(0).values) {
                if (best == null || Math.abs(e.getXIndex() - xIndex) < Math.abs(best.getXIndex() - xIndex)) {
                    best = e;
                }
            }
        }
        // selected is only stored; neither this class nor BarChart draws a mark for it, while
        // MPAndroidChart draws the highlight on the chosen value.
        selected = best == null ? -1 : best.getXIndex();
        invalidate();
        if (listener == null) {
            return;
        }
        if (best == null) {
            listener.onNothingSelected();
        } else {
            listener.onValueSelected(best, 0, new Highlight(selected, 0));
        }
    }
}
