/*
 * Holds the created playlist that Gson parses from the "playlist" key, or null when that key is
 * absent.
 */
package com.prinono.fruitlabapp.model.playlist

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class CreatePlaylistResponse(
    @SerializedName("playlist")
    var playlist: Playlist?,
) : ResponseModel()
