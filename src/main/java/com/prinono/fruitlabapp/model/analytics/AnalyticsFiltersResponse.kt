/*
 * Gson response extending ResponseModel whose "data" array becomes AnalyticsFilterHolder entries.
 */
package com.prinono.fruitlabapp.model.analytics

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class AnalyticsFiltersResponse(
    @SerializedName("data")
    var analyticsFilterHolders: List<AnalyticsFilterHolder>
) : ResponseModel()
