/*
 * Runs as the ended callback of the show animation in showLoadingSubmitLayout. It reveals the
 * submit loader, applies HideStatusAnimation with now() to the four success views, then builds the
 * submit body from basketSn and the description text and submits it.
 */
package com.lorvevia.b2b.ui.cart_final.controller

import android.view.animation.Animation
import com.github.florent37.kotlin.pleaseanimate.please
import com.lorvevia.b2b.app.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowLoadingSubmitEnded(private val controller: CartFinalController) : (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        controller.mManufacturer.submitLoader.setVisible()

        val successIcon = controller.mManufacturer.successBinding.successIcon
        val ticketView = controller.mManufacturer.successBinding.ticketView
        val statusDataLayout = controller.mManufacturer.successBinding.statusDataLayout
        val fab = controller.mManufacturer.successBinding.fab


        please {
            HideStatusAnimation(successIcon, ticketView, statusDataLayout, fab).invoke(this)
        }.now()
        val body = controller.mActivity.mAPIBodyUtils.basketSubmit(controller.basketSn,
            description = controller.mManufacturer.descInput.text.toString())
        // The body is built on the calling thread, so only the submitBasket call runs in the
        // Default-dispatcher coroutine.
        CoroutineScope(Dispatchers.Default).launch {
            controller.submitBasket(body)
        }
    }
}
