// Stand-in for com.github.florent37.kotlin.pleaseanimate (core.position.PositionAnimExpectationOutOfScreen):
// the view ends just outside the window, past the edge(s) named by the gravities; not the original
// code.
package com.github.florent37.kotlin.pleaseanimate.core.position

import android.graphics.RectF
import android.view.Gravity
import android.view.View
import com.github.florent37.kotlin.pleaseanimate.ViewCalculator

class PositionAnimExpectationOutOfScreen(private val gravities: IntArray) : PositionAnimExpectation() {

    override fun x(calculator: ViewCalculator, view: View, frame: RectF): Float? {
        val root = calculator.rootFrame(view)
        for (gravity in gravities) {
            when (Gravity.getAbsoluteGravity(gravity, view.layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.LEFT -> return root.left - frame.width()
                Gravity.RIGHT -> return root.right
            }
        }
        return null
    }

    override fun y(calculator: ViewCalculator, view: View, frame: RectF): Float? {
        val root = calculator.rootFrame(view)
        for (gravity in gravities) {
            when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.TOP -> return root.top - frame.height()
                Gravity.BOTTOM -> return root.bottom
            }
        }
        return null
    }
}
