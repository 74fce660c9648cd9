/*
 * Adapts Retrofit's callback for basket submission to onError and onSuccess. Failures are
 * forwarded as they are, and a 2xx response is handed to CrashHandler.guard inside the submit
 * success and error handlers.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BasketSubmitCallback(
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (APIResponse<String>?) -> Unit
) : Callback<APIResponse<String>> {

    override fun onFailure(
        call: Call<APIResponse<String>>,
        throwable: Throwable
    ) {
        onError(throwable)
    }

    override fun onResponse(
        call: Call<APIResponse<String>>,
        response: Response<APIResponse<String>>
    ) {
        if (response.isSuccessful) {
            CrashHandler.guard(
                BasketSubmitSuccessHandler(onSuccess, response),
                BasketSubmitErrorHandler(onError)
            )
        } else {
            // A non-2xx status, such as 500, becomes the message "error response code: 500".
            onError(Throwable("error response code: ${response.code()}"))
        }
    }
}
