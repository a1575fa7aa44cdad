/*
 * Same paged shape as the followers response, but Gson reads it from the Following_Players key.
 */
package com.prinono.fruitlabapp.model.players

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class PlayersFollowingResponse(
    @SerializedName("Following_Players")
    var playersListData: PlayersListData
) : ResponseModel()
