/*
 * One auto-search hit; AutoSearchResult uses this same shape for games, posts, tags and users.
 */
package com.prinono.fruitlabapp.model.search

import com.google.gson.annotations.SerializedName

/**
 * Annotated properties read snake-case keys such as selected_thumbnail; keys without an annotation
 * must match property names exactly.
 */
data class AutoSearchModel(
        var link: String,
        var name: String,
        var type: String,
        var title: String,
        @SerializedName("tagid")
        var tagId:String,
        @SerializedName("userid")
        var userId:String,
        @SerializedName("gameid")
        var gameId:String,
        @SerializedName("videoid")
        var videoId:String,
        @SerializedName("image")
        var gameImage:String,
        @SerializedName("userimage")
        var userImage:String,
        @SerializedName("selected_thumbnail")
        var videoImage:String
)
