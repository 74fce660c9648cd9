/*
 * Delivers a Retrofit reply for a PurchaseHistoryModel list to caller lambdas: a 2xx reply runs
 * onSuccess under CrashHandler.guard, and anything else reaches onError.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.PurchaseHistoryModel
import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PurchaseHistoryCallback(
        private val onError: (Throwable) -> Unit,
        private val onSuccess: (APIResponse<List<PurchaseHistoryModel>>?) -> Unit
) : Callback<APIResponse<List<PurchaseHistoryModel>>> {
    override fun onFailure(call: Call<APIResponse<List<PurchaseHistoryModel>>>, throwable: Throwable) {
        // Transport failures keep their original throwable, unlike the wrapped ones below.
        onError(throwable)
    }

    override fun onResponse(call: Call<APIResponse<List<PurchaseHistoryModel>>>,
                            response: Response<APIResponse<List<PurchaseHistoryModel>>>) {
        // A 500 reply skips guard and yields "error response code: 500".
        if (response.isSuccessful) CrashHandler.guard({
            onSuccess(response.body())
        }, {
            onError(Throwable(it.message.toString()))
        })
        else onError(Throwable("error response code: ${response.code()}"))
    }
}
