/*
 * Holds one video record, with each property bound to the JSON key named in its SerializedName
 * annotation when Gson reads or writes it. Most values are strings, even counts, flags and ids;
 * feedtype is an Int. Tags is a list that cannot be null, while mentions may be null and may hold
 * null entries.
 */
package com.prinono.fruitlabapp.model.upload.editVideo

import com.prinono.fruitlabapp.model.comments.CommentMention
import com.google.gson.annotations.SerializedName

/**
 * The constructor has no default values, so Gson creates instances without calling it, and a key
 * missing from the JSON can leave a non-null property holding null.
 */
data class EVVideo
    (
    @SerializedName("PIPS_Earned")
    var PIPSEarned: String,
    @SerializedName("Ratings")
    var ratings: String,
    @SerializedName("age_restriction")
    var ageRestriction: String,
    @SerializedName("allow_comment")
    var allowComment: String,
    @SerializedName("challenge_gamecategoryid")
    var challengeGameCategoryId: String,
    @SerializedName("challenge_gameid")
    var challengeGameId: String,
    @SerializedName("challengechildid")
    var challengeChildId: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("deviceid")
    var deviceId: String,
    @SerializedName("display_delete_button")
    var displayDeleteButton: String,
    @SerializedName("full_video_preview_path")
    var fullVideoPreviewPath: String,
    @SerializedName("")
    var gameCategoryId: String,
    @SerializedName("gameid")
    var gameId: String,
    @SerializedName("isdatacomplete")
    var isDataComplete: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("thumbnail")
    var thumbnail: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("userid")
    var userId: String,
    @SerializedName("videoid")
    var videoId: String,
    @SerializedName("videotype")
    var videoType: String,
    @SerializedName("feedtype")
    var feedtype:Int,
    @SerializedName("views")
    var views:String,
    @SerializedName("tags")
    var tags:MutableList<String>,
    @SerializedName("mentions")
    var mentions:MutableList<CommentMention?>?
)
