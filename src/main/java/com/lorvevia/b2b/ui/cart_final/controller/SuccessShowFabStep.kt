/*
 * Returns the fab to its laid-out position, undoing HideStatusFabStep, and writes 600 into the
 * shared anim's duration.
 */
package com.lorvevia.b2b.ui.cart_final.controller

import com.github.florent37.kotlin.pleaseanimate.PleaseAnim
import com.github.florent37.kotlin.pleaseanimate.core.Expectations

class SuccessShowFabStep(private val anim: PleaseAnim) : (Expectations) -> Unit {
    override fun invoke(expectations: Expectations) {
        expectations.originalPosition()
        anim.duration = 600
    }
}
