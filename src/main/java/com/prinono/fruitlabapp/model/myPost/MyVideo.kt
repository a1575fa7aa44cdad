/*
 * Describes one video entry from JSON, mapping each snake_case key to a camelCase property; most
 * counts, including views and pips, arrive as Strings, while duration and age in hours are Ints.
 */
package com.prinono.fruitlabapp.model.myPost

import com.google.gson.annotations.SerializedName

data class MyVideo(

        @SerializedName("comments") var comments: String,
        @SerializedName("created_hrs_ago") var createdHrsAgo: Int,
        @SerializedName("duration") var duration: Int,
        @SerializedName("is_unverified")  var isUnverified: Int,
        @SerializedName("isdatacomplete")  var isDataComplete: String,
        @SerializedName("pips_earned")  var pipsEarned: String,
        @SerializedName("status")  var status: String,
        @SerializedName("status_todisplay") var statusToDisplay: String,
        @SerializedName("thumbnail") var thumbnail: String,
        @SerializedName("title") var title: String,
        @SerializedName("uploaded") var uploaded: String,
        @SerializedName("userid") var userId: String,
        @SerializedName("videoid") var videoId: String,
        @SerializedName("views") var views: String,

        @SerializedName("flat_pips_earned") var flatPipsEarned: String,
        @SerializedName("flat_noofviews") var flatNoOfViews: String,

        var isSelected: Boolean = false,
        @SerializedName("is_repost") var isRepost: Int = 0

)
