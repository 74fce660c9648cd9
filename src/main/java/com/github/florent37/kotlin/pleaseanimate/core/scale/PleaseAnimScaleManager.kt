package com.github.florent37.kotlin.pleaseanimate.core.scale

import android.view.View

import com.github.florent37.kotlin.pleaseanimate.ViewCalculator
import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation

/**
 * Each of a, b, c and d starts null, so readers must treat null as not yet set.
 */
class PleaseAnimScaleManager(animExpectations: List<AnimExpectation>, viewToMove: View?, viewCalculator: ViewCalculator) {
    val e = animExpectations
    val f = viewToMove
    val g = viewCalculator

    var a: Float? = null
    var b: Float? = null

    var c: Float? = null
    var d: Float? = null
}
