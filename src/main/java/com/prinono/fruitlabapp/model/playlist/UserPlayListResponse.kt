/*
 * Carries playlists read from the capitalised "Playlists" key, not "user_playlists", and a missing
 * key leaves null.
 */
package com.prinono.fruitlabapp.model.playlist

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class UserPlayListResponse (
    @SerializedName("Playlists")
    var playlists: MutableList<Playlist>?
):ResponseModel() {
}
