// Stand-in for com.github.florent37.kotlin.pleaseanimate (core.Expectations): the DSL that collects
// how one view should end up; not the original code.
// The short names are the ones the app's callers use: a (the list), a(alpha), b(height...),
// f(width), c() original position, e(marginDp) top of parent, d(view) same vertical centre.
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
    val a: MutableList<AnimExpectation> = ArrayList()

    /** Ends at this alpha. */
    fun a(alpha: Float) {
        a.add(AlphaAnimExpectation(alpha))
    }

    /** Ends this many pixels high; the gravities keep that edge in place while it shrinks or grows. */
    fun b(height: Int, gravityHorizontal: Int?, gravityVertical: Int?) {
        a.add(ScaleAnimExpectationHeight(height, gravityHorizontal, gravityVertical))
    }

    fun b(height: Int) = b(height, null, null)

    /** Ends this many pixels wide. */
    fun f(width: Int) {
        a.add(ScaleAnimExpectationWidth(width, null, null))
    }

    /** Ends where the layout put it. */
    fun c() {
        a.add(PositionAnimExpectationOriginalPosition())
    }

    /** Ends at the top of its parent, [marginDp] below the edge. */
    fun e(marginDp: Float) {
        a.add(PositionAnimExpectationTopOfParent().also { it.h = marginDp })
    }

    fun e() = e(0f)

    /** Ends with its vertical centre on that of [otherView]. */
    fun d(otherView: View) {
        a.add(PositionAnimExpectationSameCenterVerticalAs(otherView))
    }

    /** Ends just outside the window past the given edge(s). */
    fun outOfScreen(vararg gravity: Int) {
        a.add(PositionAnimExpectationOutOfScreen(gravity))
    }
}
