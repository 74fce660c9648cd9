package com.github.florent37.kotlin.pleaseanimate.core.scale

import android.view.View

class ScaleAnimExpectationWidth(width: Int, gravityHorizontal: Int?, gravityVertical: Int?) : ScaleAnimExpectation(gravityHorizontal, gravityVertical) {
    var g: Int = width

    /**
     * A target of 200 on a view 400 wide gives 0.5; a zero target or zero width gives 0f.
     */
    override fun b(view: View): Float? {
        // g is converted in place once, and a then clears c, so the pixel value is reused.
        if(c) {
            g = a(value = g.toFloat(), view = view)
        }

        val originWidth = view.width.toFloat()

        return if (g != 0 && originWidth != 0f) {
            g * 1f / originWidth
        } else 0f
    }

    override fun c(view: View): Float? {
        // With d set, c repeats the width ratio; otherwise it gives null.
        return if(d) b(view) else null
    }
}
