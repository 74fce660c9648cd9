/*
 * Routes a Retrofit string response to onError or onSuccess; failures and non-2xx codes reach
 * onError, for example a 404 reply gives "error response code: 404".
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewUserCallback(
        private val onError: (Throwable) -> Unit,
        private val onSuccess: (APIResponse<String>?) -> Unit
) : Callback<APIResponse<String>> {
    override fun onFailure(call: Call<APIResponse<String>>, throwable: Throwable) {
        onError(throwable)
    }

    override fun onResponse(call: Call<APIResponse<String>>, response: Response<APIResponse<String>>) {
        if (response.isSuccessful) CrashHandler.guard({
            // Retrofit can leave the body null even on a 2xx reply.
            onSuccess(response.body())
        }, {
            onError(Throwable(it.message.toString()))
        })
        else onError(Throwable("error response code: ${response.code()}"))
    }
}
