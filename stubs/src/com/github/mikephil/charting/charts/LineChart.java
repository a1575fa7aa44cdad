// Stand-in for MPAndroidChart (written for this app): a plain line chart view. It keeps its data
// and settings and draws each data set as a polyline with its points, and the x axis with the
// labels that its formatter gives for the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private int noDataTextColor = Color.BLACK;
    /**
     * The drag, touch, scale, pinch-zoom and grid-background flags are only stored in this stub:
     * it handles no touch and draws no grid background, whereas MPAndroidChart lets the user drag
     * and zoom the chart.
     */
    private boolean dragEnabled = true;
    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Legend getLegend() { return legend; }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void setNoDataTextColor(int color) { noDataTextColor = color; }

    public boolean isDragEnabled() { return dragEnabled; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    /** No animation: the chart is drawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (data != null) for (LineDataSet set : data.getDataSets()) for (Entry e : set.getEntries()) {
            minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
            minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
        }
        paint.setStyle(Paint.Style.FILL);
        if (minX > maxX) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float range = Math.max(maxY - minY, 1f);
        minY -= range * axisLeft.getSpaceBottom() / 100f;
        maxY += range * axisLeft.getSpaceTop() / 100f;
        minX -= xAxis.getSpaceMin();
        maxX += xAxis.getSpaceMax();
        float labelHeight = xAxis.isEnabled() ? xAxis.getTextSize() * density * 1.5f : 0f;
        float width = getWidth(), height = getHeight() - labelHeight;
        float spanX = Math.max(maxX - minX, 1f), spanY = maxY - minY;
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setStrokeWidth(density);
            // This stub makes one x label per entry of the first data set, not labels spaced over
            // the axis range as MPAndroidChart does.
            for (Entry e : data.getDataSetByIndex(0).getEntries()) {
                String label = xAxis.getValueFormatter() != null
                        ? xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis) : String.valueOf(e.getX());
                float px = (e.getX() - minX) / spanX * width;
                // This stub always puts the labels along the bottom edge and never reads the axis
                // position, while MPAndroidChart puts the x axis on top by default.
                canvas.drawText(label, px, getHeight() - labelHeight / 4f, paint);
                paint.setColor(xAxis.getGridColor());
                if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(px, 0, px, height, paint);
                paint.setColor(xAxis.getTextColor());
            }
            if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(0, height, width, height, paint);
        }
        // This stub draws no y axis labels or lines on either side, unlike MPAndroidChart.
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float px = (e.getX() - minX) / spanX * width, py = height - (e.getY() - minY) / spanY * height;
                if (first) path.moveTo(px, py); else path.lineTo(px, py);
                first = false;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getEntries()) {
                float px = (e.getX() - minX) / spanX * width, py = height - (e.getY() - minY) / spanY * height;
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, set.getCircleRadius() * density, paint);
                paint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(px, py, set.getCircleHoleRadius() * density, paint);
            }
        }
    }
}
