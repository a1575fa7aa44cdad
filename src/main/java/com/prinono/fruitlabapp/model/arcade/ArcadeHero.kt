/*
 * Holds one arcade hero read by Gson, with its keys matched through SerializedName.
 */
package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * link is typed Any, so Gson fills it with whatever JSON type arrives, such as a string, number,
 * map or list.
 */
data class ArcadeHero(

    @SerializedName("back_image")
    val backImage: String?,

    @SerializedName("cutype")
    val cutype: Int?,

    @SerializedName("cutype_name")
    val cutypeName: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("displayname")
    val displayname: String?,

    @SerializedName("frequency")
    val frequency: Int?,

    @SerializedName("link")
    val link: Any?,

    @SerializedName("userid")
    val userid: String?,

    @SerializedName("userimage")
    val userimage: String?
)
