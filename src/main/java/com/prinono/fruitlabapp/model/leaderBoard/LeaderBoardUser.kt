/*
 * Gson model of one leaderboard row, covering a user's profile, rank movement and activity
 * counters. Ranks and the current age are Ints that default to 0 when their key is missing. The
 * other values, including counters such as pips, xp and views, are Strings that default to empty.
 */
package com.prinono.fruitlabapp.model.leaderBoard

import com.google.gson.annotations.SerializedName

class LeaderBoardUser {
    @SerializedName("cutype")
    var cuType: Int = 0

    @SerializedName("current_age")
    var currentAge: Int = 0

    @SerializedName("current_rank")
    var currentRank: Int = 0

    /**
     * Both this and currentRank default to 0, so a row missing both keys compares as unchanged.
     */
    @SerializedName("previous_rank")
    var previousRank: Int = 0

    @SerializedName("rank")
    var rank: Int = 0

    @SerializedName("reportid")
    var reportid: Int = 0

    /**
     * This is text even though it holds an age, so callers must parse it before any numeric
     * comparison.
     */
    @SerializedName("alltime_max_age")
    var allTimeMaxAge: String = ""

    @SerializedName("avg_rating")
    var avgRating: String = ""

    @SerializedName("country")
    var country: String = ""

    @SerializedName("cutype_name")
    var cuTypeName: String = ""

    @SerializedName("datetime")
    var datetime: String = ""

    @SerializedName("displayname")
    var displayName: String = ""

    @SerializedName("membersince")
    var memberSince: String = ""

    /**
     * The counters from here down are Strings. Gson also accepts JSON numbers for them, but
     * sorting them as text puts "100" before "9".
     */
    @SerializedName("pips")
    var pips: String = ""

    @SerializedName("rank_image")
    var rankImage: String = ""

    @SerializedName("rank_name")
    var rankName: String = ""

    @SerializedName("subscribers")
    var subscribers: String = ""

    @SerializedName("ttl_noofratings")
    var ttlNoofratings: String = ""

    @SerializedName("userid")
    var userId: String = ""

    @SerializedName("userimage")
    var userImage: String = ""

    @SerializedName("views")
    var views: String = ""

    @SerializedName("xp")
    var xp: String = ""

    @SerializedName("chain")
    var chain: String = ""

    @SerializedName("likes")
    var likes: String = ""

    @SerializedName("donations")
    var donations: String = ""

    @SerializedName("comments")
    var comments: String = ""
}
