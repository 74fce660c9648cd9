/*
 * Three text fields of a category record, read from JSON by Gson.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson bypasses the constructor here, so a missing key leaves null despite the non-null types.
 */
@Keep
data class ChildCategoryModel(
    @Expose @SerializedName("categorySn") val categorySn: String,
    @Expose @SerializedName("categoryDs") val categoryDs: String,
    @Expose @SerializedName("categoryNo") val categoryNo: String,
): Serializable
