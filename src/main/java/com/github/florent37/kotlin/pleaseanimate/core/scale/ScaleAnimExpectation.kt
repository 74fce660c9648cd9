package com.github.florent37.kotlin.pleaseanimate.core.scale

import android.view.View

import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation
import com.github.florent37.kotlin.pleaseanimate.core.Utils

/**
 * b and c may return null; null is a valid result, not an error.
 */
abstract class ScaleAnimExpectation(gravityHorizontal: Int?, gravityVertical: Int?) : AnimExpectation() {
    var e: Int? = null
    var f: Int? = null
    var c = false
    var d: Boolean = false

    init {
        gravityHorizontal?.let { this.e = gravityHorizontal }
        gravityVertical?.let { this.f = gravityVertical }
    }

    abstract fun b(view: View): Float?
    abstract fun c(view: View): Float?

    // Converts a dp value to pixels and marks the conversion as done
    fun a(value: Float, view: View): Int {
        val pixelValue = Utils.a(view.context, value).toInt()
        c = false

        return pixelValue
    }
}
