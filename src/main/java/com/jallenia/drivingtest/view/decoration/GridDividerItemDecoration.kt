package com.jallenia.drivingtest.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Even gaps in a grid or list: vSpace between rows, hSpace between columns (no outer edges). */
class GridDividerItemDecoration(private val spanCount: Int, private val vSpace: Int, private val hSpace: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos < 0) return
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        val cross = pos % spanCount
        val crossSpace = if (horizontal) vSpace else hSpace
        val lead = if (pos < spanCount) 0 else if (horizontal) hSpace else vSpace
        val start = cross * crossSpace / spanCount
        val end = crossSpace - (cross + 1) * crossSpace / spanCount
        if (horizontal) outRect.set(lead, start, 0, end) else outRect.set(start, lead, end, 0)
    }
}
