/*
 * Gson maps the reply's JSON "Data" string into arcadeGamePlayUrl, which is left null when the key
 * is absent.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class ArcadeGamePlayResponse (

    @SerializedName("Data")
    var arcadeGamePlayUrl: String ?
) : ResponseModel()
