package com.lorvevia.b2b.api

/**
 * Static singleton no-op result handler for the unsettled invoices request.
 */
object IgnoreUnsettledInvoicesResult : (APIResponse<*>?) -> Unit {
    /**
     * The star projection lets this one object stand in for any typed success handler.
     */
    override fun invoke(response: APIResponse<*>?) = Unit
}
