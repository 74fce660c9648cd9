/*
 * Gson-mapped response of ban flags and optional update details.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All-default parameters give a no-arg constructor, so JSON fields that are absent keep these
 * defaults, while explicit JSON nulls stay null.
 */
@Keep
data class UsageModel(
    @Expose @SerializedName("isBanned") val isBanned: Boolean? = false,
    @Expose @SerializedName("isDeviceBanned") val isDeviceBanned: Boolean? = false,
    @Expose @SerializedName("updateData") val updateData: UpdateModel? = null
) :
    Serializable
