/*
 * One Gson-decoded page of players, together with its paging counters.
 */
package com.prinono.fruitlabapp.model.players

import com.google.gson.annotations.SerializedName

/**
 * from, to and total have no SerializedName, so their JSON keys are the property names themselves.
 */
data class PlayersListData(
    @SerializedName("current_page")
    var currentPage: Int,
    @SerializedName("data")
    var playersList: List<Player>,
    @SerializedName("last_page")
    var lastPage: Int,
    @SerializedName("per_page")
    var perPage: Int,
    var from: Int,
    var to: Int,
    var total: Int
)
