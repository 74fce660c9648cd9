// Stand-in for com.github.florent37.kotlin.pleaseanimate (core.rotation.RotationExpectationValue):
// the view ends rotated by the given degrees; not the original code.
package com.github.florent37.kotlin.pleaseanimate.core.rotation

import android.view.View

class RotationExpectationValue(private val degrees: Float) : RotationExpectation() {
    override fun rotation(view: View): Float = degrees
}
