/*
 * No-op handler for a nullable APIResponse<Void>, discarding it unread.
 */
package com.lorvevia.b2b.api

val SignInResultIgnore: (APIResponse<Void>?) -> Unit = { _ -> }
