// Stand-in for com.github.florent37.kotlin.pleaseanimate (core.Expectations): the DSL that collects
// how one view should end up; not the original code.
package com.github.florent37.kotlin.pleaseanimate.core

import android.view.View
import com.github.florent37.kotlin.pleaseanimate.core.alpha.AlphaAnimExpectation
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectationOriginalPosition
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectationOutOfScreen
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectationSameCenterVerticalAs
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectationTopOfParent
import com.github.florent37.kotlin.pleaseanimate.core.scale.ScaleAnimExpectationHeight
import com.github.florent37.kotlin.pleaseanimate.core.scale.ScaleAnimExpectationWidth

class Expectations {

    /** The expectations for this view, in the order given; for each property the first that applies wins. */
    val expectations: MutableList<AnimExpectation> = ArrayList()

    /** Ends at this alpha. */
    fun alpha(alpha: Float) {
        expectations.add(AlphaAnimExpectation(alpha))
    }

    /** Ends this many pixels high; the gravities keep that edge in place while it shrinks or grows. */
    fun height(height: Int, gravityHorizontal: Int?, gravityVertical: Int?) {
        expectations.add(ScaleAnimExpectationHeight(height, gravityHorizontal, gravityVertical))
    }

    fun height(height: Int) = height(height, null, null)

    /** Ends this many pixels wide. */
    fun width(width: Int) {
        expectations.add(ScaleAnimExpectationWidth(width, null, null))
    }

    /** Ends where the layout put it. */
    fun originalPosition() {
        expectations.add(PositionAnimExpectationOriginalPosition())
    }

    /** Ends at the top of its parent, [marginDp] below the edge. */
    fun topOfParent(marginDp: Float) {
        expectations.add(PositionAnimExpectationTopOfParent().also { it.marginDp = marginDp })
    }

    fun topOfParent() = topOfParent(0f)

    /** Ends with its vertical centre on that of [otherView]. */
    fun sameCenterVerticalAs(otherView: View) {
        expectations.add(PositionAnimExpectationSameCenterVerticalAs(otherView))
    }

    /** Ends just outside the window past the given edge(s). */
    fun outOfScreen(vararg gravity: Int) {
        expectations.add(PositionAnimExpectationOutOfScreen(gravity))
    }
}
