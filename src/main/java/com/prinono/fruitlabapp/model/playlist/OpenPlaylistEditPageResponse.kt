/*
 * Response for opening a playlist edit page; Gson reads its "data" object into a
 * PlaylistDetailHolder.
 */
package com.prinono.fruitlabapp.model.playlist

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class OpenPlaylistEditPageResponse(
    @SerializedName("data")
    var playlistDetailHolder: PlaylistDetailHolder?
) : ResponseModel()
