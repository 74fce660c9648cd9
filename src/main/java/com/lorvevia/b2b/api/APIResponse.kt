package com.lorvevia.b2b.api

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * extras can be null even when isSuccess is true. Serializing fails at runtime if extras holds a
 * non-Serializable value.
 */
@Keep
data class APIResponse<T>(
    /**
     * نوع اجرای api (موفقیت آمیز یا خیر)
     */
    @Expose @SerializedName("isSuccess") val isSuccess: Boolean,

    /**
     * Status Code
     */
    @Expose @SerializedName("code") val code: Int,
    /**
     * Status Message
     */
    @Expose @SerializedName("message") val message: String,

    /**
     * اطلاعات دریافتی کاربر
     */
    @Expose @SerializedName("extras") val extras: T?
) : Serializable
