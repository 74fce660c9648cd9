/*
 * Captures a successful response so that invoking it later calls onSuccess with the body, which
 * can be null even for a 2xx reply.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.UserInformationModel
import retrofit2.Response

class InformationSuccessAction(
        private val onSuccess: (APIResponse<UserInformationModel>?) -> Unit,
        private val response: Response<APIResponse<UserInformationModel>>) : () -> Unit {

    override fun invoke() = onSuccess(response.body())
}
