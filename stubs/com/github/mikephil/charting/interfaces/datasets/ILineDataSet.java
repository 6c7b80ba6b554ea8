// Stands in for com.github.mikephil.charting.interfaces.datasets.ILineDataSet (MPAndroidChart, not
// served): what the line chart reads of a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet {
    int getEntryCount();
    Entry getEntryForIndex(int index);
    int getColor();
    float getLineWidth();
    float getCircleRadius();
    int getCircleColor(int index);
    boolean isDrawCircleHoleEnabled();
    boolean isDrawValuesEnabled();
    LineDataSet.Mode getMode();
    boolean isDrawFilledEnabled();
    int getFillColor();
    int getFillAlpha();
}
