/*
 * Adapts a Retrofit callback for a MoreProductModel list into two lambdas: transport failures and
 * non-2xx codes go to onError, while a 2xx body, possibly null, goes to onSuccess inside
 * CrashHandler.guard.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.MoreProductModel
import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MoreProductCallback(
        private val onError: (Throwable) -> Unit,
        private val onSuccess: (APIResponse<List<MoreProductModel>>?) -> Unit
) : Callback<APIResponse<List<MoreProductModel>>> {
    override fun onFailure(call: Call<APIResponse<List<MoreProductModel>>>, throwable: Throwable) {
        onError(throwable)
    }

    override fun onResponse(call: Call<APIResponse<List<MoreProductModel>>>,
                            response: Response<APIResponse<List<MoreProductModel>>>) {
        if (response.isSuccessful) CrashHandler.guard({
            onSuccess(response.body())
        }, {
            // A null message becomes the text "null" through toString, so onError always gets some
            // message.
            onError(Throwable(it.message.toString()))
        })
        else onError(Throwable("error response code: ${response.code()}"))
    }
}
