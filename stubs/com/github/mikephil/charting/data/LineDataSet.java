// Stands in for com.github.mikephil.charting.data.LineDataSet (MPAndroidChart, not served): the
// points of one line and how it is drawn (colours, widths in dp, circles, fill, curve mode). Its
// label is not drawn, as the stand-in chart has no legend.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> mEntries;
    private int mColor = Color.rgb(140, 234, 255);
    private int mCircleColor = Color.rgb(140, 234, 255);
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 8f;
    private boolean mDrawValues = true;
    private boolean mDrawCircleHole = true;
    private Mode mMode = Mode.LINEAR;
    private boolean mDrawFilled = false;
    private int mFillAlpha = 85;
    private int mFillColor = Color.rgb(140, 234, 255);

    public LineDataSet(List<Entry> yVals, String label) {
        // The label is dropped here, while the library's data set keeps it and returns it from
        // getLabel.
        mEntries = yVals == null ? new ArrayList<>() : yVals;
    }

    @Override public int getEntryCount() { return mEntries.size(); }
    @Override public Entry getEntryForIndex(int index) { return mEntries.get(index); }

    public void setColor(int color) { mColor = color; }
    @Override public int getColor() { return mColor; }

    public void setCircleColor(int color) { mCircleColor = color; }
    /**
     * The index is ignored and one colour serves every circle, whereas the library looks the index
     * up in its list of circle colours.
     */
    @Override public int getCircleColor(int index) { return mCircleColor; }

    public void setLineWidth(float width) { mLineWidth = width; }
    @Override public float getLineWidth() { return mLineWidth; }

    public void setCircleRadius(float radius) { mCircleRadius = radius; }
    @Override public float getCircleRadius() { return mCircleRadius; }

    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    @Override public boolean isDrawValuesEnabled() { return mDrawValues; }

    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    @Override public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }

    public void setMode(Mode mode) { mMode = mode; }
    @Override public Mode getMode() { return mMode; }

    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
    @Override public boolean isDrawFilledEnabled() { return mDrawFilled; }

    public void setFillAlpha(int alpha) { mFillAlpha = alpha; }
    @Override public int getFillAlpha() { return mFillAlpha; }

    public void setFillColor(int color) { mFillColor = color; }
    @Override public int getFillColor() { return mFillColor; }
}
