/*
 * Pairs a playlist with its posts, which Gson reads from the "playlist_posts" key.
 */
package com.prinono.fruitlabapp.model.playlist

import com.google.gson.annotations.SerializedName

data class PlaylistDetailHolder(
    var playlist: Playlist?,
    @SerializedName("playlist_posts")
    var playlistPosts: List<PlaylistPost>?
)
