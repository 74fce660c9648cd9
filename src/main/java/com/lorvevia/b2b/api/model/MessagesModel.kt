/*
 * One message record from JSON; id defaults to 0 and the text fields to empty strings, and the
 * property names keep the payload's snake_case keys created_by and created_at.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MessagesModel(

    @SerializedName("id")
    @Expose
    val id: Long? = 0,

    @SerializedName("title")
    @Expose
    val title: String? = "",

    @SerializedName("message")
    @Expose
    val message: String? = "",

    @SerializedName("created_by")
    @Expose
    val created_by: String? = "",

    @SerializedName("created_at")
    @Expose
    val created_at: String?=""

) : Serializable
