/*
 * Turns Retrofit's callback for the basket check request into two plain functions. Network or
 * conversion failures reach onError unchanged, and a 2xx response is passed to CrashHandler.guard
 * with a success handler and an error handler built from these same callbacks.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.BasketCheckModel
import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BasketCheckCallback(
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (APIResponse<BasketCheckModel>?) -> Unit
) : Callback<APIResponse<BasketCheckModel>> {

    override fun onFailure(
        call: Call<APIResponse<BasketCheckModel>>,
        throwable: Throwable
    ) {
        onError(throwable)
    }

    override fun onResponse(
        call: Call<APIResponse<BasketCheckModel>>,
        response: Response<APIResponse<BasketCheckModel>>
    ) {
        if (response.isSuccessful) {
            CrashHandler.guard(
                BasketCheckSuccessHandler(onSuccess, response),
                BasketCheckErrorHandler(onError)
            )
        } else {
            // Any code outside 200..299 ends here, so a 404 reaches onError with the message
            // "error response code: 404".
            onError(Throwable("error response code: ${response.code()}"))
        }
    }
}
