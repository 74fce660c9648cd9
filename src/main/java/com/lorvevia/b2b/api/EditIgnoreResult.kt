/*
 * A stateless no-op success callback for untyped replies, shared through instance.
 */
package com.lorvevia.b2b.api

class EditIgnoreResult : (APIResponse<Any>?) -> Unit {

    override fun invoke(response: APIResponse<Any>?) {}

    companion object {

        val instance = EditIgnoreResult()
    }
}
