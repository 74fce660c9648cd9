package com.github.florent37.kotlin.pleaseanimate.core.scale

import android.view.View

import com.github.florent37.kotlin.pleaseanimate.ViewCalculator
import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation

/**
 * Each of scaleX, scaleY, translationX and translationY starts null, so readers must treat null as not yet set.
 */
class PleaseAnimScaleManager(val animExpectations: List<AnimExpectation>, val viewToMove: View?, val viewCalculator: ViewCalculator) {
    var scaleX: Float? = null
    var scaleY: Float? = null

    var translationX: Float? = null
    var translationY: Float? = null
}
