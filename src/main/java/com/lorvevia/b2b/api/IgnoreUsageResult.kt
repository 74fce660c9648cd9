package com.lorvevia.b2b.api

/**
 * Static singleton no-op result handler for the usage request.
 */
object IgnoreUsageResult : (APIResponse<*>?) -> Unit {
    /**
     * The star projection makes this fit any success handler type.
     */
    override fun invoke(response: APIResponse<*>?) = Unit
}
