// Stand-in for com.yqritc:recyclerview-flexibledivider (not served): a divider right of each item.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child) {
        int left = child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin
                + (int) child.getTranslationX();
        return new Rect(left, parent.getPaddingTop(), left + mSizeProvider.dividerSize(position, parent),
                parent.getHeight() - parent.getPaddingBottom());
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // The offset always goes right of the item, whereas the library puts it on the left when
        // the layout is reversed.
        outRect.set(0, 0, mSizeProvider.dividerSize(position, parent), 0);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
