/*
 * Playlist record read from JSON: SerializedName maps lower-case or snake-case keys to camel-case
 * fields, and every value, including the post count and display order, stays a string.
 */
package com.prinono.fruitlabapp.model.playlist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Playlist(
    @SerializedName("activestatus")
    var activeStatus: String?,
    var created: String?,
    @SerializedName("displayorder")
    var displayOrder: String?,
    @SerializedName("playlistid")
    var playlistId: String?,
    var thumbnail: String?,
    var title: String?,
    var updated: String?,
    @SerializedName("ttl_posts")
    var ttlPosts: String
) : Serializable
