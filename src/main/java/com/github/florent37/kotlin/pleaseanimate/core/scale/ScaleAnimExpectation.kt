package com.github.florent37.kotlin.pleaseanimate.core.scale

import android.view.View

import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation
import com.github.florent37.kotlin.pleaseanimate.core.Utils

/**
 * calculateScaleX and calculateScaleY may return null; null is a valid result, not an error.
 */
abstract class ScaleAnimExpectation(gravityHorizontal: Int?, gravityVertical: Int?) : AnimExpectation() {
    var gravityHorizontal: Int? = null
    var gravityVertical: Int? = null
    var valueInDp = false
    var keepRatio: Boolean = false

    init {
        gravityHorizontal?.let { this.gravityHorizontal = gravityHorizontal }
        gravityVertical?.let { this.gravityVertical = gravityVertical }
    }

    abstract fun calculateScaleX(view: View): Float?
    abstract fun calculateScaleY(view: View): Float?

    // Converts a dp value to pixels and marks the conversion as done
    fun dpToPx(value: Float, view: View): Int {
        val pixelValue = Utils.dpToPx(view.context, value).toInt()
        valueInDp = false

        return pixelValue
    }
}
