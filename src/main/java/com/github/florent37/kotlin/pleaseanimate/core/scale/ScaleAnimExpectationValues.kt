package com.github.florent37.kotlin.pleaseanimate.core.scale

import android.view.View

class ScaleAnimExpectationValues(scaleX: Float, scaleY: Float, gravityHorizontal: Int?, gravityVertical: Int?) : ScaleAnimExpectation(gravityHorizontal, gravityVertical) {
    val g = scaleX
    val h = scaleY

    /**
     * The scales are returned as given, whatever the view's size.
     */
    override fun b(view: View): Float? = g
    override fun c(view: View): Float? = h
}
