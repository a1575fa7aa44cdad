// Stand-in for MPAndroidChart (written for this app): settings of an axis and its label formatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    /**
     * The granularity settings are only kept in this stub and never applied, while MPAndroidChart
     * uses granularity to space the axis labels.
     */
    private boolean granularityEnabled;
    private float granularity = 1f;
    private float spaceMin;
    private float spaceMax;
    private int gridColor = Color.GRAY;

    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(ValueFormatter valueFormatter) { this.valueFormatter = valueFormatter; }

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public boolean isGranularityEnabled() { return granularityEnabled; }

    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }

    public float getGranularity() { return granularity; }

    public void setGranularity(float granularity) { this.granularity = granularity; }

    public float getSpaceMin() { return spaceMin; }

    public void setSpaceMin(float spaceMin) { this.spaceMin = spaceMin; }

    public float getSpaceMax() { return spaceMax; }

    public void setSpaceMax(float spaceMax) { this.spaceMax = spaceMax; }

    public int getGridColor() { return gridColor; }

    public void setGridColor(int gridColor) { this.gridColor = gridColor; }
}
