/*
 * Gson fills dataList from the "Data" JSON array, one AllTimeHighBean per element, extending
 * ResponseModel.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class AllTimeHighScoreResponse (
    @SerializedName("Data")
    val dataList: List<AllTimeHighBean>
    ) : ResponseModel()
