// Stand-in for com.skydoves.androidribbon.RibbonTagItemDecoration: puts [space] pixels on both sides
// of every ribbon, along the list's orientation; not the original code.
package com.skydoves.androidribbon

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RibbonTagItemDecoration(private val space: Int, private val orientation: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left = space
            outRect.right = space
        } else {
            outRect.top = space
            outRect.bottom = space
        }
    }
}
