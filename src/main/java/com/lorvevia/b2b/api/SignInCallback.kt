package com.lorvevia.b2b.api

import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * An implementation of [Callback] for the sign in request.
 *
 * @param onSuccess called with the response body when the request completes successfully.
 *
 * @param onError called when the request fails, returns an error code or [onSuccess] throws.
 */
class SignInCallback(
        private val onError: (Throwable) -> Unit,
        private val onSuccess: (APIResponse<Void>?) -> Unit)
    : Callback<APIResponse<Void>> {

    override fun onResponse(call: Call<APIResponse<Void>>,
                            response: Response<APIResponse<Void>>
    ) {
        // Retrofit counts only codes 200–299 as successful; any other code reaches onError with
        // just the code.
        if (response.isSuccessful) {

            CrashHandler.guard({

                // body() may be null on an empty 2xx reply. A throw here reaches onError with only
                // its message.
                onSuccess(response.body())

            }, { onError(Throwable("${it.message}")) })

        } else onError(Throwable("error response code: ${response.code()}"))
    }

    override fun onFailure(call: Call<APIResponse<Void>>, throwable: Throwable) {
        onError(throwable)
    }
}
