/*
 * Applies the hide steps to the four success views through one PleaseAnim: the icon turns, shrinks
 * and fades, the ticket and status layout fade out, and the fab leaves the screen downward.
 * ShowLoadingSubmitEnded runs it with now(), and SuccessShowAnimation later reverses each step.
 */
package com.lorvevia.b2b.ui.cart_final.controller

import androidx.constraintlayout.widget.ConstraintLayout
import com.github.florent37.kotlin.pleaseanimate.PleaseAnim
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.vipulasri.ticketview.TicketView
import de.hdodenhof.circleimageview.CircleImageView

class HideStatusAnimation(private val circleImage: CircleImageView,
                          private val ticketView: TicketView,
                          private val statusLayout: ConstraintLayout,
                          private val fab: FloatingActionButton
) : (PleaseAnim) -> Unit {
    override fun invoke(anim: PleaseAnim) {
        anim.animate(circleImage).toBe(HideStatusIconStep)
        anim.animate(ticketView).toBe(HideStatusTicketStep)
        anim.animate(statusLayout).toBe(HideStatusDataStep)
        anim.animate(fab).toBe(HideStatusFabStep)
    }
}
