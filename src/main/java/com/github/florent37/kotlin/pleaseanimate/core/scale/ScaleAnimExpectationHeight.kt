package com.github.florent37.kotlin.pleaseanimate.core.scale

import android.view.View

class ScaleAnimExpectationHeight(var height: Int, gravityHorizontal: Int?, gravityVertical: Int?) : ScaleAnimExpectation(gravityHorizontal, gravityVertical) {
    /**
     * With keepRatio set, calculateScaleX repeats the height ratio from calculateScaleY; otherwise it gives null.
     */
    override fun calculateScaleX(view: View): Float? {
        return if(keepRatio) calculateScaleY(view) else null
    }

    override fun calculateScaleY(view: View): Float? {
        // height is converted in place once, and dpToPx then clears valueInDp, so later calls reuse the pixel value.
        if(valueInDp) {
            height = dpToPx(value = height.toFloat(), view = view)
        }

        val originHeight = view.height.toFloat()

        // A target of 150 on a view 300 high gives 0.5; a zero target or zero height gives 0f.
        return if (height != 0 && originHeight != 0f) {
            height * 1f / originHeight
        } else 0f
    }
}
