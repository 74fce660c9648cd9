/*
 * Posts the submit body, with SubmitBasketFailure handling errors and SubmitBasketResponse
 * handling replies.
 */
package com.lorvevia.b2b.ui.cart_final.controller

import com.lorvevia.b2b.api.security.SecurityRequestBody

fun CartFinalController.submitBasket(body: SecurityRequestBody) {
    mActivity.mAPIService.postBasketSubmit(body, SubmitBasketFailure(this),
        SubmitBasketResponse(this))
}
