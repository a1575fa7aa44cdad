// Stand-in for MPAndroidChart (written for this app): the points of one line and its look.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;
    private int color = Color.CYAN;
    private int circleColor = Color.CYAN;
    private int highLightColor = Color.YELLOW;
    private int circleHoleColor = Color.WHITE;
    /**
     * This stub only keeps the draw-values flag and the highlight colour: it draws no value text
     * and no highlight, while MPAndroidChart writes each point's value by default.
     */
    private boolean drawValues = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    public List<Entry> getEntries() { return entries; }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }

    public float getCircleRadius() { return circleRadius; }

    public void setCircleRadius(float circleRadius) { this.circleRadius = circleRadius; }

    public float getCircleHoleRadius() { return circleHoleRadius; }

    public void setCircleHoleRadius(float circleHoleRadius) { this.circleHoleRadius = circleHoleRadius; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public int getCircleColor() { return circleColor; }

    public void setCircleColor(int circleColor) { this.circleColor = circleColor; }

    public int getHighLightColor() { return highLightColor; }

    public void setHighLightColor(int highLightColor) { this.highLightColor = highLightColor; }

    public int getCircleHoleColor() { return circleHoleColor; }

    public void setCircleHoleColor(int circleHoleColor) { this.circleHoleColor = circleHoleColor; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }
}
