/*
 * Groups the home payload: slider, wonders, newest and top-selling lists, master categories with
 * their children, banner strings and a new-message count. Every field is nullable with no default,
 * so callers must handle a missing section.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class HomeModel(
    @SerializedName("sliders")
    @Expose
    val sliders: List<SliderModel>?,

    @SerializedName("wonders")
    @Expose
    val wonders: List<WondersModel>?,

    @SerializedName("newest")
    @Expose
    val newest: List<NewestModel>?,

    @SerializedName("topSells")
    @Expose
    val topSells: List<TopSellsModel>?,

    @SerializedName("categories")
    @Expose
    val categories: List<MasterCategoryModel>?,

    @SerializedName("banners")
    @Expose
    val banners: List<String>?,

    @SerializedName("newMessage")
    @Expose
    val newMessage:Int?
) : Serializable
