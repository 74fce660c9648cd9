/*
 * When the show animation starts, this keeps the response layout visible and hides the submit
 * loader and state scroll view.
 */
package com.lorvevia.b2b.ui.cart_final.controller

import android.view.animation.Animation
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.setVisible

class ShowLoadingSubmitStarted(private val controller: CartFinalController) : (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        controller.mManufacturer.responseLayout.setVisible()
        controller.mManufacturer.submitLoader.setGone()
        controller.mManufacturer.stateScrollView.setGone()
    }
}
