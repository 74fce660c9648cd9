package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.UnsettledInvoicesModel
import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * An implementation of [Callback] for the unsettled invoices list request.
 *
 * @param onSuccess called with the response body when the request completes successfully.
 *
 * @param onError called when the request fails, returns an error code or [onSuccess] throws.
 */
class UnsettledInvoicesCallback(
        private val onError: (Throwable) -> Unit,
        private val onSuccess: (APIResponse<List<UnsettledInvoicesModel>>?) -> Unit)
    : Callback<APIResponse<List<UnsettledInvoicesModel>>> {

    override fun onResponse(call: Call<APIResponse<List<UnsettledInvoicesModel>>>,
                            response: Response<APIResponse<List<UnsettledInvoicesModel>>>
    ) {
        // Only codes 200–299 count as success. Other codes reach onError carrying just the code,
        // and the body is never read.
        if (response.isSuccessful) {

            CrashHandler.guard({

                // body() may be null for an empty 2xx reply. A throw here is rewrapped, keeping
                // only its message.
                onSuccess(response.body())

            }, { onError(Throwable("${it.message}")) })

        } else onError(Throwable("error response code: ${response.code()}"))
    }

    override fun onFailure(call: Call<APIResponse<List<UnsettledInvoicesModel>>>, throwable: Throwable) {
        onError(throwable)
    }
}
