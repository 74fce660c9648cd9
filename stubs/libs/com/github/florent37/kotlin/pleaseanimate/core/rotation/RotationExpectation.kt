// Stand-in for com.github.florent37.kotlin.pleaseanimate (rotation expectations): the base of
// "end at this rotation"; not the original code.
package com.github.florent37.kotlin.pleaseanimate.core.rotation

import android.view.View
import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation

abstract class RotationExpectation : AnimExpectation() {

    /** The rotation, in degrees, the view should end at. */
    abstract fun rotation(view: View): Float
}
