/*
 * Maps the profile_main_info JSON object onto PlayersGeneralInformation on a ResponseModel
 * subtype, keeping the snake_case key as the property name.
 */
package com.prinono.fruitlabapp.model.players.donatePips

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.players.PlayersGeneralInformation
import com.google.gson.annotations.SerializedName

data class PlayerProfileMainResponse(
    @SerializedName("profile_main_info")
    var profile_main_info:PlayersGeneralInformation,
):ResponseModel()
