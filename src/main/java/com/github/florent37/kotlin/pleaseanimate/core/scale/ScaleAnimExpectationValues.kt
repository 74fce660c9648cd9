package com.github.florent37.kotlin.pleaseanimate.core.scale

import android.view.View

class ScaleAnimExpectationValues(scaleX: Float, scaleY: Float, gravityHorizontal: Int?, gravityVertical: Int?) : ScaleAnimExpectation(gravityHorizontal, gravityVertical) {
    val scaleX = scaleX
    val scaleY = scaleY

    /**
     * The scales are returned as given, whatever the view's size.
     */
    override fun calculateScaleX(view: View): Float? = scaleX
    override fun calculateScaleY(view: View): Float? = scaleY
}
