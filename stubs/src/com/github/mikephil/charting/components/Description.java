// Stand-in for MPAndroidChart (written for this app): the chart's description text (not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
