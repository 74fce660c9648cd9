/*
 * Adapts a Retrofit callback for an APIResponse with an untyped payload into onError and
 * onSuccess. Failures and non-2xx replies go to onError, while a 2xx reply goes to
 * CrashHandler.guard as an EditSuccessAction plus an EditErrorHandler.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditCallback(
        private val onError: (Throwable) -> Unit,
        private val onSuccess: (APIResponse<Any>?) -> Unit) : Callback<APIResponse<Any>> {

    override fun onFailure(call: Call<APIResponse<Any>>, throwable: Throwable) =
            onError(throwable)

    // Successful responses are handed to onSuccess; exceptions raised there go to onError
    override fun onResponse(call: Call<APIResponse<Any>>, response: Response<APIResponse<Any>>) =
            when {
                response.isSuccessful -> CrashHandler.guard(
                        EditSuccessAction(onSuccess, response),
                        EditErrorHandler(onError))
                else -> onError(Throwable("error response code: ${response.code()}"))
            }
}
