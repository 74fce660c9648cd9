/*
 * Rewraps an Exception as a new Throwable that keeps only its message text, so a null message
 * becomes "null".
 */
package com.lorvevia.b2b.api

class BasketCheckErrorHandler(private val onError: (Throwable) -> Unit) :
    (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        onError(Throwable(exception.message.toString()))
    }
}
