/*
 * Adapts a Retrofit callback for a list of ContactUsModel entries into two plain functions,
 * onError and onSuccess. Failures and non-2xx replies reach onError directly, while a 2xx reply is
 * passed to CrashHandler.guard as a ContactUsSuccessAction paired with a ContactUsErrorHandler.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.ContactUsModel
import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactUsCallback(
        private val onError: (Throwable) -> Unit,
        private val onSuccess: (APIResponse<List<ContactUsModel>>?) -> Unit) : Callback<APIResponse<List<ContactUsModel>>> {

    /**
     * Retrofit calls this when no HTTP response was received, such as on a network error, and the
     * throwable is forwarded unchanged.
     */
    override fun onFailure(call: Call<APIResponse<List<ContactUsModel>>>, throwable: Throwable) =
            onError(throwable)

    // Successful responses are handed to onSuccess; exceptions raised there go to onError
    override fun onResponse(call: Call<APIResponse<List<ContactUsModel>>>, response: Response<APIResponse<List<ContactUsModel>>>) =
            when {
                response.isSuccessful -> CrashHandler.guard(
                        ContactUsSuccessAction(onSuccess, response),
                        ContactUsErrorHandler(onError))
                else -> onError(Throwable("error response code: ${response.code()}"))
            }
}
