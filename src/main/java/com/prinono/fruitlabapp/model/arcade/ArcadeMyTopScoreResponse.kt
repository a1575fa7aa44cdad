/*
 * Gson reads the reply's "Data" JSON array into a list of MyTopScore items.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class ArcadeMyTopScoreResponse (

    @SerializedName("Data")
    val myTopScoreList: List<MyTopScore>

    ) : ResponseModel()
