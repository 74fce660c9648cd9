package com.lorvevia.b2b.ui.cart_final.controller

import com.github.florent37.kotlin.pleaseanimate.PleaseAnim
import com.github.florent37.kotlin.pleaseanimate.core.Expectations

/**
 * Writes 1200 into k on the shared anim, the same as SuccessShowDataStep.
 */
class SuccessShowTicketStep(private val anim: PleaseAnim) : (Expectations) -> Unit {
    override fun invoke(expectations: Expectations) {
        expectations.alpha(1f)
        expectations.originalPosition()
        anim.duration = 1200
    }
}
