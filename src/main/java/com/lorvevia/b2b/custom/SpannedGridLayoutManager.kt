/*
 * Places item n in row n / spans and column n % spans, mirrored for right-to-left layout, and
 * scrolls vertically through one pixel offset. Each layout pass and each scroll scraps all
 * attached views and calls fill, which adds back only the rows visible at that offset.
 */
package com.lorvevia.b2b.custom

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import grid.Orientation

/**
 * Lays the items out in a grid of [spans] columns that scrolls in [orientation]. Every item takes
 * one cell; a cell is as wide as its column and [ratio] times as high as it is wide.
 */
class SpannedGridLayoutManager(
    val orientation: Orientation,
    val spans: Int,
    val ratio: Float
) : RecyclerView.LayoutManager() {

    /**
     * Pixels scrolled past the top of the content, kept within 0 to maxOffset().
     */
    private var scrollOffset = 0

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun canScrollVertically() = orientation == Orientation.VERTICAL

    /**
     * Integer division: 1000 px of width and 3 spans give 333 px cells, leaving 1 px unused.
     */
    private val cellWidth get() = (width - paddingLeft - paddingRight) / spans

    /**
     * At least 1, so fill never divides by zero.
     */
    private val cellHeight get() = maxOf(1, (cellWidth * ratio).toInt())

    private val visibleHeight get() = height - paddingTop - paddingBottom

    /**
     * Rows are rounded up: 7 items in 3 spans make 3 rows.
     */
    private val contentHeight get() = (itemCount + spans - 1) / spans * cellHeight

    private fun maxOffset() = maxOf(0, contentHeight - visibleHeight)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0 || cellWidth <= 0) return
        // Clamped again, since the items or the size may have shrunk after the last scroll.
        scrollOffset = scrollOffset.coerceIn(0, maxOffset())
        fill(recycler)
    }

    /** Adds the views of the rows that are visible at the current scroll offset. */
    private fun fill(recycler: RecyclerView.Recycler) {
        // With cellHeight 100, visibleHeight 250 and offset 120, rows 1 to 3 are filled, which for
        // 3 spans are items 3 to 11, capped at the last item.
        val firstRow = scrollOffset / cellHeight
        val lastRow = (scrollOffset + visibleHeight) / cellHeight
        val rtl = layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL
        val first = firstRow * spans
        val last = minOf(itemCount - 1, (lastRow + 1) * spans - 1)
        for (position in first..last) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY)
            )
            val column = if (rtl) spans - 1 - position % spans else position % spans
            val left = paddingLeft + column * cellWidth
            val top = paddingTop + position / spans * cellHeight - scrollOffset
            layoutDecorated(view, left, top, left + cellWidth, top + cellHeight)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        // From offset 50, dy -80 clamps to 0 and returns -50; the shortfall tells RecyclerView the
        // edge was reached.
        val newOffset = (scrollOffset + dy).coerceIn(0, maxOffset())
        val consumed = newOffset - scrollOffset
        scrollOffset = newOffset
        detachAndScrapAttachedViews(recycler)
        fill(recycler)
        return consumed
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State) = scrollOffset

    override fun computeVerticalScrollExtent(state: RecyclerView.State) = visibleHeight

    override fun computeVerticalScrollRange(state: RecyclerView.State) = contentHeight
}
