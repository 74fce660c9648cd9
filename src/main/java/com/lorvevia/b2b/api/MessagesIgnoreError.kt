/*
 * A stateless no-op error callback, exposed as a shared instance.
 */
package com.lorvevia.b2b.api

class MessagesIgnoreError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {}

    companion object {

        val instance = MessagesIgnoreError()
    }
}
