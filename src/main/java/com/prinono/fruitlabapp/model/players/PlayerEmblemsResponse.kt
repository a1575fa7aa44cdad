/*
 * Adds the list of emblems, read from the JSON key emblems, to the fields inherited from
 * ResponseModel.
 */
package com.prinono.fruitlabapp.model.players

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class PlayerEmblemsResponse(
    @SerializedName("emblems")
    var emblems: List<EmblemModel>

) : ResponseModel() {
}
