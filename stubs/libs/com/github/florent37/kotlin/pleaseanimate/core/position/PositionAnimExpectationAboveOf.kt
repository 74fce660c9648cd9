// Stand-in for com.github.florent37.kotlin.pleaseanimate (core.position.PositionAnimExpectationAboveOf):
// the view ends just above another view (its final place when that one is animated too), the
// margin apart; not the original code.
package com.github.florent37.kotlin.pleaseanimate.core.position

import android.graphics.RectF
import android.view.View
import com.github.florent37.kotlin.pleaseanimate.ViewCalculator

class PositionAnimExpectationAboveOf(private val otherView: View) : PositionAnimExpectation() {
    override fun y(calculator: ViewCalculator, view: View, frame: RectF): Float =
        calculator.finalFrame(otherView).top - margin(view) - frame.height()
}
