/*
 * Holds one tile of discover or search results as read from JSON by Gson, with each JSON key bound
 * to a property through its SerializedName annotation. The last two properties, pos and autoplay,
 * carry no annotation, so Gson matches them by their own names, and they default to 0 and false
 * when a tile is built in Kotlin.
 */
package com.prinono.fruitlabapp.model.search

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, pos and
 * autoplay included, so two tiles parsed from the same JSON stop being equal once one has autoplay
 * set to true. The class has no no-arg constructor, so Gson allocates instances without running
 * the constructor. pos and autoplay still read as 0 and false because those JVM zero values match
 * their defaults. feedType is the only val, so it can be changed only through copy.
 */
data class DiscoverTile(
    @SerializedName("UnseenVideo")
    var unseenVideo :String,
    @SerializedName("avg_rating")
    var avgRating :Double,
    @SerializedName("card_bg_img")
    var cardBgImg :String,
    @SerializedName("channel_is_developer")
    var channelIsDeveloper :Int,
    @SerializedName("country_code")
    var countryCode :String,
    @SerializedName("country_image")
    var countryImage :String,
    @SerializedName("country_name")
    var countryName :String,
    @SerializedName("cutype")
    var cuType :Int,
    @SerializedName("cutype_name")
    var cuTypeName :String,
    @SerializedName("discoverid")
    var discoverId : String,
    @SerializedName("displayname")
    var displayName : String,
    @SerializedName("displayorder")
    var displayOrder : Int,
    @SerializedName("duration")
    var duration :String,
    @SerializedName("flat_game_rating")
    var flatGameRating :String,
    @SerializedName("flat_noofratings")
    var flatNoOfRatings :String,
    @SerializedName("flat_noofsubscribers")
    var flatNoOfSubscribers :String,
    @SerializedName("flat_noofviews")
    var flatNoOfViews :String,
    @SerializedName("flat_pips_earned")
    var flatPipsEarned :String,
    @SerializedName("flat_rankforgems")
    var flatRankForGems :Int,
    @SerializedName("flat_rating")
    var flatRating :String,
    @SerializedName("gamecategory")
    var gameCategory : String,
    @SerializedName("gameid")
    var gameId :String,
    @SerializedName("gameimage")
    var gameImage : String,
    @SerializedName("gamename")
    var gameName : String,
    @SerializedName("have_videos")
    var haveVideos :Int,
    @SerializedName("is_following")
    var isFollowing :String,
    @SerializedName("logo")
    var logo :String,
    @SerializedName("name")
    var name : String,
    @SerializedName("rank")
    var rank :Int,
    @SerializedName("rank_image")
    var rankImage :String,
    @SerializedName("rank_name")
    var rankName :String,
    @SerializedName("selected_thumbnail")
    var selectedThumbnail :String,
    @SerializedName("tag")
    var tag :String,
    @SerializedName("tagid")
    var tagId :String,
    @SerializedName("title")
    var title : String,
    @SerializedName("ttl_noofviews")
    var ttlNoOfViews :String,
    @SerializedName("ttl_videos")
    var ttlVideos :String,
    @SerializedName("ttlpipsearned")
    var ttlPipsEarned :String,
    @SerializedName("type")
    var type : String,
    @SerializedName("userid")
    var userId : String,
    @SerializedName("userimage")
    var userImage : String,
    @SerializedName("video_full_path")
    var videoFullPath : String,
    @SerializedName("video_owner_id")
    var videoOwnerId : String,
    @SerializedName("videoid")
    var videoId : String,
    @SerializedName("videotype")
    var videoType : String,
    @SerializedName("vidoepreviewlink")
    var videoPreviewLink : String,
    @SerializedName("xp")
    var xp : String,
    @SerializedName("xp_level")
    var xpLevel :Int,
    @SerializedName("feedtype")
    val feedType: Int,
    var pos: Int = 0,
    var autoplay: Boolean = false
)
