/*
 * Wraps an ArcadeGameOrPlayerStat read from the JSON "Data" key and extends the shared
 * ResponseModel base.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class GameStatResponse(
    @SerializedName("Data")
    val arcadeGameOrPlayerStat: ArcadeGameOrPlayerStat
) : ResponseModel()
