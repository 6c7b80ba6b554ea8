// Stands in for com.allen.library.helper.ShapeBuilder (SuperTextView, not served): builds a view's
// GradientDrawable background from solid, stroke, radius and gradient values.
package com.allen.library.helper;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.cszsdrivingtest.note.R;

public class ShapeBuilder {
    private int solidColor, strokeWidth, strokeColor, gradientAngle = -1;
    private float cornersRadius;
    private Integer gradientStartColor, gradientEndColor;

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public ShapeBuilder setShapeGradientStartColor(int color) {
        gradientStartColor = color;
        return this;
    }

    public ShapeBuilder setShapeGradientEndColor(int color) {
        gradientEndColor = color;
        return this;
    }

    public void into(View view) {
        if (view == null) return;
        GradientDrawable drawable = new GradientDrawable();
        if (gradientStartColor != null || gradientEndColor != null) {
            drawable.setColors(new int[] {gradientStartColor == null ? 0 : gradientStartColor, gradientEndColor == null ? 0 : gradientEndColor});
            if (gradientAngle >= 0) drawable.setOrientation(GradientDrawable.Orientation.values()[(14 - gradientAngle / 45 % 8) % 8]);
        } else {
            drawable.setColor(solidColor);
        }
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(cornersRadius);
        view.setBackground(drawable);
    }

    /**
     * Only these attributes are read; the library's others, such as shape type, per-corner radii,
     * dashes and state colours, are ignored, so the shape is always a rectangle.
     */
    public void init(View targetView, AttributeSet attrs) {
        TypedArray a = targetView.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        solidColor = a.getColor(R.styleable.ShapeView_shapeSolidColor, 0);
        strokeColor = a.getColor(R.styleable.ShapeView_shapeStrokeColor, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeWidth, 0);
        cornersRadius = a.getDimensionPixelSize(R.styleable.ShapeView_shapeCornersRadius, 0);
        gradientAngle = (int) a.getFloat(R.styleable.ShapeView_shapeGradientAngle, -1f);
        if (a.hasValue(R.styleable.ShapeView_shapeGradientStartColor)) gradientStartColor = a.getColor(R.styleable.ShapeView_shapeGradientStartColor, 0);
        if (a.hasValue(R.styleable.ShapeView_shapeGradientEndColor)) gradientEndColor = a.getColor(R.styleable.ShapeView_shapeGradientEndColor, 0);
        a.recycle();
        into(targetView);
    }
}
