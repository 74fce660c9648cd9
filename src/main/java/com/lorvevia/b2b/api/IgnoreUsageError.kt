package com.lorvevia.b2b.api

/**
 * Static singleton no-op error handler for the usage request.
 */
object IgnoreUsageError : (Throwable) -> Unit {
    /**
     * Stateless, so one shared instance serves every request and discards failures.
     */
    override fun invoke(throwable: Throwable) = Unit
}
