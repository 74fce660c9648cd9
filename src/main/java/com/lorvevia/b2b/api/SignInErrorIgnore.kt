/*
 * No-op Throwable handler; calling it has no effect at all.
 */
package com.lorvevia.b2b.api

val SignInErrorIgnore: (Throwable) -> Unit = {}
