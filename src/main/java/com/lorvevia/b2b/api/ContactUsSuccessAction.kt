/*
 * Defers delivery of a successful reply: invoking it passes the response body, which Retrofit may
 * leave null, to onSuccess.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.ContactUsModel
import retrofit2.Response

class ContactUsSuccessAction(
        private val onSuccess: (APIResponse<List<ContactUsModel>>?) -> Unit,
        private val response: Response<APIResponse<List<ContactUsModel>>>) : () -> Unit {

    override fun invoke() = onSuccess(response.body())
}
