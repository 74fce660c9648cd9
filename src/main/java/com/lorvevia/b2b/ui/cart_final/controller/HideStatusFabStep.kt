/*
 * Moves the view it is given, the success fab, out of the screen past the bottom edge;
 * SuccessShowFabStep returns it.
 */
package com.lorvevia.b2b.ui.cart_final.controller

import android.view.Gravity
import com.github.florent37.kotlin.pleaseanimate.core.Expectations
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectationOutOfScreen

object HideStatusFabStep : (Expectations) -> Unit {

    override fun invoke(expectations: Expectations) {
        expectations.expectations.add(PositionAnimExpectationOutOfScreen(intArrayOf(Gravity.BOTTOM)))
    }
}
