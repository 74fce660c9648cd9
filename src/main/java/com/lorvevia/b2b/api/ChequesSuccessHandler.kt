package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.ChequesModel
import retrofit2.Response

/**
 * Defers delivery until it is invoked, then passes the response body, which may be null, to
 * onSuccess.
 */
class ChequesSuccessHandler(
    private val onSuccess: (APIResponse<List<ChequesModel>>?) -> Unit,
    private val response: Response<APIResponse<List<ChequesModel>>>
) : () -> Unit {

    override fun invoke() {
        onSuccess(response.body())
    }
}
