/*
 * Holds one player search result parsed by Gson, mapping the JSON keys userimage, cutype and
 * cutype_name onto camelCase properties.
 */
package com.prinono.fruitlabapp.model.players

import com.google.gson.annotations.SerializedName

data class SearchPlayer(
    var id:String,
    var text:String,
    @SerializedName("userimage")
    var userImage:String,
    @SerializedName("cutype")
    var cuType:Int,
    @SerializedName("cutype_name")
    var cuTypeName:String
)
