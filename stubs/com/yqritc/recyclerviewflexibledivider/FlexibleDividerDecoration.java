// Stand-in for com.yqritc:recyclerview-flexibledivider (not served): draws solid dividers between items.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    protected final Paint mPaint = new Paint();
    protected final SizeProvider mSizeProvider;
    private final boolean mShowLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        mPaint.setColor(builder.mColor);
        mSizeProvider = builder.mSizeProvider;
        mShowLastDivider = builder.mShowLastDivider;
    }

    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // In a grid the row's first column draws the row's divider.
            if (hidden(position, parent) || span(position, parent, false) > 0) continue;
            c.drawRect(getDividerBound(span(position, parent, true), parent, child), mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (!hidden(position, parent)) setItemOffsets(outRect, span(position, parent, true), parent);
    }

    private boolean hidden(int position, RecyclerView parent) {
        int last = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount() - 1;
        return position == RecyclerView.NO_POSITION
                || (!mShowLastDivider && span(position, parent, true) >= span(last, parent, true));
    }

    /** The row (group) of a position, or its column in a grid; a plain list has one column. */
    private static int span(int position, RecyclerView parent, boolean group) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) return group ? position : 0;
        GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        return group ? lookup.getSpanGroupIndex(position, grid.getSpanCount()) : lookup.getSpanIndex(position, grid.getSpanCount());
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        /**
         * With no colour set this stub paints light grey; the library instead draws the theme's
         * android:listDivider drawable.
         */
        private int mColor = Color.LTGRAY;
        private SizeProvider mSizeProvider = (position, parent) -> 2;
        private boolean mShowLastDivider;

        /**
         * The context is ignored; the library reads that theme drawable through it.
         */
        public Builder(Context context) {
        }

        public T color(int color) {
            mColor = color;
            return (T) this;
        }

        public T size(int size) {
            return sizeProvider((position, parent) -> size);
        }

        public T sizeProvider(SizeProvider provider) {
            mSizeProvider = provider;
            return (T) this;
        }

        public T showLastDivider() {
            mShowLastDivider = true;
            return (T) this;
        }
    }
}
