/*
 * One video entry parsed by Gson, holding enc_videoid and enc_viewid strings, flag and count
 * fields, and nested VideoModel and VideoRating objects.
 */
package com.prinono.fruitlabapp.model.userPosts

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The flags use mixed types: isAllowToDonate and isOwner are Int, but isUserSubscribed is a
 * String. Compare each one with its own type.
 */
data class Video(
    @SerializedName("Age_Error")
    var ageError: String,
    @SerializedName("ad_play_status")
    var adPlayStatus: String,
    @SerializedName("enc_videoid")
    var encVideoId: String,
    @SerializedName("enc_viewid")
    var encViewId: String,
    @SerializedName("usercountryid")
    var userCountryId: String,
    @SerializedName("ipc")
    var ipc: Int,
    @SerializedName("is_allow_to_donate")
    var isAllowToDonate: Int,
    @SerializedName("is_owner")
    var isOwner: Int,
    @SerializedName("is_user_subscribed")
    var isUserSubscribed: String,
    @SerializedName("totalcomment")
    var totalComment: String,
    @SerializedName("video")
    var video: VideoModel,
    @SerializedName("video_rating")
    var videoRating: VideoRating
) : Serializable
