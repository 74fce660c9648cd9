// Stand-in for com.github.florent37.kotlin.pleaseanimate (core.rotation.RotationExpectationOriginal):
// the view ends unrotated; not the original code.
package com.github.florent37.kotlin.pleaseanimate.core.rotation

import android.view.View

class RotationExpectationOriginal : RotationExpectation() {
    override fun rotation(view: View): Float = 0f
}
