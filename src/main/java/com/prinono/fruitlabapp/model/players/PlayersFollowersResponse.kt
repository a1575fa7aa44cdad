/*
 * Gson reads a paged PlayersListData from the JSON key Player_Followers into this ResponseModel
 * subtype.
 */
package com.prinono.fruitlabapp.model.players

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class PlayersFollowersResponse(
    @SerializedName("Player_Followers")
    var playersListData: PlayersListData
) : ResponseModel()
