/*
 * Adapts Retrofit's callback for the child category detail list to two plain functions. Transport
 * failures go straight to onError, and non-2xx statuses become a Throwable naming the code. On a
 * 2xx response, the success handler holding the response and an error handler wrapping onError are
 * both given to CrashHandler.guard.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.ChildDetailCategoryModel
import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CateChildDetailCallback(
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (APIResponse<List<ChildDetailCategoryModel>>?) -> Unit
) : Callback<APIResponse<List<ChildDetailCategoryModel>>> {

    override fun onFailure(
        call: Call<APIResponse<List<ChildDetailCategoryModel>>>,
        throwable: Throwable
    ) {
        onError(throwable)
    }

    override fun onResponse(
        call: Call<APIResponse<List<ChildDetailCategoryModel>>>,
        response: Response<APIResponse<List<ChildDetailCategoryModel>>>
    ) {
        // Retrofit's isSuccessful covers codes 200..299 only.
        if (response.isSuccessful) {
            CrashHandler.guard(
                CateChildDetailSuccessHandler(onSuccess, response),
                CateChildDetailErrorHandler(onError)
            )
        } else {
            // For example, a 401 gives the message "error response code: 401".
            onError(Throwable("error response code: ${response.code()}"))
        }
    }
}
