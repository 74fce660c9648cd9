/*
 * Adapts Retrofit's callback for the master category list to onError and onSuccess. A request that
 * fails before any response arrives goes to onError as it is, and a non-2xx status is turned into
 * a Throwable with the code. A 2xx response goes through CrashHandler.guard with a success handler
 * and an error handler made from these callbacks.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.MasterCategoryModel
import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CateMasterCallback(
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (APIResponse<List<MasterCategoryModel>>?) -> Unit
) : Callback<APIResponse<List<MasterCategoryModel>>> {

    override fun onFailure(
        call: Call<APIResponse<List<MasterCategoryModel>>>,
        throwable: Throwable
    ) {
        onError(throwable)
    }

    override fun onResponse(
        call: Call<APIResponse<List<MasterCategoryModel>>>,
        response: Response<APIResponse<List<MasterCategoryModel>>>
    ) {
        // True only for codes 200..299.
        if (response.isSuccessful) {
            CrashHandler.guard(
                CateMasterSuccessHandler(onSuccess, response),
                CateMasterErrorHandler(onError)
            )
        } else {
            // For example, a 503 gives the message "error response code: 503".
            onError(Throwable("error response code: ${response.code()}"))
        }
    }
}
