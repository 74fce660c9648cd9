/*
 * One top-level category from JSON: three required strings plus a nullable child category list,
 * which is null rather than empty when the payload omits it.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MasterCategoryModel(

    @Expose
    @SerializedName("masterSn")
    val masterSn: String,

    @Expose
    @SerializedName("masterDs")
    val masterDs: String,

    @Expose
    @SerializedName("masterNo")
    val masterNo: String,

    @Expose
    @SerializedName("masterChild")
    val masterChild: List<ChildCategoryModel>?
): Serializable
