package com.skydoves.androidribbon

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView for showing a list of RibbonViews.
 */
class RibbonRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** Spacing between the ribbons, in dp. */
    var spacing = 3.0f

    /** Orientation of the layout manager. */
    var orientation = 0

    val ribbonAdapter = RibbonRecyclerAdapter()

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.RibbonRecyclerView, defStyleAttr, 0)
        // The typed array is recycled even if reading an attribute throws.
        try {
            setTypeArray(array)
        } finally {
            array.recycle()
        }

        // Orientation is read from the attributes above, so they must be loaded before the layout
        // manager is built.
        this.layoutManager =
            LinearLayoutManager(
                context,
                orientation,
                false
            )
        // Spacing is converted once; later changes to spacing do not reach the decoration.
        val space = spacing.dpToHalfPx(resources)
        addItemDecoration(
            RibbonTagItemDecoration(
                space,
                orientation
            )
        )
        this.adapter = ribbonAdapter
    }

    private fun setTypeArray(typeArray: TypedArray) {
        // Index 1 holds the spacing and index 0 the orientation; missing attributes keep the
        // current values.
        spacing = typeArray.getDimension(
            1,
            spacing
        )
        orientation = typeArray.getInt(
            0,
            orientation
        )
    }

    /** gets the current ribbon views. */
    fun getRibbonViews(): List<RibbonView> {
        // Returns the adapter's own mutable list, so changes to it affect what the adapter shows.
        return ribbonAdapter.ribbonViews
    }
}
