/*
 * Keeps a successful response and, when invoked, calls onSuccess with its body, which may be null.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.MessagesModel
import retrofit2.Response

class MessagesSuccessAction(
        private val onSuccess: (APIResponse<List<MessagesModel>>?) -> Unit,
        private val response: Response<APIResponse<List<MessagesModel>>>) : () -> Unit {

    override fun invoke() = onSuccess(response.body())
}
