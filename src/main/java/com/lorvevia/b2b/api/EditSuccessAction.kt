/*
 * When invoked, passes the stored response's possibly null body to onSuccess.
 */
package com.lorvevia.b2b.api

import retrofit2.Response

class EditSuccessAction(
        private val onSuccess: (APIResponse<Any>?) -> Unit,
        private val response: Response<APIResponse<Any>>) : () -> Unit {

    override fun invoke() = onSuccess(response.body())
}
