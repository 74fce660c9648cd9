/*
 * Hands a Retrofit reply for a SearchModel list to two caller lambdas, so callers do not handle
 * Call or Response; the ignore values in this package fit either slot.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.SearchModel
import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchCallback(
        private val onError: (Throwable) -> Unit,
        private val onSuccess: (APIResponse<List<SearchModel>>?) -> Unit
) : Callback<APIResponse<List<SearchModel>>> {
    override fun onFailure(call: Call<APIResponse<List<SearchModel>>>, throwable: Throwable) {
        onError(throwable)
    }

    override fun onResponse(call: Call<APIResponse<List<SearchModel>>>,
                            response: Response<APIResponse<List<SearchModel>>>) {
        if (response.isSuccessful) CrashHandler.guard({
            // The body may be null for a 2xx reply with no content.
            onSuccess(response.body())
        }, {
            onError(Throwable(it.message.toString()))
        })
        else onError(Throwable("error response code: ${response.code()}"))
    }
}
