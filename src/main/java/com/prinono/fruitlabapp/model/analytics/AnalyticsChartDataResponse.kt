/*
 * Gson-parsed analytics chart response: the "data" array becomes a list of AnalyticsData rows.
 */
package com.prinono.fruitlabapp.model.analytics

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class AnalyticsChartDataResponse(
    @SerializedName("data")
    var analyticsData: List<AnalyticsData>,
    @SerializedName("total_comments")
    var totalComments: String
) : ResponseModel()
