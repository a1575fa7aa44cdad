/*
 * Holds a player's profile as read from JSON by Gson, with annotated properties mapped from
 * differently named keys, plus getters that turn it into Android View visibility values. Each
 * getter compares the optional currentUser's userid with this profile's userid. currentUser
 * defaults to null and has to be assigned after construction. While it is null, every owner check
 * yields GONE or false, except the non-logged-in rule, which yields VISIBLE.
 */
package com.prinono.fruitlabapp.model.players

import android.view.View
import com.prinono.fruitlabapp.model.User
import com.prinono.fruitlabapp.model.arcade.UserSetting
import com.google.gson.annotations.SerializedName

/**
 * Properties without an annotation are matched to JSON keys by their own names.
 */
data class PlayersGeneralInformation(
        var PIPS_Donated: String,
        var PIPS_Earned: String,
        var Views: String,
        var activestatus: String,
        var alltime_age: String,
        var biostatus: String,
        var channel_bg_img: String,
        var country_code: String,
        var country_image: String,
        var current_age: Int,
        var cutype: Int,
        var cutype_name: String,
        var displayname: String,
        var followers: String,
        var following: String,
        var is_following: String,
        var member_since: String,
        var nooftimes_donated: String,
        var rank: Int,
        var rank_image: String,
        var rank_name: String,
        var today_earned_xp: String,
        var total_videos: String,
        var userid: String,
        var userimage: String,
        @SerializedName("profile_bg_img") var profileBgImg: String,
        var xp: String,
        var xp_level: Int,
        @SerializedName("PIPS_Balance") var pipsBalance: String,
        @SerializedName("is_live_on_twitch") var isLiveOnTwitch: String?,
        @SerializedName("total_photos") var totalPhotos: String?,
        @SerializedName("total_posts") var totalPosts: String?,
        @SerializedName("user_settings") val userSetting: UserSetting,
        var currentUser: User? = null
) {

    /**
     * VISIBLE only when a user is set and the ids differ, so it is hidden both on one's own
     * profile and with no user.
     */
    val visibilityLogicOtherPlayer: Int
        get() = if (currentUser == null) View.GONE else if (currentUser!!.userid != this.userid) View.VISIBLE else View.GONE

    val visibilityLogicCurrentPlayer: Int
        get() = if (currentUser == null) View.GONE else if (currentUser!!.userid == this.userid) View.VISIBLE else View.GONE


    /**
     * Same test as visibilityLogicCurrentPlayer, returned as a Boolean.
     */
    val isLoggedInUser: Boolean
        get() = if (currentUser == null) {
            false
        } else if (currentUser!!.userid == this.userid) {
            true
        } else {
            false
        }

    /**
     * Same rule as visibilityLogicCurrentPlayer.
     */
    val visibilityLogicForChallenge: Int
        get() = if (currentUser == null) View.GONE else if (currentUser!!.userid == this.userid) View.VISIBLE else View.GONE

    /**
     * Inverse of the owner check: VISIBLE when currentUser is null or the ids differ.
     */
    val visibilityLogicForNonLoggedInUser: Int
        get() = if (currentUser == null) View.VISIBLE else if (currentUser!!.userid == this.userid) View.GONE else View.VISIBLE
    /**
     * The expression parses as (ids equal) == true, so it is just the id match; it also needs a
     * non-empty biostatus.
     */
    val visibilityLogicForStatusEditButton: Int
        get() = if (currentUser == null) View.GONE else if (currentUser!!.userid == this.userid == true && this.biostatus.length > 0) View.VISIBLE else View.GONE

    /**
     * Complements the rule above for an empty biostatus, so on one's own profile exactly one of
     * the two edit buttons shows.
     */
    val visibilityLogicForStatusEditButtonNoStatus: Int
        get() = if (currentUser == null) View.GONE else if (currentUser!!.userid == this.userid == true && this.biostatus.length == 0) View.VISIBLE else View.GONE

}
