/*
 * Restores the success icon's rotation, full alpha and scale 1 on both axes, undoing
 * HideStatusIconStep, and writes 600 into the shared anim's duration, the same value
 * SuccessShowFabStep writes.
 */
package com.lorvevia.b2b.ui.cart_final.controller

import com.github.florent37.kotlin.pleaseanimate.PleaseAnim
import com.github.florent37.kotlin.pleaseanimate.core.Expectations
import com.github.florent37.kotlin.pleaseanimate.core.rotation.RotationExpectationOriginal
import com.github.florent37.kotlin.pleaseanimate.core.scale.ScaleAnimExpectationValues

class SuccessShowIconStep(private val anim: PleaseAnim) : (Expectations) -> Unit {

    override fun invoke(expectations: Expectations) {
        expectations.expectations.add(RotationExpectationOriginal())
        expectations.alpha(1f)

        expectations.expectations.add(ScaleAnimExpectationValues(1f, 1f, null, null))

        anim.duration = 600

    }
}
