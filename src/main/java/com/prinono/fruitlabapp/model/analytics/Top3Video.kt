/*
 * Gson maps one video's analytics JSON object onto this data class, with each @SerializedName
 * binding a property to its snake_case key. Comments, duration, createdHrsAgo and isUnverified are
 * Int, while views, pipsEarned and isDataComplete are String. All properties are var, so they can
 * be reassigned after parsing.
 */
package com.prinono.fruitlabapp.model.analytics

import com.google.gson.annotations.SerializedName

data class Top3Video(

    @SerializedName("comments")
    var comments: Int,

    @SerializedName("created_hrs_ago")
    var createdHrsAgo: Int,

    @SerializedName("duration")
    var duration: Int,

    @SerializedName("is_unverified")
    var isUnverified: Int,

    @SerializedName("isdatacomplete")
    var isDataComplete: String,

    @SerializedName("pips_earned")
    var pipsEarned: String,

    @SerializedName("status")
    var status: String,

    @SerializedName("status_todisplay")
    var statusToDisplay: String,

    @SerializedName("thumbnail")
    var thumbnail: String,

    @SerializedName("title")
    var title: String,

    @SerializedName("uploaded")
    var uploaded: String,

    @SerializedName("userid")
    var userId: String,

    @SerializedName("videoid")
    var videoId: String,

    @SerializedName("views")
    var views: String
)
