package com.lorvevia.b2b.api

/**
 * A stateless no-op whose type allows both a null response and a null String payload.
 */
object ContactUsIgnoreResponse : (APIResponse<String?>?) -> Unit {

    override fun invoke(response: APIResponse<String?>?) {}
}
