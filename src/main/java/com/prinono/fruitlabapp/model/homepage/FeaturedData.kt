/*
 * Holds one featured item that Gson fills from the JSON keys named in the annotations.
 */
package com.prinono.fruitlabapp.model.homepage

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep these defaults.
 */
data class FeaturedData(
    @SerializedName("autoid")
    val autoid: Int? = 0,
    @SerializedName("datetime")
    val datetime: String? = null,
    @SerializedName("displayorder")
    val displayorder: Int? = 0,
    @SerializedName("entity_image")
    val entityImage: String? = null,
    @SerializedName("entityid")
    val entityid: String? = null,
    @SerializedName("headline")
    val headline: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("usertype")
    var usertype: String? = null
)
