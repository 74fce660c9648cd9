/*
 * Adapts Retrofit's callback for the cheques list to two plain functions. A transport failure
 * reaches onError unchanged, while a 2xx response is wrapped in success and error handlers that
 * CrashHandler.guard receives together.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.ChequesModel
import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChequesCallback(
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (APIResponse<List<ChequesModel>>?) -> Unit
) : Callback<APIResponse<List<ChequesModel>>> {

    override fun onFailure(
        call: Call<APIResponse<List<ChequesModel>>>,
        throwable: Throwable
    ) {
        onError(throwable)
    }

    override fun onResponse(
        call: Call<APIResponse<List<ChequesModel>>>,
        response: Response<APIResponse<List<ChequesModel>>>
    ) {
        // Codes 200..299 pass, and everything else goes to the else branch.
        if (response.isSuccessful) {
            CrashHandler.guard(
                ChequesSuccessHandler(onSuccess, response),
                ChequesErrorHandler(onError)
            )
        } else {
            // For example, a 404 gives the message "error response code: 404".
            onError(Throwable("error response code: ${response.code()}"))
        }
    }
}
