package com.github.florent37.kotlin.pleaseanimate.core.scale

import android.view.View

class ScaleAnimExpectationHeight(height: Int, gravityHorizontal: Int?, gravityVertical: Int?) : ScaleAnimExpectation(gravityHorizontal, gravityVertical) {
    var g: Int = height

    /**
     * With d set, b repeats the height ratio from c; otherwise it gives null.
     */
    override fun b(view: View): Float? {
        return if(d) c(view) else null
    }

    override fun c(view: View): Float? {
        // g is converted in place once, and a then clears c, so later calls reuse the pixel value.
        if(c) {
            g = a(value = g.toFloat(), view = view)
        }

        val originHeight = view.height.toFloat()

        // A target of 150 on a view 300 high gives 0.5; a zero target or zero height gives 0f.
        return if (g != 0 && originHeight != 0f) {
            g * 1f / originHeight
        } else 0f
    }
}
