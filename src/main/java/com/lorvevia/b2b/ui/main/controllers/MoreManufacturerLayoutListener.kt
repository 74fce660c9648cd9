package com.lorvevia.b2b.ui.main.controllers

import android.view.View
import android.view.ViewTreeObserver
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectationAboveOf
import com.github.florent37.kotlin.pleaseanimate.please

/**
 * Once the "more" panel is laid out, builds its opening animation: the home layout slides up until
 * it ends above the panel's content. The panel stays hidden until it is opened.
 */
class MoreManufacturerLayoutListener(private val controller: MoreController) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val backMenuLayout = controller.mManufacturer.backMenuLayout
        backMenuLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val panel = backMenuLayout.getChildAt(0) ?: backMenuLayout
        controller.mOpenMenuAnimation = please(500L, FastOutSlowInInterpolator()) {
            animate(controller.mManufacturer.homeLayout).toBe {
                expectations.add(PositionAnimExpectationAboveOf(panel))
            }
        }
        if (!controller.isMoreMenuOpen) backMenuLayout.visibility = View.INVISIBLE
    }
}
