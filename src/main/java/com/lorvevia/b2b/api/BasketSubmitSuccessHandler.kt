/*
 * Runs later and passes the stored response's body to onSuccess, where Retrofit may give a null
 * body even on success.
 */
package com.lorvevia.b2b.api

import retrofit2.Response

class BasketSubmitSuccessHandler(
    private val onSuccess: (APIResponse<String>?) -> Unit,
    private val response: Response<APIResponse<String>>
) : () -> Unit {

    override fun invoke() {
        onSuccess(response.body())
    }
}
