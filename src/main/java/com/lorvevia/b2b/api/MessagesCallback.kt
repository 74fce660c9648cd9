/*
 * Adapts a Retrofit callback for a list of MessagesModel entries into onError and onSuccess.
 * Failures and non-2xx replies go to onError, while a 2xx reply goes to CrashHandler.guard as a
 * MessagesSuccessAction paired with a MessagesErrorHandler.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.MessagesModel
import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessagesCallback(
        private val onError: (Throwable) -> Unit,
        private val onSuccess: (APIResponse<List<MessagesModel>>?) -> Unit) : Callback<APIResponse<List<MessagesModel>>> {

    /**
     * Retrofit calls this when no HTTP response arrived, and the throwable is forwarded unchanged.
     */
    override fun onFailure(call: Call<APIResponse<List<MessagesModel>>>, throwable: Throwable) =
            onError(throwable)

    // Successful responses are handed to onSuccess; exceptions raised there go to onError
    override fun onResponse(call: Call<APIResponse<List<MessagesModel>>>, response: Response<APIResponse<List<MessagesModel>>>) =
            when {
                response.isSuccessful -> CrashHandler.guard(
                        MessagesSuccessAction(onSuccess, response),
                        MessagesErrorHandler(onError))
                else -> onError(Throwable("error response code: ${response.code()}"))
            }
}
