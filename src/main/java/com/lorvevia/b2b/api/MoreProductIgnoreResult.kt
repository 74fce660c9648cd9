/*
 * Because the parameter is APIResponse<*>?, this no-op fits a success callback of any payload
 * type.
 */
package com.lorvevia.b2b.api

class MoreProductIgnoreResult : (APIResponse<*>?) -> Unit {

    override fun invoke(response: APIResponse<*>?) {}

    companion object {

        val instance = MoreProductIgnoreResult()
    }
}
