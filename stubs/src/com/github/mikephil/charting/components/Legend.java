// Stand-in for MPAndroidChart (written for this app): the chart's legend (not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
