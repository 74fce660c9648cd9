/*
 * A stateless no-op success callback for HomeModel replies; the single shared instance can be
 * passed wherever the body is not needed.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.HomeModel

class HomeIgnoreResult : (APIResponse<HomeModel>?) -> Unit {

    override fun invoke(response: APIResponse<HomeModel>?) {}

    companion object {

        val instance = HomeIgnoreResult()
    }
}
