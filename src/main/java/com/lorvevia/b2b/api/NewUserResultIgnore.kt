/*
 * No-op success handler fitting NewUserCallback, discarding the response or null.
 */
package com.lorvevia.b2b.api

val NewUserResultIgnore: (APIResponse<String>?) -> Unit = { _ -> }
