/*
 * Turns a Retrofit reply for a ProductModel list into lambda calls; onFailure forwards the
 * throwable unchanged, while onResponse checks the 2xx range first.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.ProductModel
import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductCallback(
        private val onError: (Throwable) -> Unit,
        private val onSuccess: (APIResponse<List<ProductModel>>?) -> Unit
) : Callback<APIResponse<List<ProductModel>>> {
    override fun onFailure(call: Call<APIResponse<List<ProductModel>>>, throwable: Throwable) {
        onError(throwable)
    }

    override fun onResponse(call: Call<APIResponse<List<ProductModel>>>,
                            response: Response<APIResponse<List<ProductModel>>>) {
        if (response.isSuccessful) CrashHandler.guard({
            onSuccess(response.body())
        }, {
            // Only the message text is kept, because the new Throwable carries neither the
            // original type nor its stack.
            onError(Throwable(it.message.toString()))
        })
        else onError(Throwable("error response code: ${response.code()}"))
    }
}
