/*
 * Carries a list of playlists read from the "user_playlists" JSON key on top of the ResponseModel
 * fields, and a missing key leaves it null.
 */
package com.prinono.fruitlabapp.model.playlist

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class UserPlayListPublicResponse(@SerializedName("user_playlists")
                                var playlists: MutableList<Playlist>?
):ResponseModel() {
}
