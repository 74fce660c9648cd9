// Stand-in for com.github.florent37.kotlin.pleaseanimate (core.position.PositionAnimExpectationRightOfParent):
// the view ends against the right edge of its parent, the margin apart; not the original code.
package com.github.florent37.kotlin.pleaseanimate.core.position

import android.graphics.RectF
import android.view.View
import com.github.florent37.kotlin.pleaseanimate.ViewCalculator

class PositionAnimExpectationRightOfParent : PositionAnimExpectation() {
    override fun x(calculator: ViewCalculator, view: View, frame: RectF): Float =
        calculator.parentFrame(view).right - margin(view) - frame.width()
}
