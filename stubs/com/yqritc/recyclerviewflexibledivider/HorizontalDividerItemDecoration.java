// Stand-in for com.yqritc:recyclerview-flexibledivider (not served): a divider below each item.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    private final int mMargin;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        mMargin = builder.mMargin;
    }

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child) {
        int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                + (int) child.getTranslationY();
        return new Rect(parent.getPaddingLeft() + mMargin, top,
                parent.getWidth() - parent.getPaddingRight() - mMargin, top + mSizeProvider.dividerSize(position, parent));
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // The offset always goes below the item, whereas the library puts it above the item when
        // the layout is reversed.
        outRect.set(0, 0, 0, mSizeProvider.dividerSize(position, parent));
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        private int mMargin;

        public Builder(Context context) {
            super(context);
        }

        public Builder margin(int horizontalMargin) {
            mMargin = horizontalMargin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
