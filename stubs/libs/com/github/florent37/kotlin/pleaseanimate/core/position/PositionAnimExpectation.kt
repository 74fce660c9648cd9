// Stand-in for com.github.florent37.kotlin.pleaseanimate (position expectations): the base of
// "end at this place", plus the simple places the Expectations DSL offers (original position, top
// of parent, same vertical centre as another view); not the original code.
package com.github.florent37.kotlin.pleaseanimate.core.position

import android.graphics.RectF
import android.view.View
import com.github.florent37.kotlin.pleaseanimate.ViewCalculator
import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation
import com.github.florent37.kotlin.pleaseanimate.core.Utils

abstract class PositionAnimExpectation : AnimExpectation() {

    /** Margin in pixels; used instead of [marginDp] when set. */
    var marginPx: Float? = null

    /** Margin in dp. */
    var marginDp: Float? = null

    fun margin(view: View): Float = marginPx ?: marginDp?.let { Utils.dpToPx(view.context, it) } ?: 0f

    /**
     * The left edge, in window coordinates, the view should end at, or null when this expectation
     * does not place it horizontally. [frame] is the view's frame at its final size and without
     * translation.
     */
    open fun x(calculator: ViewCalculator, view: View, frame: RectF): Float? = null

    /** Same as [x] for the top edge. */
    open fun y(calculator: ViewCalculator, view: View, frame: RectF): Float? = null
}

/** Back where the layout put it (no translation). */
class PositionAnimExpectationOriginalPosition : PositionAnimExpectation() {
    override fun x(calculator: ViewCalculator, view: View, frame: RectF): Float = frame.left
    override fun y(calculator: ViewCalculator, view: View, frame: RectF): Float = frame.top
}

/** Top edge at the top of the parent plus the margin. */
class PositionAnimExpectationTopOfParent : PositionAnimExpectation() {
    override fun y(calculator: ViewCalculator, view: View, frame: RectF): Float =
        calculator.parentFrame(view).top + margin(view)
}

/** Vertical centre on the (final) vertical centre of [otherView]. */
class PositionAnimExpectationSameCenterVerticalAs(private val otherView: View) : PositionAnimExpectation() {
    override fun y(calculator: ViewCalculator, view: View, frame: RectF): Float =
        calculator.finalFrame(otherView).centerY() - frame.height() / 2f
}
