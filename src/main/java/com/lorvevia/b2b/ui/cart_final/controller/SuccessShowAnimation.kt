package com.lorvevia.b2b.ui.cart_final.controller

import androidx.constraintlayout.widget.ConstraintLayout
import com.github.florent37.kotlin.pleaseanimate.PleaseAnim
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.vipulasri.ticketview.TicketView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Gives each of the four views its own step, in this order: icon, ticket, status layout, fab.
 * Every step receives this same anim instance.
 */
class SuccessShowAnimation(private val circleImage: CircleImageView,
                           private val ticketView: TicketView,
                           private val statusLayout: ConstraintLayout,
                           private val fab: FloatingActionButton
) : (PleaseAnim) -> Unit {
    override fun invoke(anim: PleaseAnim) {

        anim.a(circleImage).a(SuccessShowIconStep(anim))
        anim.a(ticketView).a(SuccessShowTicketStep(anim))
        anim.a(statusLayout).a(SuccessShowDataStep(anim))
        anim.a(fab).a(SuccessShowFabStep(anim))

    }
}
