// Stands in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart, not served): draws its
// data sets' lines (straight or cubic), fills and circles between the axes, with the axes' grid
// lines and labels and the description. Touch, drag and scale are only kept as switches: the
// stand-in has no gestures, no legend and no animation.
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private boolean mDrawGridBackground = false;
    private boolean mTouchEnabled = true, mDragEnabled = true, mScaleEnabled = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() { return mData; }

    /** The data's y range on an axis: its own minimum and maximum where set. */
    private float[] yRange(YAxis axis) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets())
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getY());
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        // No space is added beyond the data; the library's default leaves 10% of the range above
        // and below it.
        if (axis.isAxisMinCustom()) min = axis.mAxisMinimum;
        if (axis.isAxisMaxCustom()) max = axis.mAxisMaximum;
        if (min == max) { min -= 1; max += 1; }
        return new float[] {min, max};
    }

    /** A round label step (1, 2 or 5 times a power of ten) giving about six labels. */
    private static float labelStep(float range) {
        double raw = range / 5, mag = Math.pow(10, Math.floor(Math.log10(raw))), n = raw / mag;
        return (float) ((n < 1.5 ? 1 : n < 3.5 ? 2 : n < 7.5 ? 5 : 10) * mag);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn; the library draws its no-data text in the middle of the
        // view instead.
        if (mData == null || mData.getDataSets().isEmpty()) return;
        float d = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(10 * d);
        float textH = mPaint.getFontSpacing();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets())
            for (int i = 0; i < set.getEntryCount(); i++) {
                xMin = Math.min(xMin, set.getEntryForIndex(i).getX());
                xMax = Math.max(xMax, set.getEntryForIndex(i).getX());
            }
        if (xMin > xMax) { xMin = 0; xMax = 1; }
        float[] y = yRange(mAxisLeft);
        float step = labelStep(y[1] - y[0]);
        float labelW = 0;
        for (float v = (float) Math.ceil(y[0] / step) * step; v <= y[1]; v += step)
            labelW = Math.max(labelW, mPaint.measureText(mAxisLeft.getFormattedLabel(v)));
        // Any position but TOP puts the labels below the plot; the library also has inside and
        // both-sides positions.
        boolean xBottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float left = 10 * d + (mAxisLeft.isEnabled() ? labelW + 5 * d : 0);
        float right = getWidth() - 10 * d - (mAxisRight.isEnabled() ? labelW + 5 * d : 0);
        float top = 10 * d + (mXAxis.isEnabled() && !xBottom ? textH : 0);
        float bottom = getHeight() - 10 * d - (mXAxis.isEnabled() && xBottom ? textH : 0);
        float xSpan = xMax == xMin ? 1 : xMax - xMin, ySpan = y[1] - y[0];
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
        // The y axes: grid lines and labels at each step, and the axis lines.
        mPaint.setStrokeWidth(d);
        for (float v = (float) Math.ceil(y[0] / step) * step; v <= y[1]; v += step) {
            float py = bottom - (v - y[0]) / ySpan * (bottom - top);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(mAxisLeft.getGridColor());
                canvas.drawLine(left, py, right, py, mPaint);
            }
            String label = mAxisLeft.getFormattedLabel(v);
            if (mAxisLeft.isEnabled()) {
                mPaint.setColor(mAxisLeft.getTextColor());
                canvas.drawText(label, left - 5 * d - mPaint.measureText(label), py + textH / 3, mPaint);
            }
            // The right axis repeats the left axis's range and labels; the library scales it by
            // its own data sets and limits.
            if (mAxisRight.isEnabled()) {
                mPaint.setColor(mAxisRight.getTextColor());
                canvas.drawText(label, right + 5 * d, py + textH / 3, mPaint);
            }
        }
        if (mAxisLeft.isEnabled()) {
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(left, top, left, bottom, mPaint);
        }
        if (mAxisRight.isEnabled()) {
            mPaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(right, top, right, bottom, mPaint);
        }
        // The x axis: a label (and grid line) at each whole x value, and the axis line.
        if (mXAxis.isEnabled()) {
            float axisY = xBottom ? bottom : top;
            // Each whole x gets a label, however many there are: a span of 0.5 to 1.4 gets one, at
            // 1, and a span of 0 to 100 gets 101, where the library spaces about six.
            for (float v = (float) Math.ceil(xMin); v <= xMax; v++) {
                float px = left + (v - xMin) / xSpan * (right - left);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(mXAxis.getGridColor());
                    canvas.drawLine(px, top, px, bottom, mPaint);
                }
                String label = mXAxis.getFormattedLabel(v);
                mPaint.setColor(mXAxis.getTextColor());
                canvas.drawText(label, px - mPaint.measureText(label) / 2, xBottom ? axisY + textH : axisY - 5 * d, mPaint);
            }
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(left, axisY, right, axisY, mPaint);
        }
        // Each data set: its fill, its line, its circles and its values.
        for (ILineDataSet set : mData.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            float[] px = new float[n], py = new float[n];
            Path line = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                px[i] = left + (e.getX() - xMin) / xSpan * (right - left);
                py[i] = bottom - (e.getY() - y[0]) / ySpan * (bottom - top);
                if (i == 0) line.moveTo(px[i], py[i]);
                else if (set.getMode() != LineDataSet.Mode.CUBIC_BEZIER && set.getMode() != LineDataSet.Mode.HORIZONTAL_BEZIER)
                    line.lineTo(px[i], py[i]);
                else {
                    // CUBIC_BEZIER is drawn like HORIZONTAL_BEZIER, with both control points at
                    // the x midpoint; the library's cubic mode bends by the set's intensity
                    // instead.
                    float mid = (px[i - 1] + px[i]) / 2;
                    line.cubicTo(mid, py[i - 1], mid, py[i], px[i], py[i]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // The fill goes down to the plot's bottom edge; the library's default fill line is
                // zero when the data spans zero.
                fill.lineTo(px[n - 1], bottom);
                fill.lineTo(px[0], bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * d);
            canvas.drawPath(line, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                mPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(px[i], py[i], set.getCircleRadius() * d, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(px[i], py[i], set.getCircleRadius() * d / 2, mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    float v = set.getEntryForIndex(i).getY();
                    String value = v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
                    mPaint.setColor(set.getColor());
                    canvas.drawText(value, px[i] - mPaint.measureText(value) / 2, py[i] - set.getCircleRadius() * d - 3 * d, mPaint);
                }
            }
        }
        String text = mDescription.getText();
        if (mDescription.isEnabled() && text != null && !text.isEmpty()) {
            mPaint.setColor(mDescription.getTextColor());
            canvas.drawText(text, getWidth() - 10 * d - mPaint.measureText(text), getHeight() - 10 * d, mPaint);
        }
    }
}
