package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.UsageModel
import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * An implementation of [Callback] for the usage data request.
 *
 * @param onSuccess called with the response body when the request completes successfully.
 *
 * @param onError called when the request fails, returns an error code or [onSuccess] throws.
 */
class UsageCallback(
        private val onError: (Throwable) -> Unit,
        private val onSuccess: (APIResponse<UsageModel>?) -> Unit)
    : Callback<APIResponse<UsageModel>> {

    override fun onResponse(call: Call<APIResponse<UsageModel>>,
                            response: Response<APIResponse<UsageModel>>
    ) {
        // Only codes 200–299 count as success. Others go to onError with the code, and the body is
        // left unread.
        if (response.isSuccessful) {

            CrashHandler.guard({

                onSuccess(response.body())

            }, { onError(Throwable("${it.message}")) })

        } else onError(Throwable("error response code: ${response.code()}"))
    }

    /**
     * Network and conversion failures arrive here, and the throwable is passed on unchanged.
     */
    override fun onFailure(call: Call<APIResponse<UsageModel>>, throwable: Throwable) {
        onError(throwable)
    }
}
