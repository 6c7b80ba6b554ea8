// Stands in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart, not served): so far only the
// view that ActivityTranscriptsBinding holds.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
