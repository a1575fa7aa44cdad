/*
 * Extends ResponseModel with one field, which Gson fills only when the JSON key matches
 * "Player_Ganeral_Info" exactly as written.
 */
package com.prinono.fruitlabapp.model.players

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class OpenPlayersPageResponse (
    @SerializedName("Player_Ganeral_Info")
    val playersGeneralInfo: PlayersGeneralInformation,
) : ResponseModel()
