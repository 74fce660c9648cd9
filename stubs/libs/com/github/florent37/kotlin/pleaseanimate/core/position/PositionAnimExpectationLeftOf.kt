// Stand-in for com.github.florent37.kotlin.pleaseanimate (core.position.PositionAnimExpectationLeftOf):
// the view ends just left of another view (its final place when that one is animated too), the
// margin apart; not the original code.
package com.github.florent37.kotlin.pleaseanimate.core.position

import android.graphics.RectF
import android.view.View
import com.github.florent37.kotlin.pleaseanimate.ViewCalculator

class PositionAnimExpectationLeftOf(private val otherView: View) : PositionAnimExpectation() {
    override fun x(calculator: ViewCalculator, view: View, frame: RectF): Float =
        calculator.finalFrame(otherView).left - margin(view) - frame.width()
}
