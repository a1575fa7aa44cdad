/*
 * Carries like, dislike and rating values from JSON; all three fields are nullable Ints.
 */
package com.prinono.fruitlabapp.model.myPost

import com.google.gson.annotations.SerializedName

data class LikeStatus(
        @SerializedName("flat_dislikes")
    val flatDislikes: Int?,
        @SerializedName("flat_likes")
    val flatLikes: Int?,
        @SerializedName("my_rating")
    val myRating: Int?
)
