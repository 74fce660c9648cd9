/*
 * Holds a successful HomeModel response and, when invoked, passes its body to onSuccess; that body
 * may be null.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.HomeModel
import retrofit2.Response

class HomeSuccessAction(
        private val onSuccess: (APIResponse<HomeModel>?) -> Unit,
        private val response: Response<APIResponse<HomeModel>>) : () -> Unit {

    override fun invoke() = onSuccess(response.body())
}
