/*
 * Turns the success icon by 180 degrees, fades it to zero alpha and scales it to 0.2 on both axes;
 * SuccessShowIconStep undoes all three.
 */
package com.lorvevia.b2b.ui.cart_final.controller

import com.github.florent37.kotlin.pleaseanimate.core.Expectations
import com.github.florent37.kotlin.pleaseanimate.core.rotation.RotationExpectationValue
import com.github.florent37.kotlin.pleaseanimate.core.scale.ScaleAnimExpectationValues

object HideStatusIconStep : (Expectations) -> Unit {
    override fun invoke(expectations: Expectations) {
        expectations.expectations.add(RotationExpectationValue(180f))
        expectations.alpha(0f)

        expectations.expectations.add(ScaleAnimExpectationValues(0.2f, 0.2f, null, null))
    }
}
