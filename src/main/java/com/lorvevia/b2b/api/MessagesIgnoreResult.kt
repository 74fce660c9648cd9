/*
 * A stateless no-op success callback for message-list replies; because it keeps no state, one
 * shared instance can be reused.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.MessagesModel

class MessagesIgnoreResult : (APIResponse<List<MessagesModel>>?) -> Unit {

    override fun invoke(response: APIResponse<List<MessagesModel>>?) {}

    companion object {

        val instance = MessagesIgnoreResult()
    }
}
