package com.github.florent37.kotlin.pleaseanimate.core.scale

import android.view.View

class ScaleAnimExpectationWidth(var width: Int, gravityHorizontal: Int?, gravityVertical: Int?) : ScaleAnimExpectation(gravityHorizontal, gravityVertical) {
    /**
     * A target of 200 on a view 400 wide gives 0.5; a zero target or zero width gives 0f.
     */
    override fun calculateScaleX(view: View): Float? {
        // width is converted in place once, and dpToPx then clears valueInDp, so the pixel value is reused.
        if(valueInDp) {
            width = dpToPx(value = width.toFloat(), view = view)
        }

        val originWidth = view.width.toFloat()

        return if (width != 0 && originWidth != 0f) {
            width * 1f / originWidth
        } else 0f
    }

    override fun calculateScaleY(view: View): Float? {
        // With keepRatio set, calculateScaleY repeats the width ratio; otherwise it gives null.
        return if(keepRatio) calculateScaleX(view) else null
    }
}
