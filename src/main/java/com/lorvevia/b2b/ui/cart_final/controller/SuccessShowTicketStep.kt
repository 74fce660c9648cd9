package com.lorvevia.b2b.ui.cart_final.controller

import com.github.florent37.kotlin.pleaseanimate.PleaseAnim
import com.github.florent37.kotlin.pleaseanimate.core.Expectations

/**
 * Writes 1200 into k on the shared anim, the same as SuccessShowDataStep.
 */
class SuccessShowTicketStep(private val anim: PleaseAnim) : (Expectations) -> Unit {
    override fun invoke(expectations: Expectations) {
        expectations.a(1f)
        expectations.c()
        anim.k = 1200
    }
}
