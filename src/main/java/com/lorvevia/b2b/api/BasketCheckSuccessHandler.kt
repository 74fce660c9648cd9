/*
 * Wraps a Retrofit response so that calling it later as a plain function hands the parsed body to
 * onSuccess.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.BasketCheckModel
import retrofit2.Response

class BasketCheckSuccessHandler(
    private val onSuccess: (APIResponse<BasketCheckModel>?) -> Unit,
    private val response: Response<APIResponse<BasketCheckModel>>
) : () -> Unit {

    override fun invoke() {
        // Retrofit's body() is null for a non-success response, so onSuccess must accept null.
        onSuccess(response.body())
    }
}
