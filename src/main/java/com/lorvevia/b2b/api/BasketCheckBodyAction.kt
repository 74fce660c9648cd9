package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.BasketCheckModel
import retrofit2.Response

/**
 * Passes the body of a basket check response to the success handler.
 */
internal class BasketCheckBodyAction(private val onSuccess: (result: APIResponse<BasketCheckModel>?) -> Unit,
                                      private val response: Response<APIResponse<BasketCheckModel>>) : () -> Unit {
    /**
     * The body is read only when invoked, so this runs inside the caller's exception handling.
     */
    override fun invoke() {
        onSuccess(response.body())
    }
}
