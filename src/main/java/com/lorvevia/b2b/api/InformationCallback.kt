/*
 * Adapts a Retrofit callback for a UserInformationModel reply into onError and onSuccess. A 2xx
 * reply is wrapped in an InformationSuccessAction and passed with an InformationErrorHandler to
 * CrashHandler.guard, while failures and other codes reach onError.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.UserInformationModel
import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InformationCallback(
        private val onError: (Throwable) -> Unit,
        private val onSuccess: (APIResponse<UserInformationModel>?) -> Unit) : Callback<APIResponse<UserInformationModel>> {

    /**
     * Retrofit calls this when no HTTP response was received, for example on a network error.
     */
    override fun onFailure(call: Call<APIResponse<UserInformationModel>>, throwable: Throwable) =
            onError(throwable)

    // Successful responses are handed to onSuccess; exceptions raised there go to onError
    override fun onResponse(call: Call<APIResponse<UserInformationModel>>, response: Response<APIResponse<UserInformationModel>>) =
            when {
                response.isSuccessful -> CrashHandler.guard(
                        InformationSuccessAction(onSuccess, response),
                        InformationErrorHandler(onError))
                else -> onError(Throwable("error response code: ${response.code()}"))
            }
}
