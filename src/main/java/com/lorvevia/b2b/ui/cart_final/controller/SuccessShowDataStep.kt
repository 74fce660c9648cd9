package com.lorvevia.b2b.ui.cart_final.controller

import com.github.florent37.kotlin.pleaseanimate.PleaseAnim
import com.github.florent37.kotlin.pleaseanimate.core.Expectations

/**
 * Makes the same calls as SuccessShowTicketStep, applied here to the status layout.
 */
class SuccessShowDataStep(private val anim: PleaseAnim) : (Expectations) -> Unit {
    override fun invoke(expectations: Expectations) {
        expectations.alpha(1f)
        expectations.originalPosition()
        anim.duration = 1200
    }
}
