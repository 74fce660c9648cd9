/*
 * Rewraps an Exception as a new Throwable with only its message, and a null message becomes
 * "null".
 */
package com.lorvevia.b2b.api

class CateMasterErrorHandler(private val onError: (Throwable) -> Unit) :
    (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        onError(Throwable(exception.message.toString()))
    }
}
