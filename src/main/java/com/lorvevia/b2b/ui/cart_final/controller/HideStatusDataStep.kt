/*
 * Fades the status data layout to zero alpha within the hide animation.
 */
package com.lorvevia.b2b.ui.cart_final.controller

import com.github.florent37.kotlin.pleaseanimate.core.Expectations

object HideStatusDataStep : (Expectations) -> Unit {
    override fun invoke(expectations: Expectations) {
        expectations.alpha(0f)
    }
}
