/*
 * Serializable rating record tying a user to a video; every field is a mutable String.
 */
package com.prinono.fruitlabapp.model.userPosts

import java.io.Serializable

data class VideoRating(
        var datetime: String,
        var ip_address: String,
        var rating: String,
        var ratingid: String,
        var userid: String,
        var videoid: String
) : Serializable
