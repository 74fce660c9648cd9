/*
 * A stateless no-op success callback for UserInformationModel replies; because it keeps no state,
 * one shared instance serves every caller.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.UserInformationModel

class InformationIgnoreResult : (APIResponse<UserInformationModel>?) -> Unit {

    override fun invoke(response: APIResponse<UserInformationModel>?) {}

    companion object {

        val instance = InformationIgnoreResult()
    }
}
