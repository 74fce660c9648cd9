/*
 * Supplies fixed scale factors: both calculate methods ignore the view and return the
 * constructor's scaleX and scaleY unchanged.
 */
package com.github.florent37.kotlin.pleaseanimate.core.scale

import android.view.View

class ScaleAnimExpectationValues(val scaleX: Float, val scaleY: Float, gravityHorizontal: Int?, gravityVertical: Int?) : ScaleAnimExpectation(gravityHorizontal, gravityVertical) {
    override fun calculateScaleX(view: View): Float? = scaleX
    override fun calculateScaleY(view: View): Float? = scaleY
}
