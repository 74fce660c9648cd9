/*
 * Animator listener for the filter panel's slide-in: as the animation starts it makes the
 * controller's filterLayout visible and sets filterVisible, and the other callbacks do nothing.
 */
package com.lorvevia.b2b.ui.search.controller

import android.animation.Animator
import com.lorvevia.b2b.app.setVisible

class OpenFilterLayoutListener(private val controller: SearchController) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        // The panel is shown at the start rather than the end, so it is visible while it slides
        // up.
        controller.manufacturer.filterLayout.setVisible()

        controller.filterVisible = true
    }
}
