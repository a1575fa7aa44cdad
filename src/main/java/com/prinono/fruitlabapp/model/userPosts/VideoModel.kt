/*
 * Holds one video post as read from JSON, with each property bound to its JSON key through a Gson
 * SerializedName annotation, so renaming a Kotlin property leaves the mapping intact while
 * changing a key string breaks it. Counts arrive in two forms: most are preformatted Strings in
 * the flat_* fields, while likes, dislikes and fact_serialnumber are BigInteger. Several social
 * and payout fields are typed Any, so Gson fills them with whatever JSON shape arrives, such as a
 * string, a number, a map or null. The optional User link is the only field not bound to a key.
 */
package com.prinono.fruitlabapp.model.userPosts

import com.prinono.fruitlabapp.model.User
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigInteger

/**
 * The defaults, such as isSquare 1, postOrientation "L", feedType 0 and zero counts, apply only
 * when Kotlin calls this constructor; Gson builds classes without a no-argument constructor by
 * bypassing constructors, so a missing key leaves a reference null and a number 0 even where the
 * type is non-null. Serializable lets the whole post travel by Java serialization, but that
 * succeeds only if the runtime values in user and the Any fields are serializable too. As a data
 * class, equals and hashCode cover every constructor property, including user, and most properties
 * are var.
 */
data class VideoModel(
    @SerializedName("age_restriction")
    var ageRestriction:String,
    @SerializedName("allow_comment")
    var allowComment:String,
    @SerializedName("channel_description")
    var channelDescription: String,
    @SerializedName("channel_is_developer")
    var channelIsDeveloper: Int,
    @SerializedName("channel_logo")
    var channelLogo: String,
    @SerializedName("channel_name")
    var channelName: String,
    @SerializedName("createddate")
    var createdDate: String,
    @SerializedName("cutype")
    var cuType: Int,
    @SerializedName("cutype_name")
    var cuTypeName: String,
    @SerializedName("demonetization")
    var demonetization:Any,
    @SerializedName("description")
    var description: String,
    @SerializedName("deviceid")
    var deviceId: String,
    @SerializedName("discord")
    var discord:Any,
    @SerializedName("displayname")
    var displayName: String,
    @SerializedName("dm1")
    var dm1: String,
    @SerializedName("duration")
    var duration: Int,
    @SerializedName("facebook")
    var facebook:Any,
    @SerializedName("featured_text")
    var featuredText: String,
    @SerializedName("flat_noofratings")
    var flatNoOfRatings: String,
    @SerializedName("flat_noofsubscribers")
    var flatNoOfSubscribers: String,
    @SerializedName("flat_noofviews")
    var flatNoOfViews: String,
    @SerializedName("flat_pips_earned")
    var flatPipsEarned: String,
    @SerializedName("flat_rankforgems")
    var flatRankForGems: Int,
    @SerializedName("flat_rating")
    var flatRating: String,
    @SerializedName("flat_total_comments")
    var flatTotalComments: String,
    @SerializedName("gamecategory")
    var gameCategory: String,
    @SerializedName("gamecategoryid")
    var gameCategoryid: String,
    @SerializedName("gameid")
    var gameId: String,
    @SerializedName("gamelogo")
    var gameLogo: String,
    @SerializedName("gamename")
    var gameName: String,
    @SerializedName("instagram")
    var instagram: String,
    @SerializedName("mixer")
    var mixer:Any,
    @SerializedName("paypal")
    var paypal:Any,
    @SerializedName("published")
    var published: String,
    @SerializedName("rank")
    var rank: Int,
    @SerializedName("rank_image")
    var rankImage: String,
    @SerializedName("rank_name")
    var rankName: String,
    @SerializedName("selected_thumbnail")
    var selectedThumbnail: String,
    @SerializedName("sincedate")
    var sinceDate: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("twitch")
    var twitch:String,
    @SerializedName("twitter")
    var twitter: String,
    @SerializedName("updated")
    var updated: String,
    @SerializedName("user_pips_earned")
    var userPipsEarned: String,
    @SerializedName("userid")
    var userId: String,
    @SerializedName("userimage")
    var userImage: String,
    @SerializedName("vocid")
    var vocId: String,
    @SerializedName("video_full_path")
    var videoFullPath: String,
    @SerializedName("videoid")
    var videoId: String,
    @SerializedName("videotype")
    var videoType: String,
    @SerializedName("wc_flat_registereduser_noofviews")
    var wcFlatRegisteredUserNoOfViews: String,
    @SerializedName("youtube")
    var youtube: String,
    @SerializedName("is_square")
    var isSquare:Int=1,
    @SerializedName("post_orientation")
    var postOrientation:String="L",
    var user:User?=null,
    @SerializedName("flat_likes")
    val flatLikes : BigInteger = BigInteger.ZERO,

    @SerializedName("flat_dislikes")
    val flatDislikes : BigInteger = BigInteger.ZERO,

    @SerializedName("feedtype")
    val feedType: Int = 0,

    @SerializedName("fact_serialnumber")
    val factSNo : BigInteger = BigInteger.ZERO
):Serializable
