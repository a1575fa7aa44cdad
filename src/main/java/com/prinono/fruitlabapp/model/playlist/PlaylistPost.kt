/*
 * Holds one post inside a playlist as Gson reads it from JSON, with each property bound to its
 * wire key by @SerializedName so the Kotlin names can differ from the server's.
 */
package com.prinono.fruitlabapp.model.playlist

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON stays null; counts such as views, pips
 * and comments arrive as strings, while postType alone is an Int.
 */
data class PlaylistPost(
    @SerializedName("displayorder")
    var displayOrder: String?,
    @SerializedName("duration")
    var duration: String?,
    @SerializedName("flat_noofviews")
    var flatNoOfViews: String?,
    @SerializedName("flat_pips_earned")
    var flatPipsEarned: String?,
    @SerializedName("flat_total_comments")
    var flatTotalComments: String?,
    @SerializedName("post_full_path")
    var postFullPath: String?,
    @SerializedName("postid")
    var postId: String?,
    @SerializedName("posttype")
    var postType: Int?,
    @SerializedName("thumbnail")
    var thumbnail: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("uploaded")
    var uploaded: String?
)
