/*
 * One rating record, which Gson builds by mapping lowercase JSON keys onto camelCase properties
 * through SerializedName.
 */
package com.prinono.fruitlabapp.model.games

import com.google.gson.annotations.SerializedName

data class Rating(
    @SerializedName("datetime")
    var datetime: String,
    @SerializedName("gameid")
    var gameId: String,
    @SerializedName("rating")
    var rating: Int,
    @SerializedName("ratingid")
    var ratingId: String,
    @SerializedName("userid")
    var userId: String
)
