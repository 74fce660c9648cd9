/*
 * A stateless no-op with onSuccess's type that drops the submit response.
 */
package com.lorvevia.b2b.api

object BasketSubmitIgnoreResponse : (APIResponse<String>?) -> Unit {

    override fun invoke(response: APIResponse<String>?) {}
}
