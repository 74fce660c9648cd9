/*
 * Fades the ticket view to zero alpha; SuccessShowTicketStep brings it back.
 */
package com.lorvevia.b2b.ui.cart_final.controller

import com.github.florent37.kotlin.pleaseanimate.core.Expectations

object HideStatusTicketStep : (Expectations) -> Unit {
    override fun invoke(expectations: Expectations) {
        expectations.alpha(0f)
    }
}
