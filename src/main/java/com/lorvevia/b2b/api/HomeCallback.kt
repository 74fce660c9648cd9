/*
 * Adapts a Retrofit callback for a HomeModel reply into onError and onSuccess. Transport failures
 * and non-2xx replies go to onError, while a 2xx reply goes to CrashHandler.guard as a
 * HomeSuccessAction with a HomeErrorHandler.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.HomeModel
import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeCallback(
        private val onError: (Throwable) -> Unit,
        private val onSuccess: (APIResponse<HomeModel>?) -> Unit) : Callback<APIResponse<HomeModel>> {

    override fun onFailure(call: Call<APIResponse<HomeModel>>, throwable: Throwable) =
            onError(throwable)

    // Successful responses are handed to onSuccess; exceptions raised there go to onError
    override fun onResponse(call: Call<APIResponse<HomeModel>>, response: Response<APIResponse<HomeModel>>) =
            when {
                response.isSuccessful -> CrashHandler.guard(
                        HomeSuccessAction(onSuccess, response),
                        HomeErrorHandler(onError))
                else -> onError(Throwable("error response code: ${response.code()}"))
            }
}
