/*
 * Holds five nullable integers that Gson fills from the JSON keys "1" through "5", one field each.
 */
package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName

data class GameRating(
    @SerializedName("1")
    var x1: Int?,
    @SerializedName("2")
    var x2: Int?,
    @SerializedName("3")
    var x3: Int?,
    @SerializedName("4")
    var x4: Int?,
    @SerializedName("5")
    var x5: Int?
)
