/*
 * Handles a failed submit: it logs the message, shows a fixed toast and hides the overlay without
 * leaving the screen.
 */
package com.lorvevia.b2b.ui.cart_final.controller

import com.lorvevia.b2b.app.logD
import com.lorvevia.b2b.app.showShortToast

class SubmitBasketFailure(private val controller: CartFinalController) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        logD("> ${throwable.message}")
        controller.mActivity.showShortToast("خطا در اتصال به شبکه")
        controller.hideLoadingSubmitLayout(false)
    }
}
