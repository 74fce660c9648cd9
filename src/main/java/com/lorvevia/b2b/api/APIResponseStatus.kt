/*
 * Enumerates loading, success, failure and empty states of an API request.
 */
package com.lorvevia.b2b.api

import androidx.annotation.Keep

@Keep
enum class APIResponseStatus {
    IS_LOADING,
    IS_SUCCESS,
    IS_FAILED,
    IS_EMPTY
}
