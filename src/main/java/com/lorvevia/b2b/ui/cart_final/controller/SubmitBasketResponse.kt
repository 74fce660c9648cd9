/*
 * Handles the submit reply. On success it calls mDBController.nukeTableCart(), retitles the
 * screen, hides the back button and loader, and fills the success card with the trace code, the
 * totalPrice kept by loadBasket and the current Persian date and time. It then shows the state
 * scroll view and the card and animates the card back in with start(). A reply that is not a
 * success toasts its extras, or its message when extras is null, and hides the overlay while
 * staying on the screen.
 */
package com.lorvevia.b2b.ui.cart_final.controller

import com.github.florent37.kotlin.pleaseanimate.please
import com.lorvevia.b2b.api.APIResponse
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.showShortToastNullable
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

/**
 * A null response is handled as a failed submit.
 */
class SubmitBasketResponse(private val controller: CartFinalController) : (APIResponse<String>?) -> Unit {
    override fun invoke(response: APIResponse<String>?) {
        if (response != null) {
            with(controller.mManufacturer) {
                if (response.isSuccess) {
                    // When extras is null, the fixed text written here is shown as the trace code.
                    val traceCode = response.extras ?: "Acme------"
                    controller.mActivity.mDBController.nukeTableCart()

                    titleText.text = "ثبت فاکتور"
                    backButton.setGone()
                    submitLoader.setGone()
                    val persianDate = PersianDate()
                    val date = PersianDateFormat("j F Y").format(persianDate)
                    // The parts are not zero-padded, so 9, 5 and 3 give "9:5:3".
                    val time = "${persianDate.hour}:${persianDate.minute}:${persianDate.second}"
                    successBinding.traceCodeText.text = traceCode
                    successBinding.amountText.text = controller.totalPrice
                    successBinding.timeText.text = time
                    successBinding.dateText.text = date

                    val circleImage = successBinding.successIcon
                    val ticketView = successBinding.ticketView
                    val statusLayout = successBinding.statusDataLayout
                    val fab = successBinding.fab


                    stateScrollView.setVisible()
                    successBinding.rootLayout.setVisible()

                    please {
                        SuccessShowAnimation(circleImage, ticketView, statusLayout, fab).invoke(this)
                    }.start()

                } else {
                    controller.mActivity.showShortToastNullable(response.extras ?: response.message)
                    controller.hideLoadingSubmitLayout(false)
                }
            }
        } else SubmitBasketFailure(controller).invoke(Throwable("empty response"))
    }
}
