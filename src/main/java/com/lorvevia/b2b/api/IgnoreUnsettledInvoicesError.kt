package com.lorvevia.b2b.api

/**
 * Static singleton no-op error handler for the unsettled invoices request.
 */
object IgnoreUnsettledInvoicesError : (Throwable) -> Unit {
    /**
     * Stateless, so one shared instance serves every request and drops its errors.
     */
    override fun invoke(throwable: Throwable) = Unit
}
