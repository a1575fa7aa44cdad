/*
 * The rating a user gave, as Gson maps it, with date and time kept as separate raw strings.
 */
package com.prinono.fruitlabapp.model.games

import com.google.gson.annotations.SerializedName

data class RatingDetail(
    @SerializedName("rated_date")
    var ratedDate: String,
    @SerializedName("rated_time")
    var ratedTime: String,
    @SerializedName("rating_given")
    var ratingGiven: Int
)
