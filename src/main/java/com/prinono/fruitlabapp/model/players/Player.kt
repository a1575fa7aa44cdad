/*
 * Holds one player's profile, stats and rank, decoded from JSON by Gson, which maps each
 * snake_case key to its camelCase property through @SerializedName.
 */
package com.prinono.fruitlabapp.model.players

import com.google.gson.annotations.SerializedName

data class Player(

    @SerializedName("avg_rating")
    var avgRating: Double,

    @SerializedName("card_bg_img")
    var cardBgImg: String,

    @SerializedName("channel_is_developer")
    var channelIsDeveloper: String,

    @SerializedName("country_code")
    var countryCode: String,

    @SerializedName("country_image")
    var countryImage: String,

    @SerializedName("cutype")
    var cuType: Int,

    @SerializedName("cutype_name")
    var cuTypeName: String,

    @SerializedName("flat_noofsubscribers")
    var flatNoOfSubscribers: String,

    @SerializedName("is_following")
    var isFollowing: String,

    var name: String,
    var rank: String,
    @SerializedName("rank_image")
    var rankImage: String,

    @SerializedName("rank_name")
    var rankName: String,

    @SerializedName("ttl_noofviews")
    var ttlNoOfViews: String,

    @SerializedName("ttl_videos")
    var ttlVideos: String,

    @SerializedName("ttlpipsearned")
    var ttlPipsEarned: String,

    @SerializedName("userid")
    var userId: String,

    @SerializedName("userimage")
    var userImage: String,

    @SerializedName("logo")
    var logo: String,
    var xp: String,

    @SerializedName("xp_level")
    var xpLevel: String,

    ) {
}
