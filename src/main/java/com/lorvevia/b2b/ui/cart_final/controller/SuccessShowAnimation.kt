/*
 * Applies the show steps to the same four views that HideStatusAnimation hides, on one shared
 * PleaseAnim. The steps write the anim's single duration in turn, as 600, 1200, 1200 and 600, so
 * they do not keep separate durations per view.
 */
package com.lorvevia.b2b.ui.cart_final.controller

import androidx.constraintlayout.widget.ConstraintLayout
import com.github.florent37.kotlin.pleaseanimate.PleaseAnim
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.vipulasri.ticketview.TicketView
import de.hdodenhof.circleimageview.CircleImageView

class SuccessShowAnimation(private val circleImage: CircleImageView,
                           private val ticketView: TicketView,
                           private val statusLayout: ConstraintLayout,
                           private val fab: FloatingActionButton
) : (PleaseAnim) -> Unit {
    override fun invoke(anim: PleaseAnim) {

        anim.animate(circleImage).toBe(SuccessShowIconStep(anim))
        anim.animate(ticketView).toBe(SuccessShowTicketStep(anim))
        anim.animate(statusLayout).toBe(SuccessShowDataStep(anim))
        anim.animate(fab).toBe(SuccessShowFabStep(anim))

    }
}
